// Stand-in for the VRCalendarView library's day settings: a small working style written from this app's calls.
package com.vrgsoft.calendar;

/** How an event marks its day. */
public class VrCalendarDaySettings {
    /** Marker type 0: the day number is written in the colour. */
    public static final int TEXT = 0;
    /** Marker type 1: a circle in the colour behind the day number, which is written in white. */
    public static final int CIRCLE = 1;

    private int color;
    private int type = TEXT;

    /**
     * The marking colour (a colour value, not a resource id): the day number's, or the circle's
     * with {@link #CIRCLE}.
     */
    public void setDayTextColor(int color) {
        this.color = color;
    }

    /**
     * The marker type, {@link #TEXT} or {@link #CIRCLE}. Style 1, bold text in the library, is
     * drawn here as a circle.
     */
    public void setDayTextStyle(int type) {
        this.type = type;
    }

    int getColor() {
        return color;
    }

    int getType() {
        return type;
    }
}
