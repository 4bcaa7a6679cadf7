/*
 * Butter Knife binder for the freight-change screen: bind looks up each required view in source,
 * casts it onto the target's field and wires the commit button to onViewClicked, while unbind
 * clears those fields afterwards.
 */
package nocar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class TransportationExpenseChangeActivity$$ViewBinder<T extends TransportationExpenseChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    target.mTvCurrentPrice = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, R.id.cet_edit_price, "field 'mCetEditPrice'");
    target.mCetEditPrice = finder.castView(view, R.id.cet_edit_price, "field 'mCetEditPrice'");
    view = finder.findRequiredView(source, R.id.edt_change_reason, "field 'mEdtChangeReason'");
    target.mEdtChangeReason = finder.castView(view, R.id.edt_change_reason, "field 'mEdtChangeReason'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers a single
    // commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener stays set on the button view.
    target.mTvCurrentPrice = null;
    target.mCetEditPrice = null;
    target.mEdtChangeReason = null;
    target.mTvTag = null;
    target.mTvTips = null;
    target.mBtnCommit = null;
  }
}
