// Stand-in for the VRCalendarView library's custom view callback: a small working interface written from this app's calls.
package com.vrgsoft.calendar;

import android.view.View;

/** Supplies a view drawn behind an event's day number. */
public interface VRCalendarCustomViewCallback {
    View getNewCustomiseView();
}
