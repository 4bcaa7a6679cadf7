/*
 * Base activity that slides screens horizontally. After creation, the
 * slide-in-right/slide-out-left pair is applied, and finish applies the reverse pair. onCreate
 * wraps its body in AnimActivity$AjcClosure1 and hands it to ScreenAspect's around advice, so the
 * superclass onCreate and the opening slide happen only when that closure is run.
 */
package net.talsatix.service.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.leo.magic.screen.ScreenAspect;

import net.talsatix.service.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AnimActivity extends AppCompatActivity {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AnimActivity.java", AnimActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.service.activity.AnimActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 17);
    }

    /**
     * Reached only through the closure. The opening slide is set after the superclass onCreate has
     * run.
     */
    static final void onCreate_aroundBody0(AnimActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.callSuperOnCreate(savedInstanceState);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // Runs the onCreate body through ScreenAspect's around advice.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new AnimActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void finish() {
        // The reverse slide is set after super.finish. A subclass that overrides finish without
        // calling this one loses it.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static body access to AppCompatActivity.onCreate for this instance.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
