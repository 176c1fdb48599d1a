/*
 * Wires EducationActivity's list, search field and header layout from the view tree into its
 * fields. Every text change in the search field is forwarded to changeKeyword, and debounced
 * clicks on the clear button go to clearSerch. The constructor does all lookups and attaches both
 * listeners. unbind reverses that by detaching the watcher and click listener and nulling the
 * activity's view fields, and it may run only once.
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

public class EducationActivity_ViewBinding implements Unbinder {
  private EducationActivity target;

  private View inputSearchView;
  private TextWatcher inputSearchTextWatcher;
  private View btnClearView;

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.input_search, "field 'inputSearch' and method 'changeKeyword'");
    target.inputSearch = Utils.castView(view, R.id.input_search, "field 'inputSearch'", EditText.class);
    inputSearchView = view;
    // Only onTextChanged does work, so changeKeyword receives the whole current text on each edit;
    // the other two callbacks are empty.
    inputSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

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
    // The clear button is not stored on the activity; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSerch'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSerch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind fail instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.inputSearch = null;
    target.top_control = null;

    ((TextView) inputSearchView).removeTextChangedListener(inputSearchTextWatcher);
    inputSearchTextWatcher = null;
    inputSearchView = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
