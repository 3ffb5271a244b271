// Stand-in for the VRCalendarView library's event style: a small working style written from this app's calls.
package com.vrgsoft.calendar;

/** How an event marks its day. */
public class k {
    /** Marker type 0: the day number is written in the colour. */
    public static final int TEXT = 0;
    /** Marker type 1: a circle in the colour behind the day number, which is written in white. */
    public static final int CIRCLE = 1;

    private int color;
    private int type = TEXT;

    /** The marking colour (a colour value, not a resource id). */
    public void c(int color) {
        this.color = color;
    }

    /** The marker type, {@link #TEXT} or {@link #CIRCLE}. */
    public void e(int type) {
        this.type = type;
    }

    int getColor() {
        return color;
    }

    int getType() {
        return type;
    }
}
