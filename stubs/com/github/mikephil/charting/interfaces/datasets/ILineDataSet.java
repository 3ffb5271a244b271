// Stand-in for the MPAndroidChart library's data set type: a small working interface written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A data set the chart can draw: a list of points. */
public interface ILineDataSet {
    List<Entry> getEntries();
}
