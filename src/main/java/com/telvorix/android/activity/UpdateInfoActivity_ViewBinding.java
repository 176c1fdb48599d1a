/*
 * Wires an UpdateInfoActivity to its layout. Four views are looked up by id into its fields, the
 * avatar image is both stored in a field and made to call selectAvatar, and the submit button
 * calls submit. unbind reverses this by nulling the fields and detaching both click listeners, and
 * it may run only once.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  /**
   * The avatar and submit views are kept so that unbind can detach the listeners set on them.
   */
  private View avatarView;

  private View submitView;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    View view;
    // One avatar lookup serves both the field and the click handler, so the view is fetched
    // untyped once, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'selectAvatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener makes a rapid double tap run selectAvatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_scroll = null;
    target.input_name = null;
    target.radio = null;
    target.datePicker = null;
    target.avatar = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
