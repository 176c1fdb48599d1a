/*
 * Compound view wrapping a platform Spinner and a dropdown arrow, backed by a list of strings and
 * an inner adapter that ticks the row selected in code. The two-argument constructor inflates the
 * layout and finds both views. An init overload must then run before any selection call, because
 * init creates the adapter that setSelectedItem writes to. Each init installs an item-selected
 * listener that copies the chosen text into content and forwards position and text to an
 * OxSpinnerListener when one is given.
 */
package com.telvorix.android.view.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;

import java.util.ArrayList;

public class OxSpinner extends LinearLayout {
    /**
     * Text of the current item, written by the item-selected listener and set to null when nothing
     * is selected.
     */
    private String content;
    /**
     * Set only by the two-argument constructor; the init overloads without an activity cast it to
     * BaseActivity to build the adapter.
     */
    private Context mContext;
    private ArrayList<String> data;

    public OxSpinnerAdapter adapter;
    private int layoutResource;
    private OxSpinnerListener mListener = null;
    private Spinner mSpinner;
    public boolean hasDropdown = false;
    private ImageView mDropdown;

    public static Spinner getSpinner(final OxSpinner spinner) {
        return spinner.mSpinner;
    }

    public static String getSelectedValue(final OxSpinner spinner) {
        return spinner.content;
    }

    public static String setSelectedValue(final OxSpinner spinner, final String selectedValue) {
        spinner.content = selectedValue;
        return selectedValue;
    }

    /**
     * Only calls super: mContext, mSpinner and mDropdown stay unset, so init and the selection
     * methods rely on the two-argument constructor.
     */
    public OxSpinner(final Context context) {
        super(context);
    }

    public void init(final ArrayList<String> list) {
        data = list;
        adapter = new OxSpinnerAdapter((BaseActivity) mContext, layoutResource, data);
        mSpinner.setAdapter(adapter);
        // The selection is set before the listener is installed; a null listener only keeps
        // content in step.
        setSelectedItem(0);
        setOnSelected(null);
    }

    /**
     * Keeps the spinner's selection and the adapter's tick on the same position. Only this method
     * moves the tick, so a row the user picks in the dropdown changes the spinner but not the
     * tick.
     */
    public void setSelectedItem(final int position) {
        mSpinner.setSelection(position);
        adapter.setSelection(position);
    }

