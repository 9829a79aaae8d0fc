// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.listener.OnChartValueSelectedListener:
// told when a tap highlights an entry or clears the highlight.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
