/*
 * Assigns WonderWeekSettingActivity's scrollViewMain, select_date, radio and datePicker from views
 * with the same ids. It also routes clicks on goto_detail and save to the activity methods of
 * those names through Butter Knife's debouncing listener. unbind detaches both listeners and nulls
 * all bound fields, and it can run only once.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class WonderWeekSettingActivity_ViewBinding implements Unbinder {
  private WonderWeekSettingActivity target;

  /**
   * Held, like saveView, only so unbind can remove the click listener.
   */
  private View gotoDetailView;

  private View saveView;

  @UiThread
  public WonderWeekSettingActivity_ViewBinding(WonderWeekSettingActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WonderWeekSettingActivity_ViewBinding(final WonderWeekSettingActivity target, View source) {
    this.target = target;

    View view;
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    target.select_date = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'select_date'", LinearLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.goto_detail, "method 'goto_detail'");
    gotoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goto_detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderWeekSettingActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewMain = null;
    target.select_date = null;
    target.radio = null;
    target.datePicker = null;

    // Clearing the listeners drops their captured reference to the activity.
    gotoDetailView.setOnClickListener(null);
    gotoDetailView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
