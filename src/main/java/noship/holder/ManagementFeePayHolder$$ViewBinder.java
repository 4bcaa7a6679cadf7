/*
 * Finds the nine required views of a ManagementFeePayHolder row, from start and end port through
 * status, waybill number, load date, load info, carrier and money to the check view, and stores
 * each cast to its field's type. unbind nulls all nine fields. The lookups must succeed before the
 * holder can use any of these fields, and a missing id fails with the quoted field name.
 */
package noship.holder;

import android.view.View;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class ManagementFeePayHolder$$ViewBinder<T extends noship.holder.ManagementFeePayHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // castView casts to the type of the target field, which the holder declares as TextView for
    // this id.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
  }

  /**
   * Releases every view reference so the holder doesn't keep the recycled row alive.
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
