// Stand-in for the app's analytics agent com.analytics.agent.AnalyticsAgent (Umeng-style),
// which no registry serves. It records each event and page it is given to the log (tag "AnalyticsAgent"), and does nothing more.
package com.analytics.agent;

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

    public static void identify(String name) {
        Log.i(TAG, "identify " + name);
    }

    public static void onEventStart(String name) {
        Log.i(TAG, "onEventStart " + name);
    }

    public static void onEventEnd(String name) {
        Log.i(TAG, "onEventEnd " + name);
    }

    public static void onPageResume(Context context) {
        Log.i(TAG, "onPageResume " + context.getClass().getName());
    }

    public static void onPagePause(Context context) {
        Log.i(TAG, "onPagePause " + context.getClass().getName());
    }

    public static void onSignOff() {
        Log.i(TAG, "onSignOff");
    }

    public static void track(Context context, String eventId) {
        Log.i(TAG, "track " + eventId);
    }
}
