// Stand-in for the VRCalendarView library's calendar day: a small working event written from this app's calls.
package com.vrgsoft.calendar;

import java.util.Date;

/** An event on one day: its date, how it marks the day and an optional view behind the day. */
public class VrCalendarDay {
    private Date date;
    private VrCalendarDaySettings style;
    private VRCalendarCustomViewCallback viewProvider;

    public void setDate(Date date) {
        this.date = date;
    }

    public void setVrCalendarDaySettings(VrCalendarDaySettings style) {
        this.style = style;
    }

    public void setVRCalendarCustomViewCallback(VRCalendarCustomViewCallback viewProvider) {
        this.viewProvider = viewProvider;
    }

    Date getDate() {
        return date;
    }

    VrCalendarDaySettings getStyle() {
        return style;
    }

    VRCalendarCustomViewCallback getViewProvider() {
        return viewProvider;
    }
}
