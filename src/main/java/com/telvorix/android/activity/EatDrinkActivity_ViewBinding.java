/*
 * Binds EatDrinkActivity's list view field and routes taps on button1 to switchUong and on button2
 * to switchAn through debouncing click listeners. unbind reverses this: it detaches both click
 * listeners, nulls the list field and forgets the views, and it may run only once.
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

public class EatDrinkActivity_ViewBinding implements Unbinder {
  private EatDrinkActivity target;

  private View button1View;

  private View button2View;

  @UiThread
  public EatDrinkActivity_ViewBinding(EatDrinkActivity target) {
    // Uses the window's decor view as the search root, since it holds the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatDrinkActivity_ViewBinding(final EatDrinkActivity target, View source) {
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
    EatDrinkActivity target = this.target;
    // Calling unbind again throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
