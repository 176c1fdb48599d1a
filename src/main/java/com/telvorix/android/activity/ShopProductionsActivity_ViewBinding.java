/*
 * Connects ShopProductionsActivity's fields and handlers to its views. The constructor looks up
 * each required view under source (the activity's decor view by default) and writes it into the
 * matching field. It also forwards every search box text change to changeKeyword and routes clear
 * button clicks to clearSerch. unbind undoes all of this exactly once, nulling the fields and
 * detaching both listeners.
 */
package com.telvorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvorix.android.R;
import com.telvorix.android.view.spinner.OxSpinner;

public class ShopProductionsActivity_ViewBinding implements Unbinder {
    private ShopProductionsActivity target;

    /**
     * The views and the watcher are kept so that unbind can remove exactly the listeners added
     * here.
     */
    private View inputSearchView;
    private TextWatcher inputSearchTextWatcher;
    private View clearButtonView;

    @UiThread
    public ShopProductionsActivity_ViewBinding(ShopProductionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopProductionsActivity_ViewBinding(final ShopProductionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout,
        // naming the field or method in the message. A layout missing one of these ids fails here
        // when the screen is built.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.input_search, "field 'inputSearch' and method 'changeKeyword'");
        target.inputSearch = Utils.castView(view, R.id.input_search, "field 'inputSearch'", EditText.class);
        inputSearchView = view;
        inputSearchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every edit, including the one caused by clearing the box, and always
                // passes the full current text.
                target.changeKeyword(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(inputSearchTextWatcher);
        target.top_control = Utils.findRequiredViewAsType(source, R.id.top_control, "field 'top_control'", LinearLayout.class);
        target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", OxSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSerch'");
        clearButtonView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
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
        ShopProductionsActivity target = this.target;
        // A second unbind call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.inputSearch = null;
        target.top_control = null;
        target.btn_order = null;

        ((TextView) inputSearchView).removeTextChangedListener(inputSearchTextWatcher);
        inputSearchTextWatcher = null;
        inputSearchView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
