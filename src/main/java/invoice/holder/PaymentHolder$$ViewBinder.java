/*
 * Connects a PaymentHolder to its row view. Eight views are looked up by resource id and cast into
 * holder fields. The two buttons btn_left and btn_right get click listeners that both forward the
 * clicked view to onViewClicked. The buttons are looked up only to attach listeners and are not
 * stored, so unbind clears eight fields and leaves the listeners in place.
 */
package invoice.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.talsatix.consignor.R;

public class PaymentHolder$$ViewBinder<T extends PaymentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_ship_name, "field 'mTvShipName'");
    target.mTvShipName = finder.castView(view, R.id.tv_ship_name, "field 'mTvShipName'");
    view = finder.findRequiredView(source, R.id.tv_receive_people, "field 'mTvReceivePeople'");
    target.mTvReceivePeople = finder.castView(view, R.id.tv_receive_people, "field 'mTvReceivePeople'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.llBtnContainer, "field 'mLlBtnContainer'");
    target.mLlBtnContainer = finder.castView(view, R.id.llBtnContainer, "field 'mLlBtnContainer'");
    // The description mentions only the method, since no field is bound for this button; a missing
    // id still fails the whole bind.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    // Debouncing drops rapid repeat taps, so a quick double tap triggers a single operatePayment
    // call and a single loading dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the eight view fields; the holder's presenter and stored request number are
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mTvWaybillNum = null;
    target.mTvMoney = null;
    target.mTvShipName = null;
    target.mTvReceivePeople = null;
    target.mTvApplyDate = null;
    target.mLlBtnContainer = null;
  }
}
