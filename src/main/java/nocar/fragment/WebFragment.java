/*
 * Opens one fixed HTTPS page in a titled web view and mirrors the page's loading progress in the
 * fragment's load state. createView inflates the layout and binds mWebView, and initData then
 * configures the settings, attaches the two clients and loads the URL. The mLoadFailed flag is
 * shared between the clients, so a page that reported an error still ends in ERROR rather than
 * SUCCESS.
 */
package nocar.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.TitleLoadFragment;
import net.talsatix.consignor.state.LoadState;

public class WebFragment extends TitleLoadFragment {

    @Bind(R.id.webView)
    WebView mWebView;

    /**
     * Set by onReceivedError and cleared by onPageStarted. Both completion paths read it to choose
     * between ERROR and SUCCESS.
     */
    private boolean mLoadFailed;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout params are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_web,null);
        // mWebView is only assigned after this bind, and initData relies on it being set.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        //页面设置
        WebSettings mSettings = mWebView.getSettings();
        //支持js
        mSettings.setJavaScriptEnabled(true);
        // 将图片调整到适合webview的大小
        mSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        mSettings.setLoadWithOverviewMode(true);
        // 设置出现缩放工具，是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        mSettings.setBuiltInZoomControls(true);
        // 是否可以缩放，默认true
        mSettings.setSupportZoom(true);
        //排版适应屏幕
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //LOAD_NO_CACHE:不使用缓存，只从网络获取数据.
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //不显示webview缩放按钮
        mSettings.setDisplayZoomControls(false);
        // setMixedContentMode is only called on Lollipop and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //允许混合内容
            mSettings.setMixedContentMode(0);
        }
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a full 100 counts as finished. Any lower value, including 0, shows LOADING
                // again.
                if(newProgress == 100) {
                    setState(mLoadFailed ? LoadState.ERROR : LoadState.SUCCESS);
                } else {
                    setState(LoadState.LOADING);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The state follows whichever callback fires last. After onReceivedError, onPageFinished and
        // progress 100 keep ERROR until the next page starts.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clears the failure of the previous page so that a new load can end in SUCCESS.
                mLoadFailed = false;
                setState(LoadState.LOADING);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Does not call super. It only updates the state.
                setState(mLoadFailed ? LoadState.ERROR : LoadState.SUCCESS);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mLoadFailed = true;
                setState(LoadState.ERROR);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load of any page whose certificate is rejected, without a
                // prompt.
                sslErrorHandler.cancel();//拒绝无效证书
            }
        });

        // 加载
        mWebView.loadUrl("https://pages.freight.example/Home/App/notopen");
    }

    @Override
    protected String setTitle() {
        // Title text shown by the TitleLoadFragment base.
        return "9%承运";
    }
}
