/*
 * Attaches the tab strip and pager of ThrContainWaybillDetailActivity to their fields on bind and
 * nulls both on unbind. Each lookup fails at bind time if its id is missing from the layout.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ThrContainWaybillDetailActivity$$ViewBinder<T extends ThrContainWaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
        target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
        view = finder.findRequiredView(source, R.id.vp_pager, "field 'mVpPager'");
        target.mVpPager = finder.castView(view, R.id.vp_pager, "field 'mVpPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTlTab = null;
        target.mVpPager = null;
    }
}
