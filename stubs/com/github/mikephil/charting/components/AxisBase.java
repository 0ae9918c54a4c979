// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its line, grid lines and labels (widths in dp), its range and how its labels are spread and written. */
public abstract class AxisBase extends ComponentBase {
    public int mAxisLineColor = Color.GRAY;
    public float mAxisLineWidth = 1f;
    public boolean mDrawAxisLine = true;
    public boolean mDrawGridLines = true;
    public boolean mDrawLabels = true;
    public int mGridColor = Color.GRAY;
    public float mGridLineWidth = 1f;
    public float mSpaceMin;
    public float mSpaceMax;
    public int mLabelCount = 6;
    public boolean mForceLabels;
    /** A fixed end of the range, or null to follow the data. */
    public Float mCustomAxisMin;
    public Float mCustomAxisMax;
    private ValueFormatter mValueFormatter;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float widthDp) {
        mAxisLineWidth = widthDp;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = min;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridLineWidth(float widthDp) {
        mGridLineWidth = widthDp;
    }

    /** Extra room (in x units) before the first and after the last value. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public void setSpaceMax(float space) {
        mSpaceMax = space;
    }

    /** How many labels to draw; force puts exactly that many evenly from the range's start to its end. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return mValueFormatter == null ? ValueFormatter.DEFAULT.getAxisLabel(value, this) : mValueFormatter.getAxisLabel(value, this);
    }
}
