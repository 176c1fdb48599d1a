package com.telvorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvorix.android.R;

import java.util.List;

/**
 * Menu tiles: an icon above a label. itemWidth is one column's width (half the grid), and each tile
 * is that high.
 */
public class GirdViewAdapter extends BaseAdapter {

    public static class Item {
        public int resID;
        public String title;

        public Item(int resID, String title) {
            this.resID = resID;
            this.title = title;
        }
    }

    private Context context;
    private List items;
    private int itemWidth;

    public GirdViewAdapter(Context context, List items, int itemWidth) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.row_grid_item, parent, false);
            // The grid sets the width from its columns; the height matches it to make a square.
            if (itemWidth > 0) convertView.getLayoutParams().height = itemWidth;
        }
        Item item = (Item) items.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.resID);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.title);
        return convertView;
    }
}
