/*
 * Binds recommended ship items through ViewHolderAdapter, creating a ShipRecommendHolder with the
 * hosting Activity for every row.
 */
package net.talsatix.consignor.adapter;

import android.app.Activity;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.holder.ShipRecommendHolder;

public class ShipRecommendAdapter2 extends ViewHolderAdapter<ShipRecommendBean.DataBean> {
    /**
     * Kept for the adapter's lifetime and handed to every holder it creates, so the adapter holds
     * a reference to the Activity.
     */
    Activity activity;

    public ShipRecommendAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ViewHolder createHolder(int type) {
        return new ShipRecommendHolder(activity);
    }
}
