/*
 * Binds the six views an UpdateTeethActivity uses, by resource id, into its fields and routes
 * clicks on the save button to save. unbind nulls those fields and removes the save listener; a
 * second unbind throws because the target reference has already been cleared.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class UpdateTeethActivity_ViewBinding implements Unbinder {
  private UpdateTeethActivity target;

  /**
   * Kept only so that unbind can detach the listener placed on the save button.
   */
  private View saveView;

  @UiThread
  public UpdateTeethActivity_ViewBinding(UpdateTeethActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTeethActivity_ViewBinding(final UpdateTeethActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // belongs to a different view type.
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    target.teeth_name = Utils.findRequiredViewAsType(source, R.id.teeth_name, "field 'teeth_name'", TextView.class);
    target.add_info = Utils.findRequiredViewAsType(source, R.id.add_info, "field 'add_info'", LinearLayout.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.input_info = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'input_info'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // The debounced listener makes a quick double tap on save run save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTeethActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewMain = null;
    target.teeth_name = null;
    target.add_info = null;
    target.radio = null;
    target.datePicker = null;
    target.input_info = null;

    // Detaching the listener stops a late click from calling save on an activity whose fields are
    // now null.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
