/*
 * Starts a payment through SecurePayService with the given order info. It turns the JSON result
 * into a string for an optional caller callback. A null callback drops the result, and a null or
 * empty result is reported as a fixed message instead of JSON text.
 */
package jalrevio.securepay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lianlian.base.OnResultListener;
import com.lianlian.securepay.token.SecurePayService;

import org.json.JSONObject;

/**
 * <pre>
 *     Description :连连收银台帮助类
 * </pre>
 */


public class SecurePayHelper {





    public static void startSecurePay(String orderInfo,
                                       final Context context,
                                       @Nullable  ResultCallback resultCallback) {
        final ResultCallback callback = resultCallback;
        SecurePayService.securePay(context,
                orderInfo,
                1,
                new OnResultListener() {
                    @Override
                    public void onResult(JSONObject jsonObject) {
                        // With no callback the result is discarded, since the parameter is
                        // nullable.
                        if (callback == null) {
                            return;
                        }
                        if (jsonObject==null
                                || jsonObject.toString().length()==0){
                            callback.onResult("返回空");
                        }else {
                            String str = jsonObject.toString();
                            callback.onResult(str);
                        }
                    }
                }
                ,false);
    }


    /**
     * @desc 返回连连支付支付结果
     */
    public interface ResultCallback {
        /**
         * Receives either the JSON text of the result or the fixed fallback message.
         */
        void onResult(String result);
    }

}
