/*
 * Connects AppointFreighterActivity's annotated fields to views in the inflated layout and routes
 * clicks from the commit button and the cancel text to its single onViewClicked handler. Every
 * lookup is required, so bind throws when an id is missing from the layout; unbind later clears
 * the four fields.
 */
package noship.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class AppointFreighterActivity$$ViewBinder<T extends AppointFreighterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mCetSearch = finder.castView((View) finder.findRequiredView(source, R.id.cet_search, "field 'mCetSearch'"), R.id.cet_search, "field 'mCetSearch'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
    target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'"), R.id.emptyView, "field 'mEmptyView'");
    // The one looked-up view serves as both the field and the click source, so the field and its
    // listener always refer to the same widget.
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel text has no field; only its click is forwarded, and the shared handler tells the
    // two apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.mCetSearch = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mBtnCommit = null;
  }
}
