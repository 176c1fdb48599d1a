/*
 * Fills AddPhoneActivity's view fields from the views with matching ids and routes clicks on the
 * delete view to setDelete through a debouncing listener; unbind reverses this by clearing every
 * field and detaching the listener.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class AddPhoneActivity_ViewBinding implements Unbinder {
  private AddPhoneActivity target;

  private View deleteView;

  @UiThread
  public AddPhoneActivity_ViewBinding(AddPhoneActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhoneActivity_ViewBinding(final AddPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has the wrong type.
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lbl_right, "field 'lblRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'setDelete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    // Kept so unbind can still detach the click listener after the target's field is cleared.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDelete();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhoneActivity target = this.target;
    // A second call fails here, because target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblRight = null;
    target.delete = null;
    target.llMain = null;
    target.inputName = null;
    target.inputPhone = null;
    target.spinner = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
