/*
 * Shows contract info records in a list, drawing every row with a new NoShipContractInfoHolder,
 * while storage and reuse come from BinderListAdapter.
 */
package noship.adapter;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.ContractInfoBean;
import noship.holder.NoShipContractInfoHolder;

public class NoShipContractInfoAdapter extends BinderListAdapter<ContractInfoBean.DataBean> {
    @Override
    protected ItemBinder createHolder(int type) {
        return new NoShipContractInfoHolder();
    }


}
