/*
 * Connects CardInfoActivity to its layout with Butter Knife. The constructor fills nine view
 * fields by id and wires taps on the avatar, the template link and the submit button to
 * selectAvatar, gotoTemplate and submit. The clicked views are kept here so unbind can detach
 * their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.EditText;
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

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  private View viewAvatar;

  private View viewGotoTemplate;

  private View viewSubmit;

  @UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_years = Utils.findRequiredViewAsType(source, R.id.input_years, "field 'input_years'", EditText.class);
    target.input_months = Utils.findRequiredViewAsType(source, R.id.input_months, "field 'input_months'", EditText.class);
    target.input_days = Utils.findRequiredViewAsType(source, R.id.input_days, "field 'input_days'", EditText.class);
    target.input_msg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'input_msg'", EditText.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    // The avatar is both a field and a click target: it is found once, cast to CircleImageView for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'selectAvatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_template, "field 'goto_template' and method 'gotoTemplate'");
    target.goto_template = Utils.castView(view, R.id.goto_template, "field 'goto_template'", TextView.class);
    viewGotoTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTemplate();
      }
    });
    // The submit button has no activity field; viewSubmit is the only reference, kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_scroll = null;
    target.input_name = null;
    target.input_years = null;
    target.input_months = null;
    target.input_days = null;
    target.input_msg = null;
    target.radio = null;
    target.avatar = null;
    target.goto_template = null;

    // Removing each listener drops that view's hold on the captured target.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewGotoTemplate.setOnClickListener(null);
    viewGotoTemplate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
