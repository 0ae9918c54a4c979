// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label; by default the value with at most two decimals. */
public abstract class ValueFormatter {
    public static final ValueFormatter DEFAULT = new ValueFormatter() {};

    public String getAxisLabel(float value, AxisBase axis) {
        return new java.text.DecimalFormat("0.##").format(value);
    }
}
