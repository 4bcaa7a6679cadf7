// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush), which no registry serves.
// There is no push server here: init and the notification builder are recorded, and setAlias
// always reports failure 6012 (JPush's "service is stopped") on the main thread, never success.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** JPush's code for a tag/alias call made while its push service is not running. */
    private static final int ERROR_SERVICE_STOPPED = 6012;

    private static final String TAG = "JPushInterface";
    private static boolean sInitialized;
    private static CustomPushNotificationBuilder sDefaultBuilder;

    public static void init(Context context) {
        sInitialized = true;
        Log.i(TAG, "init: no push server, no messages will arrive");
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
        sDefaultBuilder = builder;
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_SERVICE_STOPPED, alias, null);
            }
        });
    }
}
