// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.x API), a chart library that is not served by
// the package registry. Written from this app's callers (BabySizeActivity) only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * A line chart view: keeps its LineData and draws each line (with its points and values), the x labels
 * under the chart from the x axis formatter, the y labels of the axes that draw them, grid lines and the
 * legend. At most setVisibleXRangeMaximum x units show at once; a horizontal drag scrolls (when enabled),
 * and a tap highlights the nearest point. Without data it shows the no-data text.
 */
public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    /**
     * No getter hands out this axis, so the left labels and grid keep YAxis defaults, unlike
     * MPAndroidChart, which exposes it through getAxisLeft.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;

    private float lastTouchX;
    private float downX;
    private boolean dragging;
    private ILineDataSet highlightSet;
    private Entry highlightEntry;

    public LineChart(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        highlightSet = null;
        highlightEntry = null;
        lowestVisibleX = hasData() ? data.getXMin() : 0f;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The app passes null (no description); the stand-in draws none in any case. */
    public void setDescription(Description description) {
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    /** The stand-in has no zoom gestures, so a double tap never zooms either way. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** Shows at most {@code maxXRange} x units at once (call after setData). */
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        clampViewport();
        invalidate();
    }

    /** Moves the left edge of the visible range to {@code xValue}, as far as the data allows. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue;
        clampViewport();
        invalidate();
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    private float visibleRange() {
        return Math.min(data.getXMax() - data.getXMin(), visibleXRangeMaximum);
    }

    private void clampViewport() {
        if (!hasData()) {
            return;
        }
        float max = data.getXMax() - visibleRange();
        lowestVisibleX = Math.max(data.getXMin(), Math.min(lowestVisibleX, max));
    }

    private float dp(float value) {
        return value * density;
    }

    private float toPixelX(float x) {
        float range = visibleRange();
        if (range <= 0f) {
            return content.centerX();
        }
        return content.left + (x - lowestVisibleX) / range * content.width();
    }

    private float yMin() {
        float min = data.getYMin();
        float max = data.getYMax();
        float span = max - min;
        return span == 0f ? min - 1f : min - span * 0.1f;
    }

    private float yMax() {
        float min = data.getYMin();
        float max = data.getYMax();
        float span = max - min;
        return span == 0f ? max + 1f : max + span * 0.1f;
    }

    private float toPixelY(float y) {
        float min = yMin();
        return content.bottom - (y - min) / (yMax() - min) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        if (!hasData()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelHeight = paint.getFontSpacing();
        content.set(getPaddingLeft() + dp(10), getPaddingTop() + dp(14), getWidth() - getPaddingRight() - dp(10),
                getHeight() - getPaddingBottom() - dp(6));
        if (axisLeft.isDrawLabelsEnabled()) {
            content.left += paint.measureText(formatY(yMax())) + dp(6);
        }
        if (axisRight.isDrawLabelsEnabled()) {
            content.right -= paint.measureText(formatY(yMax())) + dp(6);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            content.bottom -= labelHeight + dp(4);
        }
        if (legend.isEnabled()) {
            content.bottom -= labelHeight + dp(4);
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content.left - dp(6), content.top - dp(14), content.right + dp(6), content.bottom + dp(6));
        for (ILineDataSet set : data.getDataSets()) {
            drawLine(canvas, set);
        }
        drawHighlight(canvas);
        canvas.restore();
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void drawYAxis(Canvas canvas) {
        int count = axisLeft.getLabelCount();
        float min = yMin();
        float step = (yMax() - min) / (count - 1);
        paint.setStrokeWidth(1f);
        for (int i = 0; i < count; i++) {
            float value = min + step * i;
            float py = toPixelY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            if (axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(formatY(value), content.left - dp(4), py + dp(3), paint);
            }
            if (axisRight.isDrawLabelsEnabled()) {
                paint.setColor(axisRight.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(formatY(value), content.right + dp(4), py + dp(3), paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
    }

    /**
     * The x labels and axis line always go under the plot here. In MPAndroidChart they are placed
     * by the x axis position, which is the top by default.
     */
    private void drawXAxis(Canvas canvas) {
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        float low = lowestVisibleX;
        float high = lowestVisibleX + Math.max(visibleRange(), 0f);
        int first = (int) Math.ceil(low);
        int last = (int) Math.floor(high);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) xAxis.getLabelCount()));
        IndexAxisValueFormatter formatter = xAxis.getValueFormatter();
        for (int x = first; x <= last; x += step) {
            float px = toPixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = formatter != null ? formatter.getFormattedValue(x) : String.valueOf(x);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, px, content.bottom + dp(4) + paint.getTextSize(), paint);
            }
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        path.reset();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(formatY(e.getY()), px, py - dp(set.getCircleRadius()) - dp(3), paint);
                paint.setTextSize(dp(10));
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlightSet == null || highlightEntry == null) {
            return;
        }
        float px = toPixelX(highlightEntry.getX());
        float py = toPixelY(highlightEntry.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(highlightSet.getHighLightColor());
        paint.setStrokeWidth(dp(highlightSet.getHighlightLineWidth()));
        canvas.drawLine(px, content.top, px, content.bottom, paint);
        if (highlightSet.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(4);
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - dp(8), x + dp(8), y, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x + dp(12), y, paint);
            x += dp(24) + paint.measureText(label);
        }
    }

    /**
     * Every y label and point value is formatted here, whole numbers with no decimals and others
     * with one, unlike MPAndroidChart, which formats them through the data set's and the axes'
     * value formatters.
     */
    private static String formatY(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        // Only one-finger drags and taps are handled. MPAndroidChart also scales on a pinch and
        // lets a drag coast on after release, and neither happens here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastTouchX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > dp(8)) {
                    dragging = dragEnabled;
                    if (dragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && content.width() > 0) {
                    lowestVisibleX -= (event.getX() - lastTouchX) / content.width() * visibleRange();
                    clampViewport();
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    highlightNearest(event.getX());
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float touchX) {
        ILineDataSet nearestSet = null;
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = set;
                }
            }
        }
        if (nearest == highlightEntry) {
            highlightSet = null;
            highlightEntry = null;
        } else {
            highlightSet = nearestSet;
            highlightEntry = nearest;
        }
        invalidate();
    }
}
