/*
 * Assigns WebviewFromHTMLFileActivity's mWebView and scrollViewMain from the views with ids
 * webView and scrollViewMain, and clears both again in unbind. The one-argument constructor
 * searches the activity window's decor view, so it must run after the layout has been set.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class WebviewFromHTMLFileActivity_ViewBinding implements Unbinder {
  private WebviewFromHTMLFileActivity target;

  @UiThread
  public WebviewFromHTMLFileActivity_ViewBinding(WebviewFromHTMLFileActivity target) {
    // Delegates with the decor view as the root, so any view in the window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewFromHTMLFileActivity_ViewBinding(WebviewFromHTMLFileActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFromHTMLFileActivity target = this.target;
    // unbind may succeed only once: target is nulled before the fields are cleared, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
