/*
 * Shows toasts through one shared Toast that is reused, so a new message replaces the current text
 * instead of queuing another toast. Calls from any thread are reposted to the main looper before
 * the toast is touched, and the default context comes from BaseUtils.
 */
package net.talsatix.consignor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils extends BaseUtils {
    private static Handler mainHandler;
    private static Toast toast;

    static {
        ToastUtils.mainHandler = new Handler(Looper.getMainLooper());
        ToastUtils.toast = null;
    }

    public static void showShort(String s) {
        ToastUtils.showShort(ToastUtils.context, s);
    }

    public static void showLong(String s) {
        ToastUtils.showToast(ToastUtils.context, s, Toast.LENGTH_LONG);
    }

    @SuppressLint(value = {"ShowToast"})
    private static void showToast(Context context, String s, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposting reruns this method on the main thread, where the check passes.
            ToastUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, s, duration);
                }
            });
            return;
        }
        if (ToastUtils.toast == null) {
            // The application context keeps the cached toast from holding on to an activity.
            ToastUtils.toast = Toast.makeText(context.getApplicationContext(), s, duration);
        } else {
            ToastUtils.toast.setDuration(duration);
            ToastUtils.toast.setText(s);
        }
        ToastUtils.toast.show();
    }

    private static void showShort(Context context, String s) {
        ToastUtils.showToast(context, s, Toast.LENGTH_SHORT);
    }
}
