/*
 * Lists reminder entries, each a time paired with a text of weekdays, lets the user delete an
 * entry or pick its days in a dialog, and writes the results to SharedPreferences. The times and
 * days lists are the caller's own and must stay the same length and in step, since row i pairs
 * times[i] with days[i]. Tapping the days text runs restoreDayFlags to fill dayFlags, then
 * showDayPicker, whose OK button writes the joined day texts and a per-time flag string. The text
 * "4:00" is the default returned for any missing key.
 */
package home.workout.noequipment.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;

import java.util.ArrayList;
import java.util.Arrays;

public class ReminderAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> times;
    /**
     * One flag per day in dayNames order, Sunday first; the dialog shows and updates this same
     * array.
     */
    boolean[] dayFlags;
    ArrayList<String> days;
    /**
     * Day abbreviations being edited in the dialog, rebuilt from the row's text each time the
     * dialog opens.
     */
    private ArrayList<String> selectedDays;
    /**
     * Reassigned on every getView call, so these hold the views of the row built most recently.
     */
    TextView timeView;
    TextView daysView;
    int selectedPosition = 0;
    /**
     * Both are set from the tapped row; editPosition picks the days entry to edit and selectedTime
     * names where its flags are stored.
     */
    int editPosition = 0;
    String selectedTime;
    ArrayList<String> savedEntries = new ArrayList<>();

    /**
     * The first three letters of each name give the abbreviations stored in the day texts.
     */
    String[] dayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public ReminderAdapter(Context context, ArrayList<String> times, ArrayList<String> days) {
        this.context = context;
        this.times = times;
        this.days = days;
        dayFlags = new boolean[]{true, true, true, true, true, true, true};
    }

    @Override
    public int getCount() {
        return times.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.reminder_item, parent, false);

        timeView = (TextView) view.findViewById(R.id.time);

        daysView = (TextView) view.findViewById(R.id.days);
        daysView.setText(days.get(position));
        timeView.setText(times.get(position));
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count is taken before removal to know whether this was the last entry.
                int oldCount = getCount();

                // Both lists drop the same index so times and days stay paired.
                times.remove(position);
                days.remove(position);
                // Shares the same list object, so later edits to times also show through
                // AppState.reminderTimes.
                AppState.reminderTimes = times;
                notifyDataSetChanged();
                // With no entries left, both keys go back to "4:00", the same value
                // loadReminderTime returns for a key never written.
                if (oldCount == 1) {
                    saveReminderTime("time", "4:00");
                    saveReminderTime("WeekDays", "4:00");
                } else {
                    // Joined with "," as reminder splits them: ["7:00", "9:30"] becomes "7:00,9:30".
                    String joinedTimes = TextUtils.join(",", times);
                    saveReminderTime("time", joinedTimes);
                    // Day texts are joined with "#" since each one already uses commas: ["Mon,
                    // Wed", "Sun"] becomes "Mon, Wed#Sun".
                    String joinedDays = days.get(0);
                    for (int i = 1; i < days.size(); i++) {
                        joinedDays += "#" + days.get(i);
                    }
                    saveReminderTime("WeekDays", joinedDays);
                }
            }
        });


        daysView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                selectedPosition = position;
                editPosition = position;

                selectedTime = times.get(position);
                restoreDayFlags();
                // The picker appears 1000 ms after the tap, posted to the looper of the thread
                // handling the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDayPicker();
                    }
                }, 1000);
            }
        });


        return view;
    }


    /**
     * Every reminder key shares the "ReminderModule" preferences file.
     */
    public void saveReminderTime(String key, String value) {
        // apply() writes asynchronously.
        SharedPreferences prefs = context.getSharedPreferences("ReminderModule", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String loadReminderTime(String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("ReminderModule", Context.MODE_PRIVATE);
        // Returns "4:00" when the key was never written, which callers compare against to detect
        // that case.
        return sharedPreferences.getString(key, "4:00");
    }

    void showDayPicker() {

        selectedDays = new ArrayList<>();
        // The row's text is split on commas and each part trimmed, so "Mon, Wed" gives [Mon, Wed].
        String[] dayTokens = days.get(editPosition).trim().split(",");

        for (int i = 0; i < dayTokens.length; ++i) {
            String day = dayTokens[i].trim();
            selectedDays.add(day);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMultiChoiceItems(dayNames, dayFlags, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item, boolean isChecked) {
                if (isChecked) {
                    // A checked day goes in at its dayNames index when the list is long enough,
                    // otherwise at the end; checking Tuesday (index 2) with [Sun, Mon] inserts at
                    // index 2, giving [Sun, Mon, Tue].
                    if (item > selectedDays.size())
                    {
                        selectedDays.add(dayNames[item].substring(0, 3));
                        dayFlags[item] = true;
                    }
                    else {
                        selectedDays.add(item, dayNames[item].substring(0, 3));
                        dayFlags[item] = true;
                    }
                } else {
                    // Unchecking removes the first matching abbreviation, or nothing if it is
                    // absent.
                    selectedDays.remove(dayNames[item].substring(0, 3).trim());
                    dayFlags[item] = false;
                }
            }
        }).setTitle("Repeat")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int j) {

                        // The list's toString without its brackets: [Mon, Wed] becomes "Mon, Wed",
                        // the comma form this dialog splits on, and an empty selection gives an
                        // empty string.
                        String daysText = selectedDays.toString().substring(1, selectedDays.toString().length() - 1).trim();

                        savedEntries.add(daysText);
                        String flagsText = Arrays.toString(dayFlags);
                        // Flags become text such as "true, false, true, false, false, false,
                        // false", the form restoreDayFlags splits on commas and trims.
                        String flags = flagsText.substring(1, flagsText.length() - 1);

                        days.set(editPosition, daysText);

                        Log.d("ok", days.toString());
                        String joinedDays = days.get(0);
                        for (int i = 1; i < days.size(); i++) {
                            joinedDays += "#" + days.get(i);
                        }
                        // Both branches save the joined days and the flags under selectedTime,
                        // then refresh the list.
                        if(loadReminderTime("time").equals("4:00")){
                            saveReminderTime("WeekDays", joinedDays);
                            saveDayFlags(selectedTime, flags);
                            notifyDataSetChanged();
                        }
                        else {
                            saveReminderTime("WeekDays", joinedDays);
                            saveDayFlags(selectedTime, flags);
                            notifyDataSetChanged();
                        }
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    void restoreDayFlags() {

        // When no flags are stored for this time, dayFlags follow the row's own day string.
        if (!loadDayFlags(selectedTime.trim()).equals("4:00")) {

            String storedFlags = loadDayFlags(selectedTime.trim());
            // Token i sets dayFlags[i]; any token other than "true" clears that flag.
            String[] flagTokens = storedFlags.split(",");

            Toast.makeText(context, Arrays.toString(flagTokens), Toast.LENGTH_SHORT).show();

            for (int i = 0; i < flagTokens.length; ++i) {
                String flag = flagTokens[i].trim();

                if (flag.equals("true"))

                    dayFlags[i] = true;
                else dayFlags[i] = false;
            }

        } else {
            // For example, "Mon, Wed" checks only Monday and Wednesday.
            for (int i = 0; i < dayFlags.length; ++i)
                dayFlags[i] = days.get(editPosition).contains(dayNames[i].substring(0, 3));
        }
    }

    /**
     * Each time gets its own preferences file named after it, holding one key of the same name, so
     * a time such as "7:00" is both file name and key.
     */
    public void saveDayFlags(String tag, String flags) {


        SharedPreferences prefs = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tag, flags);
        editor.apply();


    }

    public String loadDayFlags(String tag) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
        return sharedPreferences.getString(tag, "4:00");
    }
}
