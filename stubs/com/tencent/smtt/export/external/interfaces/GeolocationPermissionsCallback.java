// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
// the bridge in com.tencent.smtt.sdk.WebView hands it on to android.webkit.GeolocationPermissions.Callback.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
