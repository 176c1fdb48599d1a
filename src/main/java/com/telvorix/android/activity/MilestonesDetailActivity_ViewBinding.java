/*
 * Binds MilestonesDetailActivity's WebView and its enclosing ScrollView by id, searching the decor
 * view when no root view is given, and nulls both fields on unbind.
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

public class MilestonesDetailActivity_ViewBinding implements Unbinder {
  private MilestonesDetailActivity target;

  @UiThread
  public MilestonesDetailActivity_ViewBinding(MilestonesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MilestonesDetailActivity_ViewBinding(MilestonesDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilestonesDetailActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
