/*
 * Receives callbacks from the WeChat SDK. On creation and on each new intent, the current intent
 * goes to an IWXAPI, which calls back onReq or onResp on this activity. A successful
 * login-authorization response posts its code on the default EventBus and finishes; a failed one
 * finishes with RESULT_CANCELED. onCreate does not run its body itself: it wraps onCreateBody in a
 * WXEntryOnCreateClosure and passes that to ScreenAspect's around advice, so the body runs only
 * when that closure is run.
 */
package net.talsatix.consignor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.leo.magic.screen.ScreenAspect;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.talsatix.consignor.entity.EventBusMsgEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    /**
     * Built once in the static initializer and shared by every instance. onCreate reads it to make
     * each call's join point, so it is set before any onCreate can run.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Created in onCreateBody. onNewIntent relies on it already existing.
     */
    private IWXAPI wxApi;

    static {
        initStaticParts();
    }

    /**
     * Describes onCreate as a method-execution join point, with its declaring type, its Bundle
     * parameter named savedInstanceState and a void return.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("WXEntryActivity.java", WXEntryActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.wxapi.WXEntryActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 40);
    }

    /**
     * Holds the real onCreate work and is reached through WXEntryOnCreateClosure.run. The
     * superclass onCreate comes first. The launching intent is then handled with this activity as
     * the handler that receives onReq and onResp.
     */
    static final void onCreateBody(WXEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.handleIntent(activity.getIntent(), activity);
    }

    // Runs the onCreate body through ScreenAspect's around advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target, with the bundle as its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // The order must match WXEntryOnCreateClosure.run, which casts state[0], state[1] and
            // state[2] to the activity, the bundle and the join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new WXEntryOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice or the body, checked or unchecked, propagates as the
            // same object, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launching
        // intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // A null message is ignored. For any other message, the app's own launch intent is
        // started.
        if (wxMediaMessage != null) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        // Only app-extend media objects are shown, as a short toast of their extInfo text.
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
                && (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appInfo = (WXAppExtendObject) wxMediaMessage.mediaObject;
            Toast.makeText(this, appInfo.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login-authorization responses are handled. Responses of any other type leave the
        // activity open.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // Any error code other than ERR_OK finishes with RESULT_CANCELED and posts
                // nothing.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // The cast holds because the type is COMMAND_SENDAUTH. The authorization code
                    // goes to default-EventBus subscribers as message type 25.
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBusMsgEntity busMsgEntity = new EventBusMsgEntity();
                    busMsgEntity.setMsgType(25);
                    busMsgEntity.setMsgObj(code);
                    EventBus.getDefault().post(busMsgEntity);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast checks nothing, and T is inferred as RuntimeException at
        // the call site, so a checked throwable leaves undeclared. The RuntimeException return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateBody reach the superclass onCreate for this instance, which it could
     * not call through super.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
