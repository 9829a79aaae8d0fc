// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.data.PieEntry: a slice's value and
// its label (shown in the legend and as the entry label).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
