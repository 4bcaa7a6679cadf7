/*
 * Binder list adapter for contract info entries, creating a new NoCarContractInfoHolder for every
 * row regardless of view type.
 */
package nocar.adapter;

import nocar.bean.NoCarContractInfoBean;
import nocar.holder.NoCarContractInfoHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class NoCarContractInfoAdapter extends BinderListAdapter<NoCarContractInfoBean.DataBean> {

    @Override
    protected ItemBinder createHolder(int viewType) {
        return new NoCarContractInfoHolder();
    }
}
