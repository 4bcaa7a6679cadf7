/*
 * Shows an explanation dialog as soon as it is constructed and closes it when the acknowledgement
 * text is tapped; it keeps no state of its own.
 */
package net.talsatix.consignor.view;

import android.content.Context;

import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class WithdrawExplainDialog extends BaseDialog {
    public WithdrawExplainDialog(Context context) {
        super(context);
        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_explain;
    }

    @OnClick(R.id.tv_btn_know)
    public void onViewClicked() {
        dismiss();
    }
}
