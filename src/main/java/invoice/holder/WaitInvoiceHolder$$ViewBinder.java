/*
 * Looks up the nine view fields of WaitInvoiceHolder by id, casts each one to its declared type,
 * and sets them to null in unbind. bind fails on any id that is missing from the source, because
 * every lookup uses findRequiredView. No click listeners are attached here; the holder sets up its
 * own checkbox and row listeners.
 */
package invoice.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WaitInvoiceHolder$$ViewBinder<T extends WaitInvoiceHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls below finds a view by id in source and then casts it. The quoted
   * description names the field in any failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_port, "field 'mTvStartPort'");
    target.mTvStartPort = finder.castView(view, R.id.tv_start_port, "field 'mTvStartPort'");
    view = finder.findRequiredView(source, R.id.tv_end_port, "field 'mTvEndPort'");
    target.mTvEndPort = finder.castView(view, R.id.tv_end_port, "field 'mTvEndPort'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    target.mTvWaybillNum = finder.castView(view, R.id.tv_waybill_num, "field 'mTvWaybillNum'");
    view = finder.findRequiredView(source, R.id.tv_load_date, "field 'mTvLoadDate'");
    target.mTvLoadDate = finder.castView(view, R.id.tv_load_date, "field 'mTvLoadDate'");
    view = finder.findRequiredView(source, R.id.tv_load_info, "field 'mTvLoadInfo'");
    target.mTvLoadInfo = finder.castView(view, R.id.tv_load_info, "field 'mTvLoadInfo'");
    view = finder.findRequiredView(source, R.id.tv_carrier, "field 'mTvCarrier'");
    target.mTvCarrier = finder.castView(view, R.id.tv_carrier, "field 'mTvCarrier'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The view with id cb_check must be a CheckBox, since castView converts it to that type for
    // mCbCheck.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
  }

  /**
   * Sets each field bound above back to null so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvStartPort = null;
    target.mTvEndPort = null;
    target.mTvStatus = null;
    target.mTvWaybillNum = null;
    target.mTvLoadDate = null;
    target.mTvLoadInfo = null;
    target.mTvCarrier = null;
    target.mTvMoney = null;
    target.mCbCheck = null;
  }
}
