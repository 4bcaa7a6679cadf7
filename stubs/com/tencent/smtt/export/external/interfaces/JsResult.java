// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.JsResult;
// the bridge in com.tencent.smtt.sdk.WebView hands these calls on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
