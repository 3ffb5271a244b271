// Stand-in for the VRCalendarView library's month callback: a small working interface written from this app's calls.
package com.vrgsoft.calendar.calendar_listeners;

import com.vrgsoft.calendar.VrCalendarDay;

import java.util.Calendar;
import java.util.List;

/** Supplies the events of the month the calendar shows. */
public interface VRCalendarMonthCallback {
    List<VrCalendarDay> getCustomizeDayView(Calendar month);
}
