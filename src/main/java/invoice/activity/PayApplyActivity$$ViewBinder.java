/*
 * Finds PayApplyActivity's eight display and input views by id and casts each into its field. It
 * also attaches a debounced click listener on the commit button that calls onViewClicked. The
 * commit button is not kept in a field, so unbind clears only the eight bound fields and the
 * listener remains on the button.
 */
package invoice.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.service.view.MeasureGridView;

public class PayApplyActivity$$ViewBinder<T extends PayApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
        target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
        view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
        target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
        view = finder.findRequiredView(source, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
        target.mTvWaybillPrice = finder.castView(view, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
        view = finder.findRequiredView(source, R.id.tvPayee, "field 'mTvPayee'");
        target.mTvPayee = finder.castView(view, R.id.tvPayee, "field 'mTvPayee'");
        view = finder.findRequiredView(source, R.id.cet_money, "field 'mCetMoney'");
        // The cast fails with the quoted description if the view at cet_money is not a
        // ClearEditText.
        target.mCetMoney = finder.castView(view, R.id.cet_money, "field 'mCetMoney'");
        view = finder.findRequiredView(source, R.id.tv_max_pay, "field 'mTvMaxPay'");
        target.mTvMaxPay = finder.castView(view, R.id.tv_max_pay, "field 'mTvMaxPay'");
        view = finder.findRequiredView(source, R.id.gv_pay_use, "field 'mGvPayUse'");
        target.mGvPayUse = finder.castView(view, R.id.gv_pay_use, "field 'mGvPayUse'");
        // The description mentions only the method because this button has no backing field.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view argument, since the commit button is its only source.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All eight fields bound above are cleared; nothing is cleared for the commit button.
        target.mTvWaybillNum = null;
        target.mTvCarrier = null;
        target.mTvCarryShip = null;
        target.mTvWaybillPrice = null;
        target.mTvPayee = null;
        target.mCetMoney = null;
        target.mTvMaxPay = null;
        target.mGvPayUse = null;
    }
}
