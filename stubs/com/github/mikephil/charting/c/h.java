// Stand-in for the MPAndroidChart library's x axis: a small working axis written from this app's calls.
package com.github.mikephil.charting.c;

/** The x axis, with its labels at the top or bottom of the chart. */
public class h extends com.github.mikephil.charting.c.a {
    /** Where the x labels go. */
    public enum a { TOP, BOTTOM }

    private a position = a.BOTTOM;

    public void a(a position) {
        this.position = position;
    }

    public a getPosition() {
        return position;
    }
}
