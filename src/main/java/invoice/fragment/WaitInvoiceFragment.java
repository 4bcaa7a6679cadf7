/*
 * Shows a paged, pull-to-refresh list of waybills awaiting invoicing, lets the user tick rows, and
 * submits the ticked waybill numbers as an invoice application through WaitInvoicePresenter.
 * createView binds the views and creates the presenter, and initData wires the adapter and the
 * refresh layout. lazyInit, onDisplay and pull-down all go through refresh, which restarts at page
 * 1, while pull-up asks for the next page. The presenter reports back through
 * onWaitInvoiceListSuccess, whose clear flag chooses replace or append, and through
 * onAddNewInvoiceSuccess after an application is created. mPage is the only paging state and is
 * shared by both load paths.
 */
package invoice.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import invoice.activity.InvoiceDetailActivity;
import invoice.activity.ThreeWaybillCompleteInfoActivity;
import invoice.adapter.WaitInvoiceRVAdapter;
import invoice.bean.ShipperInfoBean;
import invoice.bean.TaxOwner;
import invoice.bean.WaitInvoiceWaybillBean;
import invoice.presenter.WaitInvoicePresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 待开票列表
 */

public class WaitInvoiceFragment extends LoadFragment {


    @Bind(R.id.lrv_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.cbCheckAll)
    CheckBox mCbCheckAll;
    @Bind(R.id.btnCommit)
    Button mBtnCommit;

    private WaitInvoiceRVAdapter mAdapter;
    private WaitInvoicePresenter mPresenter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Page last requested: set to 1 by refresh and raised by one before each load-more, so after
     * two pull-ups it is 3.
     */
    private int mPage;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_wait_invoice_waybill, null);
        ButterKnife.bind(this, view);
        // refresh, load-more and commit all go through this presenter, so it is created together
        // with the views.
        mPresenter = new WaitInvoicePresenter(this);

        return view;
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    public void lazyInit() {
        setState(LoadState.LOADING);
        refresh();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The adapter calls this when the checked rows change; it refreshes the count on the
        // commit button and mirrors the adapter's all-checked state onto the header checkbox.
        mAdapter = new WaitInvoiceRVAdapter(new WaitInvoiceRVAdapter.CheckedAllListener() {
            @Override
            public void onCheckedAllChanged(boolean check) {
                // With three rows ticked the label reads "提交申请单(3)".
                mBtnCommit.setText("提交申请单(" + mAdapter.getCheckedCount() + ")");
                mCbCheckAll.setChecked(check);
            }
        });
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

        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        // With auto load-more off, the next page is fetched only when the user pulls up.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment, so from page 1 the request asks for page 2.
                mPresenter.loadWaitInvoiceList(++mPage);
            }
        });
    }

    @Override
    public void onDisplay() {
        refresh();
    }

    /**
     * Restarts paging; the result comes back with clear set, so the list is replaced rather than
     * appended.
     */
    private void refresh() {
        mPage = 1;
        mPresenter.loadWaitInvoiceList(mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btnCommit, R.id.cbCheckAll})
    public void onViewClicked(View view) {
        // A checkbox click is handed to the adapter, whose CheckedAllListener then updates the
        // button label and checkbox state.
        switch (view.getId()) {
            case R.id.cbCheckAll:
                mAdapter.checkAll();
                break;

            case R.id.btnCommit:
                commit();
                break;

        }
    }

    /**
     * Submission needs at least one ticked waybill and shipper info that carries a tax owner;
     * without a tax owner, or with no shipper info from the presenter, the user gets the
     * completion dialog instead.
     */
    private void commit() {
        String waybillNos = mAdapter.getCheckedWaybillNos();
        if (FormatUtils.isBlank(waybillNos)) {
            sT("请选择运单");
            return;
        }
        ShipperInfoBean.DataBean data = mPresenter.getShipperInfo();
        if (data != null) {
            TaxOwner taxOwner = data.taxowner;
            if (taxOwner != null) {
                String taxowner_id = taxOwner.taxowner_id;
                // The loading dialog is shown just before the request, once every check has
                // passed.
                DialogUtils.showLoading(getActivity());
                mPresenter.addInvoice("", taxowner_id, waybillNos);
                return;
            }
        }
        showInfo();
    }

    /**
     * Offers cancel or "立即完善"; confirming opens ThreeWaybillCompleteInfoActivity so the user can
     * fill in the invoice details.
     */
    private void showInfo() {
        new SelectDialog(getActivity()
                , "开票认证提醒"
                , "开票信息未提交或未审核通过，无法提交申请单"
                , "取消"
                , "立即完善"
                , null
                , new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                Intent intent = new Intent(getActivity(), ThreeWaybillCompleteInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * After an application is created, reloads page 1 and opens InvoiceDetailActivity with the new
     * id under the "invoiceId" extra.
     */
    public void onAddNewInvoiceSuccess(String invoiceId) {
        refresh();
        sT("操作成功");
        Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
        intent.putExtra("invoiceId", invoiceId);
        startActivity(intent);
    }

    /**
     * clear is the replace case for a page-1 result: an empty page sets the EMPTY state, the items
     * are replaced and the pull-down animation ends; otherwise the page is appended.
     */
    public void onWaitInvoiceListSuccess(List<WaitInvoiceWaybillBean.DataBean> data, boolean clear) {
        if (clear) {
            if (data.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(data);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addItems(data);
        }

        // a page that is not full means there is nothing more to load
        if (data.size() < 20) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Re-enables pull-up after an earlier short page, e.g. a refresh returning 20 rows
            // after a previous page of 5 had ended loading.
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
