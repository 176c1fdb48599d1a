/*
 * Text view that measures itself square, using the smaller of the width and height from normal
 * TextView measurement as both sides.
 */
package com.telvorix.android.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareButton extends TextView {

    public SquareButton(final Context context){
        super(context);
    }

    public SquareButton(final Context context, final AttributeSet attrs){
        super(context, attrs);
    }

    public SquareButton(final Context context, final AttributeSet attrs, final int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // A 200 by 120 result becomes 120 by 120; equal sides take the else branch, which gives
        // the same square.
        if(width > height) {
            setMeasuredDimension(height, height);
        }
        else {
            setMeasuredDimension(width, width);
        }
    }
}
