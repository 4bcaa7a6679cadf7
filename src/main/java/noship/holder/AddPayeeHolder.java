/*
 * Renders one payee row for the add-payee list by inflating the shared item layout, writing name
 * plus mobile and the bank card number from a PayeeInfoBean, and ticking the checkbox from the
 * AddPayeeAdapter's selection. The selection lives in the adapter, not in the row, so the checkbox
 * only shows a change when the row is bound again.
 */
package noship.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;

import noship.adapter.AddPayeeAdapter;
import noship.base.ItemBinder;
import noship.bean.PayeeInfoBean;

public class AddPayeeHolder extends ItemBinder<PayeeInfoBean> {

    @Bind(R.id.checkbox_force)
    CheckBox mCheckboxForce;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;

    AddPayeeAdapter payeeAdapter;

    public AddPayeeHolder(AddPayeeAdapter payeeAdapter) {
        this.payeeAdapter = payeeAdapter;
    }

    @Override
    protected View createView(ViewGroup viewGroup) {
        final LayoutInflater inflater=LayoutInflater.from(viewGroup.getContext());
        final View view=inflater.inflate(R.layout.item_appoint_freighter,viewGroup,false);
        return view;
    }

    @Override
    public void bind(PayeeInfoBean data) {
        // Name and mobile are joined with one space, and a null field prints as "null" through
        // string concatenation.
        mTvCarrier.setText(data.user_name+" "+data.mobile);
        mTvCarryShip.setText(data.bank_card_no);

        // The inherited position is compared with the adapter's choice, so a row at position 2 is
        // ticked only while getSelectedPosition() returns 2, and every other row is unticked on
        // its next bind.
        mCheckboxForce.setChecked(position==payeeAdapter.getSelectedPosition());
    }


}
