/*
 * List adapter for payment info rows that creates a fresh PayInfoHolder binder for each requested
 * row type.
 */
package invoice.adapter;

import invoice.bean.PaymentBean;
import invoice.holder.PayInfoHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class PayInfoAdapter extends BinderListAdapter<PaymentBean.DataBean> {
    @Override
    protected ItemBinder createHolder(int type) {
        return new PayInfoHolder();
    }
}
