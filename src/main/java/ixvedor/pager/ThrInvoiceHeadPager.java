/*
 * Lists invoice heads page by page through the presenter and can also serve as a picker. The
 * constructor passes selectable to the adapter, which then shows or hides each row's checkbox.
 * getChecked returns the item the adapter currently holds as selected.
 */
package ixvedor.pager;

import android.content.Context;

import invoice.base.BaseListPager;

import net.talsatix.consignor.base.ArrayPagingAdapter;

import ixvedor.adapter.ThrInvoiceHeadAdapter;
import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.presenter.InvoiceHeadPresenter;

public class ThrInvoiceHeadPager extends BaseListPager<ThrInvoiceHeadBean.DataBean,InvoiceHeadPresenter> {

    public ThrInvoiceHeadPager(Context context, InvoiceHeadPresenter presenter,boolean selectable){
        // The cast below relies on adapter being the ThrInvoiceHeadAdapter that getListAdapter
        // returns.
        super(context,presenter);
        ((ThrInvoiceHeadAdapter)adapter).setSelectable(selectable);
    }


    @Override
    protected ArrayPagingAdapter<ThrInvoiceHeadBean.DataBean> getListAdapter() {
        return new ThrInvoiceHeadAdapter();
    }

    @Override
    public void loadData(InvoiceHeadPresenter presenter) {
        presenter.loadInvoiceHeads(1);
    }

    @Override
    public void loadPage(InvoiceHeadPresenter presenter, int nextPage) {
        presenter.loadInvoiceHeads(nextPage);
    }

    /**
     * The result comes from the adapter's selection, which a row updates when its checkbox is
     * tapped.
     */
    public ThrInvoiceHeadBean.DataBean getChecked() {
        return ((ThrInvoiceHeadAdapter)adapter).getSelectedItem();
    }
}
