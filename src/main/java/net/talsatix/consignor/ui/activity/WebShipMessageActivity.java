/*
 * Shows one ship's position page, for the MMSI passed in the intent, in an embedded X5 web view
 * with a native title and back handling. initViews configures the view, installs the clients and
 * the androidListener bridge, then loads a signed address built from that MMSI. The page's
 * showPath call switches the title and makes back return to the ship, while a "permissions" alert
 * or a locateMePermissions call runs the location-permission request. Analytics events bracket the
 * visible time in onResume and onPause.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.leo.photopicker.pick.PermissionUtil;

import com.analytics.stat.AnalyticsAgent;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.LinkedHashMap;

import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.ToastUtils;

import static net.talsatix.consignor.utils.StringUtils.isEmpty;

public class WebShipMessageActivity extends LoadActivity {

    private WebView webView;
    private String mmsi;
    private String title;
    /**
     * Set by showPath and cleared by the next exitPage; while true, back shows the ship again
     * instead of closing the screen.
     */
    private boolean pathPending;
    private boolean loadFailed;

    @Override
    protected String onClearHistory() {
        // The title comes from the "title" extra, with the default text used when isEmpty reports
        // it empty.
        title = getIntent().getStringExtra("title");
        return isEmpty(title) ? "船位信息" : title;
    }

    @Override
    protected View createContentView2() {
        webView = new WebView(this);
        return webView;
    }

    @Override
    public void exitPage() {
        // Example: after showPath("412"), the first back runs WuRunWebMapShowMMSI(412) and
        // restores the default title, and the second back finishes.
        if(pathPending) {
            webView.loadUrl("javascript:WuRunWebMapShowMMSI(" + mmsi + ");");
            pathPending = false;
            setTitleText("船位信息");
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // 扩大比例的缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: 始终允许混合内容
            webSettings.setMixedContentMode(0);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Such alerts are cancelled without a dialog and routed to the native permission
                // request; any other alert gets the default handling.
                if (message.contains("permissions")) {
                    result.cancel();
                    onSelectionChanged();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // loadFailed, set by onReceivedError and reset in onPageStarted, keeps a
                    // failed load in the error state when progress reaches 100 or the page
                    // finishes.
                    setState(loadFailed ? LoadState.ERROR : LoadState.SUCCESS);
                } else {
                    setState(LoadState.LOADING);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin , GeolocationPermissionsCallback callback) {
                // Grants location to the page's origin without asking the user; the false means
                // the grant is not retained.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin ,callback);
            }

        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                setState(LoadState.LOADING);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setState(loadFailed ? LoadState.ERROR : LoadState.SUCCESS);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                setState(LoadState.ERROR);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // 证书无效时不继续加载
                handler.cancel();
            }

        });
        // The bridge is added before loadUrl so the first page can already call showPath and
        // locateMePermissions.
        webView.addJavascriptInterface(this, "androidListener");
        mmsi = getIntent().getStringExtra("mmsi");
        // The LinkedHashMap keeps parameters in insertion order for the signer; the signed result
        // for "map" is appended to the fixed base address.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mmsi", mmsi);
        String url = "https://pages.cargo-portal.example/" + UrlSigner.signUrlParamsFirst("map", params);
        webView.loadUrl(url);

    }

    /**
     * 异步Js调用
     */
    @JavascriptInterface
    public void showPath(String mmsi) {
        // The fields are set directly, but the title change is posted with runOnUiThread because
        // bridge calls do not arrive on the main thread; an analytics event is logged on every
        // call.
        pathPending = true;
        this.mmsi = mmsi;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitleText("船舶轨迹");
            }
        });
        AnalyticsAgent.onEvent(this, "24130");
    }

    /**
     * 控制使用原生定位功能
     */
    @JavascriptInterface
    public void locateMePermissions() {
        onSelectionChanged();
    }

    @Override
    protected void onDestroy() {
        // The web view is cleared, detached from both clients and destroyed before the base
        // class's onDestroy runs.
        webView.removeAllViews();
        webView.loadUrl("about:blank");// 清空数据
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    private void onSelectionChanged() {
        // Requests fine and coarse location; on grant it runs the page's locateMe(), on refusal it
        // shows a toast.
        PermissionUtil.getInstance(this)
                .request(PermissionUtil.permission.ACCESS_FINE_LOCATION, PermissionUtil.permission.ACCESS_COARSE_LOCATION)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        webView.loadUrl("javascript:locateMe();");
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort("使用定位需要开启定位权限");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timed event starts here and ends in onPause, so each visible stretch of the screen
        // is timed once.
        AnalyticsAgent.onEventStart("24110");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onEventEnd("24110");
        AnalyticsAgent.onPause(this);
    }
}
