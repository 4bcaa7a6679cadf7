/*
 * Binds the warning dialog's two action buttons, the "next time" text, their two container layouts
 * and a divider line to its fields. Clicks from all three clickable views go to the single
 * onViewClicked(View) handler, which tells them apart by id. unbind nulls all six fields.
 */
package net.talsatix.consignor.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class WarningDialog$$ViewBinder<T extends WarningDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish_goods, "field 'mBtnPublishGoods' and method 'onViewClicked'");
    target.mBtnPublishGoods = finder.castView(view, R.id.btn_publish_goods, "field 'mBtnPublishGoods'");
    // Each listener is a DebouncingOnClickListener, which drops rapid repeated clicks, so a fast
    // double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_publish_goods, "field 'mLlPublishGoods'");
    target.mLlPublishGoods = finder.castView(view, R.id.ll_publish_goods, "field 'mLlPublishGoods'");
    view = finder.findRequiredView(source, R.id.btn_vertify, "field 'mBtnVertify' and method 'onViewClicked'");
    target.mBtnVertify = finder.castView(view, R.id.btn_vertify, "field 'mBtnVertify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vertify, "field 'mLlVertify'");
    target.mLlVertify = finder.castView(view, R.id.ll_vertify, "field 'mLlVertify'");
    view = finder.findRequiredView(source, R.id.tv_btn_nexttime, "field 'mTvBtnNexttime' and method 'onViewClicked'");
    target.mTvBtnNexttime = finder.castView(view, R.id.tv_btn_nexttime, "field 'mTvBtnNexttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLine is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.mBtnPublishGoods = null;
    target.mLlPublishGoods = null;
    target.mBtnVertify = null;
    target.mLlVertify = null;
    target.mTvBtnNexttime = null;
    target.mLine = null;
  }
}
