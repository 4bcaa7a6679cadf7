/*
 * Shows the URL from the "url" extra in a WebView built in createView. init configures it and
 * installs its clients, and initData starts the load, so both rely on createView having run first.
 * The loadFailed flag ties the callbacks together. onReceivedError sets it and shows the error
 * state, onPageStarted clears it, and both progress 100 and onPageFinished show the content only
 * while it is clear. Back steps through the WebView's history before finishing.
 */
package net.talsatix.service.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.talsatix.consignor.view.ShareDialog;
import net.talsatix.service.fragment.ServiceFragment;
import net.talsatix.service.presenter.ServiceFragmentPresenter;

/**
 * Web page of an article, a banner, a menu item, an ad or a push. Extras: "url", an optional
 * "title" (otherwise the page's own title is shown), and "share" with its payload "article_title",
 * "description" and "image_url", which puts a 分享 button in the title bar.
 */
public class WebDetailActivity extends LoadActivity {

    private WebView webView;
    /**
     * Read in createView; it is both the page loaded and the link shared.
     */
    private String url;
    /**
     * Reset at the start of each page, so an earlier failure does not keep a later page in the
     * error state.
     */
    private boolean loadFailed;

    @Override
    protected String setTitle() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "详情";
    }

    @Override
    public String setTvRightText() {
        // Empty text when the "share" extra is absent or false.
        return getIntent().getBooleanExtra("share", false) ? "分享" : "";
    }

    @Override
    public void onTvRightClick() {
        String title = getIntent().getStringExtra("article_title");
        String description = getIntent().getStringExtra("description");
        String imageUrl = getIntent().getStringExtra("image_url");
        // Shares through the Services tab presenter when one is available, otherwise opens a
        // ShareDialog itself with the same four values.
        ServiceFragmentPresenter presenter = ServiceFragment.getmPresenter();
        if (presenter != null) {
            presenter.share(this, title, description, imageUrl, url);
        } else {
            new ShareDialog(this, title, description, imageUrl, url);
        }
    }

    @Override
    protected View createView() {
        url = getIntent().getStringExtra("url");
        webView = new WebView(this);
        return webView;
    }

    @Override
    public boolean hasBack() {
        return true;
    }

    @Override
    public void onBackClick() {
        // Goes back a page inside the WebView while there is history; only on the first page does
        // it close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key behaves like the title bar's back button.
        onBackClick();
    }

    @Override
    protected void init() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, pop-up windows and DOM storage are enabled for the pages shown; zoom is
        // disabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources are allowed on https pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Read once; with a fixed title the page's own title is never shown.
        final boolean fixedTitle = !TextUtils.isEmpty(getIntent().getStringExtra("title"));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!fixedTitle && !TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 shows the content unless onReceivedError has fired for this page.
                if (newProgress == 100 && !loadFailed) {
                    setState(STATE_SUCCESS);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Both this and progress 100 may set the success state for the same page.
                if (!loadFailed) {
                    setState(STATE_SUCCESS);
                }
                // Close appears once the user has left the first page.
                setTvCloseVisibility(webView.canGoBack());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Marks the page as failed, so the success callbacks that follow leave the error
                // state showing.
                loadFailed = true;
                setState(STATE_ERROR);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this WebView; returning true tells the WebView the load
                // is already handled.
                view.loadUrl(url);
                return true;
            }
        });
        // Hidden at start; onPageFinished shows it once the user has history to go back through.
        setTvCloseVisibility(false);
    }

    @Override
    protected void initData() {
        // Shows the loading state until a callback moves it to success or error.
        setState(STATE_LOADING);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Stops the load and detaches both clients before destroy, so no callback reaches the
        // finished activity.
        super.onDestroy();
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
    }
}
