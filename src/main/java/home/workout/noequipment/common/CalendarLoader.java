/*
 * Builds the list of days marked on a calendar view: today first, shown with a red-circle view,
 * then one entry per distinct workout date stored in the Room database. loadEvents stores the
 * context before calling loadDates and the builders, which all use it. loadDates fills dateStrings
 * from every WorkoutRecord. Records hold dates as dd/MM/yyyy strings, which buildEvent parses.
 */
package home.workout.noequipment.common;

import android.annotation.SuppressLint;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.vrgsoft.calendar.VRCalendarCustomViewCallback;
import com.vrgsoft.calendar.VrCalendarDay;
import com.vrgsoft.calendar.VrCalendarDaySettings;

import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalendarLoader {
    Context context;
    List<String> dateStrings = new ArrayList<String>();
    AppDataBase database;

    public List<VrCalendarDay> loadEvents(Context context)
    {
        this.context = context;

        loadDates();

        List<VrCalendarDay> events = new ArrayList<VrCalendarDay>();

        events.add(buildTodayEvent());

        for(int i=0; i<dateStrings.size(); i++)
            events.add(buildEvent(dateStrings.get(i)));

        return events;
    }

    void loadDates(){

        // The database is built on each load with main-thread queries allowed, so getAllWorkouts
        // runs synchronously on the calling thread.
        database = Room.databaseBuilder(context, AppDataBase.class, "NewDatabase").allowMainThreadQueries().build();
        List<WorkoutRecord> records = database.getWorkoutDao().getAllWorkouts();
        String dateString;
        for(int i= 0 ; i<records.size(); i++){
            dateString = records.get(i).getDate();
            Log.d("$$$$$$", dateString);
            // Dates are trimmed so that entries differing only in surrounding spaces collapse in
            // the set step below.
            dateStrings.add(i, dateString.trim());
        }

        // drop duplicate dates
        Set<String> unique = new HashSet<String>();
        // The HashSet removes repeats but keeps no order, so the entries after today come in no
        // fixed order. Two records on the same day and one on another day give two entries.
        unique.addAll(dateStrings);
        dateStrings.clear();
        dateStrings.addAll(unique);
    }

    private VrCalendarDay buildTodayEvent()
    {
        VrCalendarDay event 	= new VrCalendarDay();
        // new Date() is the current moment, so today's entry also carries the time of day.
        Date date = new Date();

        VrCalendarDaySettings style = new VrCalendarDaySettings();
        style.setDayTextColor(ContextCompat.getColor(context, R.color.white));

        event.setDate(date);
        event.setVrCalendarDaySettings(style);

        event.setVRCalendarCustomViewCallback(new VRCalendarCustomViewCallback() {
            @Override
            public View getNewCustomiseView() {
                ImageView view = new ImageView(context);
                view.setImageResource(R.drawable.cleander_red_circle);
                view.setPadding(40,40,40,40);
                return view;
            }
        });


        return event;
    }

    @SuppressLint("NewApi")
    private VrCalendarDay buildEvent(String dateString)
    {
        VrCalendarDay event 	= new VrCalendarDay();

        VrCalendarDaySettings style = new VrCalendarDaySettings();
        style.setDayTextColor(context.getColor(R.color.nRed));

        event.setVrCalendarDaySettings(style);
        event.setVRCalendarCustomViewCallback(new VRCalendarCustomViewCallback() {
            @Override
            public View getNewCustomiseView() {
                ImageView view = new ImageView(context);
                view.setImageResource(R.color.cleander);
                return view;
            }
        });
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Date date = null;
        try {
            // A string that does not match dd/MM/yyyy leaves date null, and the event is still
            // returned with that null date.
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        event.setDate(date);
        event.setVrCalendarDaySettings(style);

        return event;
    }
}
