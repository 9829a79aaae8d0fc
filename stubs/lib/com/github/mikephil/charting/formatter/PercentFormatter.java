// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.formatter.PercentFormatter: shows a
// value with one decimal and a percent sign, e.g. 30 as "30.0 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
