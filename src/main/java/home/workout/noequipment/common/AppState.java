/*
 * Holds process-wide static state shared across screens: workout progress counters, reminder data,
 * a speech helper, and references to setup-screen views that the spinner adapters read and change.
 * The fields are plain statics with no synchronization.
 */
package home.workout.noequipment.common;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AppState {
    public static home.workout.noequipment.adapters.ReminderAdapter reminderAdapter;
    public static String workoutTitle;
    public static int countDownSeconds;
    public static ArrayList<String> reminderTimes;
    public static int currentRound = 1, totalRounds = 1;
    public static int resumeFlag, repeatCount = 1;
    public static int workoutIndex;
    public static int waitScreenPaused;
    public static int pauseSource;
    public static int selectedPosition;
    public static int warmUpMode;
    public static home.workout.noequipment.Activities.SpeechHelper speechHelper;
    public static String reminderTime;
    public static int workoutPosition;

    public static TextView firstDayText, weeklyDaysText, firstDayTitle;
    public static RelativeLayout firstDayRow, weeklyDaysDropdown, firstDayDropdown;
    public static ImageButton startButton;

    public static int getPauseSource() {
        return pauseSource;
    }

    public static void setPauseSource(int source) {
        pauseSource = source;
    }

    public static String getMonthName(int index) {
        // Index 1 gives January through 12 for December. Index 0 returns null, and any index
        // outside 0 to 12 throws ArrayIndexOutOfBoundsException.
        String months[] = {null, "jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        return months[index];
    }

}
