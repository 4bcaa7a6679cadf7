/*
 * Connects a PayeeHolder to its row view by looking up the required rb_use and btn_del views in
 * the source, casting them and storing them in mRbUse and mBtnDel. The delete view also gets
 * ButterKnife's debouncing click listener, which drops rapid repeat taps and otherwise calls the
 * holder's onViewClicked. unbind clears both view references.
 */
package noship.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class PayeeAdapter$PayeeHolder$$ViewBinder<T extends PayeeAdapter.PayeeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_use, "field 'mRbUse'");
    target.mRbUse = finder.castView(view, R.id.rb_use, "field 'mRbUse'");
    view = finder.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = finder.castView(view, R.id.btn_del, "field 'mBtnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRbUse = null;
    target.mBtnDel = null;
  }
}
