// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** One line: its entries and how it is drawn (widths and radii in dp). */
public class LineDataSet implements ILineDataSet {
    public final List<Entry> mEntries;
    public final String mLabel;
    public int mColor = Color.rgb(140, 234, 255);
    public float mLineWidth = 2.5f;
    public float mCircleRadius = 8f;
    public int mCircleColor = Color.rgb(140, 234, 255);
    public boolean mDrawCircleHole = true;
    public float mCircleHoleRadius = 4f;
    public int mCircleHoleColor = Color.WHITE;
    public boolean mDrawValues = true;
    public boolean mDrawFilled;
    public int mFillColor = Color.rgb(140, 234, 255);
    private AxisDependency mAxisDependency = AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setLineWidth(float widthDp) {
        mLineWidth = widthDp;
    }

    /**
     * Any radius is stored here; the library ignores and logs a circle radius below 1, and does
     * the same for a hole radius below 0.5 in setCircleHoleRadius.
     */
    public void setCircleRadius(float radiusDp) {
        mCircleRadius = radiusDp;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setCircleHoleRadius(float radiusDp) {
        mCircleHoleRadius = radiusDp;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
