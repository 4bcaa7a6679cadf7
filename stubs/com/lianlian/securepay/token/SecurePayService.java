// Stand-in for the LianLian Pay secure-pay SDK (not public), com.lianlian.securepay.token.SecurePayService.
// The real cashier is not available here, so no payment is made: the listener is told, on the main
// thread, that the payment did not complete (ret_code "1006", never the success code "0").
package com.lianlian.securepay.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lianlian.base.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurePayService {

    private static final String RET_CODE_NOT_PAID = "1006";
    private static final String RET_MSG_NOT_PAID = "支付未完成（支付组件不可用）";

    public static void securePay(Context context, String orderInfo, int requestCode,
                                 final OnResultListener listener, boolean isTest) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("ret_code", RET_CODE_NOT_PAID);
                    result.put("ret_msg", RET_MSG_NOT_PAID);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onResult(result);
            }
        });
    }
}
