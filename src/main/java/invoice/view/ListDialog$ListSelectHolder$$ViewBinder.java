/*
 * Binds the three text lines and the checkbox of one ListDialog list row by id. No click handler
 * is attached here, because the row holder registers its own checkbox listener in setup.
 */
package invoice.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ListDialog$ListSelectHolder$$ViewBinder<T extends ListDialog.ListSelectHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Every view is required, so a row layout missing one of these ids fails at bind time with
        // a message naming the field.
        target.mTvSub1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub1, "field 'mTvSub1'"), R.id.tv_sub1,
                "field 'mTvSub1'");
        target.mTvSub2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub2, "field 'mTvSub2'"), R.id.tv_sub2,
                "field 'mTvSub2'");
        target.mTvSub3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub3, "field 'mTvSub3'"), R.id.tv_sub3,
                "field 'mTvSub3'");
        target.mCheckboxForce = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_force, "field 'mCheckboxForce'"),
                R.id.checkbox_force, "field 'mCheckboxForce'");

    }

    @Override
    public void unbind(T target) {

        // Clears the references so a released row holder no longer keeps its views.
        target.mTvSub1 = null;
        target.mTvSub2 = null;
        target.mTvSub3 = null;
        target.mCheckboxForce = null;
    }
}
