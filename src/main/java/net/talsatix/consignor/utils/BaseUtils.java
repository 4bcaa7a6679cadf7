/*
 * Holds the shared Android Context that the utility subclasses read, so setContext must run first.
 */
package net.talsatix.consignor.utils;

import android.content.Context;

public class BaseUtils {
    protected static Context context;

    public static void setContext(Context context) {
        BaseUtils.context = context;
    }
}
