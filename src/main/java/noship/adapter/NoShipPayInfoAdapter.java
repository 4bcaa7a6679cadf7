/*
 * Shows payment info records in a list, drawing every row with a new NoShipPayInfoHolder, while
 * storage and reuse come from BinderListAdapter.
 */
package noship.adapter;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.PayInfoBean;
import noship.holder.NoShipPayInfoHolder;

public class NoShipPayInfoAdapter extends BinderListAdapter<PayInfoBean.DataBean> {
    @Override
    protected ItemBinder createHolder(int type) {
        return new NoShipPayInfoHolder();
    }
}
