// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.x API), a chart library that is not served by
// the package registry. Written from this app's callers (BabySizeActivity) only.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn under the chart (XAxisPosition.BOTTOM, the only position used). */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        // BOTTOM is the only position: the labels are always drawn under the chart.
    }
}
