/*
 * Binds DiseasesActivity's list and search box and hooks the search box and the clear button to
 * the activity. The search box gets a TextWatcher whose onTextChanged forwards every edit to
 * changeKeyword, and the clear button gets a debounced click listener that calls clearSerch. The
 * watcher and both views are held in fields so unbind can remove exactly the instances it added.
 */
package com.telvorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;

public class DiseasesActivity_ViewBinding implements Unbinder {
  private DiseasesActivity target;

  private View inputSearchViewRef;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher inputSearchTextWatcherRef;

  private View clearButtonViewRef;

  @UiThread
  public DiseasesActivity_ViewBinding(DiseasesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseasesActivity_ViewBinding(final DiseasesActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.input_search, "field 'inputSearch' and method 'changeKeyword'");
    target.inputSearch = Utils.castView(view, R.id.input_search, "field 'inputSearch'", EditText.class);
    inputSearchViewRef = view;
    // Only onTextChanged does any work, so each keystroke, paste or clear runs one database
    // search; beforeTextChanged and afterTextChanged stay empty.
    inputSearchTextWatcherRef = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(inputSearchTextWatcherRef);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSerch'");
    clearButtonViewRef = view;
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
    DiseasesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.inputSearch = null;

    ((TextView) inputSearchViewRef).removeTextChangedListener(inputSearchTextWatcherRef);
    // The watcher reference is dropped only after it has been removed from the view, since it is
    // the handle the removal needs.
    inputSearchTextWatcherRef = null;
    inputSearchViewRef = null;
    clearButtonViewRef.setOnClickListener(null);
    clearButtonViewRef = null;
  }
}
