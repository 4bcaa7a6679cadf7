/*
 * Binds ShipDataBean rows through ViewHolderAdapter, giving each new ShipMessageHolder the same
 * OnMmsiClickListener.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.ShipDataBean;
import net.talsatix.consignor.holder.ShipMessageHolder;

public class ShipMessageAdapter extends ViewHolderAdapter<ShipDataBean> {
    /**
     * Shared by every holder this adapter creates; it is set once in the constructor.
     */
    ShipMessageHolder.OnMmsiClickListener listener;

    public ShipMessageAdapter(ShipMessageHolder.OnMmsiClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder createHolder(int type) {
        return new ShipMessageHolder(listener);
    }
}
