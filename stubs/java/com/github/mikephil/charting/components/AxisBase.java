// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.x API), a chart library that is not served by
// the package registry. Written from this app's callers (BabySizeActivity) only.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** Settings shared by the chart's axes. Labels are drawn with the value formatter when one is set. */
public abstract class AxisBase {
    private int textColor = Color.BLACK;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private IndexAxisValueFormatter valueFormatter;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** At most {@code count} labels. The app passes force = false, so labels stay on whole x values. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
