/*
 * Dialog whose layout id is supplied to BaseDialog through getLayoutId; it closes on an outside
 * touch, and its single button closes it and then notifies the optional MenuClickListener.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class BottomMenuDialog extends BaseDialog {

    private MenuClickListener listener;

    public BottomMenuDialog(@NonNull Context context, MenuClickListener listener) {
        super(context);
        setCanceledOnTouchOutside(true);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_menu;
    }


    @OnClick(R.id.btnUnbindBankCard)
    public void onViewClicked() {
        dismiss();
        // With a null listener the tap only closes the dialog.
        if (listener != null) {
            listener.onMenuClick();
        }
    }

    public interface MenuClickListener {
        void onMenuClick();
    }
}
