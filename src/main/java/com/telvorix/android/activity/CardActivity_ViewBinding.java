/*
 * Connects CardActivity to its layout with Butter Knife. The constructor looks up eight views by
 * id into the activity's fields. It also attaches click listeners that forward taps on the save,
 * share and edit buttons and on eighteen thumbnails to the activity's methods. Each clicked view
 * is kept in a field of this binder so unbind can later detach its listener. Every lookup is
 * required, so the activity's views must exist before the constructor runs, and unbind may run
 * only once.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One binder serves one activity. The target field is its only link back to that activity, and
 * unbind nulls it, which is how a second unbind is detected.
 */
public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View viewSave;

  private View viewShare;

  private View viewEditInfo;

  /**
   * viewImg1 through viewImg18 follow the same pattern, one per thumbnail, and unbind releases
   * each one in the same order it was bound.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg4;

  private View viewImg5;

  private View viewImg6;

  private View viewImg7;

  private View viewImg8;

  private View viewImg9;

  private View viewImg10;

  private View viewImg11;

  private View viewImg12;

  private View viewImg13;

  private View viewImg14;

  private View viewImg15;

  private View viewImg16;

  private View viewImg17;

  private View viewImg18;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found; the layout must already be inflated into that window.
   */
  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the bindings can be resolved against a given view hierarchy. Target
   * is final because the anonymous listeners below capture it.
   */
  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each click-bound view: the view is found into it, remembered in
    // its own field, then given its listener.
    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted description names the field in that error.
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    target.congratulate = Utils.findRequiredViewAsType(source, R.id.congratulate, "field 'congratulate'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ConstraintLayout.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", ConstraintLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.cake = Utils.findRequiredViewAsType(source, R.id.cake, "field 'cake'", ImageView.class);
    target.greeting = Utils.findRequiredViewAsType(source, R.id.greeting, "field 'greeting'", TextView.class);
    // Found as a plain View because only its click is needed; the description names the method
    // that would be left unwired if the id were missing.
    view = Utils.findRequiredView(source, R.id.save, "method 'saveImage'");
    viewSave = view;
    // The debouncing listener filters out rapid repeat taps before calling saveImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareImage'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "method 'gotoEdit'");
    viewEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEdit();
      }
    });
    // All eighteen thumbnails share clickThumbnail and pass the tapped view as p0, so the activity
    // tells them apart from that view rather than through separate handlers.
    view = Utils.findRequiredView(source, R.id.img1, "method 'clickThumbnail'");
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'clickThumbnail'");
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'clickThumbnail'");
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "method 'clickThumbnail'");
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "method 'clickThumbnail'");
    viewImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "method 'clickThumbnail'");
    viewImg6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img7, "method 'clickThumbnail'");
    viewImg7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img8, "method 'clickThumbnail'");
    viewImg8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "method 'clickThumbnail'");
    viewImg9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img10, "method 'clickThumbnail'");
    viewImg10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img11, "method 'clickThumbnail'");
    viewImg11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img12, "method 'clickThumbnail'");
    viewImg12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img13, "method 'clickThumbnail'");
    viewImg13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img14, "method 'clickThumbnail'");
    viewImg14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img15, "method 'clickThumbnail'");
    viewImg15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img16, "method 'clickThumbnail'");
    viewImg16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img17, "method 'clickThumbnail'");
    viewImg17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
    // This is the last thumbnail. Adding another needs a new field, a block here and a matching
    // release in unbind, or its listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.img18, "method 'clickThumbnail'");
    viewImg18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThumbnail(p0);
      }
    });
  }

  /**
   * Releases in two phases: first the activity's view fields, then the listener on each stored
   * clicked view. After that, the anonymous listeners, which capture target, no longer hang off
   * any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder itself no longer keeps the activity reachable, even if a later
    // step fails.
    this.target = null;

    target.scrollViewMain = null;
    target.congratulate = null;
    target.name = null;
    target.card = null;
    target.card_name = null;
    target.avatar = null;
    target.cake = null;
    target.greeting = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep a
    // listener that points at the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewImg5.setOnClickListener(null);
    viewImg5 = null;
    viewImg6.setOnClickListener(null);
    viewImg6 = null;
    viewImg7.setOnClickListener(null);
    viewImg7 = null;
    viewImg8.setOnClickListener(null);
    viewImg8 = null;
    viewImg9.setOnClickListener(null);
    viewImg9 = null;
    viewImg10.setOnClickListener(null);
    viewImg10 = null;
    viewImg11.setOnClickListener(null);
    viewImg11 = null;
    viewImg12.setOnClickListener(null);
    viewImg12 = null;
    viewImg13.setOnClickListener(null);
    viewImg13 = null;
    viewImg14.setOnClickListener(null);
    viewImg14 = null;
    viewImg15.setOnClickListener(null);
    viewImg15 = null;
    viewImg16.setOnClickListener(null);
    viewImg16 = null;
    viewImg17.setOnClickListener(null);
    viewImg17 = null;
    viewImg18.setOnClickListener(null);
    viewImg18 = null;
  }
}
