// Stand-in for MobTools (MobSDK, served only from Mob's own repository): screen size helper.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
