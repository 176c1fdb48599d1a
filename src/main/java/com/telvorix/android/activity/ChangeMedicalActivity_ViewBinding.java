/*
 * Wires the medical-record edit screen's views into ChangeMedicalActivity fields and routes clicks
 * on its buttons to the activity's handlers. The two-argument constructor looks up each view under
 * the source root, stores thirteen input and container views plus the create, update and three
 * delete-image views on the target, and registers click listeners on nine views. Each view that
 * gets a listener is also kept in a private field so unbind can detach it. unbind then clears the
 * target's fields and those listeners, and it may run only once per binding.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class ChangeMedicalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private ChangeMedicalActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove the listeners; views bound only
   * as fields need no reference here.
   */
  private View createViewRef;
  private View deleteImg1ViewRef;
  private View deleteImg2ViewRef;
  private View deleteImg3ViewRef;
  private View deleteViewRef;
  private View img1ViewRef;
  private View img2ViewRef;
  private View img3ViewRef;
  private View saveViewRef;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window content; the layout must already be in place or the required lookups below fail.
   */
  @UiThread
  public ChangeMedicalActivity_ViewBinding(ChangeMedicalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMedicalActivity_ViewBinding(final ChangeMedicalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view is of another class, so a layout change that drops or retypes one of these views
    // fails at bind time rather than later.
    target.input_time_medical = Utils.findRequiredViewAsType(source, R.id.input_time_medical, "field 'input_time_medical'", TextView.class);
    target.input_str_height = Utils.findRequiredViewAsType(source, R.id.input_str_height, "field 'input_str_height'", EditText.class);
    target.input_str_weight = Utils.findRequiredViewAsType(source, R.id.input_str_weight, "field 'input_str_weight'", EditText.class);
    target.input_str_temp = Utils.findRequiredViewAsType(source, R.id.input_str_temp, "field 'input_str_temp'", EditText.class);
    target.input_str_press = Utils.findRequiredViewAsType(source, R.id.input_str_press, "field 'input_str_press'", EditText.class);
    target.input_str_symp = Utils.findRequiredViewAsType(source, R.id.input_str_symp, "field 'input_str_symp'", EditText.class);
    target.input_str_infer = Utils.findRequiredViewAsType(source, R.id.input_str_infer, "field 'input_str_infer'", EditText.class);
    target.input_hospital_name = Utils.findRequiredViewAsType(source, R.id.input_hospital_name, "field 'input_hospital_name'", EditText.class);
    target.input_time_out_hospital = Utils.findRequiredViewAsType(source, R.id.input_time_out_hospital, "field 'input_time_out_hospital'", TextView.class);
    target.input_time_back = Utils.findRequiredViewAsType(source, R.id.input_time_back, "field 'input_time_back'", TextView.class);
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.time_out_hospital = Utils.findRequiredViewAsType(source, R.id.time_out_hospital, "field 'time_out_hospital'", LinearLayout.class);
    // The field is named radio but reads the radio_is_res_hospital id, so renaming either side
    // must keep this pairing.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio_is_res_hospital, "field 'radio'", RadioGroup.class);
    // The create container is both a field and a click target, and it calls the same onSave
    // handler as the save view bound further down, so both entry points share one save path.
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onSave'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", LinearLayout.class);
    createViewRef = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, which stops one double tap from running onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    // The update container is bound as a field only, with no listener, so unbind keeps no view
    // reference for it.
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", LinearLayout.class);
    // The three delete-image buttons follow one pattern: field, stored view reference, and a
    // listener calling the matching deleteImg method, so delete_img2 always goes to deleteImg2.
    view = Utils.findRequiredView(source, R.id.delete_img1, "field 'delete_img1' and method 'deleteImg1'");
    target.delete_img1 = Utils.castView(view, R.id.delete_img1, "field 'delete_img1'", Button.class);
    deleteImg1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img2, "field 'delete_img2' and method 'deleteImg2'");
    target.delete_img2 = Utils.castView(view, R.id.delete_img2, "field 'delete_img2'", Button.class);
    deleteImg2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img3, "field 'delete_img3' and method 'deleteImg3'");
    target.delete_img3 = Utils.castView(view, R.id.delete_img3, "field 'delete_img3'", Button.class);
    deleteImg3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteImg3();
      }
    });
    // From here on the views carry listeners only and are not stored on the target; delete goes to
    // onDelete, and img1 to img3 go to the selectImg handlers with the same index.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
    deleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "method 'selectImg1'");
    img1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'selectImg2'");
    img2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'selectImg3'");
    img3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImg3();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSave'");
    saveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  /**
   * Clears target first so that a second call hits the null check and throws, instead of
   * dereferencing the already nulled view references below.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeMedicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views of the layout it was bound
    // to.
    target.input_time_medical = null;
    target.input_str_height = null;
    target.input_str_weight = null;
    target.input_str_temp = null;
    target.input_str_press = null;
    target.input_str_symp = null;
    target.input_str_infer = null;
    target.input_hospital_name = null;
    target.input_time_out_hospital = null;
    target.input_time_back = null;
    target.main_scroll = null;
    target.time_out_hospital = null;
    target.radio = null;
    target.create = null;
    target.update = null;
    target.delete_img1 = null;
    target.delete_img2 = null;
    target.delete_img3 = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity; all nine references are non-null here because the constructor
    // either set each of them or threw.
    createViewRef.setOnClickListener(null);
    createViewRef = null;
    deleteImg1ViewRef.setOnClickListener(null);
    deleteImg1ViewRef = null;
    deleteImg2ViewRef.setOnClickListener(null);
    deleteImg2ViewRef = null;
    deleteImg3ViewRef.setOnClickListener(null);
    deleteImg3ViewRef = null;
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;
    img1ViewRef.setOnClickListener(null);
    img1ViewRef = null;
    img2ViewRef.setOnClickListener(null);
    img2ViewRef = null;
    img3ViewRef.setOnClickListener(null);
    img3ViewRef = null;
    saveViewRef.setOnClickListener(null);
    saveViewRef = null;
  }
}
