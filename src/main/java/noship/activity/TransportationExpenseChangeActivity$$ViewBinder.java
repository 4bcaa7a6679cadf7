/*
 * Binds the freight change screen's views into the activity's fields by id, and fails with the
 * quoted field name if a required view is missing or has the wrong type. It also makes the commit
 * button call onViewClicked through a debounced listener. unbind nulls the six fields again.
 */
package noship.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.ClearEditText;

public class TransportationExpenseChangeActivity$$ViewBinder<T extends TransportationExpenseChangeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'");
		target.mTvCurrentPrice = finder.<TextView>castView(view, R.id.tv_current_price, "field 'mTvCurrentPrice'");
		view = finder.findRequiredView(source, R.id.cet_edit_price, "field 'mCetEditPrice'");
		target.mCetEditPrice = finder.<ClearEditText>castView(view, R.id.cet_edit_price, "field 'mCetEditPrice'");
		view = finder.findRequiredView(source, R.id.edt_change_reason, "field 'mEdtChangeReason'");
		target.mEdtChangeReason = finder.<EditText>castView(view, R.id.edt_change_reason, "field 'mEdtChangeReason'");
		view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
		target.mTvTag = finder.<TextView>castView(view, R.id.tv_tag, "field 'mTvTag'");
		view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
		target.mTvTips = finder.<TextView>castView(view, R.id.tv_tips, "field 'mTvTips'");
		// One lookup serves both the mBtnCommit field and the click handler, so the description
		// names both uses.
		view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
		target.mBtnCommit = finder.<Button>castView(view, R.id.btn_commit, "field 'mBtnCommit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// The fields are cleared, but the click listener set in bind is left on the button.
		target.mTvCurrentPrice = null;
		target.mCetEditPrice = null;
		target.mEdtChangeReason = null;
		target.mTvTag = null;
		target.mTvTips = null;
		target.mBtnCommit = null;
	}
}
