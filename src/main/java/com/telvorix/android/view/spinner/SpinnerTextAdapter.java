/*
 * Spinner adapter for SpinnerTextItem values. The closed spinner shows the item's name in
 * spinner_selected_item, and dropdown rows show it in spinner_list_item with an indicator image on
 * the index given to setSelection. Dropdown rows cache their text view in a SpinnerViewkHolder
 * tag, while closed rows look it up on each bind.
 */
package com.telvorix.android.view.spinner;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvorix.android.R;

import java.util.List;

public class SpinnerTextAdapter extends ArrayAdapter<SpinnerTextItem> {
    private Context context;
    /**
     * The same list handed to ArrayAdapter; it is a raw List, so every read is cast to
     * SpinnerTextItem.
     */
    public List items;
    private int mSelectedIndex = -1;

    public SpinnerTextAdapter(final Context context, final List<SpinnerTextItem> items) {
        super(context, R.layout.spinner_selected_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(final int position, final View rowView, final ViewGroup parent) {
        View myRow = rowView;

        if (null == myRow) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myRow = inflater.inflate(R.layout.spinner_list_item, parent, false);
        }

        // Checked separately from inflation, so a recycled row that lacks a tag still gets a
        // holder before the cast below.
        if (myRow.getTag() == null) {
            SpinnerViewkHolder holder = new SpinnerViewkHolder();
            holder.setTextView(myRow.findViewById(R.id.texto));
            myRow.setTag(holder);
        }

        // Set on every bind so a recycled row drops an indicator left from its earlier position;
        // INVISIBLE keeps the indicator's space.
        myRow.findViewById(R.id.imgIndex).setVisibility(position == mSelectedIndex ? VISIBLE : INVISIBLE);

        SpinnerTextItem item = (SpinnerTextItem) items.get(position);

        ((SpinnerViewkHolder) myRow.getTag()).getTextView().setText(item.getName());

        return myRow;
    }

    @Override
    public View getView(final int position, final View rowView, final ViewGroup parent) {
        View myRow = rowView;

        if (null == myRow) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout parameters on the row's root element are not
            // applied.
            myRow = inflater.inflate(R.layout.spinner_selected_item, null);
        }

        SpinnerTextItem item = (SpinnerTextItem) items.get(position);

        ((TextView) myRow.findViewById(R.id.texto)).setText(item.getName());

        return myRow;
    }

    public static class SpinnerViewkHolder {
        private TextView textView;

        private SpinnerViewkHolder() {}

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(final TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * -1, the starting value, marks no row; the index is read only when dropdown rows are bound.
     */
    public void setSelection(final int index) {
        mSelectedIndex = index;
    }
}
