/*
 * Wires a CameraAccreditHolder to its row. bind stores five required views into the holder's
 * fields and gives the accredit button a click listener that calls the holder's onViewClicked.
 * unbind nulls the same five fields.
 */
package net.talsatix.consignor.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class CameraAccreditHolder$$ViewBinder<T extends CameraAccreditHolder> implements ButterKnife.ViewBinder<T>  {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvPhoneNum = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_phoneNum, "field 'mTvPhoneNum'"), R.id.tv_phoneNum, "field 'mTvPhoneNum'");
    target.mIvIconTips = finder.castView((View) finder.findRequiredView(source,
        R.id.iv_icon_tips, "field 'mIvIconTips'"), R.id.iv_icon_tips, "field 'mIvIconTips'");
    target.mTvType = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source,
        R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    View view;
    // The button is looked up once and kept in view, so the same instance is cast into
    // mBtnAccredit and given the click listener.
    view = finder.findRequiredView(source, R.id.btn_accredit,
        "field 'mBtnAccredit' and method 'onViewClicked'");
    target.mBtnAccredit = finder.castView(view, R.id.btn_accredit,
        "field 'mBtnAccredit'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the button view.
    target.mTvPhoneNum = null;
    target.mIvIconTips = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mBtnAccredit = null;
  }
}
