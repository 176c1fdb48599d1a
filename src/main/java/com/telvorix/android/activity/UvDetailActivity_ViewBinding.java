/*
 * Connects UvDetailActivity's annotated fields and its save handler to views in the activity's
 * layout, and unbind undoes this. The one-argument constructor searches the window's decor view.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time instead
 * of leaving a null field.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class UvDetailActivity_ViewBinding implements Unbinder {
  private UvDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View saveView;

  @UiThread
  public UvDetailActivity_ViewBinding(UvDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UvDetailActivity_ViewBinding(final UvDetailActivity target, View source) {
    this.target = target;

    View view;
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.vaccine_name = Utils.findRequiredViewAsType(source, R.id.vaccine_name, "field 'vaccine_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.drug_name = Utils.findRequiredViewAsType(source, R.id.drug_name, "field 'drug_name'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not save twice.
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
    UvDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_scroll = null;
    target.index = null;
    target.vaccine_name = null;
    target.address = null;
    target.drug_name = null;
    target.note = null;
    target.date = null;
    target.checkbox = null;

    // Detaching the listener stops a click on the old view from reaching the activity after
    // unbind.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
