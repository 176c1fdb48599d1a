/*
 * Connects the activity's layout to its fields and click methods, as Butter Knife does. The
 * constructor looks up each required view, stores five fields on the activity and attaches
 * debounced click listeners. The save and update buttons both call save, image calls selectImage,
 * btn_zoom calls zoomImage and delete calls delete. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class ChangeBabyPhotosActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private ChangeBabyPhotosActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View saveClickView;

  private View selectImageClickView;

  private View zoomClickView;

  private View updateClickView;

  private View deleteClickView;

  @UiThread
  public ChangeBabyPhotosActivity_ViewBinding(ChangeBabyPhotosActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBabyPhotosActivity_ViewBinding(final ChangeBabyPhotosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.update_control = Utils.findRequiredViewAsType(source, R.id.update_control, "field 'update_control'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'selectImage'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    selectImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    target.input_info = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'input_info'", EditText.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_zoom, "method 'zoomImage'");
    zoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomImage();
      }
    });
    // The update button reuses save, so ADD and UPDATE persist through the same method.
    view = Utils.findRequiredView(source, R.id.update, "method 'save'");
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBabyPhotosActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.update_control = null;
    target.image = null;
    target.input_info = null;
    target.datePicker = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers after unbind.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    selectImageClickView.setOnClickListener(null);
    selectImageClickView = null;
    zoomClickView.setOnClickListener(null);
    zoomClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
