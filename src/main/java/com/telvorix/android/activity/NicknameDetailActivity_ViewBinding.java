/*
 * Connects NicknameDetailActivity's WebView and ScrollView fields to R.id.webView and
 * R.id.scrollViewMain in its window. Both views are required, and unbind nulls both fields.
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

public class NicknameDetailActivity_ViewBinding implements Unbinder {
  private NicknameDetailActivity target;

  @UiThread
  public NicknameDetailActivity_ViewBinding(NicknameDetailActivity target) {
    // Binds against the decor view, so both ids must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameDetailActivity_ViewBinding(NicknameDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameDetailActivity target = this.target;
    // Calling unbind twice throws. Clearing target before the fields means a later call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
