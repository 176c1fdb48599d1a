/*
 * Binds GrowTimeActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view by id in the given root, stores it in the activity's package-visible
 * fields, and routes taps on doUpgrade and doClose through debouncing listeners to the matching
 * activity methods. unbind reverses this once, clearing the fields and listeners, and throws if
 * called again.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.HorizontalListView;

public class GrowTimeActivity_ViewBinding implements Unbinder {
    private GrowTimeActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View viewDoUpgrade;
    private View viewDoClose;

    @UiThread
    public GrowTimeActivity_ViewBinding(GrowTimeActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowTimeActivity_ViewBinding(final GrowTimeActivity target, View source) {
        this.target = target;

        // The description strings name the field in the error raised when a view is missing or has
        // the wrong type.
        target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'lblTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);

        target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);

        viewDoUpgrade = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
        // Debouncing listeners drop repeated taps that arrive before the previous click has been
        // handled.
        viewDoUpgrade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doUpgrade();
            }
        });

        viewDoClose = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
        viewDoClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowTimeActivity target = this.target;
        // target is set to null right after this check, so a second call fails here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_right = null;
        target.lblTitle = null;
        target.webView = null;
        target.listviewSub = null;

        target.layoutUpgrade = null;

        viewDoUpgrade.setOnClickListener(null);
        viewDoUpgrade = null;
        viewDoClose.setOnClickListener(null);
        viewDoClose = null;
    }
}
