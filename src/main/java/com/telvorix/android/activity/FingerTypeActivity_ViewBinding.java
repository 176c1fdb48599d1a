/*
 * Binds nine views of FingerTypeActivity into its fields and attaches debounced click listeners to
 * five of them. The pattern image and the select button both call selectFingerType, while delete,
 * back and next call the methods of the same names. Each clickable view is also kept in its own
 * field so unbind can detach its listener. unbind nulls the activity's fields, removes all five
 * listeners, and throws if called twice.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class FingerTypeActivity_ViewBinding implements Unbinder {
  private FingerTypeActivity target;

  private View fingerTypeImageClick;
  private View selectClick;
  private View deleteClick;
  private View backClick;
  private View nextClick;

  @UiThread
  public FingerTypeActivity_ViewBinding(FingerTypeActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerTypeActivity_ViewBinding(final FingerTypeActivity target, View source) {
    this.target = target;

    View view;
    target.finger_step_name = Utils.findRequiredViewAsType(source, R.id.finger_step_name, "field 'finger_step_name'", TextView.class);
    target.finger_step_image = Utils.findRequiredViewAsType(source, R.id.finger_step_image, "field 'finger_step_image'", ImageView.class);
    target.finger_type_name = Utils.findRequiredViewAsType(source, R.id.finger_type_name, "field 'finger_type_name'", TextView.class);
    // The view is found once and then cast, so the same instance fills the field and receives the
    // listener; the description string names both in the error thrown if the id is missing or the
    // type is wrong.
    view = Utils.findRequiredView(source, R.id.finger_type_image, "field 'finger_type_image' and method 'selectFingerType'");
    target.finger_type_image = Utils.castView(view, R.id.finger_type_image, "field 'finger_type_image'", ImageView.class);
    fingerTypeImageClick = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFingerType();
      }
    });
    // The select button is a second route to the same picker as the pattern image.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'selectFingerType'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", Button.class);
    selectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFingerType();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // index is display-only, so it is bound without a listener.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextClick = view;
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
    FingerTypeActivity target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finger_step_name = null;
    target.finger_step_image = null;
    target.finger_type_name = null;
    target.finger_type_image = null;
    target.select = null;
    target.delete = null;
    target.back = null;
    target.index = null;
    target.next = null;

    // Each listener captures the activity, so removing them keeps later clicks from reaching an
    // activity whose view fields were just nulled.
    fingerTypeImageClick.setOnClickListener(null);
    fingerTypeImageClick = null;
    selectClick.setOnClickListener(null);
    selectClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
