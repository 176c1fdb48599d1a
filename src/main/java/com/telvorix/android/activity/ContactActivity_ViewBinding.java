/*
 * Connects ContactActivity's six bound views and its submit button to the contact layout. The
 * constructor fills the activity fields from the source view tree and registers a debounced click
 * listener that calls btnSubmit, keeping that button so unbind can remove the listener. unbind
 * clears the fields and may be called only once.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View btnSubmitViewRef;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // lblRight reads the lbl_right id; each lookup throws if its id is missing or the view is of
    // another class.
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lbl_right, "field 'lblRight'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    btnSubmitViewRef = view;
    // This debounce only drops clicks that arrive before clicks are re-enabled on the main thread;
    // btnSubmit itself also ignores taps within 2000 ms of the last click recorded on
    // myApplication.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the cleared button
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblRight = null;
    target.llMain = null;
    target.inputContent = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputEmail = null;

    btnSubmitViewRef.setOnClickListener(null);
    btnSubmitViewRef = null;
  }
}
