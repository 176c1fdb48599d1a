/*
 * Turns number/unit pairs into cells, reusing recycled views and recolouring every cell on each
 * bind from a single selection index. setSelection only stores the index, so the caller must
 * refresh the adapter for the highlight to move. The index is a position, not an item, so after
 * the list changes it marks whatever item now sits there.
 */
package com.telvorix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvorix.android.R;

import java.util.List;

/**
 * Cells of a number above its unit, e.g. "3" / "Tháng". The cell at the selected position is
 * highlighted; -1 highlights none.
 */
public class HorizontalListAdapter extends BaseAdapter {

    public static class Item {
        public String number;
        public String unit;

        public Item(String number, String unit) {
            this.number = number;
            this.unit = unit;
        }
    }

    private Context context;
    private List<Item> items;
    /**
     * -1 matches no position, so nothing is highlighted until setSelection is called.
     */
    private int selection = -1;

    public HorizontalListAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Takes effect on the next notifyDataSetChanged().
     */
    public void setSelection(int position) {
        selection = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_horizontal_item, parent, false);
        }
        Item item = items.get(position);
        TextView number = convertView.findViewById(R.id.number);
        TextView unit = convertView.findViewById(R.id.unit);
        number.setText(item.number);
        unit.setText(item.unit);

        // Both states are painted on every bind, not only the selected one, because a recycled
        // cell may still show the previous cell's highlight.
        int red = ContextCompat.getColor(context, R.color.color_primary_red);
        int white = ContextCompat.getColor(context, R.color.white);
        // With selection 2, cell 2 gets a red background and white text, and every other cell gets
        // a transparent background and red text.
        boolean selected = position == selection;
        convertView.setBackgroundColor(selected ? red : Color.TRANSPARENT);
        number.setTextColor(selected ? white : red);
        unit.setTextColor(selected ? white : red);
        return convertView;
    }
}
