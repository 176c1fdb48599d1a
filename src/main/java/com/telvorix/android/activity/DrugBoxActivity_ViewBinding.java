/*
 * Connects DrugBoxActivity to its layout by assigning the list view field and making taps on
 * button1 and button2 call switchUong and switchAn through debouncing click listeners. The clicked
 * views are kept so unbind can detach their listeners and drop every reference set here.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class DrugBoxActivity_ViewBinding implements Unbinder {
  private DrugBoxActivity target;

  private View button1View;

  private View button2View;

  @UiThread
  public DrugBoxActivity_ViewBinding(DrugBoxActivity target) {
    // Searches the activity window's decor view, so the activity's content must already be set
    // before binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugBoxActivity_ViewBinding(final DrugBoxActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'switchUong'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchUong();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'switchAn'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchAn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugBoxActivity target = this.target;
    // A second unbind fails here; target is cleared before the fields, so the binding counts as
    // unbound from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
