/*
 * Hosts a payment page in a WebView and hands payment links off to other apps. createView builds
 * the WebView and reads the start address, then init configures it, attaches the clients and loads
 * the page. A JavaScript bridge lets the page set the title, close the screen or report success.
 * Load progress and errors drive the base class's loading, success and error states through
 * loadFailed. On success the screen closes and opens the result screen.
 */
package galberex.insurance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.service.activity.LoadActivity;

public class InsurancePayWebActivity extends LoadActivity {

	private String url;
	private WebView webView;
	private boolean titleSetByJs;
	//是不是使用jsInterface中的title方法设置了title
	private boolean titleLocked;
	//是不是保持当前title,false不保持当前title,每次跳转新页面会使用新页面的title
	//true保持最开始设置的title,后续访问的页面title不会设置到activity上面
	private boolean loadFailed;

	@Override
	protected String setTitle() {
		// Falls back to the fixed title when the extra is missing or empty.
		String stringExtra = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(stringExtra)) {
			return stringExtra;
		}
		return "详情页";
	}

	private String applyId;
	private int state;//默认 -100

	@Override protected void onCreate(Bundle savedInstanceState) {
		// 半透明窗口、硬件加速,软键盘默认隐藏并调整布局
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		super.onCreate(savedInstanceState);
		// Both extras are only passed on to the result screen by openResultPage. Without a state
		// extra, the default applies.
		applyId = getIntent().getStringExtra("applyid");
		state = getIntent().getIntExtra("state", -100);
	}

	@Override protected View createView() {
		url = getIntent().getStringExtra("url");
		webView = new WebView(this);
		return webView;
	}

	@Override public boolean hasBack() {
		return true;
	}

	/**
	 * Walks back through the page history first and closes the screen only when there is nothing
	 * left to go back to. onBackPressed routes the system back key here too.
	 */
	@Override public void onBackClick() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Cleanup runs after super.onDestroy. The page is blanked and stopped, both clients are
		// detached, and then the WebView is destroyed and the field cleared.
		webView.removeAllViews();
		webView.loadUrl("about:blank");
		webView.stopLoading();
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.destroy();
		webView = null;
	}

	@Override public void onBackPressed() {
		onBackClick();
	}

	@Override protected void initData() {
	}

	@Override protected void init() {
		// Uses webView, which only createView assigns, so init must run after createView.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		//对window.open有效
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		webView.setWebChromeClient(new WebChromeClient() {

			@Override public void onReceivedTitle(WebView view, final String title) {

				runOnUiThread(new Runnable() {

					@Override public void run() {
						setTvCloseVisibility(webView.canGoBack());
						// A page title is applied only when the bridge has not set one for the
						// current page and titles are not locked.
						if (!titleLocked && !titleSetByJs) {
							setTitle(title);
						}
					}
				});
			}

			@Override public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the state is picked from loadFailed, so an error reported earlier in the
				// same load is not overwritten by success.
				if (newProgress == 100) {
					// 加载完成
					setState(loadFailed ? STATE_ERROR : STATE_SUCCESS);
				} else {
					// 加载中
					setState(STATE_LOADING);
				}

				super.onProgressChanged(view, newProgress);
			}
		});

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Each new page clears both flags, so a bridge title or a failure from the
				// previous page does not carry over.
				titleSetByJs = false;
				loadFailed = false;
				setState(STATE_LOADING);
				super.onPageStarted(view, url, favicon);
			}

			@Override public void onPageFinished(WebView view, String url) {
				setState(loadFailed ? STATE_ERROR : STATE_SUCCESS);
				runOnUiThread(new Runnable() {
					@Override public void run() {
						setTvCloseVisibility(webView.canGoBack());
						if (!titleLocked && !titleSetByJs) {
							setTitle(webView.getTitle());
						}
					}
				});
			}

			@Override public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				// 加载出错
				loadFailed = true;
				setState(STATE_ERROR);
			}

			@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Branches are checked in order and every one returns true, so the WebView never
				// loads a URL on its own. Ordinary addresses are loaded here with an added Referer
				// header. Example: a URL containing platformapi/pay goes to an external app on API
				// 24 and above, but is loaded in the WebView on API 23, since the check is
				// strictly above M.
				if (url.startsWith("weixin://wap/pay?")) {
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						// If no app can handle the link, startActivity throws and a toast is shown
						// instead.
						startActivity(intent);

					} catch (Exception e) {
						e.printStackTrace();
						showToast("调起微信支付出错,请检查是否安装微信或微信版本过低");
					}
					return true;
				} else if (url.contains("platformapi/startapp")) {
					startExternalApp(url);
				} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (url.contains("platformapi")
						|| url.contains("startapp"))) {
					startExternalApp(url);
				} else {
					Map<String, String> extraHeaders = new HashMap<>();
					extraHeaders.put("Referer", "http://www.5156bx.com");
					view.loadUrl(url, extraHeaders);
				}

				return true;
			}

			private void startExternalApp(String url) {
				try {
					// The URL is parsed as an intent: URI and the BROWSABLE category is added. The
					// explicit component and selector are cleared, so the system resolves the
					// target only from action, data and category.
					Intent parseUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					parseUri.addCategory("android.intent.category.BROWSABLE");
					parseUri.setComponent(null);
					parseUri.setSelector(null);
					startActivity(parseUri);
				} catch (Exception e) {
					showToast("调起支付宝支付出错,请检查是否安装支付宝或支付宝版本过低");
					e.printStackTrace();
				}
			}

			@Override public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
					SslError sslError) {
				// Every SSL error cancels that load instead of proceeding.
				sslErrorHandler.cancel();
			}

		});

		webView.loadUrl(url);

		webView.addJavascriptInterface(new PayJsBridge(), "androidInterface");
	}

	private class PayJsBridge {

		/**
		 * Bridge methods run on a WebView thread, not the UI thread, so the title change is posted
		 * with runOnUiThread. The flag is set first so that page callbacks leave this title alone.
		 */
		@JavascriptInterface public void setTitle(final String title) {
			titleSetByJs = true;
			runOnUiThread(new Runnable() {
				@Override public void run() {
					InsurancePayWebActivity.this.setTitle(title);
				}
			});
		}

		@JavascriptInterface public void finishPage() {
			finish();
		}

		@JavascriptInterface public void paySuccess() {
			openResultPage();
		}

	}

	private void showToast(final String message) {
		runOnUiThread(new Runnable() {
			@Override public void run() {
				ToastUtils.showShort(message);
			}
		});
	}

	/**
	 * finish is called before the result screen starts, so going back from the result does not
	 * return to the payment page.
	 */
	private void openResultPage() {
		finish();
		Intent intent = new Intent(this, InsuranceResultActivity.class);
		intent.putExtra("applyid", applyId);
		intent.putExtra("state", state);
		startActivity(intent);
	}
}
