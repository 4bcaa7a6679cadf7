// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.SslErrorHandler;
// the bridge in com.tencent.smtt.sdk.WebView hands these calls on to android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
