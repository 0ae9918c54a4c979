// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

/** Holds the paint a LineChart draws its lines with (callers may add e.g. a shadow layer to it). */
public class LineChartRenderer {
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaintRender() {
        return mRenderPaint;
    }
}
