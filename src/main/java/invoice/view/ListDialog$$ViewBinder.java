/*
 * Binds a ListDialog's title text and list views by id. Clicks on the dismiss icon and the commit
 * button go to its onViewClicked through debouncing listeners. unbind clears only the two view
 * fields.
 */
package invoice.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ListDialog$$ViewBinder<T extends ListDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title,
                "field 'mTvTitle'");
        target.mLvSelect = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_select, "field 'mLvSelect'"), R.id.lv_select,
                "field 'mLvSelect'");

        ((View) finder.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The dialog's handler decides by view id whether to just close or to commit the
                // current selection.
                target.onViewClicked(view);
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {

        // After unbind these fields stay null until bind runs again.
        target.mTvTitle = null;
        target.mLvSelect = null;
    }
}
