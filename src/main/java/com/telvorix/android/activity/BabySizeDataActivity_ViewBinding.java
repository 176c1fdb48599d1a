/*
 * Binds BabySizeDataActivity's list view and its empty-state text view from the layout, and nulls
 * them again on unbind. The one-argument constructor searches the activity's whole window, so the
 * content view must already be set. A second unbind call throws.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class BabySizeDataActivity_ViewBinding implements Unbinder {
  private BabySizeDataActivity target;

  @UiThread
  public BabySizeDataActivity_ViewBinding(BabySizeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySizeDataActivity_ViewBinding(BabySizeDataActivity target, View source) {
    this.target = target;

    // If either view is missing or has another type, binding fails with an IllegalStateException
    // naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.textviewEmpty = Utils.findRequiredViewAsType(source, R.id.textviewEmpty, "field 'textviewEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabySizeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.textviewEmpty = null;
  }
}
