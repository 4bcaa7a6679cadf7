/*
 * Binds the six text and list views of the tax payment screen to the activity's fields and wires
 * the commit button to onViewClicked through a debouncing listener; unbind clears the six fields.
 */
package nocar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.MeasureListView;

public class NoCarTaxApplyPayActivity$$ViewBinder<T extends NoCarTaxApplyPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Field injections
        target.mTvWaybillNum = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.tv_waybill_num, "field 'mTvWaybillNum'"), R.id.tv_waybill_num, "field 'mTvWaybillNum'");
        target.mTvCarrier = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.tv_carrier, "field 'mTvCarrier'"), R.id.tv_carrier, "field 'mTvCarrier'");
        target.mTvCarryShip = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.tv_carry_ship, "field 'mTvCarryShip'"), R.id.tv_carry_ship, "field 'mTvCarryShip'");
        target.mTvWaybillPrice = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.tv_waybill_price, "field 'mTvWaybillPrice'"), R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
        target.mLvTaxList = (MeasureListView) finder.castView((View)finder.findRequiredView(
                source, R.id.lv_tax_list, "field 'mLvTaxList'"), R.id.lv_tax_list, "field 'mLvTaxList'");
        target.mTvSumMoney = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.tv_sum_money, "field 'mTvSumMoney'"), R.id.tv_sum_money, "field 'mTvSumMoney'");

        // Method bindings
        View view1 = (View)finder.findRequiredView(
                source, R.id.btn_commit, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts on the view
        // re-enables it, so a quick double tap calls onViewClicked only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvWaybillNum = null;
        target.mTvCarrier = null;
        target.mTvCarryShip = null;
        target.mTvWaybillPrice = null;
        target.mLvTaxList = null;
        target.mTvSumMoney = null;
    }
}
