// Stand-in for the VRCalendarView library's calendar event: a small working event written from this app's calls.
package com.vrgsoft.calendar;

import java.util.Date;

/** An event on one day: its date, how it marks the day and an optional view behind the day. */
public class j {
    private Date date;
    private k style;
    private h viewProvider;

    public void a(Date date) {
        this.date = date;
    }

    public void a(k style) {
        this.style = style;
    }

    public void a(h viewProvider) {
        this.viewProvider = viewProvider;
    }

    Date getDate() {
        return date;
    }

    k getStyle() {
        return style;
    }

    h getViewProvider() {
        return viewProvider;
    }
}
