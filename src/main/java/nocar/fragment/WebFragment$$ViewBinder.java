/*
 * Finds the required view R.id.webView in the source and assigns it to the fragment's mWebView,
 * then clears that field on unbind.
 */
package nocar.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;

import net.talsatix.consignor.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
