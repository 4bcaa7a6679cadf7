/*
 * Shows a paged list of waybills for one status type, requested through a presenter and displayed
 * inside a pull-to-refresh layout. newInstance stores the type in the arguments, and createView
 * inflates and binds the views. Pulling down, display, lazy init and cancel success go through
 * refresh, while loading more goes through onLoadMore; each asks the presenter for pages of 20.
 * Results arrive in setData, which either replaces the list or appends to it, updates the load
 * state and sets the footer's no-more-data flag. mPage, mLastClickPage and mBackTop are shared
 * between the request side and setData.
 */
package invoice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import invoice.presenter.ThreeMyWaybillPresenter;
import invoice.activity.PayApplyActivity;
import invoice.adapter.ThreeWaybillRVAdapter;
import invoice.bean.ThreeWaybillBean;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 我的运单fragment  得到网络数据  展示到界面
 */
public class ThreeMyWaybillFragment extends LoadFragment {

    /**
     * 我的运单Rv
     */
    @Bind(R.id.lrv_list)
    RecyclerView mRecyclerView;
    /**
     * 状态类型 0时懒加载数据
     */
    private int mType;
    /**
     * 搜索字段
     */
    private String mSearch_type = "";
    /**
     * 起始时间
     */
    private long mStartDate;
    /**
     * 结束时间
     */
    private long mEndData;
    /**
     * 搜索关键字
     */
    private String mSearch_value = "";
    /**
     * 适配器
     */
    private ThreeWaybillRVAdapter mAdapter;
    /**
     * 查询presenter
     */
    private ThreeMyWaybillPresenter mMyWaybillFragmentPresenter;
    /**
     * 布局管理器
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * 页码
     */
    private int mPage;
    /**
     * Page reloaded by refresh(false); setData resets it to 1 after each replacing load.
     */
    private int mLastClickPage = 1;

    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set by refresh and consumed once by setData to scroll back to the first row.
     */
    private boolean mBackTop = false;

