/*
 * Shows the current Sunday-to-Saturday week: its date range, the month and year, today's weekday
 * label, a calendar with workout days marked, and a list of that week's workout records with their
 * count and total time. onCreate binds the views, registers this activity as the calendar's month
 * callback and opens a Room database that allows main-thread queries; onDestroy closes it.
 * onResume reruns the whole sequence each time the screen returns. setWeekInterval fills
 * weekDates, markWorkoutDays queries those dates and fills workouts, and setTotalWorkout then sums
 * workouts, so that order has to be kept.
 */
package home.workout.noequipment.Activities;

import android.annotation.SuppressLint;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.graphics.PorterDuff;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vrgsoft.calendar.VRCalendarView;
import com.vrgsoft.calendar.VrCalendarDay;
import com.vrgsoft.calendar.VrCalendarDaySettings;
import com.vrgsoft.calendar.calendar_listeners.VRCalendarMonthCallback;

import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.R;
import home.workout.noequipment.adapters.HistoryAdapter;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.CalendarLoader;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class history extends AppCompatActivity implements VRCalendarMonthCallback {
    @BindView(R.id.calendar)
    VRCalendarView calendar;
    @BindView(R.id.txt_weekInterval)
    TextView txtWeekInterval;
    @BindView(R.id.txt_monthYear)
    TextView txtMonthYear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtfri)
    TextView txtfri;
    @BindView(R.id.txtthu)
    TextView txtthu;
    @BindView(R.id.txtwed)
    TextView txtwed;
    @BindView(R.id.txttue)
    TextView txttue;
    @BindView(R.id.txtmon)
    TextView txtmon;
    @BindView(R.id.txtsat)
    TextView txtsat;
    @BindView(R.id.txtsun)
    TextView txtsun;
    @BindView(R.id.txt_totalWorkOut)
    TextView txtTotalWorkOut;
    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;
    /**
     * Seven "dd/MM/yyyy" strings for the current week, Sunday first. The same strings are the keys
     * passed to getWorkoutsByDate, so stored records must use this format to be found.
     */
    String weekDates[]=new String[7];
    /**
     * Replaced with a new list on each markWorkoutDays call, not appended to, so resuming twice
     * does not double the totals.
     */
    List<WorkoutRecord> workouts=new ArrayList<>();
    AppDataBase database;
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        calendar.getSettings().setVRCalendarMonthCallback(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.nBlue), PorterDuff.Mode.SRC_ATOP);
        toolbar.setBackgroundColor(getColor(R.color.white));
        // With main-thread queries allowed, the date lookups in markWorkoutDays run synchronously
        // on the UI thread.
        database = Room.databaseBuilder(getApplicationContext(), AppDataBase.class, "NewDatabase").allowMainThreadQueries().build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        setWeekInterval();
        highlightToday();
        setMonthYear();
        markWorkoutDays();
        // Runs after markWorkoutDays, which leaves today out so that this marker alone styles
        // today.
        addTodayMarker(this);
        setTotalWorkout();
    }
    @SuppressLint("NewApi")
    void markWorkoutDays(){
        List<WorkoutRecord>workoutRecordList=new ArrayList<>();
        for (int i=0;i<weekDates.length;i++){
            //get data for stored workouts
            List<WorkoutRecord>recordList= database.getWorkoutDao().getWorkoutsByDate(weekDates[i]);
            workoutRecordList.addAll(recordList);

            if (recordList.size()>0){
                Date date=null;
                SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                     date=simpleDateFormat.parse(weekDates[i]);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // today's date is marked separately
                if (!weekDates[i].equals(simpleDateFormat.format(new Date()))) {
                    VrCalendarDay event = new VrCalendarDay();
                    event.setDate(date);
                    VrCalendarDaySettings eventStyle = new VrCalendarDaySettings();
                    eventStyle.setDayTextStyle(1);
                    eventStyle.setDayTextColor(ContextCompat.getColor(this, R.color.nRed));
                    event.setVrCalendarDaySettings(eventStyle);
                    calendar.getSettings().updateCalendarDay(event, true);
                    Log.e("Day", weekDates[i]);
                }
            }

        }
        // setTotalWorkout reads this same list right after, within the same onResume.
        workouts=workoutRecordList;
        Log.d("###########", String.valueOf(workouts.size()));
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        HistoryAdapter adapter=new HistoryAdapter(workouts,this);
        historyRecycler.setAdapter(adapter);
    }
    private void addTodayMarker(Context context) {
        VrCalendarDay event = new VrCalendarDay();
        event.setDate(new Date());
        VrCalendarDaySettings eventStyle = new VrCalendarDaySettings();
        eventStyle.setDayTextColor(ContextCompat.getColor(context, R.color.white));
        event.setVrCalendarDaySettings(eventStyle);
        calendar.getSettings().updateCalendarDay(event, false);
    }
    @Override
    public List<VrCalendarDay> getCustomizeDayView(Calendar calendar) {
        return new CalendarLoader().loadEvents(this);
    }

    @SuppressLint("NewApi")
    void highlightToday(){
        TextView[]names=new TextView[]{txtmon,txttue,txtwed,txtthu,txtfri,txtsat,txtsun};
        String currentDay = new SimpleDateFormat("EEEE").format(new Date()).substring(0,3).toUpperCase().trim();
        String[]dayNames=new String[]{"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
        if (currentDay.equals(dayNames[0])){
            names[0].setTextColor(getColor(R.color.white));
            names[0].setText(dayNames[0]);
        }
        if (currentDay.equals(dayNames[1])){
            names[1].setTextColor(getColor(R.color.white));
            names[1].setText(dayNames[1]);
        }
        if (currentDay.equals(dayNames[2])){
            names[2].setTextColor(getColor(R.color.white));
            names[2].setText(dayNames[2]);
        }
        if (currentDay.equals(dayNames[3])){
            names[3].setTextColor(getColor(R.color.white));
            names[3].setText(dayNames[3]);
        }
        if (currentDay.equals(dayNames[4])){
            names[4].setTextColor(getColor(R.color.white));
            names[4].setText(dayNames[4]);
        }
        if (currentDay.equals(dayNames[5])){
            names[5].setTextColor(getColor(R.color.white));
            names[5].setText(dayNames[5]);
        }
        if (currentDay.equals(dayNames[6])){
            names[6].setTextColor(getColor(R.color.white));
            names[6].setText(dayNames[6]);
        }
    }
    @SuppressLint("NewApi")
    void setWeekInterval(){
        DateFormat formatter=new java.text.SimpleDateFormat("dd/MM/yyyy");

        android.icu.util.Calendar calendar = android.icu.util.Calendar.getInstance();
// set Sunday as first day of week
        calendar.setFirstDayOfWeek(android.icu.util.Calendar.SUNDAY);
// roll Calendar to this week's Sunday
        calendar.set(android.icu.util.Calendar.DAY_OF_WEEK,android.icu.util.Calendar.SUNDAY);
// collect the dates of the whole week
        for (int i = 0; i < 7; i++){
            weekDates[i]=formatter.format(calendar.getTime());
            // Adding to DAY_OF_MONTH carries into the next month and year, so a week that crosses
            // a month boundary stays continuous.
            calendar.add(android.icu.util.Calendar.DAY_OF_MONTH, 1);
        }
        String startMonthName=AppState.getMonthName(Integer.valueOf(weekDates[0].substring(3,5)));
        String endMonthName=AppState.getMonthName(Integer.valueOf(weekDates[6].substring(3,5)));
        String startNo=weekDates[0].substring(0,2);
        String endNo=weekDates[6].substring(0,2);
        txtWeekInterval.setText(startMonthName+" "+startNo+" - "+endNo+" "+endMonthName);
    }
    /**
     * Sums the durations as seconds and shows minutes:seconds with the seconds padded to two
     * digits. For example, 125 gives "2:05". Minutes never roll into hours: 3725 shows as "62:05".
     */
    void setTotalWorkout(){
        int seconds=0;
        for (int i=0;i<workouts.size();i++){
            workouts.get(i).getExerciseName();
            seconds=seconds+workouts.get(i).getDuration();
        }
        int ss=seconds%60;
        String sec="";
        if (String.valueOf(ss).length()==1)
            sec="0"+ss;
        else sec=String.valueOf(ss);
        int m=seconds/60;
        txtTotalWorkOut.setText(workouts.size()+" WorkOut "+m+":"+sec);
    }
    /**
     * Characters 3-4 of today's "dd/MM/yyyy" string give the month number for
     * AppState.getMonthName, and everything from character 6 onward gives the year.
     */
    void setMonthYear(){

        Date date= android.icu.util.Calendar.getInstance().getTime();
        String formattedDate=new java.text.SimpleDateFormat("dd/MM/yyyy").format(date);
        String month=formattedDate.substring(3,5);
        String year=formattedDate.substring(6);
        month=AppState.getMonthName(Integer.valueOf(month));
        String monthYear=month+" "+year;
        txtMonthYear.setText(monthYear);
    }
}
