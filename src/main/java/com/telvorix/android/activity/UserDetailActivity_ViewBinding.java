/*
 * Binds the layout's views to UserDetailActivity's fields and wires their clicks. Tapping avatar
 * calls selectAvatar, the create and save views call submit, and delete calls delete. Each view is
 * looked up by id as a required view and cast to the field's type. Each click goes through a
 * DebouncingOnClickListener. unbind clears the fields and listeners and can succeed once only.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.DatePicker;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Views with click listeners are kept here so that unbind can detach those listeners.
   */
  private View avatarView;

  private View createView;

  private View saveView;

  private View deleteView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    // The avatar view is both assigned to a field and given a click handler, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'selectAvatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'submit'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", LinearLayout.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // The save and delete views get no field in the activity; they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.save, "method 'submit'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    deleteView = view;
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
    UserDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_scroll = null;
    target.input_name = null;
    target.radio = null;
    target.datePicker = null;
    target.avatar = null;
    target.update = null;
    target.create = null;
    target.note = null;

    // Removing the listeners releases the references back to the activity held by the anonymous
    // handlers.
    avatarView.setOnClickListener(null);
    avatarView = null;
    createView.setOnClickListener(null);
    createView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
