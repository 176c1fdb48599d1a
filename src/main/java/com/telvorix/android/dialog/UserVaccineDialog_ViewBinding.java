/*
 * Connects a UserVaccineDialog to its inflated view. The constructor assigns the six text view
 * fields and routes clicks on the dialog button to gotoEdit, and unbind nulls those fields and
 * detaches the click listener.
 */
package com.telvorix.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class UserVaccineDialog_ViewBinding implements Unbinder {
  private UserVaccineDialog target;

  private View btnGotoEdit;

  @UiThread
  public UserVaccineDialog_ViewBinding(UserVaccineDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the view. The quoted text names the field in
    // that error, so a layout missing any of these six ids fails here rather than later in
    // initData.
    target.vaccine_name = Utils.findRequiredViewAsType(source, R.id.vaccine_name, "field 'vaccine_name'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // This view is kept only in btnGotoEdit, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dialog_btn, "method 'gotoEdit'");
    btnGotoEdit = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // starts one gotoEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVaccineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of repeating the cleanup.
    this.target = null;

    // Nulling the six fields drops the dialog's references to the views of the layout.
    target.vaccine_name = null;
    target.index = null;
    target.name = null;
    target.date = null;
    target.status = null;
    target.note = null;

    btnGotoEdit.setOnClickListener(null);
    btnGotoEdit = null;
  }
}
