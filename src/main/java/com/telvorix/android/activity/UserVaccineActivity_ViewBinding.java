/*
 * Connects UserVaccineActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type, and installs debounced click listeners that call switchTo1,
 * switchTo2, switchTo3 and save. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once per binding.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.PinnedSectionListView;
import com.telvorix.android.view.spinner.OxSpinner;

public class UserVaccineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserVaccineActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View button1View;
  private View button2View;
  private View button3View;
  private View saveView;

  @UiThread
  public UserVaccineActivity_ViewBinding(UserVaccineActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVaccineActivity_ViewBinding(final UserVaccineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type. A layout that lacks one of these ids therefore fails at bind
    // time rather than on first use.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PinnedSectionListView.class);
    target.listview_tab2 = Utils.findRequiredViewAsType(source, R.id.listview_tab2, "field 'listview_tab2'", ListView.class);
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner_type'", OxSpinner.class);
    target.content_tab1 = Utils.findRequiredViewAsType(source, R.id.content_tab1, "field 'content_tab1'", LinearLayout.class);
    target.content_tab2 = Utils.findRequiredViewAsType(source, R.id.content_tab2, "field 'content_tab2'", RelativeLayout.class);
    target.content_tab3 = Utils.findRequiredViewAsType(source, R.id.content_tab3, "field 'content_tab3'", ScrollView.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio11, "field 'radio11'", RadioButton.class);
    target.radio12 = Utils.findRequiredViewAsType(source, R.id.radio12, "field 'radio12'", RadioButton.class);
    target.radio21 = Utils.findRequiredViewAsType(source, R.id.radio21, "field 'radio21'", RadioButton.class);
    target.radio22 = Utils.findRequiredViewAsType(source, R.id.radio22, "field 'radio22'", RadioButton.class);
    target.ungthucotucung = Utils.findRequiredViewAsType(source, R.id.ungthucotucung, "field 'ungthucotucung'", LinearLayout.class);
    target.radio31 = Utils.findRequiredViewAsType(source, R.id.radio31, "field 'radio31'", RadioButton.class);
    target.radio32 = Utils.findRequiredViewAsType(source, R.id.radio32, "field 'radio32'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'switchTo1'");
    button1View = view;
    // A click is accepted only while a flag shared by all debouncing listeners is set. Each
    // accepted click clears the flag, and a runnable posted to the main thread sets it again, so a
    // rapid second tap on any bound button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTo1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'switchTo2'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTo2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'switchTo3'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTo3();
      }
    });
    // save() is debounced the same way, so a quick double tap saves once.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVaccineActivity target = this.target;
    // A second call throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that touches them
    // after unbind sees null.
    target.mListView = null;
    target.listview_tab2 = null;
    target.spinner_type = null;
    target.content_tab1 = null;
    target.content_tab2 = null;
    target.content_tab3 = null;
    target.radio11 = null;
    target.radio12 = null;
    target.radio21 = null;
    target.radio22 = null;
    target.ungthucotucung = null;
    target.radio31 = null;
    target.radio32 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that capture target.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
