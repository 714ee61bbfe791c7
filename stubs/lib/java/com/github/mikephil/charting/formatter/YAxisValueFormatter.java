/*
 * Stand-in for MPAndroidChart's YAxisValueFormatter (com.github.mikephil.charting), which no
 * registry the build reaches serves: the one method that Widget/MyYValueFormatter implements.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {

    /**
     * The label shown for a value on the given y axis.
     */
    String getFormattedValue(float value, YAxis yAxis);
}
