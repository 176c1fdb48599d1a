/*
 * Connects a Tab1Fragment to the views inside a source View and disconnects it again. The
 * constructor looks up each required view by id, stores the typed view in the fragment's fields,
 * and attaches click listeners that forward to fragment methods. It also keeps its own reference
 * to every clickable view, including the ones the fragment has no field for. unbind() uses those
 * references to remove the listeners. unbind() may run only once per binding.
 */
package com.telvorix.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.custom.ImageViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class Tab1Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), so a null here marks the binding as
   * already cleared.
   */
  private Tab1Fragment target;

  /**
   * Each of these private view fields holds a view that received a click listener, so unbind() can
   * remove it. For avatar_name, btn1, btn2, btn3, btn5 and btn6 this is the only reference,
   * because the fragment stores no field for them.
   */
  private View viewCase1;

  private View viewCase2Months;

  private View viewCase2Days;

  private View viewCase3Years;

  private View viewCase3Months;

  private View viewCase3Days;

  private View viewBtn4;

  private View viewAddBaby;

  private View viewAvatarName;

  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn5;

  private View viewBtn6;

  @UiThread
  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // class; the quoted text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Views that need both a field and a listener are first found untyped, then cast for the
    // field, while the untyped reference is kept for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.case1, "field 'case1' and method 'gotoUpdateInfo'");
    target.case1 = Utils.castView(view, R.id.case1, "field 'case1'", ImageView.class);
    viewCase1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // update screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUpdateInfo();
      }
    });
    target.case2 = Utils.findRequiredViewAsType(source, R.id.case2, "field 'case2'", ConstraintLayout.class);
    // case2_months and case2_days both route to showBabyInfo, so either number in the case2 group
    // opens the same screen.
    view = Utils.findRequiredView(source, R.id.case2_months, "field 'case2_months' and method 'showBabyInfo'");
    target.case2_months = Utils.castView(view, R.id.case2_months, "field 'case2_months'", TextView.class);
    viewCase2Months = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBabyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.case2_days, "field 'case2_days' and method 'showBabyInfo'");
    target.case2_days = Utils.castView(view, R.id.case2_days, "field 'case2_days'", TextView.class);
    viewCase2Days = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBabyInfo();
      }
    });
    target.case3 = Utils.findRequiredViewAsType(source, R.id.case3, "field 'case3'", ConstraintLayout.class);
    // The three case3 texts (years, months, days) share the showBabyInfo handler in the same way
    // as the case2 pair.
    view = Utils.findRequiredView(source, R.id.case3_years, "field 'case3_years' and method 'showBabyInfo'");
    target.case3_years = Utils.castView(view, R.id.case3_years, "field 'case3_years'", TextView.class);
    viewCase3Years = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBabyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.case3_months, "field 'case3_months' and method 'showBabyInfo'");
    target.case3_months = Utils.castView(view, R.id.case3_months, "field 'case3_months'", TextView.class);
    viewCase3Months = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBabyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.case3_days, "field 'case3_days' and method 'showBabyInfo'");
    target.case3_days = Utils.castView(view, R.id.case3_days, "field 'case3_days'", TextView.class);
    viewCase3Days = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBabyInfo();
      }
    });
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageViewCustom.class);
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'gotoWonderWeek'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", ImageView.class);
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWonderWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_baby, "field 'add_baby' and method 'gotoBabyList'");
    // add_baby is stored as a plain View without a cast, so any view type in the layout satisfies
    // it.
    target.add_baby = view;
    viewAddBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBabyList();
      }
    });
    // count_time gets a field but no listener, so unbind() only clears the field.
    target.count_time = Utils.findRequiredView(source, R.id.count_time, "field 'count_time'");
    // The description names only a method, because avatar_name is bound for its click and never
    // assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.avatar_name, "method 'gotoUpdateInfo'");
    viewAvatarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUpdateInfo();
      }
    });
    // btn1 is a third entry point to gotoUpdateInfo, alongside case1 and avatar_name.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'gotoUpdateInfo'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUpdateInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'gotoWeekly'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoWeekly();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'gotoCanNang'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCanNang();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'gotoKhoanhKhac'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoKhoanhKhac();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'gotoShop'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's fields can
    // still be cleared below.
    Tab1Fragment target = this.target;
    // Calling unbind() a second time fails here instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view hierarchy.
    target.avatar = null;
    target.name = null;
    target.case1 = null;
    target.case2 = null;
    target.case2_months = null;
    target.case2_days = null;
    target.case3 = null;
    target.case3_years = null;
    target.case3_months = null;
    target.case3_days = null;
    target.title_img = null;
    target.btn4 = null;
    target.add_baby = null;
    target.count_time = null;

    // The listeners capture the target, so each one is removed before its view reference is
    // dropped.
    viewCase1.setOnClickListener(null);
    viewCase1 = null;
    viewCase2Months.setOnClickListener(null);
    viewCase2Months = null;
    viewCase2Days.setOnClickListener(null);
    viewCase2Days = null;
    viewCase3Years.setOnClickListener(null);
    viewCase3Years = null;
    viewCase3Months.setOnClickListener(null);
    viewCase3Months = null;
    viewCase3Days.setOnClickListener(null);
    viewCase3Days = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewAddBaby.setOnClickListener(null);
    viewAddBaby = null;
    viewAvatarName.setOnClickListener(null);
    viewAvatarName = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn5.setOnClickListener(null);
    viewBtn5 = null;
    viewBtn6.setOnClickListener(null);
    viewBtn6 = null;
  }
}
