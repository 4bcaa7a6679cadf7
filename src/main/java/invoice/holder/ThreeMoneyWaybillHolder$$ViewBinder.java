/*
 * Connects a ThreeMoneyWaybillHolder's view fields to the item layout and detaches them again.
 * bind looks up each resource id in source through the Finder, casts the result to the field's
 * declared type and assigns it to the target. The four button views also get a click listener that
 * forwards to the holder's onViewClicked. unbind sets the same sixteen fields back to null.
 */
package invoice.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;
import net.talsatix.consignor.view.BubbleNum;

/**
 * T is bounded by ThreeMoneyWaybillHolder so the binder can assign the holder's package-access
 * fields directly, which works because both classes share the invoice.holder package.
 */
public class ThreeMoneyWaybillHolder$$ViewBinder<T extends ThreeMoneyWaybillHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a find-then-cast pair on one reused local, and the lookups do not depend on
   * each other's order.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'");
    target.mTvStartPort = finder.castView(view, R.id.tv_start_port, "field 'mTvStartPort'");
    view = finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'");
    target.mTvEndPort = finder.castView(view, R.id.tv_end_port, "field 'mTvEndPort'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The description names both a field and a method because this view is stored in mBtn1 and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = finder.castView(view, R.id.btn_1, "field 'mBtn1'");
    // The debouncing listener suppresses rapid repeat clicks. All four buttons call the same
    // onViewClicked, which then dispatches on the button's text rather than on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'mBtn2' and method 'onViewClicked'");
    target.mBtn2 = finder.castView(view, R.id.btn_2, "field 'mBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'mBtn3' and method 'onViewClicked'");
    target.mBtn3 = finder.castView(view, R.id.btn_3, "field 'mBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4, "field 'mBtn4' and method 'onViewClicked'");
    target.mBtn4 = finder.castView(view, R.id.btn_4, "field 'mBtn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining views are bound without listeners, so clicks on them reach only whatever
    // listener the holder sets itself.
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_load_date, "field 'mTvLoadDate'");
    target.mTvLoadDate = finder.castView(view, R.id.tv_load_date, "field 'mTvLoadDate'");
    view = finder.findRequiredView(source, R.id.tv_load_info, "field 'mTvLoadInfo'");
    target.mTvLoadInfo = finder.castView(view, R.id.tv_load_info, "field 'mTvLoadInfo'");
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    target.mTvInvoiceNum = finder.castView(view, R.id.tv_invoice_num, "field 'mTvInvoiceNum'");
    view = finder.findRequiredView(source, R.id.llInvoiceNumContainer, "field 'mLlInvoiceNumContainer'");
    target.mLlInvoiceNumContainer = finder.castView(view, R.id.llInvoiceNumContainer, "field 'mLlInvoiceNumContainer'");
    view = finder.findRequiredView(source, R.id.bubble, "field 'mBubble'");
    target.mBubble = finder.castView(view, R.id.bubble, "field 'mBubble'");
    view = finder.findRequiredView(source, R.id.llBtnContainer, "field 'mLlBtnContainer'");
    target.mLlBtnContainer = finder.castView(view, R.id.llBtnContainer, "field 'mLlBtnContainer'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the holder stops referencing the views. The
   * click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvStartPort = null;
    target.mTvEndPort = null;
    target.mTvStatus = null;
    target.mTvMoney = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mTvWaybillNum = null;
    target.mTvLoadDate = null;
    target.mTvLoadInfo = null;
    target.mTvCarrier = null;
    target.mTvInvoiceNum = null;
    target.mLlInvoiceNumContainer = null;
    target.mBubble = null;
    target.mLlBtnContainer = null;
  }
}
