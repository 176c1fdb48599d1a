// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.x API), a chart library that is not served by
// the package registry. Written from this app's callers (BabySizeActivity) only.
package com.github.mikephil.charting.components;

/** A vertical axis of the chart (it has one on the left and one on the right). */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
