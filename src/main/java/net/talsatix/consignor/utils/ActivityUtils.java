package net.talsatix.consignor.utils;

import android.app.Activity;

/**
 * Screen helpers.
 */
public class ActivityUtils {
    /**
     * Ends the screen, reporting success to the screen that opened it.
     */
    public static void handleResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
