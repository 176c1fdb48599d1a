/*
 * Connects a ShowImageDialog to its inflated view. The constructor assigns the img field and
 * routes clicks on the close button to close(), and unbind undoes both.
 */
package com.telvorix.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ortiz.touchview.TouchImageView;
import com.telvorix.android.R;

public class ShowImageDialog_ViewBinding implements Unbinder {
  private ShowImageDialog target;

  private View btnClose;

  @UiThread
  public ShowImageDialog_ViewBinding(ShowImageDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent from the view. The quoted text names the field or
    // method in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TouchImageView.class);
    view = Utils.findRequiredView(source, R.id.dialogBtnClose, "method 'close'");
    btnClose = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls close() once.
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
    ShowImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a second unbind call throw.
    this.target = null;

    target.img = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
