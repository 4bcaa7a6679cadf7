/*
 * Presents the waybill list either natively, as five status tabs under a search box, or as a
 * single WebView page, chosen by mNativeMode before the content view is built. In native mode,
 * typed text goes to the presenter for autocomplete, and its results come back through
 * onSearchResults into a popup. Picking an entry writes its search type and value into every tab
 * fragment's arguments and reloads the shown tab. mNeedRefresh and mSkipSearch are one-shot flags
 * shared by the text watcher, the popup click and onRestart.
 */
package noship.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.view.ClearEditText;

import noship.presenter.NoShipMyWaybillActivityPresenter;
import noship.adapter.VPFragmentAdapter;
import noship.bean.AutoCompleteBean;
import noship.fragment.MyWaybillFragment;
import noship.view.HistoryPopupMenu;

public class NoShipMyWaybillActivity extends LoadActivity implements ViewPager.OnPageChangeListener, HistoryPopupMenu.OnMenuClickListener {

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    @Bind(R.id.fl_search_container)
    FrameLayout mFlSearchContainer;
    private NoShipMyWaybillActivityPresenter mSearchPresenter;
    private List<AutoCompleteBean.DataBean> mSearchResults;
    private boolean mSkipSearch;
    private HistoryPopupMenu mHistoryPopup;
    private List<Fragment> mFragments;
    private boolean mNeedRefresh;
    private View mContentView;
    private boolean mNativeMode;
    private WebView mWebView;
    private boolean mLoadFailed;

    /**
     * mNativeMode must be set before createContentView2 runs, because that method and loadData
     * both branch on it.
     */
    public NoShipMyWaybillActivity() {
        mNativeMode = true;
    }

    @Override
    protected View createContentView2() {
        if (mNativeMode) {
            mContentView = LayoutInflater.from(NoShipMyWaybillActivity.this).inflate(R.layout.activity_noship_my_waybill, null);
        } else {
            mContentView = new WebView(NoShipMyWaybillActivity.this);
        }
        return mContentView;
    }

