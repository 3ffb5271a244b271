/*
 * Lists saved workout reminders and adds new ones through a time picker followed by a day picker.
 * All reminders are stored as two parallel strings in the "ReminderModule" preferences: "time"
 * holds times joined by commas and "WeekDays" holds each reminder's day list joined by "#", with
 * "4:00" read back when nothing is stored. onCreate splits those strings into the times and
 * weekDays lists shown by ReminderAdapter, and confirming the day picker appends to both the lists
 * and the stored strings. Each reminder's seven day flags also go to a preferences file named
 * after its time.
 */
package home.workout.noequipment.Activities;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import home.workout.noequipment.R;
import home.workout.noequipment.adapters.ReminderAdapter;
import home.workout.noequipment.common.AppState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class reminder extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.mtxt)
    TextView mtxt;
    private LinearLayout container;
    int hour;
    int minute;
    String selectedTime;
    ListView reminderList;
    ReminderAdapter adapter;
    /**
     * Seven flags in dayNames order, Sunday first, rebuilt all true each time the day picker opens
     * and updated by its clicks.
     */
    boolean[] dayChecked;
    /**
     * times and weekDays stay parallel: entry n of each describes the same reminder, and both
     * lists are handed to ReminderAdapter.
     */
    ArrayList<String> times=new ArrayList<>();
    ArrayList<String> weekDays = new ArrayList<>();
    /**
     * Three-letter names of the checked days, kept in week order by the day picker.
     */
    ArrayList<String> selectedDays;
    ArrayList<String> shortDayNames = new ArrayList<>();
    String[] defaultDayFlags = {"1", "1", "1", "1", "1", "1", "0"};
    String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        container = (LinearLayout) findViewById(R.id.sWiew);
        setTitle("Reminder");
        times = new ArrayList<>();
        shortDayNames.add("Sun");
        shortDayNames.add("Mon");
        shortDayNames.add("Tue");
        shortDayNames.add("Wed");
        shortDayNames.add("Thu");
        shortDayNames.add("Sat");
        shortDayNames.add("Fri");
        // "4:00" is the default value, meaning no reminder has been saved yet
        if (!readReminderPref("time").equals("4:00")) {
            image.setVisibility(View.GONE);
            mtxt.setVisibility(View.GONE);
            String times = readReminderPref("time");
            String days = readReminderPref("WeekDays");
            // Example: "time" of "7:30,21:5" with "WeekDays" of "Mon, Wed#Sat" gives two
            // reminders, the first on Mon and Wed, the second on Sat.
            String timeEntries[] = times.split(",");
            // -1 keeps a trailing empty entry, a reminder saved with no days.
            String dayEntries[] = days.split("#", -1);
            this.times = new ArrayList<>(Arrays.asList(timeEntries));
            this.weekDays = new ArrayList<>(Arrays.asList(dayEntries));
        }
        reminderList = (ListView) findViewById(R.id.mlist);
        adapter = new ReminderAdapter(this, times, weekDays);
        // The adapter is also published through AppState.reminderAdapter, so code outside this
        // activity can reach the same instance.
        AppState.reminderAdapter = adapter;
        reminderList.setAdapter(adapter);
        doNothing();
    }
    public void AddReminder(View view) {
        // The placeholder image and text are hidden right away, even if the picker is then
        // cancelled.
        showTimePicker();
        image.setVisibility(View.GONE);
        mtxt.setVisibility(View.GONE);
    }
    void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Minutes are not zero-padded: 7:05 becomes "7:5". The time is listed only once its
                // days are confirmed with ok.
                selectedTime = selectedHour + ":" + selectedMinute;
                hour = selectedHour;
                minute = selectedMinute;
                AppState.reminderTime=selectedTime;
                showDayPicker();
            }
        }, currentHour, currentMinute, false);
        timePicker.show();
    }
    void showDayPicker() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // Every day starts checked, matching the seven names added to selectedDays below, so the
        // two must change together.
        dayChecked = new boolean[]{true, true, true, true, true, true, true};
        selectedDays = new ArrayList<>();
        selectedDays.add("Sun");
        selectedDays.add("Mon");
        selectedDays.add("Tue");
        selectedDays.add("Wed");
        selectedDays.add("Thu");
        selectedDays.add("Fri");
        selectedDays.add("Sat");
        alertBuilder.setMultiChoiceItems(dayNames, dayChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i, boolean value) {
                if (value) {
                    // keep the week order: insert after the checked days that come before this one
                    int position = 0;
                    // Checking Wednesday (i=3) when Sun and Tue are checked but Mon is not counts
                    // 2, so "Wed" goes between "Tue" and "Thu".
                    for (int j = 0; j < i; j++) {
                        if (dayChecked[j]) position++;
                    }
                    selectedDays.add(position, dayNames[i].substring(0, 3));
                    dayChecked[i] = true;
                } else {
                    // remove(Object) drops the first matching name; unchecking a day not in the
                    // list changes nothing.
                    selectedDays.remove(dayNames[i].substring(0, 3));
                    dayChecked[i] = false;
                }
            }
        }).setTitle("Repeat").setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Strips the brackets from List.toString, so [Mon, Wed] becomes "Mon, Wed"; with
                // no days checked lst is empty.
                String lst = selectedDays.toString().substring(1, selectedDays.toString().length() - 1);
                times.add(selectedTime);
                weekDays.add(lst);
                // Arrays.toString gives "true, false, ..." in Sunday-first order, saved below
                // without its brackets.
                String daysFlagStr = Arrays.toString(dayChecked);
               String daysFlagSave = daysFlagStr.substring(1, daysFlagStr.length() - 1);
                adapter.notifyDataSetChanged();
                // The sentinel decides whether to start the stored strings or append with "," and
                // "#" separators.
                boolean status = readReminderPref("time").equals("4:00");
                if (status) {
                    saveReminderPref("time", selectedTime);
                    saveReminderPref("WeekDays", lst);
                    // The flags go to a preferences file named by the time string under the same
                    // key, e.g. file "7:30" key "7:30", so two reminders at one time share a
                    // single entry.
                    saveDaysPref(selectedTime, daysFlagSave);
                } else {
                    String times = readReminderPref("time") + "," + selectedTime;
                    String days = readReminderPref("WeekDays") + "#" + lst;
                    saveReminderPref("time", times);
                    saveReminderPref("WeekDays", days);
                    saveDaysPref(selectedTime.trim(), daysFlagSave);
                }
            }
        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }
    public void saveReminderPref(String key, String time) {
        SharedPreferences.Editor editor = getSharedPreferences("ReminderModule", MODE_PRIVATE).edit();
        editor.putString(key, time);
        editor.apply();
    }
    public String readReminderPref(String key) {
        SharedPreferences prefs = getSharedPreferences("ReminderModule", MODE_PRIVATE);
        // Both "time" and "WeekDays" fall back to "4:00", so checking "time" alone decides the
        // empty case.
        return prefs.getString(key, "4:00");
    }
    public void saveDaysPref(String key, String daysInfo) {
        SharedPreferences.Editor editor = getSharedPreferences(key, MODE_PRIVATE).edit();
        editor.putString(key, daysInfo);
        editor.apply();
    }
    void doNothing() {

    }
}
