// Stand-in for the VRCalendarView library's calendar view: a small working month calendar written from this app's calls.
package com.vrgsoft.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vrgsoft.calendar.calendar_listeners.VRCalendarMonthCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the current month as rows of day numbers (weeks start on Sunday) and marks each day that
 * has an event: events come from the provider set in the settings and from events added there.
 */
public class VRCalendarView extends LinearLayout {
    private static final String[] DAY_NAMES = {"S", "M", "T", "W", "T", "F", "S"};
    private static final int DAY_COLOR = 0xFF424242;

    private final CalendarSettingWrapper settings = new CalendarSettingWrapper(this);
    private final List<VrCalendarDay> providerEvents = new ArrayList<>();
    private final List<VrCalendarDay> addedEvents = new ArrayList<>();
    private final Calendar month = Calendar.getInstance();

    public VRCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        rebuild();
    }

    public CalendarSettingWrapper getSettings() {
        return settings;
    }

    void setProvider(VRCalendarMonthCallback provider) {
        providerEvents.clear();
        if (provider != null) {
            List<VrCalendarDay> events = provider.getCustomizeDayView((Calendar) month.clone());
            if (events != null) {
                providerEvents.addAll(events);
            }
        }
        rebuild();
    }

    List<VrCalendarDay> getAddedEvents() {
        return addedEvents;
    }

    static boolean sameDay(Date first, Date second) {
        Calendar p = Calendar.getInstance();
        p.setTime(first);
        Calendar q = Calendar.getInstance();
        q.setTime(second);
        return p.get(Calendar.YEAR) == q.get(Calendar.YEAR)
                && p.get(Calendar.DAY_OF_YEAR) == q.get(Calendar.DAY_OF_YEAR);
    }

    /** Lays out the month again with the current events. */
    void rebuild() {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout header = newRow();
        for (String name : DAY_NAMES) {
            TextView label = new TextView(getContext());
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            header.addView(label, new LinearLayout.LayoutParams(0, (int) (24 * dp), 1));
        }
        addView(header);

        List<VrCalendarDay> events = new ArrayList<>(providerEvents);
        events.addAll(addedEvents);
        Calendar day = (Calendar) month.clone();
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Whole rows of seven, so every day keeps its column.
        for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
                // Weeks share the height left under the day names, at least 40dp each.
                addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * dp), 1));
            }
            FrameLayout frame = new FrameLayout(getContext());
            row.addView(frame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            if (cell < offset || cell >= offset + days) {
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, cell - offset + 1);
            TextView number = new TextView(getContext());
            number.setText(String.valueOf(cell - offset + 1));
            number.setGravity(Gravity.CENTER);
            number.setTextColor(DAY_COLOR);
            for (VrCalendarDay event : events) {
                if (event.getDate() == null || !sameDay(event.getDate(), day.getTime())) {
                    continue;
                }
                if (event.getViewProvider() != null) {
                    View behind = event.getViewProvider().getNewCustomiseView();
                    if (behind != null) {
                        if (behind.getParent() instanceof ViewGroup) {
                            ((ViewGroup) behind.getParent()).removeView(behind);
                        }
                        // Below the views of earlier events, so today's circle stays on top.
                        frame.addView(behind, 0, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                VrCalendarDaySettings style = event.getStyle();
                if (style != null && style.getType() == VrCalendarDaySettings.CIRCLE) {
                    ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                    circle.getPaint().setColor(style.getColor());
                    number.setBackground(circle);
                    number.setTextColor(Color.WHITE);
                } else if (style != null) {
                    number.setTextColor(style.getColor());
                }
            }
            int size = (int) (32 * dp);
            frame.addView(number, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }
}
