// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.SslError:
// the certificate error handed to WebViewClient.onReceivedSslError; callers only pass it along.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
