/*
 * Shows tax payment entries in a list, drawing every row with a new TaxApplyPayHolder, while
 * storage and reuse come from BinderListAdapter.
 */
package noship.adapter;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.TaxPayInfoBean;
import noship.holder.TaxApplyPayHolder;

public class TaxApplyPayAdapter extends BinderListAdapter<TaxPayInfoBean.DataBean.ListsBean> {
    @Override
    protected ItemBinder createHolder(int type) {
        return new TaxApplyPayHolder();
    }
}
