/*
 * Connects a Tab3Fragment to the views under a given root view. The constructor finds four views
 * and stores them in the fragment's fields, then gives eleven clickable views debounced listeners
 * that forward to fragment methods. Each clickable view is also kept in a private field so that
 * unbind can detach its listener later. Build it on the UI thread after the layout is inflated,
 * and call unbind once; after that the fragment's bound fields are null. The five rows share
 * gotoHtml, which is the only handler that receives the clicked view.
 */
package com.telvorix.android.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.custom.ImageViewCustom;
import com.telvorix.android.view.viewpagerindicator.CirclePageIndicator;

public class Tab3Fragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind checks it and throws.
   */
  private Tab3Fragment target;

  /**
   * This field and the ten view fields after it exist only so that unbind can clear their
   * listeners; nothing else reads them.
   */
  private View row1View;

  private View row2View;

  private View row3View;

  private View row4View;

  private View row5View;

  private View fqasView;

  private View manageView;

  private View createView;

  private View listVaccineView;

  private View preView;

  private View nextView;

  @UiThread
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view is of a different class.
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageViewCustom.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // The local view holds each clickable view just long long enough to store it and attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.row1, "method 'gotoHtml'");
    row1View = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap does not run gotoHtml twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHtml(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row2, "method 'gotoHtml'");
    row2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHtml(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row3, "method 'gotoHtml'");
    row3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHtml(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row4, "method 'gotoHtml'");
    row4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHtml(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.row5, "method 'gotoHtml'");
    row5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHtml(v);
      }
    });
    // The fqas row is routed to gotoVaccinesList. The description string names that method, so a
    // missing id reports it.
    view = Utils.findRequiredView(source, R.id.fqas, "method 'gotoVaccinesList'");
    fqasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoVaccinesList();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage, "method 'gotoListUsers'");
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoListUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "method 'createUser'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_vaccine, "method 'gotoListVaccines'");
    listVaccineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoListVaccines();
      }
    });
    // The pre and next handlers take no argument, unlike the row handlers.
    view = Utils.findRequiredView(source, R.id.pre, "method 'pre'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pre();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call fails at the check instead of running on null views.
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds views from the old layout.
    target.title_img = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.empty = null;

    // Removing each listener drops the anonymous class, which holds the fragment, so a view that
    // outlives the binding no longer keeps the fragment reachable.
    row1View.setOnClickListener(null);
    row1View = null;
    row2View.setOnClickListener(null);
    row2View = null;
    row3View.setOnClickListener(null);
    row3View = null;
    row4View.setOnClickListener(null);
    row4View = null;
    row5View.setOnClickListener(null);
    row5View = null;
    fqasView.setOnClickListener(null);
    fqasView = null;
    manageView.setOnClickListener(null);
    manageView = null;
    createView.setOnClickListener(null);
    createView = null;
    listVaccineView.setOnClickListener(null);
    listVaccineView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
