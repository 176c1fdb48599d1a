/*
 * Fills Tab5Fragment's three bound view fields by id from the inflated layout and fails if any
 * view is missing or has the wrong type. unbind nulls those fields and drops the stored fragment.
 */
package com.telvorix.android.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.custom.ImageViewCustom;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class Tab5Fragment_ViewBinding implements Unbinder {
  private Tab5Fragment target;

  @UiThread
  public Tab5Fragment_ViewBinding(Tab5Fragment target, View source) {
    this.target = target;

    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageViewCustom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab5Fragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.gridView = null;
    target.title_img = null;
  }
}
