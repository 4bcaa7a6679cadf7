/*
 * Feeds waybill records to ThrWaybillHolder rows for the waybill list.
 */
package ixvedor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;

import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.holder.ThrWaybillHolder;

/**
 * 我的运单
 */

public class ThrWaybillAdapter extends ViewHolderAdapter<ThrMyWaybillBean.DataBean> {

    @Override
    protected ViewHolder createHolder(int type) {
        // Built without an adapter reference.
        return new ThrWaybillHolder();
    }
}
