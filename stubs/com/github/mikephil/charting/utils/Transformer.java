// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps between values (x, y on one y-axis) and pixels in the chart's plot area. */
public class Transformer {
    public final RectF mContent = new RectF();
    public float mXMin, mXMax, mYMin, mYMax;

    public MPPointD getValuesByTouchPoint(float x, float y) {
        return new MPPointD(mXMin + (x - mContent.left) / mContent.width() * (mXMax - mXMin),
                mYMin + (mContent.bottom - y) / mContent.height() * (mYMax - mYMin));
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width(),
                mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height());
    }
}
