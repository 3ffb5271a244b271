// Stand-in for the VRCalendarView library's calendar settings: a small working settings object written from this app's calls.
package com.vrgsoft.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** Settings of one {@link VRCalendarView}: where its events come from. */
public class a {
    /** Supplies the events of the month the calendar shows. */
    public interface c {
        List<j> a(Calendar month);
    }

    private final VRCalendarView view;

    a(VRCalendarView view) {
        this.view = view;
    }

    /** Sets the event provider and shows its events for the current month. */
    public void a(c provider) {
        view.setProvider(provider);
    }

    /**
     * Adds one event and shows it. With replaceSameDay true, events added earlier through this
     * method for the same day are dropped first, so adding the same day again does not stack up.
     */
    public void a(j event, boolean replaceSameDay) {
        List<j> added = view.getAddedEvents();
        if (replaceSameDay && event.getDate() != null) {
            for (Iterator<j> it = added.iterator(); it.hasNext(); ) {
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