    /**
     * 创建fragment 设置type
     *
     * @return 运单fragment
     */
    public static ThreeMyWaybillFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ThreeMyWaybillFragment myWaybillFragment = new ThreeMyWaybillFragment();
        myWaybillFragment.setArguments(bundle);
        return myWaybillFragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Requires arguments containing "type", as set up by newInstance.
        mType = getArguments().getInt("type");
        mMyWaybillFragmentPresenter = new ThreeMyWaybillPresenter(this);
        // The inflated root is the refresh layout itself, so ButterKnife finds lrv_list inside it.
        mSmartRefreshLayout = (SmartRefreshLayout) inflater.inflate(R.layout.fragment_my_waybill, null);
        ButterKnife.bind(this, mSmartRefreshLayout);
        initView();
        return mSmartRefreshLayout;
    }

    /**
     * 设置布局管理器和适配器
     */
    private void initView() {
        mAdapter = new ThreeWaybillRVAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackgroundResource(R.color.activity_bg_color);
        header.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshHeader(header);


        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setBackgroundResource(R.color.activity_bg_color);
        footer.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshFooter(footer);

        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        // 刷新事件
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is pre-incremented: after page 1 is shown, the first load-more
                // requests page 2, and the false flag makes setData append.
                mMyWaybillFragmentPresenter.loadWaybills(++mPage, 20, mType, mSearch_type, mSearch_value, mStartDate, mEndData, false);
            }
        });
    }

    @Override
    public void initData() {
        // Loads only when the fragment is visible; otherwise lazyInit covers type 0.
        if (isVisible()) {
            refreshData();
        }
    }

    @Override
    public void onDisplay() {
        // Reloads the last clicked page without jumping to the top.
        refresh();
    }

    public void refreshData() {
        setState(LoadState.LOADING);
        refresh(true);
    }

    @Override
    public void lazyInit() {
        // Only type 0 loads eagerly here.
        if (mType == 0)
            refreshData();
    }

    public void refresh() {
        refresh(false);
    }

    //刷新数据 true是加载第一页并回到顶部  false是重新加载上次点击的页
    public void refresh(boolean isPullRefresh) {
        // Skips requests before the fragment is attached or before createView has built the
        // presenter.
        if (!isAdded()) {
            return;
        }
        if (mMyWaybillFragmentPresenter == null) {
            return;
        }
        mBackTop = isPullRefresh;
        Bundle bundle = getArguments();
        //从参数中读取搜索信息
        if (bundle != null) {
            // Search filters are reread from the arguments on every refresh, so changes to the
            // arguments apply on the next load.
            mSearch_type = bundle.getString("search_type");
            mSearch_value = bundle.getString("search_value");
            mStartDate = bundle.getLong("search_start_date", 0);
            mEndData = bundle.getLong("search_end_date", 0);
        }
        if (isPullRefresh) {
            mPage = 1;
            mMyWaybillFragmentPresenter.loadWaybills(mPage, 20, mType, mSearch_type, mSearch_value, mStartDate, mEndData, true);
        } else {
            if (mLastClickPage < 0) {
                return;
            }
            // Example: after setClickPageNum(3), refresh() requests page 3 with clear true, then
            // setData resets mLastClickPage to 1.
            mPage = mLastClickPage;
            mMyWaybillFragmentPresenter.loadWaybills(mPage, 20, mType, mSearch_type, mSearch_value, mStartDate, mEndData, true);
        }
    }

    public void setClickPageNum(int num) {
        mLastClickPage = num;
    }

    /**
     * 设置数据   刷新  加载更多
     *
     * @param data 运单bean
     * @param clear true是替换数据 false是加载更多
     */
    public void setData(List<ThreeWaybillBean.DataBean> data, boolean clear) {
        // SUCCESS is set first and then overridden with EMPTY when a replacing load returns
        // nothing.
        setState(LoadState.SUCCESS);
        if (clear) {  //如果是替换数据
            if (data.size() == 0) {
                setState(LoadState.EMPTY);
            }
            // The list is still replaced when data is empty, so old rows are cleared.
            mAdapter.replacePage(data, mLastClickPage);
            mSmartRefreshLayout.finishRefresh();
            mLastClickPage = 1;

        } else {
            mAdapter.addItems(data);
        }
        //不足一页时设置全部加载完毕状态
        if (data.size() < 20) {
            // A short page ends paging. With 13 rows the footer shows no more data; with exactly
            // 20 rows it is re-enabled for another load.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }

        // Scrolls only after a pull or first-page load, and the flag is cleared so that later
        // appends keep the scroll position.
        if (mBackTop) {
            mRecyclerView.scrollToPosition(0);
            mBackTop = false;
        }
    }

    /**
     * 收货失败
     */
    public void onGoodsReceiveFailed(String msg) {
        // The dialog always shows the fixed unpaid-freight prompt.
        new SelectDialog(getActivity(), "提示",
                "未完成运单费用支付，请申请支付或修改运费为实际支付价格后再操作", "知道了", null, null);
    }


    public void cancelWaybill(String waybill_no) {
        // The loading dialog is shown before the cancel request is sent.
        DialogUtils.showLoading(getActivity());
        mMyWaybillFragmentPresenter.cancelGoods(waybill_no);
    }

    public void onGoodsCancelSuccess() {
        sT("取消运单成功");
        // After a cancel, the current page is reloaded in place.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the binder's unbind, which nulls mRecyclerView after the view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 申请支付
     *
     * @param waybill_no 运单号
     */
    public void applyPay(String waybill_no) {
        //跳转申请支付界面
        Intent intent = new Intent(getActivity(), PayApplyActivity.class);
        // Passes the waybill number to the payment screen under the "waybill_no" extra.
        intent.putExtra("waybill_no", waybill_no);
        startActivity(intent);
    }
}
