// Stand-in for the MPAndroidChart library's axis value formatter: a small working interface written from this app's calls.
package com.github.mikephil.charting.d;

/** Turns an axis value into its label. */
public interface d {
    String a(float value, com.github.mikephil.charting.c.a axis);
}
