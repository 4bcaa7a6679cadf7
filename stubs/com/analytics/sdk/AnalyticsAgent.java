// Stand-in for the analytics agent com.analytics.sdk.AnalyticsAgent (Umeng-style),
// which no registry serves. It records each event and page it is given to the log (tag "AnalyticsAgent"), and does nothing more.
package com.analytics.sdk;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

    private static final String TAG = "AnalyticsAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onPageStart(String name) {
        Log.i(TAG, "onPageStart " + name);
    }

    public static void onPageEnd(String name) {
        Log.i(TAG, "onPageEnd " + name);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }
}
