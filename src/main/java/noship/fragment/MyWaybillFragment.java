/*
 * Shows one type of waybill as a paged list in a RecyclerView inside a pull-to-refresh layout,
 * asking MyWaybillPresenter for pages of 20 rows. refresh(true) starts again at page 1 and scrolls
 * to the top once data arrives. refresh() reloads the page last given to setClickPageNum, and
 * load-more asks for the next page and appends it. setData and the on… methods take the results.
 * The receive, cancel and pay actions show a loading indicator and call the presenter, then either
 * refresh the list or open another screen.
 */
package noship.fragment;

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

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;

import nocar.activity.CompleteInfoActivity;

import noship.presenter.MyWaybillPresenter;
import noship.activity.ApplyPayActivity;
import noship.adapter.WaybillRVAdapter;
import noship.bean.WaybillBean;

public class MyWaybillFragment extends LoadFragment{
    @Bind(R.id.lrv_list)
    RecyclerView mRecyclerView;
    private WaybillRVAdapter mAdapter;

    /**
     * Current 1-based page: set to 1 on a full refresh and raised by one before each load-more
     * request.
     */
    private int mPage;
    private int mType;
    private long mStartDate;
    private long mEndData;
    private String mSearch_type = "";
    private String mSearch_value = "";
    /**
     * Page that refresh() reloads; a negative value makes refresh() do nothing, and a replacing
     * setData resets it to 1.
     */
    private int mLastClickPage;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Carries refresh's backTop flag until setData runs, so the scroll to the top happens only
     * after the new rows are in place.
     */
    private boolean mBackTop = false;
    private MyWaybillPresenter mMyWaybillFragmentPresenter;
    /**
     * Kept by applyPay because onCheckAuditStatus receives only a status and still needs the
     * waybill number for ApplyPayActivity.
     */
    private String mWaybillNo;

