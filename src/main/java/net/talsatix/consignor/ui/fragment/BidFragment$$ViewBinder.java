/*
 * Binds the banner, empty view and bid list of a BidFragment from the source into its fields, and
 * sends clicks on the notice area to the fragment's onViewClicked. Unbind nulls the three view
 * fields.
 */
package net.talsatix.consignor.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.TextBanner;
import net.talsatix.consignor.view.XListView;

public class BidFragment$$ViewBinder<T extends BidFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted name if the id is missing, and castView fails if
   * the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTbBanner = ((TextBanner) finder.castView((View) finder.findRequiredView(source, R.id.tb_banner,
        "field 'mTbBanner'"), R.id.tb_banner, "field 'mTbBanner'"));
    target.mBidEmptyView = ((EmptyView) finder.castView((View) finder.findRequiredView(source, R.id.bid_empty,
        "field 'mBidEmptyView'"), R.id.bid_empty, "field 'mBidEmptyView'"));
    target.mXlvBidList = ((XListView) finder.castView((View) finder.findRequiredView(source, R.id.xlv_bid_list,
        "field 'mXlvBidList'"), R.id.xlv_bid_list, "field 'mXlvBidList'"));
    ((View) finder.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'"))
    .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTbBanner = null;
    target.mBidEmptyView = null;
    target.mXlvBidList = null;
  }
}
