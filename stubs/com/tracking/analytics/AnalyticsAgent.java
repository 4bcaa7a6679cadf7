// Stand-in for the analytics agent com.tracking.analytics.AnalyticsAgent,
// which no registry serves. It records each event and page it is given to the log (tag "AnalyticsAgent"), and does nothing more.
package com.tracking.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

    private static final String TAG = "AnalyticsAgent";

    public static void trackEvent(Context context, String eventId) {
        Log.i(TAG, "trackEvent " + eventId);
    }
}
