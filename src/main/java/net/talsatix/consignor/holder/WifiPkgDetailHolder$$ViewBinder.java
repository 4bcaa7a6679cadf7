/*
 * Looks up the two text views of a WifiPkgDetailHolder row by id on bind and sets both fields back
 * to null on unbind. findRequiredView makes each id mandatory in the layout, and castView returns
 * the TextView the field expects.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

/**
 * Auto created ViewBinder
 */
public class WifiPkgDetailHolder$$ViewBinder<T extends net.talsatix.consignor.holder.WifiPkgDetailHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mTvPkgName = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_pkg_name, "field 'mTvPkgName'"),
				R.id.tv_pkg_name, "field 'mTvPkgName'");
		target.mTvTime = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"),
				R.id.tv_time, "field 'mTvTime'");
	}

	@Override
	public void unbind(T target) {
		target.mTvPkgName = null;
		target.mTvTime = null;
	}
}
