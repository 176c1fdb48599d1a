/*
 * Binds the ListView and the empty-state TextView of MedicalActivity by their ids, taking them
 * from the activity's decor view unless another root is passed, and clears both on unbind.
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

public class MedicalActivity_ViewBinding implements Unbinder {
  private MedicalActivity target;

  @UiThread
  public MedicalActivity_ViewBinding(MedicalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalActivity_ViewBinding(MedicalActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.textviewEmpty = Utils.findRequiredViewAsType(source, R.id.textviewEmpty, "field 'textviewEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalActivity target = this.target;
    // Nulling target first makes any second unbind throw; both fields are then cleared so the
    // activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.textviewEmpty = null;
  }
}
