/*
 * Wires the six view fields of a MsgHolder to views found under the given source. bind looks each
 * view up by resource id and casts it to the field's declared type, and unbind clears the same six
 * fields.
 */
package net.talsatix.consignor.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class MsgHolder$$ViewBinder<T extends net.talsatix.consignor.holder.MsgHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. Butter Knife's findRequiredView fails with the quoted field
   * description when the id is absent, and castView reports the same description if the view's
   * class does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMsgLogo, "field 'mIvMsgLogo'");
    target.mIvMsgLogo = finder.castView(view, R.id.ivMsgLogo, "field 'mIvMsgLogo'");
    view = finder.findRequiredView(source, R.id.tvMsgTitle, "field 'mTvMsgTitle'");
    target.mTvMsgTitle = finder.castView(view, R.id.tvMsgTitle, "field 'mTvMsgTitle'");
    view = finder.findRequiredView(source, R.id.tvMsgPubTime, "field 'mTvMsgPubTime'");
    target.mTvMsgPubTime = finder.castView(view, R.id.tvMsgPubTime, "field 'mTvMsgPubTime'");
    view = finder.findRequiredView(source, R.id.tvMsgContent, "field 'mTvMsgContent'");
    target.mTvMsgContent = finder.castView(view, R.id.tvMsgContent, "field 'mTvMsgContent'");
    view = finder.findRequiredView(source, R.id.tvMsgNum, "field 'mTvMsgNum'");
    target.mTvMsgNum = finder.castView(view, R.id.tvMsgNum, "field 'mTvMsgNum'");
    view = finder.findRequiredView(source, R.id.llMsg, "field 'mLlMsg'");
    target.mLlMsg = finder.castView(view, R.id.llMsg, "field 'mLlMsg'");
  }

  @Override public void unbind(T target) {
    target.mIvMsgLogo = null;
    target.mTvMsgTitle = null;
    target.mTvMsgPubTime = null;
    target.mTvMsgContent = null;
    target.mTvMsgNum = null;
    target.mLlMsg = null;
  }
}
