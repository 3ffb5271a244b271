package home.workout.noequipment.common;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Static state shared across screens. The view fields must be assigned before the adapters' click
 * handlers use them.
 */
public class AppState {
    public static home.workout.noequipment.adapters.ReminderAdapter currentWorkout;
    public static String workoutTitle;
    public static int workoutCount;
    public static ArrayList<String> workoutNames;
    public static int minValue = 1, defaultValue = 1;
    public static int weekNumber, weekCount = 1;
    public static int workoutIndex;
    public static int levelIndex;
    public static int dayNumber;
    public static int selectedPosition;
    public static int extraCount;
    public static home.workout.noequipment.Activities.SpeechHelper currentActivity;
    public static String dateText;
    public static int workoutPosition;

    public static TextView selectedDayLabel, dayLabel, daysLabel;
    public static RelativeLayout restLayout, dayLayout, dayPanel;
    public static ImageButton startButton;

    public static int getDayNumber() {
        return dayNumber;
    }

    public static void setDayNumber(int day) {
        dayNumber = day;
    }

    public static String getMonthName(int index) {
        // Slot 0 is null, so index 1 gives "jan" and 0 returns null. Indexes above 12 or below 0
        // throw.
        String months[] = {null, "jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        return months[index];
    }

}