    /**
     * The type goes into the arguments so createView can read it back; each fetch passes it as the
     * type filter.
     */
    public static MyWaybillFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        MyWaybillFragment fragment = new MyWaybillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Requires creation through newInstance, since the arguments must exist here.
        mType = getArguments().getInt("type");
        mMyWaybillFragmentPresenter = new MyWaybillPresenter(this);
        // The layout's root is the SmartRefreshLayout itself, and binding against it finds
        // mRecyclerView inside it.
        mSmartRefreshLayout = (SmartRefreshLayout) inflater.inflate(R.layout.fragment_my_waybill,null);
        ButterKnife.bind(this,mSmartRefreshLayout);
        initView();
        return mSmartRefreshLayout;
    }

    private void initView() {
        mAdapter = new WaybillRVAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setBackgroundResource(R.color.activity_bg_color);
        mClassicsHeader.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getActivity());
        mClassicsFooter.setBackgroundResource(R.color.activity_bg_color);
        mClassicsFooter.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshFooter(mClassicsFooter);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment means that after page 1, load-more asks for page 2; false
                // marks the result as an append, so setData adds rows instead of replacing.
                mMyWaybillFragmentPresenter.fetchWaybills(++mPage, 20, mType, mSearch_type, mSearch_value, mStartDate, mEndData, false);
            }
        });
    }

    @Override
    public void initData() {
       // Loads only when the fragment is visible; hidden tabs wait for refreshData or lazyInit.
       if (isVisible()) {
           refreshData();
       }
    }

    public void refreshData() {
        setState(LoadState.LOADING);
        refresh(true);
    }

    @Override
    public void lazyInit() {
        // Only type 0 loads eagerly here, and other types wait for initData.
        if(mType == 0){
            refreshData();
        }
    }

    public void refresh() {
        refresh(false);
    }

    public void refresh(boolean backTop) {
        // Stops if the fragment is detached or createView has not yet made the presenter.
        if (!isAdded()) return;
        if(mMyWaybillFragmentPresenter == null) return;
        mBackTop = backTop;
        // Search filters are read again on every refresh, so new values in the arguments apply to
        // the next fetch; missing dates become 0 and missing strings become null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSearch_type = bundle.getString("search_type");
            mSearch_value = bundle.getString("search_value");
            mStartDate = bundle.getLong("search_start_date", 0);
            mEndData = bundle.getLong("search_end_date", 0);
        }
        if (backTop) {
            mPage = 1;
            mMyWaybillFragmentPresenter.fetchWaybills(mPage, 20, mType, mSearch_type,mSearch_value,mStartDate,mEndData, true);
        } else {
            if (mLastClickPage < 0) {
                return;
            }
            // For example, after setClickPageNum(3) a call to refresh() fetches page 3 and
            // replaces it.
            mPage = mLastClickPage;
            mMyWaybillFragmentPresenter.fetchWaybills(mPage, 20, mType, mSearch_type,mSearch_value,mStartDate,mEndData, true);
        }
    }

    public void setClickPageNum(int pageNum) {
        mLastClickPage = pageNum;
    }

    public void setData(List<WaybillBean.DataBean> waybillList, boolean isLoad) {
        setState(LoadState.SUCCESS);
        // A replacing load goes to SUCCESS first and then switches to EMPTY when no rows came
        // back.
        if (isLoad) {
            if (waybillList.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replacePage(waybillList, mLastClickPage);
            mSmartRefreshLayout.finishRefresh();
            mLastClickPage = 1;
        } else {
            mAdapter.addItems(waybillList);
        }
        // Fewer than 20 rows marks the last page, so 7 rows shows the no-more-data footer. Exactly
        // 20 rows keeps load-more on, and if the server has nothing left, the next request returns
        // fewer rows.
        if (waybillList.size() < 20) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }
        if (mBackTop) {
            mRecyclerView.scrollToPosition(0);
            mBackTop = false;
        }
    }

    public void goodsReceive(String goods_id){
        DialogUtils.showLoading(getActivity());
        mMyWaybillFragmentPresenter.confirmReceive(goods_id);
    }

    public void onGoodsReceiveSuccess(){
        sT("确认收货成功");
        // Reloads the last clicked page so the changed waybill's status shows.
        refresh();
    }

    public void onGoodsReceiveFailed(String msg){
        new SelectDialog(getActivity(),"提示","未完成运单费用支付，请申请支付或修改运费为实际支付价格后再操作","知道了",null,null);
    }

    public void cancelWaybill(String goods_id){
        DialogUtils.showLoading(getActivity());
        mMyWaybillFragmentPresenter.cancelGoods(goods_id);
    }

    public void onGoodsCancelSuccess(){
        sT("取消运单成功");
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView through the generated ViewBinder so the destroyed view is not held.
        ButterKnife.unbind(this);
    }

    /** 申请支付 */
    public void applyPay(String waybillNo){
        this.mWaybillNo = waybillNo;
        // Without the tax-owner flag, the fee cannot be paid yet; the dialog's listener opens
        // editInfo instead.
        if (!AppContext.getInstance().isShipTaxowner()){
            new SelectDialog(getActivity(),"信息完善提醒","完善开票信息后才能支付运费", "立即完善", "取消", new SelectDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    editInfo();
                }
            }, null);
        }else {
            DialogUtils.showLoading(getActivity());
            // The audit status answer comes back in onCheckAuditStatus, which uses mWaybillNo.
            mMyWaybillFragmentPresenter.fetchAuditStatus();
        }
    }

    public void onCheckAuditStatus(int status){
        // Only status 1 allows payment; any other status shows a dialog whose listener casts the
        // host to MainActivity, so the host must be a MainActivity.
        if (status == 1){
            Intent intent = new Intent(getActivity(), ApplyPayActivity.class);
            intent.putExtra("waybill_no",mWaybillNo);
            startActivity(intent);
        }else {
            new SelectDialog(getActivity(),"提示","你的信息后台正在审核，暂时无法支付运费!", "联系客服", "取消", new SelectDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    ((MainActivity)getActivity()).onResult("0000-00000000",null,false);
                }
            }, null);
        }
    }

    /**
     * Opens CompleteInfoActivity with isShip set to true.
     */
    private void editInfo(){
        Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
        intent.putExtra("isShip",true);
        startActivity(intent);
    }
}
