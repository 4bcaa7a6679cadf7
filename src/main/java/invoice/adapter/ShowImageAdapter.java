/*
 * List adapter for image entries that creates a fresh ShowImageHolder binder for each requested
 * row type.
 */
package invoice.adapter;

import invoice.bean.ShowImageBean;
import invoice.holder.ShowImageHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class ShowImageAdapter extends BinderListAdapter<ShowImageBean> {
    @Override
    protected ItemBinder createHolder(int type) {
        return new ShowImageHolder();
    }
}
