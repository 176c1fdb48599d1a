/*
 * Wires the views of a baby size input screen into fields of its activity and sends taps on the
 * delete view to setDelete. unbind undoes every field and the listener.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class BabySizeDataInputActivity_ViewBinding implements Unbinder {
  private BabySizeDataInputActivity target;

  private View deleteView;

  @UiThread
  public BabySizeDataInputActivity_ViewBinding(BabySizeDataInputActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySizeDataInputActivity_ViewBinding(final BabySizeDataInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.lblData = Utils.findRequiredViewAsType(source, R.id.lblData, "field 'lblData'", TextView.class);
    target.lblUnit = Utils.findRequiredViewAsType(source, R.id.lblUnit, "field 'lblUnit'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lbl_right, "field 'lblRight'", TextView.class);
    // Each required lookup throws if the id is absent from source, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'setDelete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    // Kept so unbind can remove the listener after the activity's own field has been nulled.
    deleteView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a burst of taps runs setDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDelete();
      }
    });
    target.inputData = Utils.findRequiredViewAsType(source, R.id.inputData, "field 'inputData'", EditText.class);
    target.inputTime = Utils.findRequiredViewAsType(source, R.id.inputTime, "field 'inputTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabySizeDataInputActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblData = null;
    target.lblUnit = null;
    target.lblRight = null;
    target.delete = null;
    target.inputData = null;
    target.inputTime = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
