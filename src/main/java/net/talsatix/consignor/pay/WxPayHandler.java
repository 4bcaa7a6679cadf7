/*
 * Starts a WeChat Pay request and routes the SDK's reply to the caller's callback. pay stores a
 * new handler in a static field before sending; getHandler hands it to whoever receives the SDK
 * response, and onResp calls the callback then clears the field. Only one payment is tracked at a
 * time: a second pay replaces the first callback.
 */
package net.talsatix.consignor.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.talsatix.consignor.utils.ToastUtils;

public class WxPayHandler implements IWXAPIEventHandler {
    private static WxPayHandler instance;
    private WxPayCallback callback;

    public static void pay(Context context, PayReq req, WxPayCallback callback) {
        instance = new WxPayHandler();
        instance.callback = callback;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // If WeChat is missing or its API unsupported, only a toast is shown: no request goes out
        // and the stored callback is not called.
        boolean isInstalled = iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI();
        if (isInstalled) {
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            iwxapi.sendReq(req);
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Codes 0, -1 and -2 map to success, error and cancel; any other code calls nothing, but
        // the handler is still cleared.
        switch (resp.errCode) {
            case 0: //成功
                callback.onSuccess();
                break;
            case -1: //错误
                callback.onError();
                break;
            case -2: //取消
                callback.onCancel();
                break;
            default:
                break;
        }
        clearHandler();
    }

    /**
     * Returns null before any pay call and after onResp or clearHandler.
     */
    public static IWXAPIEventHandler getHandler() {
        return instance;
    }

    public static void clearHandler() {
        instance = null;
    }
}
