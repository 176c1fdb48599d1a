/*
 * Binds HomeActivity's pager and five tab views, and wires each tab's clicks to its enableTabN
 * method. Each tab view is found once and kept as a plain View for later listener cleanup. The
 * same view is also cast to TabItem for the activity field. unbind clears the activity fields and
 * the listeners, and refuses a second call.
 */
package com.telvorix.android.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.custom.NonSwipeableViewPager;
import com.telvorix.android.view.custom.TabItem;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * The tab views are kept as plain Views so unbind can remove their click listeners after the
     * activity fields are cleared.
     */
    private View viewTab1;
    private View viewTab2;
    private View viewTab3;
    private View viewTab4;
    private View viewTab5;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the lookup root, so all five tabs and the pager are
        // searched in the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NonSwipeableViewPager.class);

        // One lookup serves both the field and the click method, so the description names both in
        // case the view is missing.
        viewTab1 = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'enableTab1'");
        // castView checks that the found view is a TabItem before it is stored in the activity.
        target.tab_1 = Utils.castView(viewTab1, R.id.tab_1, "field 'tab_1'", TabItem.class);
        // Debouncing listeners drop repeated taps that arrive before the previous click has been
        // handled, so a fast double tap switches the tab only once.
        viewTab1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enableTab1();
            }
        });

        viewTab2 = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'enableTab2'");
        target.tab_2 = Utils.castView(viewTab2, R.id.tab_2, "field 'tab_2'", TabItem.class);
        viewTab2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enableTab2();
            }
        });

        viewTab3 = Utils.findRequiredView(source, R.id.tab_3, "field 'tab_3' and method 'enableTab3'");
        target.tab_3 = Utils.castView(viewTab3, R.id.tab_3, "field 'tab_3'", TabItem.class);
        viewTab3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enableTab3();
            }
        });

        viewTab4 = Utils.findRequiredView(source, R.id.tab_4, "field 'tab_4' and method 'enableTab4'");
        target.tab_4 = Utils.castView(viewTab4, R.id.tab_4, "field 'tab_4'", TabItem.class);
        viewTab4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enableTab4();
            }
        });

        viewTab5 = Utils.findRequiredView(source, R.id.tab_5, "field 'tab_5' and method 'enableTab5'");
        target.tab_5 = Utils.castView(viewTab5, R.id.tab_5, "field 'tab_5'", TabItem.class);
        viewTab5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enableTab5();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // target is set to null right after this check, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        target.tab_1 = null;
        target.tab_2 = null;
        target.tab_3 = null;
        target.tab_4 = null;
        target.tab_5 = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through these callbacks.
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewTab3.setOnClickListener(null);
        viewTab3 = null;
        viewTab4.setOnClickListener(null);
        viewTab4 = null;
        viewTab5.setOnClickListener(null);
        viewTab5 = null;
    }
}
