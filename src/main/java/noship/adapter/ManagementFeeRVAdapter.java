/*
 * Recycler adapter for management fee records. Each new row inflates item_noship_management_fee
 * and wraps it in a ManagementFeePayHolder, while item storage and binding stay with CommRVAdapter
 * and that holder.
 */
package noship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.R;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;
import noship.bean.ManagementFeeBean;
import noship.holder.ManagementFeePayHolder;

public class ManagementFeeRVAdapter extends CommRVAdapter<ManagementFeeBean.DataBean> {
    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_management_fee, parent, false);
        return new ManagementFeePayHolder(contentView);
    }
}
