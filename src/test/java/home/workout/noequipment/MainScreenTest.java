/*
 * Drives MainScreen under Robolectric and checks where its taps lead: the two tab titles, the
 * three navigation rows, the four plan tiles and the challenge banner. Each test builds the
 * activity and lays it out with layout, so list and grid rows exist as child views. It then
 * presses views through click, which runs pending main-looper work and returns the intent the
 * press started. Plan tiles are also checked through static fields on PracticalPlay and
 * WorkoutDetails, so the order reset, click, build, assert matters.
 */
package home.workout.noequipment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import home.workout.noequipment.Activities.MainScreen;
import home.workout.noequipment.Activities.PracticalPlay;
import home.workout.noequipment.Activities.Setting;
import home.workout.noequipment.Activities.WorkoutDetails;
import home.workout.noequipment.Activities.fourWeekChallenge;
import home.workout.noequipment.Activities.report;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Measures and lays out the whole window at a fixed 1080 by 1920 size; without it ListView and
     * RecyclerView hold no child rows, getChildCount is 0 and every row lookup fails.
     */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs work posted to the main thread during layout before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent click(Activity a, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next queued started intent off the activity's shadow, so each click consumes
        // one intent; it is null when the press started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Job 1: both tabs are titled, and each navigation row's title opens home, report and Setting. */
    @Test
    public void tabsAndNavigationRows() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        layout(main);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Workout", tabs.getTabAt(0).getText().toString());
        assertEquals("My Goal", tabs.getTabAt(1).getText().toString());

        ListView nav = main.findViewById(R.id.navList);
        Class<?>[] targets = {MainScreen.class, report.class, Setting.class};
        String[] titles = {"Home", "Report", "Setting"};
        assertEquals(3, nav.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = nav.getChildAt(i).findViewById(R.id.listItemName);
            assertEquals(titles[i], name.getText().toString());
            assertEquals(targets[i].getName(), click(main, name).getComponent().getClassName());
        }
    }

    /** Job 2: each plan tile opens WorkoutDetails with that plan's exercises; the banner opens the challenge. */
    @Test
    public void planGridOpensEachPlan() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        layout(main);
        RecyclerView grid = main.findViewById(R.id.myRecycler);
        String[] plans = {"Full Body", "Upper Body", "Lower Body", "ABS"};
        // Half-open index ranges into WorkoutDetails.exercises, one per plan: Full Body gets
        // indices 0 to 10, eleven exercises, and ABS gets 32 to 41, ten.
        int[][] ranges = {{0, 11}, {11, 21}, {21, 32}, {32, 42}};
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            View tile = grid.getChildAt(i);
            assertEquals(plans[i], ((TextView) tile.findViewById(R.id.exe_name)).getText().toString());
            // Cleared before every click so the next assertion proves this tile's click set the
            // title, not an earlier one.
            PracticalPlay.workoutTitle = null;
            Intent intent = click(main, tile);
            assertEquals(plans[i], PracticalPlay.workoutTitle);
            // Starting WorkoutDetails with the tile's own intent is what fills the static
            // currentWorkout compared below.
            Robolectric.buildActivity(WorkoutDetails.class, intent).setup();
            assertEquals(Arrays.asList(WorkoutDetails.exercises).subList(ranges[i][0], ranges[i][1]),
                    WorkoutDetails.currentWorkout);
        }
        Intent banner = click(main, main.findViewById(R.id.betterMe));
        assertEquals(fourWeekChallenge.class.getName(), banner.getComponent().getClassName());
    }
}
