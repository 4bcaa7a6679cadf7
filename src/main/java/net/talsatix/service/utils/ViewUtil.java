package net.talsatix.service.utils;

import android.content.Context;

public class ViewUtil {

    /**
     * The status bar height in pixels, from the system dimen "status_bar_height"; 0 when the
     * system does not define it.
     */
    public static int getStatuBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
