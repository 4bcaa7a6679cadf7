/*
 * List adapter for the waybills inside an invoice. Every row binder gets the remove listener
 * passed to the constructor, so a remove tap on any row reaches whoever built the adapter.
 */
package invoice.adapter;

import invoice.bean.InvoiceContainWaybillListBean;
import invoice.fragment.InvoiceContainWaybillFragment;
import invoice.holder.InvoiceContainWaybillHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

/**
 * 发票所含运单列表Adapter
 */

public class InvoiceContainWaybillAdapter extends BinderListAdapter<InvoiceContainWaybillListBean.DataBean> {

    InvoiceContainWaybillFragment.OnItemRemoveWaybillClickListener removeListener;

    public InvoiceContainWaybillAdapter(InvoiceContainWaybillFragment.OnItemRemoveWaybillClickListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected ItemBinder createHolder(int type) {
        // Each call makes a new binder, and all binders share the one listener, which is null if
        // the constructor was given null.
        return new InvoiceContainWaybillHolder(removeListener);
    }
}
