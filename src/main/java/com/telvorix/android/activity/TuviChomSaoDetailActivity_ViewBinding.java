/*
 * Connects TuviChomSaoDetailActivity's WebView and ScrollView fields to their layout views,
 * failing with an exception naming the field if either id is missing, and clears them on unbind.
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

public class TuviChomSaoDetailActivity_ViewBinding implements Unbinder {
  private TuviChomSaoDetailActivity target;

  @UiThread
  public TuviChomSaoDetailActivity_ViewBinding(TuviChomSaoDetailActivity target) {
    // The decor view is used as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuviChomSaoDetailActivity_ViewBinding(TuviChomSaoDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuviChomSaoDetailActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
