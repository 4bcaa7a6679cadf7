/*
 * Binds waybill items through ViewHolderAdapter, creating a WayBillListHolder for each row
 * regardless of view type.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.WayBillBean;
import net.talsatix.consignor.holder.WayBillListHolder;

/**
 * 运单列表
 */

public class WayBillAdapter extends ViewHolderAdapter<WayBillBean.DataBean> {

    @Override
    protected ViewHolder createHolder(int type) {
        return new WayBillListHolder();
    }
}
