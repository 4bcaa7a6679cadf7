// Stand-in for Umeng analytics com.umeng.analytics.MobclickAgent,
// which no registry serves. It records each event and page it is given to the log (tag "MobclickAgent"), and does nothing more.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onPageStart(String name) {
        Log.i(TAG, "onPageStart " + name);
    }

    public static void onPageEnd(String name) {
        Log.i(TAG, "onPageEnd " + name);
    }
}
