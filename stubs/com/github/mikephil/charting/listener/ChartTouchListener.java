// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.listener;

/** Holds the kinds of gesture a chart reports to its OnChartGestureListener. */
public abstract class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
