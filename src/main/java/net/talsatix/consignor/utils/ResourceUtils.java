package net.talsatix.consignor.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The app's resources, read through the context set on BaseUtils.
 */
public class ResourceUtils extends BaseUtils {
    public static String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
