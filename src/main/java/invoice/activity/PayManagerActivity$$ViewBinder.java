/*
 * Binds the payment-approval screen's tab strip and pager into the activity's fields when
 * ButterKnife binds it, and nulls both fields on unbind.
 */
package invoice.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class PayManagerActivity$$ViewBinder<T extends PayManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails binding if the layout has no view with this id, so the tlTab and
        // viewPager ids must both exist in the inflated layout.
        target.mTlTab = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tlTab, "field 'mTlTab'"), R.id.tlTab, "field 'mTlTab'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTlTab = null;
        target.mViewPager = null;
    }
}
