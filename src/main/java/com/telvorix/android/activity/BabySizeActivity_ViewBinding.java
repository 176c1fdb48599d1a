/*
 * Connects a BabySizeActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in the matching activity field. For eight of these views it also
 * installs a click listener that forwards to an activity method, and unbind later reverses all of
 * this. The one-argument constructor searches the activity's whole window through its decor view,
 * so it must run after the content view is set. Views with listeners are also kept in private
 * fields here, so unbind can still detach the listeners after the activity's own references are
 * nulled.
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

import com.github.mikephil.charting.charts.LineChart;
import com.telvorix.android.R;
import com.telvorix.android.view.HorizontalListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BabySizeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, which treats null as
   * proof that unbind already ran.
   */
  private BabySizeActivity target;

  /**
   * Views that carry click listeners, kept so unbind can reach them. Four of them (doUpgrade,
   * doClose and the two input-data links) are held only here and are never stored in the activity.
   */
  private View button1Root;

  private View button2Root;

  private View buttonMydataRoot;

  private View buttonIndexRoot;

  private View doUpgradeRoot;

  private View doCloseRoot;

  private View gotoInputDataRoot;

  private View gotoInputData2Root;

  @UiThread
  public BabySizeActivity_ViewBinding(BabySizeActivity target) {
    // Uses the decor view as the search root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySizeActivity_ViewBinding(final BabySizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from source or the view has another type, so a layout missing any of these views
    // fails at bind time rather than leaving a null field.
    target.baby_info = Utils.findRequiredViewAsType(source, R.id.baby_info, "field 'baby_info'", ConstraintLayout.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.weigh = Utils.findRequiredViewAsType(source, R.id.weigh, "field 'weigh'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.w_sdd = Utils.findRequiredViewAsType(source, R.id.w_sdd, "field 'w_sdd'", TextView.class);
    target.w_tb = Utils.findRequiredViewAsType(source, R.id.w_tb, "field 'w_tb'", TextView.class);
    target.w_bp = Utils.findRequiredViewAsType(source, R.id.w_bp, "field 'w_bp'", TextView.class);
    target.h_ghd = Utils.findRequiredViewAsType(source, R.id.h_ghd, "field 'h_ghd'", TextView.class);
    target.h_tb = Utils.findRequiredViewAsType(source, R.id.h_tb, "field 'h_tb'", TextView.class);
    target.h_ght = Utils.findRequiredViewAsType(source, R.id.h_ght, "field 'h_ght'", TextView.class);
    // Field and id names differ here: the view with id listview fills listviewSub.
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    // Bound in two steps, find and then cast, because the same view object is needed for the
    // field, the click listener and the root field kept for unbind.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'selectButton1'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", RadioButton.class);
    button1Root = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap normally
    // results in a single selectButton1 call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectButton1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'selectButton2'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RadioButton.class);
    button2Root = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectButton2();
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.w_title = Utils.findRequiredViewAsType(source, R.id.w_title, "field 'w_title'", TextView.class);
    target.h_title = Utils.findRequiredViewAsType(source, R.id.h_title, "field 'h_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_mydata, "field 'button_mydata' and method 'switch2MyData'");
    target.button_mydata = Utils.castView(view, R.id.button_mydata, "field 'button_mydata'", RadioButton.class);
    buttonMydataRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch2MyData();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_index, "field 'button_index' and method 'switch2Index'");
    target.button_index = Utils.castView(view, R.id.button_index, "field 'button_index'", RadioButton.class);
    buttonIndexRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch2Index();
      }
    });
    target.tab_mydata = Utils.findRequiredViewAsType(source, R.id.tab_mydata, "field 'tab_mydata'", LinearLayout.class);
    target.tab_index = Utils.findRequiredViewAsType(source, R.id.tab_index, "field 'tab_index'", LinearLayout.class);
    target.mChartWeigh = Utils.findRequiredViewAsType(source, R.id.lchartWeigh, "field 'mChartWeigh'", LineChart.class);
    target.mChartHeight = Utils.findRequiredViewAsType(source, R.id.lchartHeight, "field 'mChartHeight'", LineChart.class);
    // The remaining four views are looked up only to attach click handlers; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    doUpgradeRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    doCloseRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_input_data, "method 'goto_input_data'");
    gotoInputDataRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goto_input_data();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_input_data2, "method 'goto_input_data2'");
    gotoInputData2Root = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goto_input_data2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes any later unbind call throw
    // the exception below.
    BabySizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity object
    // outlives its layout; any code that reads these fields after unbind sees null.
    target.baby_info = null;
    target.height = null;
    target.avatar = null;
    target.tv_name = null;
    target.weigh = null;
    target.age = null;
    target.gender = null;
    target.w_sdd = null;
    target.w_tb = null;
    target.w_bp = null;
    target.h_ghd = null;
    target.h_tb = null;
    target.h_ght = null;
    target.listviewSub = null;
    target.layoutUpgrade = null;
    target.button1 = null;
    target.button2 = null;
    target.text_title = null;
    target.w_title = null;
    target.h_title = null;
    target.button_mydata = null;
    target.button_index = null;
    target.tab_mydata = null;
    target.tab_index = null;
    target.mChartWeigh = null;
    target.mChartHeight = null;

    // Listeners are detached before the roots are dropped because each anonymous listener holds
    // the activity through target.
    button1Root.setOnClickListener(null);
    button1Root = null;
    button2Root.setOnClickListener(null);
    button2Root = null;
    buttonMydataRoot.setOnClickListener(null);
    buttonMydataRoot = null;
    buttonIndexRoot.setOnClickListener(null);
    buttonIndexRoot = null;
    doUpgradeRoot.setOnClickListener(null);
    doUpgradeRoot = null;
    doCloseRoot.setOnClickListener(null);
    doCloseRoot = null;
    gotoInputDataRoot.setOnClickListener(null);
    gotoInputDataRoot = null;
    gotoInputData2Root.setOnClickListener(null);
    gotoInputData2Root = null;
  }
}
