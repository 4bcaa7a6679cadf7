/*
 * Shows a web page in a WebView built in code, maps its loading progress to the base LoadActivity
 * load state, and lets page script call back into native code. createContentView2 makes the
 * WebView that initViews then configures, wires to two clients and loads. The loadFailed flag is
 * shared by the client callbacks: page start clears it, an error sets it, and the progress and
 * finish callbacks read it to choose ERROR or SUCCESS. Script reaches a bridge named android,
 * which shows a loading dialog and calls the presenter made in loadData. onDestroy detaches and
 * destroys the view.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.presenter.WebWantInvoicePresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;

public class WebWantInvoiceActivity extends LoadActivity {

    /**
     * Created in createContentView2, configured in initViews and released then set to null in
     * onDestroy.
     */
    private WebView webView;
    private WebWantInvoicePresenter invoicePresenter;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so a failed load ends in ERROR even
     * when progress still reaches 100.
     */
    private boolean loadFailed;

    @Override
    protected View createContentView2() {
        webView = new WebView(this);
        return webView;
    }

    @Override
    protected void loadData() {
        // The JS bridge's AddShipper calls this presenter, so script calls depend on it having
        // been created here.
        invoicePresenter = new WebWantInvoicePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back presses neither step through web history
        // nor use the default close; exitPage handles them.
        exitPage();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        WebSettings webSettings = webView.getSettings();
        //1、让WebView支持脚本(js 交互)
        webSettings.setJavaScriptEnabled(true);
        //2、设置 H5(html)的适配方案
        webSettings.setUseWideViewPort(true);//将图片调整到适合 WebView 的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setSupportZoom(true);
        //3、设置WebView支持定位
        webSettings.setGeolocationEnabled(true);
        //4、隐藏WebView的缩放控件
        webSettings.setDisplayZoomControls(false);
        //5、设置WebView自适应屏幕大小（只适应文字）
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //6、设置WebView的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //7、设置WebView支持文件的访问
        webSettings.setAllowFileAccess(true);
        //8、设置WebView的DOM Storage API (HTML5 dom 元素的存储空间的访问权限)
        webSettings.setDomStorageEnabled(true);
        //9、设置WebView渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //10、设置WebView enable App Cache 保存数据的离线缓存
        webSettings.setAppCacheEnabled(true);
        //11、设置WebView database存储API是否可用，可促进本地存储
        webSettings.setDatabaseEnabled(true);
        //12、允许 https 页面加载 http 内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, final String title) {
                // Posts the title update to the UI thread; runOnUiThread runs it at once when
                // already on that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitleText(title);
                    }
                });
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only 100 counts as loaded, giving ERROR if an error was seen since the page
                // started and SUCCESS otherwise; every lower value, including 0, shows LOADING.
                if (newProgress == 100) {
                    setState(loadFailed ? LoadState.ERROR : LoadState.SUCCESS);
                    webView.requestFocus();
                } else {
                    setState(LoadState.LOADING);
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants location to the asking origin without a prompt; the last argument false
                // means the grant is not retained, so each later request is granted again here.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Each new navigation clears the flag so an error from the previous page does not
                // mark this one failed.
                loadFailed = false;
                setState(LoadState.LOADING);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Uses the same rule as the 100% progress branch, so whichever of the two fires
                // last settles on the same state.
                setState(loadFailed ? LoadState.ERROR : LoadState.SUCCESS);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // Recorded so that later progress or finish callbacks keep ERROR instead of
                // overwriting it with SUCCESS.
                loadFailed = true;
                setState(LoadState.ERROR);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();//证书校验失败时不加载页面
            }
        });

        webView.loadUrl("https://pages.shipper-portal.example/static/info/regshipper");//以当前网页为主页

        // Page script calls the bridge through this name, for example android.AddShipper().
        webView.addJavascriptInterface(new WebJsBridge(), "android");//js 的交互通道
    }

    public void onSelectionChanged() {
        // finish only marks this activity to end, so the following startActivity still runs and
        // WantInvoiceActivity replaces this page.
        finish();
        Intent intent = new Intent(this, WantInvoiceActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Clears children, swaps in a blank page, stops loading and detaches both clients before
        // destroy, so no page callback reaches this finished activity.
        super.onDestroy();
        webView.removeAllViews();//移除所有的View
        webView.loadUrl("about:blank");//加载 空白页面
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    @Override
    protected String onClearHistory() {
        return "我要开票";
    }

    /** js 端调用的方法 */
    private class WebJsBridge {

        /**
         * Methods called from script run on a thread other than the UI thread, so the dialog is
         * posted with runOnUiThread while requestInvoice runs on the calling thread.
         */
        @JavascriptInterface//让js 可以调用
        public void AddShipper() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showLoading(WebWantInvoiceActivity.this, "请稍候...");
                }
            });

            invoicePresenter.requestInvoice();
        }
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
