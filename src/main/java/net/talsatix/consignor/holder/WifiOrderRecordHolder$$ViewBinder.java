/*
 * Copies the five text views of a WifiOrderRecordHolder row into the holder's fields, and clears
 * them again on unbind. Each lookup goes through findRequiredView, so the inflated layout must
 * contain every one of these ids. castView then converts the found view to the field's TextView
 * type, and the quoted field names appear only in the error text.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * Auto created ViewBinder
 */
public class WifiOrderRecordHolder$$ViewBinder<T extends net.talsatix.consignor.holder.WifiOrderRecordHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mTvPkgName = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_pkg_name, "field 'mTvPkgName'"),
				R.id.tv_pkg_name, "field 'mTvPkgName'");
		target.mTvIccid = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_iccid, "field 'mTvIccid'"),
				R.id.tv_iccid, "field 'mTvIccid'");
		target.mTvTime = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"),
				R.id.tv_time, "field 'mTvTime'");
		target.mTvMoney = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"),
				R.id.tv_money, "field 'mTvMoney'");
		target.mTvStatus = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"),
				R.id.tv_status, "field 'mTvStatus'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the unbound views.
		target.mTvPkgName = null;
		target.mTvIccid = null;
		target.mTvTime = null;
		target.mTvMoney = null;
		target.mTvStatus = null;
	}
}
