/*
 * Attaches three views of FeedbackActivity by id: the content edit text, the submit row and the
 * counter text view. Clicks on the submit row go through a debouncing listener to onClick. unbind
 * nulls all three fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class FeedbackActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'");
    target.mEdtFeedbackContent = finder.castView(view, R.id.edt_feedback_content, "field 'mEdtFeedbackContent'");
    // This one view serves as both a field and a click source, hence the combined description used
    // in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.rl_submit, "field 'mRlSubmit' and method 'onClick'");
    target.mRlSubmit = finder.castView(view, R.id.rl_submit, "field 'mRlSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
  }

  @Override
  public void unbind(T target) {
    // Only the three field references are cleared here.
    target.mEdtFeedbackContent = null;
    target.mRlSubmit = null;
    target.mTvTag = null;
  }
}
