/*
 * Connects a SelectBabyDialog to its inflated view. The constructor assigns listview and routes
 * clicks on the close button to close(), and unbind undoes both.
 */
package com.telvorix.android.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class SelectBabyDialog_ViewBinding implements Unbinder {
  private SelectBabyDialog target;

  private View btnClose;

  @UiThread
  public SelectBabyDialog_ViewBinding(SelectBabyDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent from the view. The quoted text names the field or
    // method in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn_close, "method 'close'");
    btnClose = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // runs close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBabyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.listview = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
