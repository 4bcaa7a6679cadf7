/*
 * Shows a web page in a WebView, taking the page address and the screen title from the launching
 * intent's url and title extras. loadData configures the settings and installs a chrome client and
 * a view client, both of which report progress through LoadActivity's setState; only then does it
 * load the address. mLoadFailed is the state the two clients share. It is set on an error, cleared
 * when the next page starts, and read whenever a page completes, so an error stays shown instead
 * of being replaced by SUCCESS.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;

public class WebActivity extends LoadActivity {
    @Bind(R.id.webView) WebView mWebView;
    /**
     * True from onReceivedError until the next onPageStarted.
     */
    private boolean mLoadFailed;

    @Override protected View createContentView2() {
        return View.inflate(this, R.layout.activity_web, null);
    }

    @Override protected String onClearHistory() {
        // Null when the intent carries no title extra.
        String title = getIntent().getStringExtra("title");
        return title;
    }

    @Override public void exitPage() {
        finish();
    }

    @Override protected void loadData() {
        String url = getIntent().getStringExtra("url");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//打开JavaScript的开关
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //缩放操作
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。
        // 若为false，则该WebView不可缩放
        webSettings.setSupportZoom(true);//支持屏幕缩放
        // SINGLE_COLUMN asks the WebView to lay content out in one column.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // setMixedContentMode only exists from Lollipop on, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            // 处理javascript中的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // 设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 after both a successful and a failed load, so the final
                // state is chosen from mLoadFailed; any lower value shows LOADING.
                if (newProgress == 100) {
                    // 网页加载完成
                    setState(mLoadFailed ? LoadState.ERROR : LoadState.SUCCESS);
                } else {
                    // 网页加载中
                    setState(LoadState.LOADING);
                }

                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing the flag here lets a new navigation show SUCCESS after an earlier
                // failed one.
                mLoadFailed = false;
                setState(LoadState.LOADING);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This and progress 100 keep ERROR after onReceivedError until the next page starts.
                setState(mLoadFailed ? LoadState.ERROR : LoadState.SUCCESS);
            }

            // 设置加载错误页面
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Setting the flag before setState keeps the later progress-100 and onPageFinished
                // calls from overwriting ERROR.
                mLoadFailed = true;
                setState(LoadState.ERROR);
            }

            // 在跳转链接时强制在当前webview中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails validation, so
                // that page is not shown.
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }



    @Override public boolean isShowBack() {
        return true;
    }
}
