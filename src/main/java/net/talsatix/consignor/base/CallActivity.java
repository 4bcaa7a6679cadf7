/*
 * Adds a phone call step: onReserveCancel asks for the CALL_PHONE permission and, once it is
 * granted, opens a CallPhoneDialog for the given number; otherwise it shows a retry toast.
 */
package net.talsatix.consignor.base;

import cn.leo.photopicker.pick.PermissionUtil;

import net.talsatix.consignor.view.CallPhoneDialog;

public abstract class CallActivity extends BaseActivity {

    public void onReserveCancel(final String phoneNumber) {

        PermissionUtil.getInstance(this)
                .request(PermissionUtil.permission.CALL_PHONE)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        // The dialog is created with this activity as its context, and no
                        // reference to it is kept.
                        new CallPhoneDialog(CallActivity.this, phoneNumber);
                    }

                    @Override
                    public void onFailed() {
                        showToast("获取权限失败,请重试");
                    }
                });

    }
}
