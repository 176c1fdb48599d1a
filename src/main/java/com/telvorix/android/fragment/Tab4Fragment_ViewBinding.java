/*
 * Connects a Tab4Fragment to its root view. It stores the main layout, the grid and the title
 * image in the fragment's fields, and wires the two buttons to button1 and button2 through
 * debounced listeners. The button views are kept so that unbind can remove their listeners.
 * Lookups fail with the quoted description if an id is missing or has the wrong class.
 */
package com.telvorix.android.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.custom.ImageViewCustom;

public class Tab4Fragment_ViewBinding implements Unbinder {
  private Tab4Fragment target;

  private View button1View;

  private View button2View;

  @UiThread
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    View view;
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", ImageViewCustom.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab4Fragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.gridView = null;
    target.title_img = null;

    // Clearing the listeners releases the anonymous classes that hold the fragment.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
