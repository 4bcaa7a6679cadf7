/*
 * Shows a ship map page in an embedded X5 web view, with a native ship search panel that slides
 * over it. Typing non-empty text starts a presenter search and switches the panel to the result
 * list, which showSearchResults fills; an empty field shows saved past searches from the local
 * database instead. Choosing a result or a saved search records it, tells the page to show that
 * ship through a javascript: URL, and slides the panel away. The page calls back through the
 * androidListener bridge to report a drawn path or ask for location, and the pathPending and
 * currentMmsi fields shared by those calls decide what back does.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.LocationSearchAdapter;
import net.talsatix.consignor.adapter.ShipSearchAdapter;
import net.talsatix.consignor.bean.SearchShipBean;
import net.talsatix.consignor.bean.SearchShipLocationBean;
import net.talsatix.consignor.bean.SearchShipLocationBeanDao;
import net.talsatix.consignor.database.DaoHolder;
import net.talsatix.consignor.presenter.WebShipDynamicPresenter;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.service.activity.LoadActivity;

/**
 * Implements both adapter click listeners so taps on saved searches and on search results end in
 * the same onShipClick path.
 */
public class WebShipDynamicActivity extends LoadActivity
        implements LocationSearchAdapter.LocationClickListener, ShipSearchAdapter.ShipClickListener {

    @Bind(R.id.edtSearchContent)
    ClearEditText mEdtSearchContent;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.searchEmptyView)
    EmptyView mSearchEmptyView;
    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.ll_logsearch)
    LinearLayout mLlLogsearch;
    @Bind(R.id.tvSearchTip)
    TextView mTvSearchTip;
    @Bind(R.id.slistview)
    ListView mSlistview;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.rl_search_container)
    RelativeLayout mRlSearchContainer;

    // 搜索记录列表
    private LocationSearchAdapter searchLogAdapter;
    /**
     * Stores the search history; each row pairs a search string with the MMSI it led to.
     */
    private SearchShipLocationBeanDao searchLogDao;
    // 搜索列表
    private ShipSearchAdapter searchShipAdapter;

    private WebShipDynamicPresenter shipSearchTask;
    /**
     * MMSI last chosen here or last reported by the page through showPath; back uses it to move
     * the map back to that ship.
     */
    private String currentMmsi;
    /**
     * True from a showPath call until a back press or a new selection clears it; while true, back
     * re-shows the ship instead of closing the screen.
     */
    private boolean pathPending;
    /**
     * Set by onReceivedError and reset when a page starts, so the later progress-100 and
     * page-finished callbacks keep the error state instead of overwriting it with success.
     */
    private boolean loadFailed;

    @Override
    protected View createView() {
        return View.inflate(this, R.layout.activity_web_ship_dynamic, null);
    }

    /**
     * The starting page comes from the "url" intent extra; the history is loaded last so the panel
     * opens in its history-or-empty state.
     */
    @Override
    protected void initData() {
        shipSearchTask = new WebShipDynamicPresenter(this);
        searchLogDao = DaoHolder.daoSession.getSearchShipLocationBeanDao();
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);

        searchLogAdapter = new LocationSearchAdapter(this);
        mListview.setAdapter(searchLogAdapter);

        searchShipAdapter = new ShipSearchAdapter(this);
        mSlistview.setAdapter(searchShipAdapter);

        loadSearchLog();
    }

    /**
     * An empty list changes only the tip text; the adapter still receives it, which leaves the
     * result list empty.
     */
    public void showSearchResults(List<SearchShipBean.DataBean> list) {
        if (list.size() == 0) {
            mTvSearchTip.setText("没有找到相匹配的船只");
        } else {
            mTvSearchTip.setText("请选择匹配的结果");
        }
        searchShipAdapter.setShips(list);
    }

    public void showNoResultTip() {
        mTvSearchTip.setText("没有找到相匹配的船只");
    }

    @Override
    protected String setTitle() {
        return "船舶动态";
    }

    /**
     * Checks in order: an open panel is closed and focus returns to the map; otherwise a pending
     * path is undone by asking the page to show currentMmsi again; only then does the screen
     * close. Example: after the page calls showPath("412"), the first back runs
     * WuRunWebMapShowMMSI(412) and the second finishes.
     */
    @Override
    public void onBackClick() {
        if (mRlSearchContainer.getVisibility() == View.VISIBLE) {
            hideSearchContainer();
            mEdtSearchContent.clearFocus();
            mWebView.requestFocus();
        } else if(pathPending) {
            mWebView.loadUrl("javascript:WuRunWebMapShowMMSI(" + currentMmsi + ");");
            pathPending = false;
        }else {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    public boolean hasBack() {
        return true;
    }

    /**
     * Binding comes first because every line below reads the bound views.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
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

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: 始终允许混合内容
            webSettings.setMixedContentMode(0);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {

            // An alert whose text contains "permissions" is cancelled without a dialog and turned
            // into a native location-permission request; any other alert gets the default
            // handling.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if(message.contains("permissions")) {
                    result.cancel();
                    requestLocation();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the loadFailed flag picks error or success, then the title bar is
                // hidden and focus moves from the search field to the map.
                if (newProgress == 100) {
                    // 1: 加载成功
                    setState(loadFailed ? STATE_ERROR : STATE_SUCCESS);
                    hideTitleBar();
                    mEdtSearchContent.clearFocus();
                    mWebView.requestFocus();
                } else {
                    // 2: 加载中
                    setState(STATE_LOADING);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin , GeolocationPermissionsCallback callback) {
                // Grants location to the requesting origin without asking the user; the final
                // false means the grant is not retained.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin ,callback);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared for each new page before any error for that page can arrive.
                loadFailed = false;
                setState(STATE_LOADING);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setState(loadFailed ? STATE_ERROR : STATE_SUCCESS);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 4: 加载失败
                loadFailed = true;
                setState(STATE_ERROR);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // 证书无效时不继续加载
                handler.cancel();
            }

        });
        // Returning false lets the field still receive the touch and take focus after the panel
        // opens.
        mEdtSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showSearchContainer();
                return false;
            }
        });
        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to non-empty text clears old results, starts a new search with 10
                // and the text, and shows the result list; clearing the field back to empty shows
                // the saved history again.
                String search = mEdtSearchContent.getText().toString();
                if (search.length() > 0) {
                    mTvSearchTip.setText("正在匹配搜索结果...");
                    searchShipAdapter.clearShips();
                    shipSearchTask.searchShip(10, search);
                    // show search
                    showSearchContainer();
                    mLlLogsearch.setVisibility(View.GONE);
                    mLlSearch.setVisibility(View.VISIBLE);
                    mSearchEmptyView.setVisibility(View.GONE);
                } else {
                    loadSearchLog();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 点击空白部分
        mSearchEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchContainer();
            }
        });

        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮
                if (3 == actionId) {
                    hideSearchContainer();
                    return true;
                }
                return false;
            }
        });
        // Exposes the @JavascriptInterface methods, showPath and locateMePermissions, to the page
        // under the name androidListener.
        mWebView.addJavascriptInterface(this, "androidListener");
    }

    /**
     * Shows the history newest id first, or when there are no rows hides both lists and shows the
     * empty view with its message; the adapter receives the list in either case.
     */
    private void loadSearchLog() {
        mLlLogsearch.setVisibility(View.VISIBLE);
        mLlSearch.setVisibility(View.GONE);
        List<SearchShipLocationBean> locations = searchLogDao.queryBuilder().
                orderDesc(SearchShipLocationBeanDao.Properties.Id).build().list();
        if (locations.size() == 0) {
            mLlSearch.setVisibility(View.GONE);
            mLlLogsearch.setVisibility(View.GONE);
            mSearchEmptyView.setVisibility(View.VISIBLE);
            mSearchEmptyView.setEmptyInfo(0, "暂无搜索记录", null, null);
        } else {
            mSearchEmptyView.setVisibility(View.GONE);
            mLlLogsearch.setVisibility(View.VISIBLE);
        }
        searchLogAdapter.setLocations(locations);
    }

    /**
     * 异步Js调用
     */
    @JavascriptInterface
    public void showPath(String mmsi) {
        // Only records state; the map itself is not changed here, and the next back press uses
        // these fields.
        currentMmsi = mmsi;
        pathPending = true;
    }

    /**
     * 控制使用原生定位功能
     */
    @JavascriptInterface
    public void locateMePermissions() {
        requestLocation();
    }

    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        onBackClick();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down after the base class: children removed, a blank page loaded to
        // drop the content, loading stopped, both clients detached so no callback reaches this
        // activity, then destroyed.
        super.onDestroy();
        mWebView.removeAllViews();
        mWebView.loadUrl("about:blank");// 清空数据
        mWebView.stopLoading();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.destroy();
        mWebView = null;
    }

    @Override
    public void onLocationClick(String search, String mmsi) {
        // History rows report search first and MMSI second; the order is swapped to reuse
        // onShipClick, whose duplicate check then skips saving the same search again.
        onShipClick(mmsi, search);
    }

    @Override
    public void onEndClick() {
        // Deleting every row and reloading leaves the empty history view showing.
        searchLogDao.deleteAll();
        searchLogAdapter.clearLocations();
        loadSearchLog();
    }

    @Override
    public void onShipClick(String mmsi, String search) {
        // A "-" MMSI means the ship has no position, so nothing is saved or shown.
        if ("-".equals(mmsi)) {
            ToastUtils.showShort("找不到该船的船位信息！");
            return;
        }
        SearchShipLocationBean bean = new SearchShipLocationBean();
        bean.setStrSearch(search);
        bean.setMmsi(mmsi);
        List<SearchShipLocationBean> locations = searchLogDao.queryBuilder().
                where(SearchShipLocationBeanDao.Properties.StrSearch.eq(search)).build().list();
        // A row is saved only when no row has the same search text, so choosing a different ship
        // for an already saved text keeps the old MMSI in history.
        if (locations.size() == 0) {
            searchLogDao.insert(bean);
        }
        mWebView.loadUrl("javascript:WuRunWebMapShowMMSI(" + mmsi + ");");
        hideSearchContainer();
        currentMmsi = mmsi;
        // Choosing a ship cancels any pending path, so a later back closes the panel or the
        // screen.
        pathPending = false;
    }

    private void showSearchContainer() {
        // Returns early when already open, so repeated touches and keystrokes don't restart the
        // slide-in.
        if (mRlSearchContainer.getVisibility() == View.VISIBLE)
            return;
        mRlSearchContainer.setVisibility(View.VISIBLE);
        Animation animRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        Animation animLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        mRlSearchContainer.startAnimation(animRight);
        mWebView.startAnimation(animLeft);

    }

    private void hideSearchContainer() {
        KeyboardUtils.hideKeyboard(mRlSearchContainer);
        // Made visible first so the slide-out is seen, then set to GONE only when the animation
        // ends; until then onBackClick still treats the panel as open.
        mRlSearchContainer.setVisibility(View.VISIBLE);
        Animation animRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        Animation animLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        animLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRlSearchContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRlSearchContainer.startAnimation(animLeft);
        mWebView.startAnimation(animRight);
    }

    private void requestLocation() {
        PermissionUtil.getInstance(this)
                .request(PermissionUtil.permission.ACCESS_FINE_LOCATION, PermissionUtil.permission.ACCESS_COARSE_LOCATION)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        // On grant the page's locateMe() is run; on refusal only a toast is shown.
                        mWebView.loadUrl("javascript:locateMe();");
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showShort("使用定位需要开启定位权限");
                    }
                });
    }

}
