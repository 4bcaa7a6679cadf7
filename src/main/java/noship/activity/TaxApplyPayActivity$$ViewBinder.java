/*
 * Wires the tax payment screen's views into the activity. bind looks up each required view in the
 * source by id and casts it into the matching field on the target, and it gives the commit button
 * a debounced click handler that calls onViewClicked. unbind nulls the six fields again, so the
 * fields only hold views between a bind and the next unbind.
 */
package noship.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.MeasureListView;

public class TaxApplyPayActivity$$ViewBinder<T extends TaxApplyPayActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
		target.mTvWaybillNum = finder.<TextView>castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
		view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
		target.mTvCarrier = finder.<TextView>castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
		view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
		target.mTvCarryShip = finder.<TextView>castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
		view = finder.findRequiredView(source, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
		target.mTvWaybillPrice = finder.<TextView>castView(view, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
		view = finder.findRequiredView(source, R.id.lv_tax_list, "field 'mLvTaxList'");
		target.mLvTaxList = finder.<MeasureListView>castView(view, R.id.lv_tax_list, "field 'mLvTaxList'");
		view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'mTvSumMoney'");
		target.mTvSumMoney = finder.<TextView>castView(view, R.id.tv_sum_money, "field 'mTvSumMoney'");
		// The commit button is looked up only to attach the listener; no field keeps it, so unbind
		// has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
		// DebouncingOnClickListener ignores clicks that arrive right after one it has just
		// handled, so fast double taps do not fire onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listener set in bind stays on the button.
		target.mTvWaybillNum = null;
		target.mTvCarrier = null;
		target.mTvCarryShip = null;
		target.mTvWaybillPrice = null;
		target.mLvTaxList = null;
		target.mTvSumMoney = null;
	}
}
