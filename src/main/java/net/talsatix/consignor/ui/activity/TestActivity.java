/*
 * Sends onCreate through ScreenAspect's around advice: each call builds a join point from the
 * static part made at class load and wraps it, with the activity and bundle, in a TestCall
 * closure. onCreateBody and super$onCreate give a static path to Activity.onCreate, and rethrow
 * lets any Throwable escape.
 */
package net.talsatix.consignor.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Blank debug screen; its onCreate runs through ScreenAspect's around advice via TestCall.
 */
public class TestActivity extends Activity {

    /**
     * Set once in the static block, before any instance exists, and shared by every onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("TestActivity.java", TestActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.ui.activity.TestActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect.aspectOf().around(new TestCall(
                    new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The unchecked generic cast rethrows any Throwable, checked ones included, unwrapped;
            // the return is never reached.
            throw TestActivity.<RuntimeException>rethrow(throwable);
        }
    }

    static final void onCreateBody(TestActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super, so it goes through the private bridge below.
        activity.super$onCreate(savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
