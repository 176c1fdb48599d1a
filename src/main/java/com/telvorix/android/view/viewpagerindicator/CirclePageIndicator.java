/*
 * Draws one dot per page of the attached ViewPager, filling the current page's dot with the app's
 * primary colour and the others grey. The page count is read from the pager's adapter at each
 * measure and draw. A page-selected callback triggers the redraw, so a partial swipe that selects
 * no page changes nothing.
 */
package com.telvorix.android.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.android.R;

/**
 * A row of dots under a ViewPager, one per page, with the current page's dot filled. Calling
 * setViewPager again (for example with a new adapter) moves it to that pager.
 */
public class CirclePageIndicator extends View {
    private ViewPager mViewPager;
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 4 dp in pixels; it sets both the dot size and the spacing.
     */
    private final float mRadius;

    private final ViewPager.OnPageChangeListener mListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(Color.parseColor("#D0D0D0"));
        mPaintSelected.setStyle(Paint.Style.FILL);
        mPaintSelected.setColor(ContextCompat.getColor(context, R.color.color_primary_red));
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Removes the listener from the old pager so that pager stops redrawing this view.
            mViewPager.removeOnPageChangeListener(mListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mListener);
        // A different page count changes the width, so a new measure is asked for as well as the
        // redraw.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // With no pager or no adapter, the view measures to its padding and draws nothing.
        if (mViewPager == null || mViewPager.getAdapter() == null) return 0;
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // count dots of 2r plus count - 1 gaps of 2r, plus 1 px against truncation: 3 pages at r =
        // 8 px gives 48 + 32 + 1 = 81 px plus padding.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mRadius * 2 + 1);
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;

        // Dots are 2 radii wide with 2 radii between them, centred in the view.
        float step = 4 * mRadius;
        float totalWidth = count * 2 * mRadius + (count - 1) * 2 * mRadius;
        // Left edge of the first dot, centring the row within the padded width.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            // Each dot's centre sits one radius in from its left edge, and the centres are 4r
            // apart.
            canvas.drawCircle(left + mRadius + i * step, cy, mRadius, i == current ? mPaintSelected : mPaintPage);
        }
    }
}
