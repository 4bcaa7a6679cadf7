/*
 * Displays one carrier vehicle: the user name and mobile joined by a space, the vehicle name, and
 * a checkbox marked when this row is the adapter's selected one.
 */
package invoice.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import invoice.adapter.SearchCarrierAdapter;
import invoice.bean.InvoiceSearchCarrierBean;

import net.talsatix.consignor.R;

import noship.base.ItemBinder;

/**
 * 搜索承运人
 */

public class SearchCarrierHolder extends ItemBinder<InvoiceSearchCarrierBean.DataBean.VehiclesBean> {

    @Bind(R.id.checkbox_force)
    CheckBox mCheckboxForce;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    SearchCarrierAdapter selectListener;

    public SearchCarrierHolder(SearchCarrierAdapter adapter) {
        this.selectListener = adapter;
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Passing the parent with attachToRoot false resolves the row's layout parameters against
        // the list without adding the view to it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appoint_freighter, parent, false);
    }

    @Override
    public void bind(InvoiceSearchCarrierBean.DataBean.VehiclesBean data) {
        mTvCarrier.setText(data.user_name + " " + data.mobile);
        mTvCarryShip.setText(data.name);

        // Checked only when the inherited position equals the adapter's single selected position.
        mCheckboxForce.setChecked(position == selectListener.getSelectedPosition());
    }
}
