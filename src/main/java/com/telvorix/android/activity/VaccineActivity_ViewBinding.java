/*
 * Connects VaccineActivity's list, search box and top bar to layout views. It routes the search
 * box's text changes to changeKeyword and the clear button's clicks to clearSerch. The
 * one-argument constructor searches the window's decor view, and each lookup is required, so a
 * missing or mistyped view fails at bind time. unbind reverses each step and may run only once.
 */
package com.telvorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class VaccineActivity_ViewBinding implements Unbinder {
  private VaccineActivity target;

  private View btnClearView;

  private View inputSearchView;

  private TextWatcher inputSearchTextWatcher;

  @UiThread
  public VaccineActivity_ViewBinding(VaccineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VaccineActivity_ViewBinding(final VaccineActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    // One lookup serves both the inputSearch field and the text watcher, so both refer to the same
    // EditText.
    view = Utils.findRequiredView(source, R.id.input_search, "field 'inputSearch' and method 'changeKeyword'");
    target.inputSearch = Utils.castView(view, R.id.input_search, "field 'inputSearch'", EditText.class);
    inputSearchView = view;
    inputSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Fires on every edit, including clearSerch emptying the box, and passes the full current
      // text rather than only the changed part.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.changeKeyword(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputSearchTextWatcher);
    target.top_control = Utils.findRequiredViewAsType(source, R.id.top_control, "field 'top_control'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSerch'");
    btnClearView = view;
    // The debouncing listener drops a second quick click, so a double tap runs clearSerch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSerch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineActivity target = this.target;
    // Throws on a second call, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.inputSearch = null;
    target.top_control = null;

    ((TextView) inputSearchView).removeTextChangedListener(inputSearchTextWatcher);
    // The watcher is removed just above before being dropped, so later edits no longer reach the
    // activity.
    inputSearchTextWatcher = null;
    inputSearchView = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
