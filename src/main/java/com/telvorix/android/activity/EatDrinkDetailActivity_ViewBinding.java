/*
 * Looks up the WebView and the ScrollView in the activity's view tree and assigns them to
 * EatDrinkDetailActivity's fields; unbind sets both fields back to null. No click handlers are
 * bound here.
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

public class EatDrinkDetailActivity_ViewBinding implements Unbinder {
  private EatDrinkDetailActivity target;

  @UiThread
  public EatDrinkDetailActivity_ViewBinding(EatDrinkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatDrinkDetailActivity_ViewBinding(EatDrinkDetailActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatDrinkDetailActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind works only once; the target
    // reference is dropped before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
  }
}
