/*
 * Lists the waybills in one invoice page by page, and lets the user open or remove each waybill.
 * newInstance stores a type and an invoice id as arguments, and createView reads them back and
 * sets up the presenter and list. Every refresh, load-more and removal goes to the presenter with
 * that id and type. The presenter answers through onGetInvoiceListSuccess, onGetInvoiceInfoSuccess
 * and onRemoveWaybillSuccess, which update the adapter, the list's pull settings and the host
 * activity's totals. mPage is the page counter these methods share: a refresh resets it to 1, and
 * only an appended page moves it forward.
 */
package invoice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import invoice.activity.InvoiceContainWaybillActivity;
import invoice.activity.WaybillInfoMoneyActivity;
import invoice.activity.WaybillInfoNoMoneyActivity;
import invoice.adapter.InvoiceContainWaybillAdapter;
import invoice.bean.InvoiceContainWaybillListBean;
import invoice.bean.InvoiceInfoBean;
import invoice.presenter.InvoiceContainWaybillPresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

/**
 * <p>
 * 开票信息
 * <p>
 * 运单list 显示
 */

public class InvoiceContainWaybillFragment extends LoadFragment
        implements AdapterView.OnItemClickListener, XListView.XListViewListener {


    private InvoiceContainWaybillPresenter mPresenter;
    private InvoiceContainWaybillAdapter mAdapter;
    /**
     * The invoice whose waybills are listed; every removal is also sent against this id.
     */
    private String mInvoiceId;
    /**
     * Number of the last page loaded into the adapter; it is 1 after each refresh.
     */
    private int mPage;
    private int mType;
    private String mWaybillNo;
    @Bind(R.id.listview)
    XListView mListView;

    /**
     * createView reads these arguments back, so the fragment should be made here; without them
     * mType stays 0 and mInvoiceId stays null.
     */
    public static InvoiceContainWaybillFragment newInstance(int type, String invoiceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("invoice_id", invoiceId);
        InvoiceContainWaybillFragment fragment = new InvoiceContainWaybillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            mInvoiceId = arguments.getString("invoice_id");
        }
        mPresenter = new InvoiceContainWaybillPresenter(this);
        View inflate = inflater.inflate(R.layout.fragment_noship_waybill_payinfo, null);
        // Binding fills mListView from the inflated view, so it must run before any of the list
        // setup below.
        ButterKnife.bind(this, inflate);
        // The callback reads mInvoiceId at click time, so a removal always targets the invoice
        // given to newInstance.
        mAdapter = new InvoiceContainWaybillAdapter(new OnItemRemoveWaybillClickListener() {
            @Override
            public void onItemRemoveClick(String waybillNo) {
                removeWaybillFromInvoice(mInvoiceId, waybillNo);
            }
        });
        mListView.setBackgroundResource(net.talsatix.service.R.color.colorBackGround);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(this);
        return inflate;
    }

    @Override
    public void initData() {
        // Loads now only if the fragment is already visible; otherwise the first load waits for
        // lazyInit or onDisplay, which refresh without that check.
        if (isVisible()) {
            onRefresh();
        }
    }

    @Override
    public void lazyInit() {
        onRefresh();
    }

    @Override
    public void onDisplay() {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Shows the loading state and starts again from page 1; the page comes back in
        // onGetInvoiceListSuccess.
        setState(LoadState.LOADING);
        mPage = 1;
        mPresenter.loadInvoiceList(mInvoiceId, mType, mPage);
    }

    @Override
    public void onLoadMore() {
        // The next page number is requested and mPage only advances once that page arrives, so
        // the first load-more after a refresh asks for page 2.
        mPresenter.loadInvoiceList(mInvoiceId, mType, mPage + 1);
    }

    public void onGetInvoiceListSuccess(List<InvoiceContainWaybillListBean.DataBean>
                                                dataBeanList, boolean refresh) {
        // Both pull indicators are stopped for either kind of result, so neither spinner is left
        // running.
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (refresh) {
            // An empty first page switches to the empty state but still replaces the items, so old
            // rows are cleared.
            if (dataBeanList.size() == 0) {
                setState(LoadState.EMPTY);
            }
            mAdapter.replaceItems(dataBeanList);
        } else {
            // mPage changes only here and in onRefresh, so a load-more that never succeeds leaves
            // it unchanged and the same page is asked for again.
            mPage++;
            mAdapter.appendItems(dataBeanList);
        }
        // A page with fewer than 20 rows is taken as the last one: 20 rows keep load-more on,
        // while 7 rows, or an empty load-more page, turn it off.
        if (dataBeanList.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }

    /**
     * 获取开票信息成功 更新 已开票 总计 发票
     */
    public void onGetInvoiceInfoSuccess(InvoiceInfoBean.DataBean data) {
        FragmentActivity activity = getActivity();
        // The totals are passed on only when the host is InvoiceContainWaybillActivity; under any
        // other activity the data is dropped.
        if (activity instanceof InvoiceContainWaybillActivity) {
            ((InvoiceContainWaybillActivity) activity).setAmounts(data.invoice_amount, data.taxable_amount);
        }

    }

    /**
     * 从发票中移除运单
     */
    public void removeWaybillFromInvoice(String invoiceId, String waybillNo) {
        // The loading dialog is shown before the request; on success onRemoveWaybillSuccess
        // reloads the list from page 1.
        DialogUtils.showLoading(getActivity());
        mPresenter.removeWaybill(invoiceId, waybillNo);
    }

    public void onRemoveWaybillSuccess() {
        sT("移除运单成功");
        // Reloading from page 1 removes the waybill from view and restarts the paging.
        onRefresh();
    }


    /**
     * 点击Item 跳转运单详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not an item, so positions start at 1: position 3 maps to items index 2.
        // Positions outside 1..items.size() are ignored.
        if (position < 1 || position > mAdapter.items.size()) return;
        InvoiceContainWaybillListBean.DataBean noShipWaybillBean = mAdapter.items.get(position - 1);
        Intent intent;
        // The presenter's check only chooses which detail screen opens; both screens get the same
        // extras.
        if (mPresenter.isCfgFlag10Required()) {
            intent = new Intent(getActivity(), WaybillInfoMoneyActivity.class);
        } else {
            intent = new Intent(getActivity(), WaybillInfoNoMoneyActivity.class);
        }
        intent.putExtra("waybill_no", noShipWaybillBean.waybill_no);
        // The vehicle id is sent as a string under the key ship_id.
        intent.putExtra("ship_id", String.valueOf(noShipWaybillBean.trans_vehicle_id));
        startActivity(intent);
    }

    /**
     * Lets the adapter report a remove tap with only the waybill number; the fragment supplies the
     * invoice id.
     */
    public interface OnItemRemoveWaybillClickListener {
        void onItemRemoveClick(String waybillNo);
    }
}
