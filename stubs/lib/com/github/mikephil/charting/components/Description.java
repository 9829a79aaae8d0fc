// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.components.Description: the chart's
// description, drawn only while enabled and given a text (this app only disables it).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
