/*
 * Binds five text views of a payment-record row into a PayInfoHolder by resource id and clears
 * them again in unbind. No click listener is attached, so the holder only displays data.
 */
package invoice.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class PayInfoHolder$$ViewBinder<T extends PayInfoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A view id absent from source is an error reported with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'mTvApplyDate'");
    target.mTvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'mTvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_receive_people, "field 'mTvReceivePeople'");
    target.mTvReceivePeople = finder.castView(view, R.id.tv_receive_people, "field 'mTvReceivePeople'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  /**
   * After this the holder's fields are null, so its bind must not be called until binding runs
   * again.
   */
  @Override public void unbind(T target) {
    target.mTvStatus = null;
    target.mTvMoney = null;
    target.mTvApplyDate = null;
    target.mTvReceivePeople = null;
    target.mTvType = null;
  }
}