    @Override
    public void loadData() {
        if (mNativeMode) {
            // Order matters here: the presenter must exist before bindSearchInput, whose watcher
            // calls it, and initTabs must fill mFragments before the watcher's setSearchArgs loops
            // over them.
            mSearchPresenter = new NoShipMyWaybillActivityPresenter(NoShipMyWaybillActivity.this);
            initTabs();
            bindSearchInput();
        } else {
            onSelectionChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (mNativeMode) {
            super.onBackPressed();
        } else {
            // Back first steps through the page's own history, so the activity closes only after
            // one press per history entry.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void exitPage() {
        if (mNativeMode) {
            super.exitPage();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.exitPage();
            }
        }
    }

    private void onSelectionChanged() {
        // The state is set to SUCCESS first so the WebView is shown; the chrome and view clients
        // below then move it between loading, success and error.
        setState(LoadState.SUCCESS);
        // Precondition: this is only valid when createContentView2 built a WebView, that is when
        // mNativeMode is false; in native mode the cast throws ClassCastException.
        mWebView = (WebView) mContentView;

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);        //支持缩放
        webSettings.setBuiltInZoomControls(true);  //启用内置缩放装置
        webSettings.setUseWideViewPort(true);          //将图片调整到适合webView的大小
        webSettings.setSupportMultipleWindows(true);   //多窗口

        webSettings.setAppCacheEnabled(true); // 开启缓存功能
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setGeolocationEnabled(true); //开启 Geolocation 功能，获得使用地理位置的权限
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE); //缓存上限
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND); // 设置插件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 Cache 的使用模式
        // setMixedContentMode exists only from Lollipop (API 21), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only at 100 does the failure flag decide between ERROR and SUCCESS; any lower
                // value shows loading. For example, an error at 60% sets mLoadFailed, so the later
                // 100% update shows ERROR.
                if (newProgress == 100) {
                    setState(mLoadFailed ? LoadState.ERROR : LoadState.SUCCESS);
                } else {
                    setState(LoadState.LOADING);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The flag is reset at each page start, so a failure on an earlier page does not
                // mark the new one as failed.
                mLoadFailed = false;
                setState(LoadState.LOADING);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setState(mLoadFailed ? LoadState.ERROR : LoadState.SUCCESS);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Setting the flag as well as the state keeps ERROR in place when
                // onProgressChanged or onPageFinished fire afterwards.
                mLoadFailed = true;
                setState(LoadState.ERROR);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

        });
        mWebView.loadUrl("https://pages.talsatix.net/static/info/invoice#");
    }

    @Override
    protected String onClearHistory() {
        if (mNativeMode) {
            return "我的运单";
        } else {
            return "代开发票";
        }
    }

    @Override
    public String getRightText() {
        return mNativeMode ? "发货" : "";
    }

    @Override
    public void onRightTextClick() {
        // Request code 100 ties the publish screen to onActivityResult, which reloads the first
        // tab when that screen returns RESULT_OK.
        Intent intent = new Intent(NoShipMyWaybillActivity.this, NoShipPublishGoodsActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After publishing, the first tab reloads now. onRestart has already run by then, so no
        // flag is left for it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Tab 0 is selected first so the reload hits it; if another tab was current,
            // onPageSelected also calls refreshData on tab 0.
            mVpPager.setCurrentItem(0);
            refreshCurrentPage(true);
        }
    }


    private void bindSearchInput() {
        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Digit-only input needs at least 4 characters before autocomplete runs, while
                // other text queries from the first character. For example, "1234" queries, "123"
                // does not, and "a" does. The length is taken from the trimmed text.
                String content = s.toString().trim();
                // TextUtils.isDigitsOnly returns true for an empty string, so blank input, which
                // trims to "", takes the digit check, fails its length test and falls to the else
                // branch.
                boolean isNO = TextUtils.isDigitsOnly(content);
                if (isNO && content.length() >= 4 && !mSkipSearch) {
                    mSearchPresenter.loadAutoComplete(content);
                } else if (!isNO && s.length() >= 1 && !mSkipSearch) {
                    mSearchPresenter.loadAutoComplete(content);
                } else {
                    // Otherwise any pending query is dropped, the filter is cleared on every tab
                    // and the popup closes. Only an empty or blank box also reloads the current tab.
                    mSearchPresenter.cancelSubscription();
                    setSearchArgs("", "");
                    if (mHistoryPopup != null && mHistoryPopup.isShowing()) {
                        mHistoryPopup.dismiss();
                    }
                    if (content.length() == 0) {
                        DialogUtils.dismissLoading();
                        refreshCurrentPage(true);
                        // The tab was just reloaded, so the flag makes the next onRestart skip its
                        // own reload once.
                        mNeedRefresh = true;
                    }
                }
                // The skip flag is cleared after every change, so it suppresses only the single
                // change caused by setText in onListMenuClick.
                mSkipSearch = false;
            }
        });
        FieldValidator.of(mCetSearch).isValid();
    }

    private void showHistoryPopup(List<String> historyList) {
        // The popup is created on the first result set and reused afterwards, with this activity
        // as its click listener.
        if (mHistoryPopup == null) {
            mHistoryPopup = new HistoryPopupMenu(this, this);
        }
        // Items are replaced before the empty check, so an empty list also clears the popup's old
        // entries while it closes.
        mHistoryPopup.setItems(historyList);
        if (historyList == null || historyList.size() == 0) {
            mHistoryPopup.dismiss();
            return;
        }
        if (!mHistoryPopup.isShowing()) {
            mHistoryPopup.showAsDropDown(mCetSearch);
        }
    }

    @Override
    public void onListMenuClick(int pos, String value) {
        // The placeholder row that onSearchResults adds for zero results is ignored here, which
        // also keeps pos from indexing the empty mSearchResults.
        if ("无匹配结果".equals(value)) {
            return;
        }
        //跳过本次搜索
        mSkipSearch = true;
        // setText fires afterTextChanged synchronously; with mSkipSearch set, the watcher skips
        // the query, clears every tab's arguments, closes the popup and then resets the flag.
        mCetSearch.setText(value);
        mCetSearch.setSelection(mCetSearch.length());
        AutoCompleteBean.DataBean dataBean = mSearchResults.get(pos);
        // This must follow setText, because it overwrites the empty arguments the watcher just
        // wrote with the chosen entry's type and value. pos matches mSearchResults because
        // onSearchResults built the popup list in the same order.
        setSearchArgs(dataBean.search_type, dataBean.search_value);

        DialogUtils.dismissLoading();
        KeyboardUtils.hideKeyboard(mCetSearch);
        refreshCurrentPage(true);
        mNeedRefresh = true;
        //默认显示
        mVpPager.setCurrentItem(0);
    }

    private void setSearchArgs(String searchType, String searchValue) {
        // Each fragment gets a fresh Bundle that replaces its previous arguments, so both keys are
        // always present; clearing passes two empty strings.
        for (Fragment fragment : mFragments) {
            Bundle bundle = new Bundle();
            bundle.putString("search_type", searchType);
            bundle.putString("search_value", searchValue);
            fragment.setArguments(bundle);
        }
    }

    private void initTabs() {
        // A limit of 5 is more than the four other tabs, so the pager keeps all five fragments
        // alive and none is rebuilt when switching.
        mVpPager.setOffscreenPageLimit(5);

        // 各Tab的标题
        String[] strtabs = new String[]{"全部", "待装货", "运输中", "待卸货", "已完成"};

        //初始化FragmentList and 创建适配器,调用 "getSupportFragmentManager()"
        mFragments = new ArrayList<>();
        for (int i = 0; i < strtabs.length; i++) {
            // Each fragment is created with its tab index, 0 to 4, in the same order as the titles
            // in strtabs.
            mFragments.add(MyWaybillFragment.newInstance(i));
        }
        VPFragmentAdapter fragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), mFragments);
        mVpPager.setAdapter(fragmentAdapter);

        // 将TabLayout和ViewPager进行关联，让两者联动起来
        mTlTab.setupWithViewPager(mVpPager);
        // 设置各Tab显示的标题
        for (int i = 0; i < strtabs.length; i++) {
            // setupWithViewPager builds one tab per adapter page, so getTabAt(i) is non-null for i
            // below 5; the titles are set only after that.
            mTlTab.getTabAt(i).setText(strtabs[i]);
        }

        mVpPager.addOnPageChangeListener(this);
        setState(LoadState.SUCCESS);
    }

    public void refreshCurrentPage(boolean isSearchRefresh) {
        // The guard makes this a no-op in web mode, where mFragments is never built, and before
        // initTabs runs.
        if (mFragments != null && mFragments.size() > 0) {
            int currentPosition = mVpPager.getCurrentItem();
            MyWaybillFragment fragment = (MyWaybillFragment) mFragments.get(currentPosition);
            fragment.refresh(isSearchRefresh);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads the current tab, unless a search just did so.
        // The flag is consumed once.
        if (mNeedRefresh) {
            mNeedRefresh = false;
        } else {
            refreshCurrentPage(false);
        }
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mFragments != null && mFragments.size() > 0) {
            MyWaybillFragment fragment = (MyWaybillFragment) mFragments.get(position);
            fragment.refreshData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onSearchResults(List<AutoCompleteBean.DataBean> searchResults) {
        mSearchResults = searchResults;
        List<String> historyList = new ArrayList<>();
        // Only search_value is shown, and each string keeps its result's index, which
        // onListMenuClick relies on.
        for (int i = 0; i < searchResults.size(); i++) {
            historyList.add(searchResults.get(i).search_value);
        }
        // An empty result list gets one placeholder row, so the list has size 1 and the popup
        // still opens to show there is no match; showHistoryPopup closes only for a truly empty
        // list.
        if (searchResults.size() == 0) {
            historyList.add("无匹配结果");
        }
        showHistoryPopup(historyList);
    }
}
