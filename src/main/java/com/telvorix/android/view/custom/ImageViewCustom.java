/*
 * Image view whose measured height follows a ratio read from the heightRatio and widthRatio XML
 * attributes. The constructors chain to the three-argument one, which reads both ratios once.
 * onMeasure then lets the superclass measure the width and derives the height from it, so the
 * image keeps its proportion at any width.
 */
package com.telvorix.android.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvorix.android.R;

public class ImageViewCustom extends AppCompatImageView {
    private int mheight;
    private int mwidth;

    public ImageViewCustom(final Context context) {
        this(context, null);
    }

    public ImageViewCustom(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewCustom(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ViewCustom);

        // Both values default to 0 when unset.
        mheight = a.getInt(R.styleable.ViewCustom_heightRatio, 0);
        mwidth = a.getInt(R.styleable.ViewCustom_widthRatio, 0);
        a.recycle();
        setWillNotDraw(false);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // Multiplying before dividing truncates only once: ratio 9 to 16 at width 100 gives
        // 9*100/16 = 56. widthRatio is the divisor, so it must be set to a non-zero value.
        setMeasuredDimension(width, mheight * width / mwidth);
    }

}
