/*
 * Binds DiseasesDetailActivity's WebView and enclosing ScrollView fields from the source view
 * tree, with no click handlers; unbind nulls both fields and throws if it is called a second time.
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

public class DiseasesDetailActivity_ViewBinding implements Unbinder {
  private DiseasesDetailActivity target;

  @UiThread
  public DiseasesDetailActivity_ViewBinding(DiseasesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseasesDetailActivity_ViewBinding(DiseasesDetailActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw when the id is missing or the view is not of the
    // expected class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseasesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
