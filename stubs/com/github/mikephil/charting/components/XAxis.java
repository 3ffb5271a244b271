// Stand-in for the MPAndroidChart library's x axis: a small working axis written from this app's calls.
package com.github.mikephil.charting.components;

/** The x axis, with its labels at the top or bottom of the chart. */
public class XAxis extends AxisBase {
    /** Where the x labels go. */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
