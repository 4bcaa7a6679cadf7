// Stand-in for the LianLian Pay secure-pay SDK (not public), com.lianlian.securepay.token.SecurePayService.
// The real cashier is not available here, so no payment is made: the listener is told, on the main
// thread, that the payment did not complete (ret_code "1006", never the success code "0").
// Test hook: only a test calls payNextForTest(); the next securePay then answers success ("0") with
// the order the app sent (order_info). That answer pays nothing: the wallet is credited only when the
// test confirms that order on the stand-in server (StandInServer.confirmPayment).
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

    private static volatile boolean payNext;

    /** Test hook (tests only): the next securePay reports success with the order it was sent. */
    public static void payNextForTest() {
        payNext = true;
    }

    public static void securePay(Context context, final String orderInfo, int requestCode,
                                 final OnResultListener listener, boolean isTest) {
        if (listener == null) {
            return;
        }
        final boolean paid = payNext;
        payNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    if (paid) {
                        result.put("ret_code", "0");
                        result.put("ret_msg", "交易成功");
                        result.put("order_info", orderInfo);
                    } else {
                        result.put("ret_code", RET_CODE_NOT_PAID);
                        result.put("ret_msg", RET_MSG_NOT_PAID);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onResult(result);
            }
        });
    }
}
