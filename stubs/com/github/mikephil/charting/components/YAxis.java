// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.components;

/** A vertical axis, on the chart's left or right side. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
