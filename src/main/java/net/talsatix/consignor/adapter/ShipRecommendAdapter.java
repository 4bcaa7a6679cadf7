/*
 * Creates ship-recommendation rows, giving each new ShipRecommendHolder the Activity held since
 * construction. The position argument is ignored, and the base class decides when holders are
 * made.
 */
package net.talsatix.consignor.adapter;

import android.app.Activity;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.holder.ShipRecommendHolder;

public class ShipRecommendAdapter extends ViewHolderAdapter<ShipRecommendBean.DataBean> {

    Activity activity;

    public ShipRecommendAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected ViewHolder createHolder(int position) {
        return new ShipRecommendHolder(activity);
    }
}
