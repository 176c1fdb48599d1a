/*
 * Binds BabyPhotosActivity's three views by ID and clears them again. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType fails if an ID is missing or of another
 * type, naming the field.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class BabyPhotosActivity_ViewBinding implements Unbinder {
  private BabyPhotosActivity target;

  @UiThread public BabyPhotosActivity_ViewBinding(BabyPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public BabyPhotosActivity_ViewBinding(BabyPhotosActivity target, View source) {
    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.textviewEmpty = Utils.findRequiredViewAsType(source, R.id.textviewEmpty, "field 'textviewEmpty'", TextView.class);
  }

  /**
   * Nulls the fields so the views can be released, and a second call throws because target is
   * already null.
   */
  @Override @CallSuper public void unbind() {
    BabyPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.gridView = null;
    target.textviewEmpty = null;
  }
}
