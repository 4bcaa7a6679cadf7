/*
 * Paged list adapter for payments on the given AbsListView. Every row binder receives the same
 * PaymentPresenter, so row actions call into that presenter.
 */
package invoice.adapter;

import android.widget.AbsListView;

import invoice.bean.PaymentBean;
import invoice.holder.PaymentHolder;
import invoice.presenter.PaymentPresenter;

import noship.base.ItemBinder;
import noship.base.PagedListAdapter;

public class PaymentAdapter extends PagedListAdapter<PaymentBean.DataBean>{

    PaymentPresenter listener;

    /**
     * The presenter comes first and the list view second.
     */
    public PaymentAdapter(PaymentPresenter listener, AbsListView lv) {
        super(lv);
        this.listener=listener;
    }

    @Override
    protected ItemBinder createHolder(int type) {
        return new PaymentHolder(listener);
    }
}
