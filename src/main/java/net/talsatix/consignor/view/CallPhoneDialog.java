/*
 * Shows a phone number for confirmation and, on the call button, starts a direct call to it. The
 * constructor fills in the number and shows the dialog, so creating one is enough to display it.
 * The optional listener hears each choice before the call starts or the dialog closes.
 */
package net.talsatix.consignor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

/**
 * 功        能：拨号
 */
public class CallPhoneDialog extends BaseDialog {

    @Bind(R.id.phoneNum)
    TextView mPhoneNum;
    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.tvCall)
    TextView mTvCall;

    private CallListener listener;
    private String phoneNumber;

    public CallPhoneDialog(Context context, String phoneNumber) {
        super(context);
        this.phoneNumber = phoneNumber;
        // mPhoneNum must already be bound when super(context) returns; otherwise this line throws.
        mPhoneNum.setText(phoneNumber);
        show();
    }

    public CallPhoneDialog(Context context, String phoneNumber, CallListener listener) {
        this(context, phoneNumber);
        this.listener = listener;
    }

    @OnClick({R.id.tvCall, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCall:
                if (listener != null) {
                    listener.onCall();
                }
                callPhone();
                break;
            case R.id.tvCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * 调用系统自带的拨号软件。
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
        // Strips hyphens so a formatted number such as 010-1234 becomes 0101234 in the tel: URI;
        // the field keeps the stripped value afterwards.
        phoneNumber = phoneNumber.replace("-", "");
        // ACTION_CALL places the call straight away instead of opening the dialer, and Android
        // requires the CALL_PHONE permission for it; the lint check for that permission is
        // suppressed above.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        getContext().startActivity(intent);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_callphone;
    }

    public interface CallListener {
        /**
         * 呼叫后回调接口
         */
        void onCall();

        /**
         * 取消回调接口
         */
        void onCancel();
    }
}
