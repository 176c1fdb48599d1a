// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.x API), a chart library that is not served by
// the package registry. Written from this app's callers (BabySizeActivity) only.
package com.github.mikephil.charting.components;

/** A chart's description. The app only ever passes none (null), so the stand-in carries nothing. */
public class Description {
}
