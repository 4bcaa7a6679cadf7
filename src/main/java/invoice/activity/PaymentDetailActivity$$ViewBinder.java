/*
 * Binds the payment-detail screen's status text, nine key/value rows and button container into the
 * activity's fields. It also attaches click listeners to the left and right buttons, and unbind
 * nulls the fields again. Both buttons forward to onViewClicked, which picks the status operation
 * from the view id.
 */
package invoice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;

public class PaymentDetailActivity$$ViewBinder<T extends PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every field lookup is required. A layout without one of these ids fails binding, and the
        // quoted field name appears in that error.
        target.mTvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mKvvApplyNo = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_apply_no, "field 'mKvvApplyNo'"), R.id.kvv_apply_no, "field 'mKvvApplyNo'");
        target.mKvvPayAmount = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_pay_amount, "field 'mKvvPayAmount'"), R.id.kvv_pay_amount, "field 'mKvvPayAmount'");
        target.mKvvPayType = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_pay_type, "field 'mKvvPayType'"), R.id.kvv_pay_type, "field 'mKvvPayType'");
        target.mKvvPayeeName = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_payee_name, "field 'mKvvPayeeName'"), R.id.kvv_payee_name, "field 'mKvvPayeeName'");
        target.mKvvApplyDate = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_apply_date, "field 'mKvvApplyDate'"), R.id.kvv_apply_date, "field 'mKvvApplyDate'");
        target.mKvvWaybillNo = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_waybill_no, "field 'mKvvWaybillNo'"), R.id.kvv_waybill_no, "field 'mKvvWaybillNo'");
        target.mKvvLoadDate = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_load_date, "field 'mKvvLoadDate'"), R.id.kvv_load_date, "field 'mKvvLoadDate'");
        target.mKvvShipName = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_ship_name, "field 'mKvvShipName'"), R.id.kvv_ship_name, "field 'mKvvShipName'");
        target.mKvvGoodsNum = (KeyValueView) finder.castView((View) finder.findRequiredView(source, R.id.kvv_goods_num, "field 'mKvvGoodsNum'"), R.id.kvv_goods_num, "field 'mKvvGoodsNum'");
        // The activity hides this container once the payment has been processed, so both buttons
        // disappear with it.
        target.mLlBtnContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBtnContainer, "field 'mLlBtnContainer'"), R.id.llBtnContainer, "field 'mLlBtnContainer'");
        View view;
        // The buttons have no fields; the local view is reused only so their listeners can be
        // attached.
        view = (View) finder.findRequiredView(source, R.id.btnLeft, "method 'onViewClicked'");
        // The debouncing listener ignores a second click that arrives just after the first, so one
        // tap sends only one status update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btnRight, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind only releases the field references; the button listeners stay attached.
     */
    @Override
    public void unbind(T target) {
        target.mTvStatus = null;
        target.mKvvApplyNo = null;
        target.mKvvPayAmount = null;
        target.mKvvPayType = null;
        target.mKvvPayeeName = null;
        target.mKvvApplyDate = null;
        target.mKvvWaybillNo = null;
        target.mKvvLoadDate = null;
        target.mKvvShipName = null;
        target.mKvvGoodsNum = null;
        target.mLlBtnContainer = null;
    }
}
