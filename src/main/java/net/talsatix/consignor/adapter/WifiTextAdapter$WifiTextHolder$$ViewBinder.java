/*
 * ButterKnife binder for WifiTextHolder. bind finds the main text, sub text, item container and
 * tips icon by id in the source view and assigns them to the holder's fields, and unbind sets all
 * four back to null.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WifiTextAdapter$WifiTextHolder$$ViewBinder<T extends WifiTextAdapter.WifiTextHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup requires the id to be present in the row layout and fails with the quoted field
    // name in its message.
    view = finder.findRequiredView(source, R.id.tv_main_text, "field 'mTvMainText'");
    target.mTvMainText = finder.castView(view, R.id.tv_main_text, "field 'mTvMainText'");
    view = finder.findRequiredView(source, R.id.tv_sub_text, "field 'mTvSubText'");
    target.mTvSubText = finder.castView(view, R.id.tv_sub_text, "field 'mTvSubText'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'mIvTips'");
    target.mIvTips = finder.castView(view, R.id.iv_tips, "field 'mIvTips'");
  }

  @Override public void unbind(T target) {
    target.mTvMainText = null;
    target.mTvSubText = null;
    target.mLlItem = null;
    target.mIvTips = null;
  }
}
