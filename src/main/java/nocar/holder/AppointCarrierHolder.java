/*
 * Renders one row of the carrier list, showing the driver name with the mobile number and the
 * vehicle number. The checkbox does not keep its own state: each bind asks the owning adapter for
 * the selected position and checks the box only for that row. Changing the selection therefore
 * needs the adapter to rebind the rows.
 */
package nocar.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;

import nocar.adapter.AppointCarrierAdapter;
import nocar.bean.NoCarGetShipCarrierBean;

import noship.base.ItemBinder;

/**
 * 无车承运 appoint_freighter-指定承运人
 */

public class AppointCarrierHolder extends ItemBinder<NoCarGetShipCarrierBean.DataBean> {

    @Bind(R.id.checkbox_force)
    CheckBox mCheckboxForce;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;

    /**
     * Shared with every row so that all rows read one selected position.
     */
    AppointCarrierAdapter adapter;
    public AppointCarrierHolder(AppointCarrierAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appoint_freighter, parent, false);
    }

    @Override
    public void bind(NoCarGetShipCarrierBean.DataBean data) {
        // Joins the name and mobile number with a single space into one line.
        mTvCarrier.setText(data.driver_name+" "+data.mobile);
        mTvCarryShip.setText(data.vehicle_number);
        // position comes from the ItemBinder base. Exactly the row whose position equals the
        // adapter's selection is checked.
        mCheckboxForce.setChecked(position==adapter.getSelectedPosition());
    }

}
