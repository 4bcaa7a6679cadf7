// Stand-in for the analytics agent com.analytics.stats.AnalyticsAgent (Umeng-style),
// which no registry serves. It records each event and page it is given to the log (tag "AnalyticsAgent"), and does nothing more.
package com.analytics.stats;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

    private static final String TAG = "AnalyticsAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }
}
