/*
 * Binds TeethActivity's layout views to its fields and routes clicks on the two radio buttons to
 * selectModeQuaTrinh and selectModeBaby, then undoes both on unbind. Each lookup searches under
 * the source view and stops with an exception naming the field when the id is missing or the view
 * has the wrong type. The button views are also kept in private fields because unbind needs them
 * to detach the click listeners after the activity's own fields are set to null.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.HorizontalListView;

public class TeethActivity_ViewBinding implements Unbinder {
  private TeethActivity target;

  private View button1View;

  private View button2View;

  @UiThread
  public TeethActivity_ViewBinding(TeethActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeethActivity_ViewBinding(final TeethActivity target, View source) {
    this.target = target;

    View view;
    target.teet_activity_content = Utils.findRequiredViewAsType(source, R.id.teet_activity_content, "field 'teet_activity_content'", ConstraintLayout.class);
    target.bg_teeth = Utils.findRequiredViewAsType(source, R.id.bg_teeth, "field 'bg_teeth'", ConstraintLayout.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    // The field seg_mode is bound to the view whose id is seg.
    target.seg_mode = Utils.findRequiredViewAsType(source, R.id.seg, "field 'seg_mode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'selectModeQuaTrinh'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", RadioButton.class);
    button1View = view;
    // Butterknife's debouncing listener drops further clicks on debounced views until the main
    // thread has handled the first, so a quick double tap calls selectModeQuaTrinh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectModeQuaTrinh();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'selectModeBaby'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RadioButton.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectModeBaby();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeethActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teet_activity_content = null;
    target.bg_teeth = null;
    target.listviewSub = null;
    target.seg_mode = null;
    target.button1 = null;
    target.button2 = null;
    target.title = null;
    target.content = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // captured target after unbind.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
