/*
 * Binds TuviActivity's ListView field and routes clicks on button1 and button2 to switch12ChomSao
 * and switch12ConGiap, then reverses both on unbind. The buttons are looked up only for their
 * clicks, so the activity has no field for them and the views are kept here so unbind can detach
 * the listeners.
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

public class TuviActivity_ViewBinding implements Unbinder {
  private TuviActivity target;

  private View button1View;

  private View button2View;

  @UiThread
  public TuviActivity_ViewBinding(TuviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuviActivity_ViewBinding(final TuviActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'switch12ChomSao'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch12ChomSao();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'switch12ConGiap'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch12ConGiap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuviActivity target = this.target;
    // Once cleared, a second unbind throws here rather than touching the already nulled button
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
