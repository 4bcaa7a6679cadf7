/*
 * Shows the paged list of invoice applications, opens the detail of a tapped one and deletes one
 * after confirmation. Paging has no counter: refresh and load-more pass the presenter values taken
 * from the adapter, firstItemId and lastItemId, and onGetInvoiceListSuccess replaces a page,
 * replaces everything or appends. backTop is the shared flag for a jump back to the top.
 * onRefreshBackTop sets it, it blocks normal refreshes until a result arrives, and it makes that
 * result replace the whole list.
 */
package invoice.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import invoice.activity.InvoiceDetailActivity;
import invoice.adapter.InvoiceListAdapter;
import invoice.bean.InvoiceListBean;
import invoice.presenter.InvoiceListPresenter;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.XListView;

public class InvoiceListFragment extends LoadFragment
        implements AdapterView.OnItemClickListener, XListView.XListViewListener {
    private int mPage;

    private InvoiceListAdapter mAdapter;
    private InvoiceListPresenter mPresenter;
    private String mWaybillNo;
    @Bind(R.id.listview)
    XListView mListView;
    /**
     * Set only by onRefreshBackTop and cleared at the end of every list result.
     */
    private boolean backTop = false;//返回顶部

    @Override
    public View createView(LayoutInflater inflater) {
        mPresenter = new InvoiceListPresenter(this);
        View inflate = inflater.inflate(R.layout.fragment_noship_waybill_payinfo, null);
        // Binding fills mListView, which the adapter below receives, so it has to come first.
        ButterKnife.bind(this, inflate);
        // The delete callback goes through deleteInvoice, so a tap on delete always shows the
        // confirmation first.
        mAdapter = new InvoiceListAdapter(mListView, new OnInvoiceDeleteClickListener() {
            @Override
            public void onInvoiceDeleteClick(String invoiceId) {
                deleteInvoice(invoiceId);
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
        // The loading state shows at once, but the request is made only if the fragment is
        // visible; lazyInit and onDisplay refresh without that check.
        setState(LoadState.LOADING);
        if (isVisible())
            onRefresh();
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
        // While a back-to-top load is pending, a pull refresh does nothing, so its result cannot
        // be mistaken for a page replacement.
        if(backTop){
            return;
        }
        // Refresh reloads the page of the first visible row, and its result goes through
        // replacePage.
        mPresenter.loadInvoiceList(mAdapter.firstItemId(),true);
    }
    public void onRefreshBackTop(){
        backTop = true;
        // Asks for page 1 as a refresh; the result replaces all items and scrolls to the top.
        mPresenter.loadInvoiceList(1,true);
    }
    @Override
    public void onLoadMore() {
        // Load-more asks for the page after the loaded items.
        mPresenter.loadInvoiceList(mAdapter.lastItemId(), false);
    }

    public void onGetInvoiceListSuccess(List<InvoiceListBean.DataBean>
                                                dataBeanList, boolean refresh) {
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (refresh) {
            if (dataBeanList.size() == 0) {
                setState(LoadState.EMPTY);
            }
            // backTop is cleared below whichever branch runs, so later refreshes go through
            // replacePage again.
            if (backTop) {//置顶加载
                mAdapter.replaceItems(dataBeanList);
                mListView.setSelection(0);
            } else {
                mAdapter.replacePage(dataBeanList);

            }
        } else {
            mAdapter.appendItems(dataBeanList);
        }
        // Fewer than 20 rows means no further page, so load-more is turned off; a full page of 20
        // keeps it on.
        if (dataBeanList.size() < 20) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
        backTop = false;
    }

    /**
     * 点击Item 跳转 申请单详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not an item: position 1 opens items index 0, and out-of-range positions
        // are ignored.
        if (position < 1 || position > mAdapter.items.size()) return;
        InvoiceListBean.DataBean bean = mAdapter.items.get(position - 1);
        String invoice_id = bean.invoice_id;
        Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
        intent.putExtra("invoiceId", invoice_id);
        startActivity(intent);
    }

    /**
     * 删除申请单
     */

    public void deleteInvoice(final String invoiceId) {
        // Nothing is deleted until the user confirms; the loading dialog and the delete request
        // run only inside onConfirmClick.
        new SelectDialog(getActivity(), "提示", "确定移除申请单？",
                new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        DialogUtils.showLoading(getActivity());
                        mPresenter.deleteInvoice(invoiceId);
                    }
                });

    }

    public void onInvoiceDeleteSuccess() {
        // Reloads the current page through onRefresh before showing the success message.
        onRefresh();
        sT("删除申请单成功");
    }

    /**
     * Callback from the adapter for a delete tap, carrying the invoice id.
     */
    public interface OnInvoiceDeleteClickListener {
        void onInvoiceDeleteClick(String invoiceId);
    }
}
