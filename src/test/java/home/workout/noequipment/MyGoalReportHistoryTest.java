/*
 * Checks the My Goal strip on MainScreen, the report screen and the history screen against workout
 * and weight rows written straight into the Room database before each screen is built. setUp
 * aligns the clock and opens the database, and workout adds a record dated in the dd/MM/yyyy form
 * that getWorkoutsByDate matches exactly. The helpers text, background, pick, bmiDialog and
 * saveBmi read views or drive dropdowns and the BMI dialog. All dates derive from today, so each
 * test computes its week's first day and picks another day in the same week, and the assertions
 * hold on any weekday.
 */
package home.workout.noequipment;

import static java.time.temporal.TemporalAdjusters.previousOrSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.SharedPreferences;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import home.workout.noequipment.Activities.MainScreen;
import home.workout.noequipment.Activities.history;
import home.workout.noequipment.Activities.report;
import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.DataBase.WorkoutDao;
import home.workout.noequipment.DataBase.entity.UserData;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.common.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyGoalReportHistoryTest {
    /**
     * These ids are named for weekdays but the tests index them as slots of a seven-day strip:
     * slot k is the k-th day from the strip's first day, whatever that day is. DATES hold the
     * two-digit day of month and CIRCLES the backgrounds that mark trained days and today.
     */
    static final int[] DAY_LABELS = {R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_day5, R.id.tv_day6, R.id.tv_day7};
    static final int[] DATES = {R.id.txtSun, R.id.txtMon, R.id.txtTue, R.id.txtWed, R.id.txtThu, R.id.txtFri, R.id.txtSat};
    static final int[] CIRCLES = {R.id.rlSun, R.id.rlMon, R.id.rlTue, R.id.rlWed, R.id.rlThu, R.id.rlFri, R.id.rlSat};
    Application app = RuntimeEnvironment.getApplication();
    WorkoutDao dao;
    LocalDate today;

    @Before
    public void setUp() {
        // android.icu's clock is Robolectric's SystemClock (0 at start): align it with java.util.Date's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        today = LocalDate.now();
        // Rows written through this DAO must appear on the screens built afterwards, which the
        // count and total assertions rely on; main-thread queries are allowed because the tests
        // insert and read on the main thread.
        dao = Room.databaseBuilder(app, AppDataBase.class, "NewDatabase").allowMainThreadQueries().build().getWorkoutDao();
    }

    static String date(LocalDate d) {
        // Day first with two digits each: 5 March 2024 gives 05/03/2024, and substring(0, 2) of it
        // is the day number the strips and history show.
        return d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    void workout(LocalDate d, int seconds, int calories, String name) {
        // Only seconds, calories, name and date vary; report and history derive minutes and totals
        // from seconds and calories.
        dao.insertWorkout(new WorkoutRecord(1, seconds, 10, calories, "10:00", name, date(d)));
    }

    static String text(Object parent, int id) {
        // Accepts an Activity or a View as the root, so the same helper reads screen fields and
        // fields inside RecyclerView rows.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static int background(Activity a, int id) {
        // Reads the drawable resource id the background was created from, which tells a
        // trained-day circle from today's red circle.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Opens a dropdown, lets the main looper show its list, then clicks the list's child at the
     * given position.
     */
    void pick(Activity a, int opener, int list, int row) {
        a.findViewById(opener).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) a.findViewById(list)).getChildAt(row).performClick();
    }

    Dialog bmiDialog(report r) {
        r.findViewById(R.id.txt_weight_add).performClick();
        // Returns the dialog the weight row opened, taken as the latest dialog Robolectric
        // recorded.
        return ShadowDialog.getLatestDialog();
    }

    void saveBmi(report r, String kg, String cm) {
        Dialog d = bmiDialog(r);
        ((EditText) d.findViewById(R.id.edit_weight)).setText(kg);
        ((EditText) d.findViewById(R.id.edit_fit)).setText(cm);
        // The unit chosen earlier in a dialog stays selected for the next one, which
        // poundsSavedUnderCommaLocaleShownInPounds relies on when it picks lb before calling this.
        d.findViewById(R.id.txt_save).performClick();
    }

    /** Job 8: from MainScreen's My Goal tab, 5 days from Monday are saved; the strip marks trained days and today, shows n/goal and opens report. */
    @Test
    public void myGoalSavesGoalMarksWeekAndOpensReport() {
        LocalDate monday = today.with(previousOrSame(DayOfWeek.MONDAY));
        // t is today's slot in a Monday-first week (Monday 0 to Sunday 6); other is a different
        // slot of the same week, 1 when today is Monday and 0 otherwise.
        int t = today.getDayOfWeek().getValue() - 1, other = t == 0 ? 1 : 0;
        workout(today, 60, 5, "A");
        workout(monday.plusDays(other), 60, 5, "B");
        // Dated the Sunday before this week's Monday, so it must not count: two of the three
        // workouts count, giving 2/5.
        workout(monday.minusDays(1), 60, 5, "last week");
        MainScreen m = Robolectric.buildActivity(MainScreen.class).setup().get();
        // The week strip stays hidden until a goal is saved.
        assertEquals(View.GONE, m.findViewById(R.id.ll_days).getVisibility());
        // Row 1 of the weekly-days list stores a goal of 5 days; row 2 of the first-day list
        // stores 2, Monday, following the Saturday, Sunday, Monday order used in
        // weekStripStartsOnChosenFirstDay.
        pick(m, R.id.rldays, R.id.lstWeeklyDays, 1);
        pick(m, R.id.allweekDays, R.id.lstAllDays, 2);
        m.findViewById(R.id.btnstart).performClick();
        SharedPreferences sp = app.getSharedPreferences("userdata", 0);
        assertEquals("5", sp.getString("weeklygoal_daycount", null));
        assertEquals("2", sp.getString("weeklygoal_firstday", null));
        assertEquals("Weekly goal updated.", ShadowToast.getTextOfLatestToast());
        // Two trained days in the current week over a goal of 5.
        assertEquals("2/5", text(m, R.id.txtmore));
        assertEquals(R.drawable.m_circle, background(m, CIRCLES[other]));
        // Today also has a workout, yet its slot gets the red circle and white date text rather
        // than the trained-day circle.
        assertEquals(R.drawable.m_red_circle, background(m, CIRCLES[t]));
        assertEquals(app.getColor(R.color.white), ((TextView) m.findViewById(DATES[t])).getCurrentTextColor());
        // Tapping the strip itself opens report.
        m.findViewById(R.id.ll_days).performClick();
        assertEquals(report.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 8 rule: the day labels and the seven dates start from the chosen first day (Saturday, Sunday, Monday). */
    @Test
    public void weekStripStartsOnChosenFirstDay() {
        MainScreen m = Robolectric.buildActivity(MainScreen.class).setup().get();
        String[] names = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
        DayOfWeek[] starts = {DayOfWeek.SATURDAY, DayOfWeek.SUNDAY, DayOfWeek.MONDAY};
        // Each pass picks another first day and saves it over the previous choice, so the loop
        // also checks that changing the choice redraws the strip.
        for (int f = 0; f < 3; f++) {
            pick(m, R.id.allweekDays, R.id.lstAllDays, f);
            m.findViewById(R.id.btnstart).performClick();
            // On a Wednesday with f = 0 this gives the previous Saturday; names[(f + k) % 7]
            // rotates the labels the same way, so for f = 2 slot 0 reads Mon and slot 6 reads Sun.
            LocalDate start = today.with(previousOrSame(starts[f]));
            for (int k = 0; k < 7; k++) {
                assertEquals(names[(f + k) % 7], text(m, DAY_LABELS[k]));
                assertEquals(date(start.plusDays(k)).substring(0, 2), text(m, DATES[k]));
            }
        }
    }

    /** Job 9: report shows all workouts' totals, marks this week's trained days and today, saves kg/cm from the BMI dialog and links to History. */
    @Test
    public void reportShowsTotalsBmiAndHistoryLink() {
        LocalDate sunday = today.with(previousOrSame(DayOfWeek.SUNDAY));
        // The report strip starts on Sunday: getValue() % 7 turns Sunday's 7 into slot 0, Monday
        // stays 1 and Saturday 6.
        int t = today.getDayOfWeek().getValue() % 7, other = t == 0 ? 1 : 0;
        workout(today, 125, 30, "A");
        workout(sunday.plusDays(other), 200, 12, "B");
        report r = Robolectric.buildActivity(report.class).setup().get();
        // Totals over all rows: 2 workouts, 125 + 200 = 325 seconds shown as 5 whole minutes, and
        // 30 + 12 = 42 calories.
        assertEquals("2", text(r, R.id.txtworkout));
        assertEquals("5", text(r, R.id.txtminutes));
        assertEquals("42", text(r, R.id.txtcal));
        assertEquals(R.drawable.m_circle, background(r, CIRCLES[other]));
        assertEquals(R.drawable.m_red_circle, background(r, CIRCLES[t]));
        saveBmi(r, "70", "175");
        // 70 kg at 1.75 m gives 70 / 3.0625 = 22.857, shown with two decimals as 22.86.
        assertEquals("22.86", text(r, R.id.txt_bmi));
        assertEquals("Normal weight", text(r, R.id.txt_userCondition));
        assertEquals("70 kg", text(r, R.id.txt_current));
        assertEquals("175 CM", text(r, R.id.current_height));
        r.findViewById(R.id.txt_History).performClick();
        assertEquals(history.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 9 rule: BMI bands at their boundaries (at 100 cm the BMI equals the weight). */
    @Test
    public void bmiBandBoundaries() {
        report r = Robolectric.buildActivity(report.class).setup().get();
        // Underweight includes 18.5 itself and Obese starts at 30; 18.51 to 24.9 is Normal weight
        // and 25.01 to 29.9 Overweight. Each case's weight doubles as the assertion message.
        String[][] cases = {{"18.5", "Underweight"}, {"18.51", "Normal weight"}, {"24.9", "Normal weight"},
                {"25.01", "Overweight"}, {"29.9", "Overweight"}, {"30", "Obese"}};
        for (String[] c : cases) {
            saveBmi(r, c[0], "100");
            assertEquals(c[0], c[1], text(r, R.id.txt_userCondition));
        }
    }

    /** Job 9 rule: the dialog converts kg<->lb (only when the unit changes) and cm<->ft+in (an emptied height counts as 0) and saves lb as kg. */
    @Test
    public void bmiDialogConvertsUnits() {
        report r = Robolectric.buildActivity(report.class).setup().get();
        Dialog d = bmiDialog(r);
        EditText weight = d.findViewById(R.id.edit_weight), height = d.findViewById(R.id.edit_fit), inches = d.findViewById(R.id.edit_in);
        weight.setText("70");
        // Clicking the unit already selected leaves 70 untouched, proving conversion runs only on
        // a change.
        d.findViewById(R.id.rl_kg).performClick();
        assertEquals("70", weight.getText().toString());
        // 70 kg is about 154.32 lb; switching back gives 70.0, the value rounded back to one
        // decimal.
        d.findViewById(R.id.rl_lb).performClick();
        assertEquals("154.32", weight.getText().toString());
        d.findViewById(R.id.rl_kg).performClick();
        assertEquals("70.0", weight.getText().toString());
        // An emptied height converts to 0 ft and 0.00 in rather than failing.
        height.setText("");
        d.findViewById(R.id.rl_in).performClick();
        assertEquals("0 0.00", height.getText() + " " + inches.getText());
        d.findViewById(R.id.rl_cm).performClick();
        // 177.8 cm is 70 inches, 5 ft 10.00 in; back to cm it reads 177.80.
        height.setText("177.8");
        d.findViewById(R.id.rl_in).performClick();
        assertEquals("5 10.00", height.getText() + " " + inches.getText());
        d.findViewById(R.id.rl_cm).performClick();
        assertEquals("177.80", height.getText().toString());
        d.findViewById(R.id.rl_in).performClick();
        d.findViewById(R.id.rl_lb).performClick();
        // Saves with ft/in and lb selected and 154.32 in the weight field.
        d.findViewById(R.id.txt_save).performClick();
        SharedPreferences sp = app.getSharedPreferences("userdata", 0);
        // The weight is stored in kg whatever unit was shown: 70.0 in preferences and 70 in the
        // database row.
        assertEquals("70.0", sp.getString("weight", null));
        assertEquals(70f, dao.getAllUserData().get(0).getWeight(), 0f);
        assertEquals("5 FT 10.00 IN", text(r, R.id.current_height));
        // Height keeps the ft/in form on screen, and BMI uses 70 kg and 1.778 m: 70 / 3.1613 =
        // 22.14.
        assertEquals("22.14", text(r, R.id.txt_bmi));
    }

    /** Job 9 / DAO rule: an empty weight saves nothing, a second weight save the same day updates that day's point; reopened, report shows the kept points' max, min and average. */
    @Test
    public void sameDayWeightSaveUpdatesThatDay() {
        int day = today.getDayOfYear();
        // Seeds a 60 kg point keyed by the previous day of year; on day 1 it uses 2 so the seed
        // never shares today's key.
        dao.insertUserData(new UserData(day == 1 ? 2 : day - 1, 60f));
        report r = Robolectric.buildActivity(report.class).setup().get();
        // An empty weight saves no row; 70 then 80 on the same day leave one row for today,
        // holding 80.
        saveBmi(r, "", "170");
        saveBmi(r, "70", "170");
        saveBmi(r, "80", "170");
        report again = Robolectric.buildActivity(report.class).setup().get();
        List<UserData> rows = dao.getAllUserData();
        // Two points kept: heaviest 80, lightest 60, average (60 + 80) / 2 = 70.
        assertEquals(2, rows.size());
        assertEquals(80f, rows.get(1).getWeight(), 0f);
        assertEquals("80.0Kg", text(again, R.id.txt_haviest));
        assertEquals("60.0Kg", text(again, R.id.txt_lightest));
        assertEquals("Average: 70.0", text(again, R.id.txt_anualAverage));
    }

    /** Job 9 rule: pounds saved under a comma-decimal locale are stored as kg; reopened, the weights and their average are shown in pounds. */
    @Test
    public void poundsSavedUnderCommaLocaleShownInPounds() {
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma; the old default is restored in finally
        // so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            report r = Robolectric.buildActivity(report.class).setup().get();
            // Selecting lb in a throwaway dialog makes pounds the unit of the dialog saveBmi opens
            // next.
            bmiDialog(r).findViewById(R.id.rl_lb).performClick();
            saveBmi(r, "150", "170");
            // 150 lb is stored as 68.04 kg, with a dot even under the comma locale.
            assertEquals("68.04", app.getSharedPreferences("userdata", 0).getString("weight", null));
        } finally {
            Locale.setDefault(locale);
        }
        // Reopened after the locale is restored; the stored kg values are shown converted back to
        // pounds.
        report again = Robolectric.buildActivity(report.class).setup().get();
        String heaviest = text(again, R.id.txt_haviest);
        // 68.04 kg converts back to a value just around 150.0 lb, so only the prefix is pinned;
        // with one row the average equals the heaviest value without its lbs suffix.
        assertTrue(heaviest, heaviest.startsWith("150.0"));
        assertEquals("Average: " + heaviest.replace("lbs", ""), text(again, R.id.txt_anualAverage));
    }

    /** DAO rule: getWorkoutsByDate returns only the rows whose date string is exactly the one asked for. */
    @Test
    public void workoutsByDateMatchExactly() {
        // Near misses: no leading zero, an extra year digit and a different day with the same
        // suffix; the exact date is inserted twice, so exactly two rows must return. The name
        // field repeats the date string.
        for (String s : new String[]{"05/03/2024", "5/03/2024", "05/03/20245", "15/03/2024", "05/03/2024"}) {
            dao.insertWorkout(new WorkoutRecord(1, 60, 1, 1, "10:00", s, s));
        }
        List<WorkoutRecord> found = dao.getWorkoutsByDate("05/03/2024");
        assertEquals(2, found.size());
        for (WorkoutRecord w : found) {
            assertEquals("05/03/2024", w.getDate());
        }
    }

    /** Job 10: history, opened from report, shows the week interval, month/year, this week's rows and total time, today's day and calendar marks. */
    @Test
    public void historyListsThisWeekAndMarksCalendar() {
        // other is a day of this Sunday-first week that is not today: the loop keeps the last such
        // day in today's month, and falls back to the week's first non-today day when none shares
        // today's month.
        LocalDate sunday = today.with(previousOrSame(DayOfWeek.SUNDAY)), other = null;
        for (int k = 0; k < 7; k++) {
            LocalDate d = sunday.plusDays(k);
            if (!d.equals(today) && (other == null || d.getMonth() == today.getMonth())) other = d;
        }
        workout(today, 125, 30, "Full Body");
        workout(other, 100, 10, "ABS");
        // The Saturday before this week lies outside it and must stay out of the rows and the
        // total.
        workout(sunday.minusDays(1), 500, 50, "Last week");
        report r = Robolectric.buildActivity(report.class).setup().get();
        r.findViewById(R.id.txt_History).performClick();
        history h = Robolectric.buildActivity(history.class, shadowOf(r).getNextStartedActivity()).setup().get();
        // Runs work the history screen posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate saturday = sunday.plusDays(6);
        // Interval in the form Month dd - dd Month, from this week's Sunday to its Saturday, each
        // end with its own month.
        assertEquals(AppState.getMonthName(sunday.getMonthValue()) + " " + date(sunday).substring(0, 2) + " - "
                + date(saturday).substring(0, 2) + " " + AppState.getMonthName(saturday.getMonthValue()), text(h, R.id.txt_weekInterval));
        assertEquals(AppState.getMonthName(today.getMonthValue()) + " " + today.getYear(), text(h, R.id.txt_monthYear));
        // Two workouts this week; 125 + 100 = 225 seconds shown as 3:45.
        assertEquals("2 WorkOut 3:45", text(h, R.id.txt_totalWorkOut));
        RecyclerView rows = h.findViewById(R.id.historyRecycler);
        // Row order is not fixed, so rows compare as sets; each reads name, month, day, whole
        // minutes (125 s gives 2, 100 s gives 1) and calories.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.add(text(row, R.id.txt_item_exe_name) + " " + text(row, R.id.txt_date) + " " + text(row, R.id.txt_time) + " " + text(row, R.id.txt_cal));
        }
        Set<String> expected = new HashSet<>();
        expected.add("Full Body " + AppState.getMonthName(today.getMonthValue()) + " " + date(today).substring(0, 2) + " 2 30");
        expected.add("ABS " + AppState.getMonthName(other.getMonthValue()) + " " + date(other).substring(0, 2) + " 1 10");
        assertEquals(expected, shown);
        // The history week header starts on Monday, so getValue() - 1 indexes it.
        int[] names = {R.id.txtmon, R.id.txttue, R.id.txtwed, R.id.txtthu, R.id.txtfri, R.id.txtsat, R.id.txtsun};
        int white = app.getColor(R.color.white);
        assertEquals(white, ((TextView) h.findViewById(names[today.getDayOfWeek().getValue() - 1])).getCurrentTextColor());
        ViewGroup calendar = h.findViewById(R.id.calendar);
        assertEquals(white, dayCell(calendar, today.getDayOfMonth()).getCurrentTextColor());
        // The calendar shows today's month, so other's red mark is only checked when other falls
        // in that month.
        if (other.getMonth() == today.getMonth()) {
            View marked = dayCell(calendar, other.getDayOfMonth());
            assertTrue(marked.getBackground() instanceof ShapeDrawable);
            assertEquals(app.getColor(R.color.nRed), ((ShapeDrawable) marked.getBackground()).getPaint().getColor());
        }
    }

    /**
     * Depth-first search for the first TextView whose text is the day number; returns null when
     * none matches.
     */
    static TextView dayCell(ViewGroup group, int day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // On a hit the recursive call runs twice, once to test and once to return the found
            // view.
            if (v instanceof ViewGroup && dayCell((ViewGroup) v, day) != null) return dayCell((ViewGroup) v, day);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(String.valueOf(day))) return (TextView) v;
        }
        return null;
    }
}
