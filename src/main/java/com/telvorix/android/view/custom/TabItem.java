/*
 * Tab entry that inflates its own child layout and reads a normal and an active icon from XML. It
 * shows the normal icon until enable switches between them, and keeps both icons so toggling needs
 * no further attribute reads.
 */
package com.telvorix.android.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvorix.android.R;

public class TabItem extends LinearLayout {
    private Drawable activeIcon;
    private Drawable icon;
    private ImageView image;

    public TabItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.layout_tab_item, this);

        image = findViewById(R.id.image);

        // The try/finally recycles the TypedArray even if reading a drawable throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabItem, 0, 0);
        try {
            // An unset attribute gives null and an empty image.
            icon = a.getDrawable(R.styleable.TabItem_icon);
            activeIcon = a.getDrawable(R.styleable.TabItem_activeIcon);
            image.setImageDrawable(icon);
        } finally {
            a.recycle();
        }
    }

    public void enable(final boolean enable) {
        // true shows activeIcon and false restores the normal icon.
        image.setImageDrawable(enable ? activeIcon : icon);
    }
}
