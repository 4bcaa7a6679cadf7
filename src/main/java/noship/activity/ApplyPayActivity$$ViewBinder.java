/*
 * Looks up each view that ApplyPayActivity needs by resource id and casts it into the target's
 * field. Only the commit button gets a click listener, which calls the no-argument
 * onViewClicked(). Each lookup is required, so the layout must define all fifteen ids. Unbind
 * nulls the same fifteen fields, so the activity stops holding its views.
 */
package noship.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ApplyPayActivity$$ViewBinder<T extends ApplyPayActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * The views are bound in a fixed order, and a missing id fails at the lookup that names it, so
	 * the message says which field was absent.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
		target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
		view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
		target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
		view = finder.findRequiredView(source, R.id.tv_carry_ship, "field 'mTvCarryShip'");
		target.mTvCarryShip = finder.castView(view, R.id.tv_carry_ship, "field 'mTvCarryShip'");
		view = finder.findRequiredView(source, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
		target.mTvWaybillPrice = finder.castView(view, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
		view = finder.findRequiredView(source, R.id.cet_money, "field 'mCetMoney'");
		// The money field is cast to the activity's ClearEditText type, so the layout view under
		// this id must be that class.
		target.mCetMoney = finder.castView(view, R.id.cet_money, "field 'mCetMoney'");
		view = finder.findRequiredView(source, R.id.tv_max_pay, "field 'mTvMaxPay'");
		target.mTvMaxPay = finder.castView(view, R.id.tv_max_pay, "field 'mTvMaxPay'");
		view = finder.findRequiredView(source, R.id.gv_pay_use, "field 'mGvPayUse'");
		target.mGvPayUse = finder.castView(view, R.id.gv_pay_use, "field 'mGvPayUse'");
		view = finder.findRequiredView(source, R.id.cet_other_use, "field 'mCetOtherUse'");
		target.mCetOtherUse = finder.castView(view, R.id.cet_other_use, "field 'mCetOtherUse'");
		view = finder.findRequiredView(source, R.id.cb_except, "field 'mCbExcept'");
		target.mCbExcept = finder.castView(view, R.id.cb_except, "field 'mCbExcept'");
		// The button is both stored and wired for clicks through a single lookup. The target
		// method takes no View, so the listener discards the clicked view.
		view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
		target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
		// Debouncing drops rapid repeat taps, which keeps one tap from starting more than one
		// submission.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		// The total, price and fee text views and the fee row are bound so the activity can update
		// the fee breakdown as the amount changes.
		view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'mTvSumMoney'");
		target.mTvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'mTvSumMoney'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
		target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
		view = finder.findRequiredView(source, R.id.tv_management_fee, "field 'mTvManagementFee'");
		target.mTvManagementFee = finder.castView(view, R.id.tv_management_fee, "field 'mTvManagementFee'");
		view = finder.findRequiredView(source, R.id.ll_management, "field 'mLlManagement'");
		target.mLlManagement = finder.castView(view, R.id.ll_management, "field 'mLlManagement'");
		// The payee grid is cast to MeasureGridView, so the layout must use that class under
		// gv_payee.
		view = finder.findRequiredView(source, R.id.gv_payee, "field 'mGvPayee'");
		target.mGvPayee = finder.castView(view, R.id.gv_payee, "field 'mGvPayee'");
	}

	/**
	 * Each of the fifteen bound fields is cleared, matching bind one for one.
	 */
	@Override public void unbind(T target) {
		target.mTvWaybillNum = null;
		target.mTvCarrier = null;
		target.mTvCarryShip = null;
		target.mTvWaybillPrice = null;
		target.mCetMoney = null;
		target.mTvMaxPay = null;
		target.mGvPayUse = null;
		target.mCetOtherUse = null;
		target.mCbExcept = null;
		target.mBtnCommit = null;
		target.mTvSumMoney = null;
		target.mTvPrice = null;
		target.mTvManagementFee = null;
		target.mLlManagement = null;
		target.mGvPayee = null;
	}
}
