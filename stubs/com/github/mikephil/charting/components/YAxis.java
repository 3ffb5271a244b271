// Stand-in for the MPAndroidChart library's y axis: a small working axis written from this app's calls.
package com.github.mikephil.charting.components;

/** A y axis (left or right side of the chart). */
public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    /** Extra room above the highest value, in percent of the value range. */
    public void setSpaceTop(float spaceTopPercent) {
        this.spaceTop = spaceTopPercent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
