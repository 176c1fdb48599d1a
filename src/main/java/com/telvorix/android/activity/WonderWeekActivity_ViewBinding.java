/*
 * Connects WonderWeekActivity's main_scroll, week_view, icon_baby and avatar fields to views by
 * id, and routes clicks: icon_baby to showBabyInfo, btn_setting to btn_setting and btn_detail to
 * btn_detail. Each click goes through Butter Knife's debouncing listener, which filters rapid
 * repeated clicks. The clicked views are kept in fields so that unbind can detach their listeners
 * and null every bound field, after which the binding cannot be used again.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WonderWeekActivity_ViewBinding implements Unbinder {
  private WonderWeekActivity target;

  /**
   * Kept only so unbind can remove the listener; the same applies to the two fields below.
   */
  private View iconBabyView;

  private View btnDetailView;

  private View btnSettingView;

  @UiThread
  public WonderWeekActivity_ViewBinding(WonderWeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WonderWeekActivity_ViewBinding(final WonderWeekActivity target, View source) {
    this.target = target;

    View view;
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.week_view = Utils.findRequiredViewAsType(source, R.id.ww, "field 'week_view'", ConstraintLayout.class);
    // icon_baby is both a bound field and a click target, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.icon_baby, "field 'icon_baby' and method 'showBabyInfo'");
    target.icon_baby = Utils.castView(view, R.id.icon_baby, "field 'icon_baby'", ConstraintLayout.class);
    iconBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBabyInfo();
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'btn_setting'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'btn_detail'");
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_detail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderWeekActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_scroll = null;
    target.week_view = null;
    target.icon_baby = null;
    target.avatar = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer reach it after unbinding.
    iconBabyView.setOnClickListener(null);
    iconBabyView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
