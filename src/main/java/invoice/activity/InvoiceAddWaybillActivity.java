/*
 * Lists waybills waiting for an invoice with pull-to-refresh and load-more, lets the user check
 * single rows or all of them, and submits the checked waybill numbers as a new invoice application
 * through InvoiceAddWaybillPresenter. mPage is the page counter shared by refresh and load-more.
 * The presenter calls back onDataLoaded with each page and onAddSuccess once the application
 * exists, after which this screen closes with RESULT_OK.
 */
package invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import invoice.adapter.WaitInvoiceRVAdapter;
import invoice.bean.ShipperInfoBean;
import invoice.bean.TaxOwner;
import invoice.bean.WaitInvoiceWaybillBean;
import invoice.presenter.InvoiceAddWaybillPresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 选择运单: the finished waybills that wait for an invoice, in pages of 20, with check-all. Commit
 * puts the checked ones on a new invoice application under the shipper's tax owner.
 */
public class InvoiceAddWaybillActivity extends LoadActivity {

    @Bind(R.id.lrv_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.cbCheckAll)
    CheckBox mCbCheckAll;
    @Bind(R.id.btnCommit)
    Button mBtnCommit;

    private InvoiceAddWaybillPresenter presenter;
    private WaitInvoiceRVAdapter mAdapter;
    private int mPage;

    @Override
    protected View createContentView2() {
        presenter = new InvoiceAddWaybillPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.fragment_wait_invoice_waybill, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        refresh();
    }

    @Override
    protected void initViews() {
        // Each call refreshes the count on the commit button and sets the check-all box to the
        // value the adapter passes. For example, 3 checked rows give 提交申请单(3).
        mAdapter = new WaitInvoiceRVAdapter(new WaitInvoiceRVAdapter.CheckedAllListener() {
            @Override
            public void onCheckedAllChanged(boolean check) {
                mBtnCommit.setText("提交申请单(" + mAdapter.getCheckedCount() + ")");
                mCbCheckAll.setChecked(check);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setBackgroundResource(R.color.activity_bg_color);
        header.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setBackgroundResource(R.color.activity_bg_color);
        footer.setPrimaryColorId(R.color.activity_bg_color);
        mSmartRefreshLayout.setRefreshFooter(footer);

        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        // Load-more waits for a pull on the footer instead of firing when the list reaches its
        // end.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: the first load-more after a refresh asks for page 2.
                presenter.loadWaitInvoiceWaybills(++mPage);
            }
        });
    }

    private void refresh() {
        mPage = 1;
        presenter.loadWaitInvoiceWaybills(mPage);
    }

    /**
     * firstPage replaces the rows, a later page is appended. A page shorter than 20 is the last.
     */
    public void onDataLoaded(List<WaitInvoiceWaybillBean.DataBean> list, boolean firstPage) {
        if (firstPage) {
            if (list.size() == 0) {
                // An empty first page shows the empty state, and the adapter is still replaced so
                // the old rows disappear.
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(list);
            mSmartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addItems(list);
        }
        // Example: 20 rows keep load-more open and 12 rows end it. setNoMoreData(false) reopens
        // load-more when a refresh returns a full page again.
        if (list.size() < 20) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.btnCommit, R.id.cbCheckAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbCheckAll:
                // The box's own checked state is not read here. The adapter decides the new state
                // and reports it back through the listener set in initViews.
                mAdapter.checkAll();
                break;
            case R.id.btnCommit:
                commit();
                break;
        }
    }

    /**
     * At least one waybill must be checked, and the shipper must have a tax owner; without one the
     * prompt to complete the invoicing info opens.
     */
    private void commit() {
        String waybillNos = mAdapter.getCheckedWaybillNos();
        // A blank string of waybill numbers stops the commit with a prompt to pick waybills.
        if (FormatUtils.isBlank(waybillNos)) {
            showToast("请选择运单");
            return;
        }
        // A null shipper info and a missing tax owner both fall through to the completion prompt
        // below.
        ShipperInfoBean.DataBean data = presenter.getShipperInfo();
        if (data != null) {
            TaxOwner taxOwner = data.taxowner;
            if (taxOwner != null) {
                // The loading dialog stays up while the application is created, and success ends
                // in onAddSuccess.
                DialogUtils.showLoading(this);
                presenter.createInvoice("", taxOwner.taxowner_id, waybillNos);
                return;
            }
        }
        new SelectDialog(this
                , "开票认证提醒"
                , "开票信息未提交或未审核通过，无法提交申请单"
                , "取消"
                , "立即完善"
                , null
                , new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // Only the confirm button leads to ThreeWaybillCompleteInfoActivity, and this
                // screen stays open underneath it.
                startActivity(new Intent(InvoiceAddWaybillActivity.this, ThreeWaybillCompleteInfoActivity.class));
            }
        });
    }

    public void onAddSuccess() {
        showToast("操作成功");
        // RESULT_OK tells the calling screen that an application was created before finish()
        // returns to it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "选择运单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
