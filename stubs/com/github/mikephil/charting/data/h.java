// Stand-in for the MPAndroidChart library's line data: a small working holder of data sets written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.f.b.e;

import java.util.ArrayList;
import java.util.List;

/** All data sets one chart shows. */
public class h {
    private final List<e> dataSets;

    public h(List<e> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<e> getDataSets() {
        return dataSets;
    }
}
