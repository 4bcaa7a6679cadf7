/*
 * Wires ChooseGoodsActivity to its layout. bind finds four required views by id, casts each into
 * the matching activity field, and hooks the share button and the check-all box to the activity's
 * click handlers. unbind clears those same four fields.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ChooseGoodsActivity$$ViewBinder<T extends net.talsatix.consignor.ui.activity.ChooseGoodsActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent from the
    // layout, so every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat' and method 'onViewClicked'");
    target.btnShareWechat = finder.castView(view, R.id.btn_share_wechat, "field 'btnShareWechat'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'mCbCheckAll' and method 'onCheckAllClick'");
    target.mCbCheckAll = finder.castView(view, R.id.cb_check_all, "field 'mCbCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAllClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views.
    target.mEmptyView = null;
    target.mListview = null;
    target.btnShareWechat = null;
    target.mCbCheckAll = null;
  }
}
