/*
 * Receives WeChat payment results. Each intent, on creation or from onNewIntent, goes to an IWXAPI
 * with WxPayHandler's shared handler as the event handler, and the activity then finishes at once.
 * onCreate builds a join point and passes a WXPayEntryOnCreateClosure to ScreenAspect's around
 * advice, so onCreateBody runs only through that closure.
 */
package net.talsatix.consignor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.talsatix.consignor.pay.WxPayHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WXPayEntryActivity extends Activity {

    private static JoinPoint.StaticPart onCreateStaticPart = null;
    /**
     * Set in onCreateBody. handleWxIntent relies on it, so it must not run before creation.
     */
    private IWXAPI wxApi;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("WXPayEntryActivity.java", WXPayEntryActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "net.talsatix.consignor.wxapi.WXPayEntryActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 20);
    }

    /**
     * The superclass onCreate must come first. The API is then created and the launching intent
     * handled, which also finishes the activity.
     */
    static final void onCreateBody(WXPayEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        activity.handleWxIntent(activity.getIntent());
    }

    // Runs the onCreate body through ScreenAspect's around advice.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            // Order must match the casts in WXPayEntryOnCreateClosure.run: activity, bundle, join
            // point.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new WXPayEntryOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Results go to WxPayHandler's handler, not to this activity. finish follows every intent
     * whatever it held, so the activity only passes the intent on.
     */
    private void handleWxIntent(Intent intent) {
        wxApi.handleIntent(intent, WxPayHandler.getHandler());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent before it is handled.
        setIntent(intent);
        handleWxIntent(intent);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
