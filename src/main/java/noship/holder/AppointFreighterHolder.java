/*
 * Renders one selectable carrier row by inflating the same item layout the payee list uses and
 * filling it from a GetShipCarrierBean.DataBean: real name with mobile in one line, the ship name
 * in the other. The tick comes from comparing this row's position with the
 * AppointFreighterAdapter's selected position, so only one row can show as chosen, and rows update
 * only when rebound.
 */
package noship.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;

import noship.adapter.AppointFreighterAdapter;
import noship.base.ItemBinder;
import noship.bean.GetShipCarrierBean;

public class AppointFreighterHolder extends ItemBinder<GetShipCarrierBean.DataBean> {

    @Bind(R.id.checkbox_force)
    CheckBox mCheckboxForce;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;

    AppointFreighterAdapter freighterAdapter;

    public AppointFreighterHolder(AppointFreighterAdapter freighterAdapter) {
        this.freighterAdapter = freighterAdapter;
    }

    @Override
    protected View createView(ViewGroup viewGroup) {
        final LayoutInflater inflater=LayoutInflater.from(viewGroup.getContext());
        // Inflated against the parent with attach false, so the list adds the view itself while it
        // still gets the parent's layout params.
        final View view=inflater.inflate(R.layout.item_appoint_freighter,viewGroup,false);
        return view;
    }

    @Override
    public void bind(GetShipCarrierBean.DataBean data) {
        // Real name and mobile share one line separated by a space; a null value shows as "null".
        mTvCarrier.setText(data.real_name+" "+data.mobile);
        mTvCarryShip.setText(data.ship_name);

        // Ticked only when this row's position equals the adapter's selected position, for example
        // position 0 with selection 0, and unticked otherwise.
        mCheckboxForce.setChecked(position==freighterAdapter.getSelectedPosition());
    }

}