    public OxSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OxSpinner, 0, 0);

        try {
            // hasDropdown chooses which of the two layouts is inflated into this view.
            hasDropdown = a.getBoolean(R.styleable.OxSpinner_hasDropdown, false);
            if (hasDropdown) {
                View.inflate(getContext(), R.layout.ox_spinner_dropdown, this);
            } else {
                View.inflate(getContext(), R.layout.ox_spinner_no_dropdown, this);
            }

            layoutResource = R.layout.row_spinner_for_select;

        } catch (Exception e) {
            e.printStackTrace();
        }
        a.recycle();

        mSpinner = findViewById(R.id.spinner);
        mDropdown = findViewById(R.id.dropdown);
        // Tapping the arrow opens the spinner's dropdown. The listener is set without a null
        // check, so either layout needs a view with the dropdown id.
        mDropdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                getSpinner(OxSpinner.this).performClick();
            }
        });
    }

    /**
     * Same as init(list), but builds the adapter with the given activity instead of casting the
     * stored context.
     */
    public void init(final ArrayList<String> list, final BaseActivity activity) {
        data = list;
        adapter = new OxSpinnerAdapter(activity, layoutResource, data);
        mSpinner.setAdapter(adapter);
        setSelectedItem(0);
        setOnSelected(null);
    }

    /**
     * Linear search for the first equal entry in data; if none matches, the selection is left
     * unchanged. With data [a, b, a], "a" selects position 0.
     */
    public void setSelectedItem(final String selectedItem) {
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).equals(selectedItem)){
                setSelectedItem(i);
                break;
            }
        }
    }

    public void init(final ArrayList<String> list, final OxSpinnerListener listener) {
        // init(list) installs a null listener first; it is then replaced by one forwarding to
        // listener, which is also kept for getListener.
        init(list);
        mListener = listener;
        setOnSelected(mListener);
    }

    public void init(final ArrayList<String> list, final OxSpinnerListener listener, final String initValue) {
        init(list, initValue);
        mListener = listener;
        setOnSelected(mListener);
    }

    public void init(final ArrayList<String> list, final String initValue) {
        data = list;
        adapter = new OxSpinnerAdapter((BaseActivity) mContext, layoutResource, data);
        mSpinner.setAdapter(adapter);
        // A null initValue falls back to position 0; a value not in the list sets no selection at
        // all.
        if(initValue != null){
            setSelectedItem(initValue);
        } else {
            setSelectedItem(0);
        }
        setOnSelected(null);
    }

    public void init(final ArrayList<String> list, final String initValue, final BaseActivity activity) {
        data = list;
        adapter = new OxSpinnerAdapter(activity, layoutResource, data);
        mSpinner.setAdapter(adapter);
        if(initValue != null){
            setSelectedItem(initValue);
        } else {
            setSelectedItem(0);
        }
        setOnSelected(null);
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public OxSpinnerListener getListener() {
        return mListener;
    }

    public int getSelectedItem() {
        return mSpinner.getSelectedItemPosition();
    }

    public void setAccessible(final boolean option) {
        // Disabling the arrow as well keeps its click handler from opening a disabled spinner.
        mSpinner.setEnabled(option);
        mDropdown.setEnabled(option);
    }

    /**
     * Replaces only the list searched by setSelectedItem(String); the adapter keeps the list it
     * was built with.
     */
    public void setData(final ArrayList<String> list) {
        data = list;
    }

    public void setOnSelected(final OxSpinnerListener listener) {
        // Each call replaces the spinner's previous listener, so only the latest listener argument
        // gets callbacks.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int i, final long l) {
                // content is written before the callback, so listener code reading getContent sees
                // the new value.
                setSelectedValue(OxSpinner.this, parent.getItemAtPosition(i).toString());
                if (listener != null) {
                    listener.onItemSelected(i, getSelectedValue(OxSpinner.this));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Clears content without notifying the listener.
                setSelectedValue(OxSpinner.this, null);
            }
        });
    }

    /**
     * The closed spinner shows a plain row_spinner row; dropdown rows use layoutResource and show
     * a tick on mSelectedIndex.
     */
    public class OxSpinnerAdapter extends ArrayAdapter<String> {
        public class ViewHolder {
            private TextView name;

            private ViewHolder() {}

            public static TextView getName(final ViewHolder viewHolder) {
                return viewHolder.name;
            }

            public static TextView setName(final ViewHolder viewHolder, final TextView name) {
                viewHolder.name = name;
                return name;
            }
        }

        private LayoutInflater inflater;
        private int layoutResource;

        private ArrayList<String> objects;
        /**
         * -1 ticks no row until setSelection is called.
         */
        private int mSelectedIndex = -1;
        /**
         * Reassigned on every bind, so it only holds the holder of the row bound last.
         */
        private ViewHolder holder = null;

        public OxSpinnerAdapter(final BaseActivity activity, final int layoutResource, final ArrayList objects) {
            super(activity, layoutResource, objects);

            inflater = activity.getLayoutInflater();
            this.layoutResource = layoutResource;
            this.objects = objects;
        }

        private View getCustomDropDownView(final int position, final View convertView, final ViewGroup parent) {
            final View row;

            // A new row stores its holder as its tag; a recycled row reuses the holder stored when
            // the row was created.
            if (convertView == null) {
                holder = new ViewHolder();
                row = inflater.inflate(layoutResource, parent, false);
                ViewHolder.setName(holder, row.findViewById(R.id.text));

                row.setTag(holder);
            } else {
                row = convertView;
                holder = (ViewHolder) row.getTag();
            }

            String item = objects.get(position);
            ViewHolder.getName(holder).setText(item);

            // The tick is set on every bind because a recycled row may still show it from an
            // earlier position; INVISIBLE keeps its space so the text lines up across rows.
            if (position == mSelectedIndex) {
                row.findViewById(R.id.tick).setVisibility(VISIBLE);
            } else {
                row.findViewById(R.id.tick).setVisibility(INVISIBLE);
            }

            return row;
        }

        private View getCustomView(final int position, final View convertView, final ViewGroup parent) {
            final View row;
            if (convertView == null) {
                holder = new ViewHolder();
                row = inflater.inflate(R.layout.row_spinner, parent, false);
                ViewHolder.setName(holder, row.findViewById(R.id.text));

                row.setTag(holder);
            } else {
                row = convertView;
                holder = (ViewHolder) row.getTag();
            }

            String item = objects.get(position);
            ViewHolder.getName(holder).setText(item);

            return row;
        }

        @Override
        public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            return getCustomDropDownView(position, convertView, parent);
        }

        @NonNull
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Only records the index; rows use it the next time they are bound.
         */
        public void setSelection(final int index) {
            mSelectedIndex = index;
        }
    }
}
