/*
 * Finds the WebView in a WebActivity layout and stores it in mWebView, failing the bind if the id
 * is absent; unbind sets the field back to null.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.talsatix.consignor.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
