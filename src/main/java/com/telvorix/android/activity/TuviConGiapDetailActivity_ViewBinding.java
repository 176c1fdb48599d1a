/*
 * Looks up the web view and main scroll view of a TuviConGiapDetailActivity by resource id and
 * stores them in its fields, then nulls those fields again on unbind, which may run at most once.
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

public class TuviConGiapDetailActivity_ViewBinding implements Unbinder {
  private TuviConGiapDetailActivity target;

  @UiThread
  public TuviConGiapDetailActivity_ViewBinding(TuviConGiapDetailActivity target) {
    // Without an explicit root view, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuviConGiapDetailActivity_ViewBinding(TuviConGiapDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuviConGiapDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
