/*
 * Binds the PinnedSectionListView with id listView to ListVaccinesActivity.mListView, looking it
 * up in the activity's decor view unless another root view is given.
 */
package com.telvorix.android.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.PinnedSectionListView;

public class ListVaccinesActivity_ViewBinding implements Unbinder {
  private ListVaccinesActivity target;

  @UiThread
  public ListVaccinesActivity_ViewBinding(ListVaccinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListVaccinesActivity_ViewBinding(ListVaccinesActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PinnedSectionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListVaccinesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work; the field
    // is then nulled so the activity no longer references the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
