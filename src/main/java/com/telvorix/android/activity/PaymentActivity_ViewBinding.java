/*
 * Connects PaymentActivity's fields to its views and wires taps on six of those views to its
 * handler methods. Each clickable view is also kept in a private field so unbind can detach its
 * listener later. The doIap view is bound only as a field, with no listener. The btnIap view gets
 * a listener that calls doInAppPurchaser but is not assigned to any activity field. unbind nulls
 * every field and removes every listener, which leaves the views holding no reference to the
 * activity.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept only so unbind can remove the listeners. The activity's own fields are nulled before
   * those listeners are detached.
   */
  private View doBankInfoView;
  private View doActiveView;
  private View doContactView;
  private View doGotitView;
  private View doReloadView;
  private View btnIapView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    View view;
    // Fetched once as a plain View so the same instance can be cast into the typed field, stored,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.doBankInfo, "field 'doBankInfo' and method 'doBankInfo'");
    target.doBankInfo = Utils.castView(view, R.id.doBankInfo, "field 'doBankInfo'", LinearLayout.class);
    doBankInfoView = view;
    // DebouncingOnClickListener from ButterKnife suppresses repeated clicks that arrive in quick
    // succession before it calls doClick, which forwards the tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doBankInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.doActive, "field 'doActive' and method 'doActive'");
    target.doActive = Utils.castView(view, R.id.doActive, "field 'doActive'", LinearLayout.class);
    doActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doActive();
      }
    });
    view = Utils.findRequiredView(source, R.id.doContact, "field 'doContact' and method 'doContact'");
    target.doContact = Utils.castView(view, R.id.doContact, "field 'doContact'", LinearLayout.class);
    doContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.doGotit, "field 'doGotit' and method 'doGotit'");
    target.doGotit = Utils.castView(view, R.id.doGotit, "field 'doGotit'", LinearLayout.class);
    doGotitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doGotit();
      }
    });
    view = Utils.findRequiredView(source, R.id.doReload, "field 'doReload' and method 'doReload'");
    target.doReload = Utils.castView(view, R.id.doReload, "field 'doReload'", LinearLayout.class);
    doReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doReload();
      }
    });
    // Bound as a field only. Taps are handled on btnIap below instead.
    target.doIap = Utils.findRequiredViewAsType(source, R.id.doIap, "field 'doIap'", LinearLayout.class);
    // Only the listener is bound here. There is no activity field for this view, so it is
    // reachable only through btnIapView.
    view = Utils.findRequiredView(source, R.id.btnIap, "method 'doInAppPurchaser'");
    btnIapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doInAppPurchaser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.scrollViewMain = null;
    target.avi = null;
    target.doBankInfo = null;
    target.doActive = null;
    target.doContact = null;
    target.doGotit = null;
    target.doReload = null;
    target.doIap = null;

    // Removing the listeners drops the anonymous classes that capture target. Each call assumes
    // the constructor has assigned the view.
    doBankInfoView.setOnClickListener(null);
    doBankInfoView = null;
    doActiveView.setOnClickListener(null);
    doActiveView = null;
    doContactView.setOnClickListener(null);
    doContactView = null;
    doGotitView.setOnClickListener(null);
    doGotitView = null;
    doReloadView.setOnClickListener(null);
    doReloadView = null;
    btnIapView.setOnClickListener(null);
    btnIapView = null;
  }
}
