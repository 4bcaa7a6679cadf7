/*
 * Wires PublishGoodsFragment's annotated view fields to the views of its inflated layout, and
 * sends clicks on the solve button to onViewClicked. bind looks up each view by id, fails through
 * findRequiredView when an id is absent, then casts and stores the view. unbind clears the stored
 * references once the views are gone.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

public class PublishGoodsFragment$$ViewBinder<T extends net.talsatix.consignor.ui.fragment.PublishGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field in the error raised when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.<EmptyView>castView(view, R.id.emptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.<XListView>castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.iv_publish_goods, "field 'mIvPublisGoods'");
    target.mIvPublisGoods = finder.<ImageView>castView(view, R.id.iv_publish_goods, "field 'mIvPublisGoods'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'mTvMessageNum'");
    target.mTvMessageNum = finder.<TextView>castView(view, R.id.tv_message_num, "field 'mTvMessageNum'");
    view = finder.findRequiredView(source, R.id.tv_btn_solve, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four field references are released; the click listener set in bind stays on its
    // view.
    target.mEmptyView = null;
    target.mListview = null;
    target.mIvPublisGoods = null;
    target.mTvMessageNum = null;
  }
}
