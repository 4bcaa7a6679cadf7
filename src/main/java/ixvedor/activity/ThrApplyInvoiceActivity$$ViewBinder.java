/*
 * Wires the invoice-application screen's views into its fields and routes three of them to one
 * click handler. bind looks up each of eight required views in source by resource id, casts it
 * into the matching target field, and gives the show-waybill button, the check-all box and the
 * next button a debouncing listener that forwards to target.onViewClicked. unbind clears the same
 * eight fields, so the target stops holding its views. If a required id is missing, ButterKnife
 * throws, and the description string names the field and method in that error.
 */
package ixvedor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class ThrApplyInvoiceActivity$$ViewBinder<T extends ThrApplyInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener attaches to the view fetched just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_show_my_waybill, "field 'mBtnShowMyWaybill' and method 'onViewClicked'");
    target.mBtnShowMyWaybill = finder.castView(view, R.id.btn_show_my_waybill, "field 'mBtnShowMyWaybill'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_empty_container, "field 'mRlEmptyContainer'");
    target.mRlEmptyContainer = finder.castView(view, R.id.rl_empty_container, "field 'mRlEmptyContainer'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
    target.mTvWaybillPrice = finder.castView(view, R.id.tv_waybill_price, "field 'mTvWaybillPrice'");
    view = finder.findRequiredView(source, R.id.tv_tax_price, "field 'mTvTaxPrice'");
    target.mTvTaxPrice = finder.castView(view, R.id.tv_tax_price, "field 'mTvTaxPrice'");
    // The check-all box is both a field and a click target; onViewClicked reads its checked state
    // after the click has toggled it.
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'mCbCheckAll' and method 'onViewClicked'");
    target.mCbCheckAll = finder.castView(view, R.id.cb_check_all, "field 'mCbCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_list_container, "field 'mLlListContainer'");
    target.mLlListContainer = finder.castView(view, R.id.ll_list_container, "field 'mLlListContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order.
    target.mBtnShowMyWaybill = null;
    target.mRlEmptyContainer = null;
    target.mListView = null;
    target.mTvWaybillPrice = null;
    target.mTvTaxPrice = null;
    target.mCbCheckAll = null;
    target.mBtnNext = null;
    target.mLlListContainer = null;
  }
}
