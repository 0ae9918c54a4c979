// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.interfaces.datasets;

/** A line data set, as LineData holds it (LineDataSet is the only kind). */
public interface ILineDataSet {
}
