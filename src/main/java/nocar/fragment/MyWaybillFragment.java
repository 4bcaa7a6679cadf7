/*
 * Shows one page of waybills: listType comes from the fragment arguments, a MyWaybillPresenter
 * fetches pages, and showWaybills puts them into a WaybillRVAdapter wrapped by an
 * LRecyclerViewAdapter with pull-to-refresh and load-more. requestData restarts at page 1 and
 * re-reads the search value from the arguments; load-more raises pageNo and reuses that value. Row
 * actions call the presenter, and the success callbacks reload the list. waybillNo and scrollToTop
 * carry state from a call to its later callback.
 */
package nocar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.view.RefreshHeader;

import nocar.activity.CompleteInfoActivity;
import nocar.adapter.WaybillRVAdapter;
import nocar.bean.NoCarShipperInfoBean;
import nocar.bean.NoCarWaybillBean;
import nocar.presenter.MyWaybillPresenter;

import noship.activity.ApplyPayActivity;

/**
 * 我的运单
 */
public class MyWaybillFragment extends LoadFragment {

    @Bind(R.id.lrv_list)
    LRecyclerView mRecyclerView;
    private int listType;
    private MyWaybillPresenter presenter;
    private WaybillRVAdapter waybillAdapter;
    /**
     * Set to 1 by requestData and pre-incremented by load-more, so the first load-more after a
     * refresh asks for page 2.
     */
    private int pageNo;
    /**
     * Taken from requestData's argument and cleared once showWaybills has scrolled, so only the
     * first response after loadData jumps to the top.
     */
    private boolean scrollToTop = false;
    private LRecyclerViewAdapter wrapperAdapter;
    private int searchType;
    /**
     * Overwritten by search_value on each requestData when arguments exist; Bundle.getString
     * yields null for a missing key.
     */
    private String searchValue = "";
    private String waybillNo;

    public static MyWaybillFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyWaybillFragment fragment = new MyWaybillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Needs non-null arguments, as set by newInstance.
        listType = getArguments().getInt("type");
        presenter = new MyWaybillPresenter(this);

        View layout = inflater.inflate(R.layout.fragment_my_waybill, null);
        ButterKnife.bind(this, layout);

        initRecyclerView();
        return layout;
    }

    private void initRecyclerView() {
        waybillAdapter = new WaybillRVAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        mRecyclerView.setRefreshHeader(new RefreshHeader(getActivity()));
        wrapperAdapter = new LRecyclerViewAdapter(waybillAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                refresh();
            }
        });
        mRecyclerView.setFooterViewColor(cn.leo.photopicker.R.color.colorAccent, R.color.text_dark,
                net.talsatix.service.R.color.colorBackGround);
        mRecyclerView.setFooterViewHint("拼命加载中", "没有更多了", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the searchValue stored by the last requestData.
                presenter.loadWaybills(++pageNo, listType, searchValue);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
    }

    @Override
    public void initData() {
        // Hidden pages skip loading here; lazyInit loads only when listType is -1.
        if (!isVisible()) {
            return;
        }
        //加载数据
        loadData();
    }

    public void loadData() {
        setState(LoadState.LOADING);
        requestData(true);
    }

    @Override
    public void lazyInit() {
        if (listType == -1) {
            //加载数据
           loadData();
        }
    }

    /**
     * Reloads page 1 without the loading state or a scroll to the top.
     */
    public void refresh() {
        requestData(false);
    }

    public void requestData(boolean scroll) {
        if (mRecyclerView == null) {
            return;
        }
        // Re-enabled before the presenter check, so load-more is on even if no request follows.
        mRecyclerView.setLoadMoreEnabled(true);
        if (presenter == null) {
            return;
        }
        scrollToTop = scroll;

        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = bundle.getInt("search_type");
            searchValue = bundle.getString("search_value");
        }

        pageNo = 1;
        presenter.loadWaybills(pageNo, listType, searchValue);
    }

    /**
     * isReplace true replaces the rows, and false appends them. A page under 20 items ends paging:
     * 7 items set noMore, while exactly 20 leaves load-more on, and a following empty page then
     * sets it.
     */
    public void showWaybills(List<NoCarWaybillBean.DataBean> list, boolean isReplace) {
        // EMPTY overrides SUCCESS only for a replacing page with 0 items; an empty appended page
        // stays SUCCESS.
        setState(LoadState.SUCCESS);
        if (isReplace) {
            if (list.size() == 0) {
                setState(LoadState.EMPTY);
            }
            waybillAdapter.replaceItems(list);
        } else {
            waybillAdapter.addItems(list);
        }

        refreshAdapter();

        if (list.size() < 20) {
            mRecyclerView.setNoMore(true);
        } else {
            mRecyclerView.setNoMore(false);
        }

        if (scrollToTop) {
            mRecyclerView.scrollToPosition(0);
            scrollToTop = false;
        }
    }

    /**
     * refreshComplete(20) gives LRecyclerView the page size and ends its refresh or load-more
     * indicator.
     */
    public void refreshAdapter() {
        mRecyclerView.refreshComplete(20);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(String waybillId) {
        DialogUtils.showLoading(getActivity());
        presenter.cancelWaybill(waybillId);
    }

    public void onConfirmReceiptSuccess(String waybill_status) {
        sT("确认收货成功");
        refresh();
    }

    /**
     * 提示未完成运单费用支付
     */
    public void showUnpaidDialog(String flag) {
        new SelectDialog(getActivity(), "提示", "未完成运单费用支付，请申请支付或修改运费为实际支付价格后再操作",
                "知道了", null, null);
    }

    public void cancelWaybill(int waybillId) {
        DialogUtils.showLoading(getActivity());
        presenter.finishWaybill(waybillId);
    }

    public void onCancelSuccess() {
        sT("取消运单成功");
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the binder, so later callbacks that call refresh stop at
        // requestData's null check.
        ButterKnife.unbind(this);
    }

    public void onShipperInfoLoaded(NoCarShipperInfoBean.DataBean data) {
        refresh();
    }

    public void onPayClick(String waybillId) {
        this.waybillNo = waybillId;
        // Without tax-owner status, the dialog's listener opens CompleteInfoActivity, and the
        // audit status is never requested.
        if (!AppContext.getInstance().isTaxowner()) {
            new SelectDialog(getActivity(), "信息完善提醒",
                    "完善开票信息后才能支付运费",
                    "立即完善", "取消", new SelectDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    goCompleteInfo();
                }
            }, null);
            return;
        }

        presenter.loadAuditStatus();
    }

    private void goCompleteInfo() {
        startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
    }

    /**
     * Only status 1 opens ApplyPayActivity with waybillNo as the waybill_no extra; any other value
     * shows the review dialog.
     */
    public void handlePayCheck(int status) {
        if (status == 1) {
            Intent intent = new Intent(getActivity(), ApplyPayActivity.class);
            intent.putExtra("waybill_no", waybillNo);
            startActivity(intent);
        } else {
            // Casts the host to MainActivity, so any other host activity throws ClassCastException
            // when this listener runs.
            new SelectDialog(getActivity(), "提示", "你的信息后台正在审核，暂时无法支付运费!", "联系客服", "取消", new SelectDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    ((MainActivity)getActivity()).onResult("000-00000000", null, false);
                }
            }, null);
        }
    }
}
