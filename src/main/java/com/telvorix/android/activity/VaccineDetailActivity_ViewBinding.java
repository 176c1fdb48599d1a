/*
 * Binds VaccineDetailActivity's WebView and ScrollView fields to layout views by id, searching the
 * window's decor view when only the activity is given. Both lookups are required, so a missing
 * view fails at bind time. unbind nulls both fields and throws if called a second time.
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

public class VaccineDetailActivity_ViewBinding implements Unbinder {
  private VaccineDetailActivity target;

  @UiThread
  public VaccineDetailActivity_ViewBinding(VaccineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VaccineDetailActivity_ViewBinding(VaccineDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
