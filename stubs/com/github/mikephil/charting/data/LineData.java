// Stand-in for the unserved MPAndroidChart library: only the members this app calls, doing the real work.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The data sets a LineChart draws. */
public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
