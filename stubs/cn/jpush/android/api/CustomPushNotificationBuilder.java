// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush), which no registry serves.
// Holds the custom notification layout and icons; with no push server no notification arrives to use it.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {

    public int statusBarDrawable;
    public int layoutIconDrawable;

    final Context context;
    final int layout;
    final int layoutIconId;
    final int layoutTitleId;
    final int layoutContentId;

    public CustomPushNotificationBuilder(Context context, int layout, int layoutIconId, int layoutTitleId,
                                         int layoutContentId) {
        this.context = context;
        this.layout = layout;
        this.layoutIconId = layoutIconId;
        this.layoutTitleId = layoutTitleId;
        this.layoutContentId = layoutContentId;
    }
}
