/*
 * Looks up the WebView and ScrollView of EducationDetailActivity and stores them in its fields. No
 * listeners are attached, so unbind only nulls those two fields, and a second call throws.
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

public class EducationDetailActivity_ViewBinding implements Unbinder {
  private EducationDetailActivity target;

  @UiThread
  public EducationDetailActivity_ViewBinding(EducationDetailActivity target) {
    // The window's decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationDetailActivity_ViewBinding(EducationDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailActivity target = this.target;
    // The first unbind clears target, so any further call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
