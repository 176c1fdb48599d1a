/*
 * Assigns WearingDetailActivity's mWebView and scrollViewMain from the views with ids webView and
 * scrollViewMain, and nulls them on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws when a view is missing, naming the field in the
 * message.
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

public class WearingDetailActivity_ViewBinding implements Unbinder {
    private WearingDetailActivity target;

    @UiThread
    public WearingDetailActivity_ViewBinding(WearingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WearingDetailActivity_ViewBinding(WearingDetailActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WearingDetailActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.scrollViewMain = null;
    }
}
