/*
 * Builds recycler rows for the recharge bank list by inflating the bank item layout into a
 * RechargeBankListRVHolder; this class adds no binding of its own.
 */
package net.talsatix.consignor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.RechargeBankListBean;
import net.talsatix.consignor.holder.RechargeBankListRVHolder;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;

public class RechargeBankListRVAdapter extends CommRVAdapter<RechargeBankListBean.DataBean> {
    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout parameters
        // without attaching the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recharge_bank,
                parent, false);
        return new RechargeBankListRVHolder(itemView);
    }
}
