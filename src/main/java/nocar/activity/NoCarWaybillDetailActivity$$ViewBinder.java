/*
 * Binds the tab strip and view pager of the waybill detail screen to the activity's fields by id,
 * and unbind sets both back to null.
 */
package nocar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class NoCarWaybillDetailActivity$$ViewBinder<T extends NoCarWaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Both lookups are required, so a layout lacking either id fails binding with the named field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Field injections
        target.mTlTab = (TabLayout) finder.castView((View)finder.findRequiredView(
                source, R.id.tl_tab, "field 'mTlTab'"), R.id.tl_tab, "field 'mTlTab'");
        target.mVpPager = (ViewPager) finder.castView((View)finder.findRequiredView(
                source, R.id.vp_pager, "field 'mVpPager'"), R.id.vp_pager, "field 'mVpPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTlTab = null;
        target.mVpPager = null;
    }
}
