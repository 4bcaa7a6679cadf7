/*
 * Paged list adapter for invoices, tied to the given AbsListView through the superclass. Every row
 * binder is handed the same delete listener, so a delete tap on any row reaches the fragment's
 * callback.
 */
package invoice.adapter;

import android.widget.AbsListView;

import invoice.bean.InvoiceListBean;
import invoice.fragment.InvoiceListFragment;
import invoice.holder.InvoiceListHolder;

import noship.base.ItemBinder;
import noship.base.PagedListAdapter;

public class InvoiceListAdapter extends PagedListAdapter<InvoiceListBean.DataBean>{

    private final InvoiceListFragment.OnInvoiceDeleteClickListener deleteListener;

    public InvoiceListAdapter(AbsListView lv, InvoiceListFragment.OnInvoiceDeleteClickListener deleteListener) {
        super(lv);
        this.deleteListener = deleteListener;
    }

    @Override
    protected ItemBinder createHolder(int type) {
        return new InvoiceListHolder(deleteListener);
    }
}
