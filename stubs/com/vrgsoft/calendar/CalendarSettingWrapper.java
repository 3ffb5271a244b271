// Stand-in for the VRCalendarView library's calendar settings: a small working settings object written from this app's calls.
package com.vrgsoft.calendar;

import com.vrgsoft.calendar.calendar_listeners.VRCalendarMonthCallback;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** Settings of one {@link VRCalendarView}: where its events come from. */
public class CalendarSettingWrapper {
    private final VRCalendarView view;

    CalendarSettingWrapper(VRCalendarView view) {
        this.view = view;
    }

    /** Sets the event provider and shows its events for the current month. */
    public void setVRCalendarMonthCallback(VRCalendarMonthCallback provider) {
        view.setProvider(provider);
    }

    /**
     * Adds one event and shows it. With replaceSameDay true, events added earlier through this
     * method for the same day are dropped first, so adding the same day again does not stack up.
     */
    public void updateCalendarDay(VrCalendarDay event, boolean replaceSameDay) {
        List<VrCalendarDay> added = view.getAddedEvents();
        if (replaceSameDay && event.getDate() != null) {
            for (Iterator<VrCalendarDay> it = added.iterator(); it.hasNext(); ) {
                Date other = it.next().getDate();
                if (other != null && VRCalendarView.sameDay(other, event.getDate())) {
                    it.remove();
                }
            }
        }
        added.add(event);
        view.rebuild();
    }
}
