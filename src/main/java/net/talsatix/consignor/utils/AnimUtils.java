package net.talsatix.consignor.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Horizontal slide animations: views enter from the right, re-enter from the left and exit to
 * the left, each over the given distance in pixels.
 */
public class AnimUtils {

    public interface AnimEndListener {
        void onAnimEnd();
    }

    public static void animateEnter(View view, float fromX, long duration) {
        animateEnter(view, fromX, duration, 0L);
    }

    public static void animateEnter(View view, float fromX, long duration, long delay) {
        slideIn(view, fromX, duration, delay);
    }

    public static void animateReenter(View view, float fromX, long duration) {
        animateReenter(view, fromX, duration, 0L);
    }

    public static void animateReenter(View view, float fromX, long duration, long delay) {
        slideIn(view, -fromX, duration, delay);
    }

    public static void animateExit(View view, float toX, long duration, AnimEndListener listener) {
        animateExit(view, toX, duration, 0L, listener);
    }

    /**
     * Slides the view out by toX; the listener, if any, is told when the slide ends.
     */
    public static void animateExit(View view, float toX, long duration, long delay, final AnimEndListener listener) {
        view.animate().translationX(-toX).setDuration(duration).setStartDelay(delay)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onAnimEnd();
                        }
                    }
                }).start();
    }

    private static void slideIn(View view, float fromX, long duration, long delay) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(fromX);
        view.animate().translationX(0f).setDuration(duration).setStartDelay(delay).setListener(null).start();
    }
}
