// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.x API), a chart library that is not served by
// the package registry. Written from this app's callers (BabySizeActivity) only.
package com.github.mikephil.charting.components;

/** The legend (a colour square and the label of each line that has one), drawn unless disabled. */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
