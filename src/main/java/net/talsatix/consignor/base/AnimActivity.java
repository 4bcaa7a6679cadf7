/*
 * Gives activities a slide animation on entry and exit, with onCreate run as an AspectJ around
 * join point under ScreenAspect. The static block builds the join point's static part once per
 * class. onCreate makes the dynamic join point, packs the activity, bundle and join point into a
 * state array, and hands an AnimOnCreateClosure to ScreenAspect.around. The closure's run calls
 * onCreateAdvice, which runs the real super.onCreate through superOnCreate and then sets the enter
 * animation; finish sets the mirror pair.
 */
package net.talsatix.consignor.base;

import android.os.Bundle;

import cn.leo.magic.screen.ScreenAspect;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import net.talsatix.consignor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：Activity切换动画
 */
public class AnimActivity extends RxAppCompatActivity{
    /**
     * Built once in the static initializer; every onCreate call reuses it to make its own join
     * point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnimActivity.java", AnimActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.base.AnimActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 17);
    }

    /**
     * onCreate的实际内容,由ScreenAspect环绕执行
     */
    static final void onCreateAdvice(AnimActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new AnimOnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect or the advice, checked or not, leave
            // onCreate unchanged, although onCreate declares no checked exceptions.
            throw AnimActivity.<RuntimeException>rethrow(throwable);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the exit uses the left-in, right-out pair, the reverse of the
        // pair set on create.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // 不声明受检异常而直接重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Needed because the static advice method cannot call super.onCreate on the activity directly.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
