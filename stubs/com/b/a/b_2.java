// Stand-in for the analytics agent the code calls under its obfuscated name com.b.a.b_2 (an
// Umeng-style agent; no registry serves it). Each call is handed on to the app's
// com.analytics.agent.AnalyticsAgent stand-in, which records it to the log:
// a(Context,String) = onEvent, a(String) = onPageStart, b(Context) = onResume,
// b(String) = onPageEnd, a(Context) = onPause, c(String) = identify.
package com.b.a;

import android.content.Context;

import com.analytics.agent.AnalyticsAgent;

public class b_2 {

    public static void a(Context context, String eventId) {
        AnalyticsAgent.onEvent(context, eventId);
    }

    public static void a(String pageName) {
        AnalyticsAgent.onPageStart(pageName);
    }

    public static void b(Context context) {
        AnalyticsAgent.onResume(context);
    }

    public static void b(String pageName) {
        AnalyticsAgent.onPageEnd(pageName);
    }

    public static void a(Context context) {
        AnalyticsAgent.onPause(context);
    }

    public static void c(String uin) {
        AnalyticsAgent.identify(uin);
    }
}
