/*
 * Covers the three screens reached from Setting's rows: health data, reminders and units. open
 * walks MainScreen to Setting to the target screen through the intents each tap starts, and add
 * drives the time picker and then the day-choice dialog. rows and cell flatten the reminder list
 * into one string for comparison. idle, setting, tap, find and text come from SettingsTest, so
 * both classes share the same navigation and looper timing.
 */
package home.workout.noequipment;

import static home.workout.noequipment.SettingsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import home.workout.noequipment.Activities.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /** Opens the screen of a Setting row, Setting reached from MainScreen. */
    static <T extends Activity> T open(Class<T> c, int row) {
        Setting s = setting();
        tap(s, row);
        // Builds the target from the exact intent Setting started, so the screen starts as the row
        // would start it.
        return Robolectric.buildActivity(c, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    static void pick(AlertDialog d, int item) {
        ListView lv = d.getListView();
        // Goes through the ListView's item-click path with position and id both equal to item,
        // which is what the dialog's listener receives.
        lv.performItemClick(lv.getChildAt(item), item, item);
    }

    static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Adds a reminder at h:m, toggling the given day rows (0 = Sunday), confirmed or cancelled. */
    static void add(reminder r, int h, int m, boolean confirm, int... toggles) {
        // The first Button found depth-first in the content view is taken as the add control.
        find(r.findViewById(android.R.id.content), Button.class).performClick();
        idle();
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time and confirms it; the day dialog opens only after that.
        t.updateTime(h, m);
        t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each index flips one day's check, and all days start checked: toggling 0 and 6 leaves
        // Monday to Friday.
        for (int i : toggles) pick(d, i);
        // Cancelling drops the reminder altogether, as the 8:15 case in
        // reminderStringsSavedAndReadBack shows.
        if (confirm) ok(d);
        else d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    static String rows(reminder r) {
        ListView lv = r.findViewById(R.id.mlist);
        StringBuilder b = new StringBuilder();
        // One entry per row, such as 7:5/Mon, Tue; times are unpadded, so 7:05 reads 7:5.
        for (int i = 0; i < lv.getChildCount(); i++)
            b.append(cell(lv.getChildAt(i), R.id.time)).append('/').append(cell(lv.getChildAt(i), R.id.days)).append(';');
        return b.toString();
    }

    static String cell(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Job 14: gender and year of birth picked in their dialogs are saved and shown again. */
    @Test
    public void healthDataSavedAndShown() {
        healthData h = open(healthData.class, R.id.lHealthData);
        assertEquals("Noting selected", text(h, R.id.selectedGender));
        pick((AlertDialog) tap(h, R.id.gender), 1);
        assertEquals("Female", text(h, R.id.selectedGender));
        NumberPicker np = tap(h, R.id.yearOfBirth).findViewById(R.id.number_picker);
        // Scrolling the picker by 300 px moves it to an earlier year than the default 1990, which
        // year < 1990 checks.
        np.scrollBy(0, 300);
        int year = np.getValue();
        assertTrue(year < 1990);
        ShadowDialog.getLatestDialog().findViewById(R.id.yearSet).performClick();
        assertEquals(String.valueOf(year), text(h, R.id.selectedyear));
        // A fresh activity built without an intent shows the stored values.
        h = Robolectric.buildActivity(healthData.class).setup().get();
        assertEquals("Female", text(h, R.id.selectedGender));
        assertEquals(String.valueOf(year), text(h, R.id.selectedyear));
    }

    /** Job 14: Set without moving the picker keeps the year the picker shows. */
    @Test
    public void yearSetUnmovedKeepsShownYear() {
        healthData h = open(healthData.class, R.id.lHealthData);
        tap(h, R.id.yearOfBirth).findViewById(R.id.yearSet).performClick();
        assertEquals("1990", text(h, R.id.selectedyear));
        assertEquals("1990", h.getSharedPreferences("settingModule", 0).getString("birthyear", null));
    }

    /** Job 15: add a time and its days, list them, edit a row's days, delete a row. */
    @Test
    public void remindersAddListEditDelete() {
        reminder r = open(reminder.class, R.id.lRemind);
        // 7:05 with Sunday and Saturday unchecked, and 18:30 with all seven days.
        add(r, 7, 5, true, 0, 6);
        add(r, 18, 30, true);
        assertEquals("7:5/Mon, Tue, Wed, Thu, Fri;18:30/Sun, Mon, Tue, Wed, Thu, Fri, Sat;", rows(r));
        ListView lv = r.findViewById(R.id.mlist);
        lv.getChildAt(0).findViewById(R.id.days).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog reflects the row's own days, so Sunday starts unchecked.
        assertFalse(d.getListView().isItemChecked(0));
        pick(d, 0);
        ok(d);
        assertEquals("7:5/Sun, Mon, Tue, Wed, Thu, Fri;18:30/Sun, Mon, Tue, Wed, Thu, Fri, Sat;", rows(r));
        lv.getChildAt(1).findViewById(R.id.delete).performClick();
        idle();
        assertEquals("7:5/Sun, Mon, Tue, Wed, Thu, Fri;", rows(r));
        SharedPreferences p = r.getSharedPreferences("ReminderModule", 0);
        // Stored form: times joined by commas and their day lists joined by #, in the same order.
        assertEquals("7:5|Sun, Mon, Tue, Wed, Thu, Fri", p.getString("time", "") + "|" + p.getString("WeekDays", ""));
        // A row whose time has no stored day flags opens with its own days checked.
        p.edit().putString("time", "7:5,9:0").putString("WeekDays", "Sun, Mon, Tue, Wed, Thu, Fri#Sat").commit();
        r = Robolectric.buildActivity(reminder.class).setup().get();
        lv = r.findViewById(R.id.mlist);
        lv.getChildAt(0).findViewById(R.id.days).performClick();
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        // Row 1 is 9:0 with only Sat stored, so its dialog checks item 6 and leaves Sunday off.
        lv.getChildAt(1).findViewById(R.id.days).performClick();
        idle();
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.getListView().isItemChecked(6) && !d.getListView().isItemChecked(0));
    }

    /**
     * Rule: the reminder strings saved (also after a delete, a cancelled day choice or a reminder
     * with no days) read back as the same rows.
     */
    @Test
    public void reminderStringsSavedAndReadBack() {
        reminder r = open(reminder.class, R.id.lRemind);
        // 6:00 with all days, 8:15 cancelled, 9:00 without Monday and 21:45 without Sunday.
        add(r, 6, 0, true);
        add(r, 8, 15, false);
        add(r, 9, 0, true, 1);
        add(r, 21, 45, true, 0);
        ((ListView) r.findViewById(R.id.mlist)).getChildAt(0).findViewById(R.id.delete).performClick();
        // Deleting row 0 removes 6:00, leaving the two rows the stored strings must hold.
        idle();
        SharedPreferences p = r.getSharedPreferences("ReminderModule", 0);
        assertEquals("9:0,21:45", p.getString("time", ""));
        assertEquals("Sun, Tue, Wed, Thu, Fri, Sat#Mon, Tue, Wed, Thu, Fri, Sat", p.getString("WeekDays", ""));
        r = Robolectric.buildActivity(reminder.class).setup().get();
        idle();
        assertEquals("9:0/Sun, Tue, Wed, Thu, Fri, Sat;21:45/Mon, Tue, Wed, Thu, Fri, Sat;", rows(r));
        // All seven days toggled off gives an empty day list, which is still saved and reads back
        // as 22:0 with nothing after the slash.
        add(r, 22, 0, true, 0, 1, 2, 3, 4, 5, 6);
        r = Robolectric.buildActivity(reminder.class).setup().get();
        idle();
        assertEquals("9:0/Sun, Tue, Wed, Thu, Fri, Sat;21:45/Mon, Tue, Wed, Thu, Fri, Sat;22:0/;", rows(r));
    }

    /** Job 16: weight and height units picked are saved and shown again. */
    @Test
    public void unitsSavedAndShown() {
        unitsSetting u = open(unitsSetting.class, R.id.lUnite);
        assertEquals("Noting selected", text(u, R.id.selectedWeight));
        // Item 1 of each dialog is Kg for weight and in for height.
        pick((AlertDialog) tap(u, R.id.weight), 1);
        pick((AlertDialog) tap(u, R.id.height), 1);
        assertEquals("Kg in", text(u, R.id.selectedWeight) + " " + text(u, R.id.selectedHeight));
        SharedPreferences p = u.getSharedPreferences("settingModule", 0);
        assertEquals("Kg in", p.getString("weightUnit", "") + " " + p.getString("heightUnit", ""));
        u = Robolectric.buildActivity(unitsSetting.class).setup().get();
        assertEquals("Kg in", text(u, R.id.selectedWeight) + " " + text(u, R.id.selectedHeight));
    }
}
