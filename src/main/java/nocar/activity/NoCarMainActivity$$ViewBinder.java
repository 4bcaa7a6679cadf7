/*
 * Looks up the pager container and the bottom bar in the activity's layout by id, casts each to
 * its view type and stores it on the target's fields; unbind sets both fields back to null.
 */
package nocar.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.MyBottomBar.BottomBar;
import net.talsatix.consignor.view.NoScrollViewPager;

public class NoCarMainActivity$$ViewBinder<T extends NoCarMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout lacking either id makes binding fail with the quoted
     * field name instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Field injections
        target.mMainActivityContainer = (NoScrollViewPager) finder.castView((View)finder.findRequiredView(
                source, R.id.mainActivity_container, "field 'mMainActivityContainer'"), R.id.mainActivity_container, "field 'mMainActivityContainer'");
        target.mBottomBar = (BottomBar) finder.castView((View)finder.findRequiredView(
                source, R.id.bottomBar, "field 'mBottomBar'"), R.id.bottomBar, "field 'mBottomBar'");
    }

    @Override
    public void unbind(T target) {
        target.mMainActivityContainer = null;
        target.mBottomBar = null;
    }
}
