/*
 * Presents a withdrawal's amount, fee, received amount and method text taken from a fee bean, and
 * reports the user's confirmation through ConfirmListener. The constructor fills the views but
 * does not call show(), so the caller must show the dialog.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;
import net.talsatix.consignor.bean.WithdrawFeeBean;

public class WithdrawNoticeDialog extends BaseDialog {
    @Bind(R.id.tv_withdraw_money)
    KeyValueView mTvWithdrawMoney;
    @Bind(R.id.tv_service_charge)
    KeyValueView mTvServiceCharge;
    @Bind(R.id.tv_actual_withdraw)
    KeyValueView mTvActualWithdraw;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    private ConfirmListener callback;

    /**
     * bean must be non-null and already hold the display strings. callback may be null, in which
     * case confirm only closes the dialog.
     */
    public WithdrawNoticeDialog(@NonNull Context context, WithdrawFeeBean.DataBean bean, ConfirmListener callback) {
        super(context);
        this.callback = callback;
        mTvWithdrawMoney.setValueString(bean.cash_amount_desc);
        mTvServiceCharge.setValueString(bean.fee_amount_desc);
        mTvActualWithdraw.setValueString(bean.receive_amount_desc);
        mTvTips.setText(bean.method_desc);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_notice;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The callback runs before dismiss, so it executes while the dialog is still open.
            case R.id.btn_confirm:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
