/*
 * Image view measured as a square: the superclass measures first, then both sides are set to the
 * smaller measured side.
 */
package com.telvorix.android.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(final Context context){
        super(context);
    }

    public SquareImageView(final Context context, final AttributeSet attrs){
        super(context, attrs);
    }

    public SquareImageView(final Context context, final AttributeSet attrs, final int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Width 80 and height 150 take the else branch and give 80 by 80, so the square never
        // exceeds either measured side.
        if(width > height) {
            setMeasuredDimension(height, height);
        }
        else {
            setMeasuredDimension(width, width);
        }
    }
}
