// Stand-in for Leo's MagicScreenAdapter (cn.leo:MagicScreenAdapter, JitPack only) ScreenAspect: the
// AspectJ aspect woven around each activity's onCreate. It adapts nothing and always runs the wrapped
// onCreate body through pjp.proceed().
package cn.leo.magic.screen;

import org.aspectj.lang.ProceedingJoinPoint;

public class ScreenAspect {

    private static final ScreenAspect INSTANCE = new ScreenAspect();

    public static ScreenAspect aspectOf() {
        return INSTANCE;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
