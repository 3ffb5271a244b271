/*
 * Checks the plan screens under Robolectric: the WorkoutDetails exercise list with its expanding
 * rows and shuffle, the challenge week rows coloured from the saved day count, the path from the
 * main banner to the challenge plan, and a category list. Screens are laid out and clicked with
 * MainScreenTest's layout and click helpers. Results are read both from the views and from statics
 * that the screens set: WorkoutDetails.currentWorkout, WorkoutDetails.exercises and
 * PracticalPlay.workoutTitle.
 */
package home.workout.noequipment;

import static home.workout.noequipment.MainScreenTest.click;
import static home.workout.noequipment.MainScreenTest.layout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import home.workout.noequipment.Activities.MainScreen;
import home.workout.noequipment.Activities.PracticalPlay;
import home.workout.noequipment.Activities.WorkoutDetails;
import home.workout.noequipment.Activities.fourWeekChallenge;
import home.workout.noequipment.Activities.newSubcetagories;
import home.workout.noequipment.common.WorkoutItem;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlansTest {

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so every caller
        // lays the screen out first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Job 3: numbered rows, a tap moves/closes the expanded row, Details/Demo swap, shuffle reorders and restores. */
    @Test
    public void exerciseListExpandsAndShuffles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutDetails.class)
                .putExtra("TrainingIndex", "ABS".hashCode());
        WorkoutDetails details = Robolectric.buildActivity(WorkoutDetails.class, intent).setup().get();
        layout(details);
        RecyclerView rv = details.findViewById(R.id.rvWorkout);
        // The list is copied before any click, so the shuffle checks compare against the order as
        // first loaded.
        List<WorkoutItem> plan = new ArrayList<>(WorkoutDetails.currentWorkout);
        // Exercise rows start at adapter position 1: row i shows exercise i-1, numbered i.
        for (int i = 1; i <= 3; i++) {
            assertEquals("" + i, text(row(rv, i), R.id.number));
            assertEquals(plan.get(i - 1).getName(), text(row(rv, i), R.id.name));
            assertEquals("30 s", text(row(rv, i), R.id.time));
        }
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.linearLayout).getVisibility());

        // Tapping row 2 moves the expanded panel from row 1 to row 2. Tapping row 2 again leaves
        // no row expanded.
        row(rv, 2).performClick();
        layout(details);
        View second = row(rv, 2);
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.linearLayout).getVisibility());
        // Details shows explain and hides va as INVISIBLE, and Demo does the reverse.
        second.findViewById(R.id.details).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.explain).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.va).getVisibility());
        second.findViewById(R.id.demo).performClick();
        assertEquals(View.INVISIBLE, second.findViewById(R.id.explain).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.va).getVisibility());
        second.performClick();
        layout(details);
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.linearLayout).getVisibility());

        View shuffle = details.findViewById(R.id.switch1);
        // Shuffle on keeps the same set of exercises in another order. Shuffle off restores the
        // loaded order, and row 1 follows both.
        shuffle.performClick();
        layout(details);
        rv = details.findViewById(R.id.rvWorkout);
        assertNotEquals(plan, WorkoutDetails.currentWorkout);
        assertEquals(new HashSet<>(plan), new HashSet<>(WorkoutDetails.currentWorkout));
        assertEquals(WorkoutDetails.currentWorkout.get(0).getName(), text(row(rv, 1), R.id.name));
        shuffle.performClick();
        layout(details);
        assertEquals(plan, WorkoutDetails.currentWorkout);
        assertEquals(plan.get(0).getName(), text(row(rv, 1), R.id.name));
    }

    static int[] weekSplit(String saved) {
        // Saves the day count, opens the challenge screen and returns how many of each week's six
        // cells are red. For example, "14" gives 6, 6, 2, 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .edit().putString("21 Day Challenge", saved).commit();
        fourWeekChallenge challenge = Robolectric.buildActivity(fourWeekChallenge.class).setup().get();
        layout(challenge);
        RecyclerView weeks = challenge.findViewById(R.id.weekRecycler);
        int[] split = new int[4];
        for (int w = 0; w < 4; w++) {
            assertEquals("week " + (w + 1), text(row(weeks, w), R.id.weekno));
            split[w] = redDays(row(weeks, w));
        }
        // As when the list scrolls, week 1's holder bound again to week 4 shows week 4's days only.
        weeks.getAdapter().onBindViewHolder(weeks.findViewHolderForAdapterPosition(0), 3);
        assertEquals(split[3], redDays(row(weeks, 0)));
        return split;
    }

    static int redDays(View week) {
        int red = week.getResources().getColor(R.color.nRed), n = 0;
        int[] cells = {R.id.rlDay1, R.id.rlDay2, R.id.rlDay3, R.id.rlDay4, R.id.rlDay5, R.id.rlDay6};
        for (int cell : cells) {
            Drawable bg = week.findViewById(cell).getBackground();
            // A cell counts when its GradientDrawable fill equals nRed. Any other kind of
            // background would throw ClassCastException here.
            if (((GradientDrawable) bg).getColor().getDefaultColor() == red) n++;
        }
        return n;
    }

    /** Job 6 rule: the saved "21 Day Challenge" count fills weeks of six days in order (also in a rebound row); empty reads as 0. */
    @Test
    public void challengeWeekSplit() {
        // Trace: 20 = 6 + 6 + 6 + 2 and 14 = 6 + 6 + 2, each filling weeks in order.
        assertArrayEquals(new int[]{0, 0, 0, 0}, weekSplit(""));
        assertArrayEquals(new int[]{3, 0, 0, 0}, weekSplit("3"));
        assertArrayEquals(new int[]{6, 6, 2, 0}, weekSplit("14"));
        assertArrayEquals(new int[]{6, 6, 6, 2}, weekSplit("20"));
    }

    /** Job 6: from the main banner, the challenge's start opens the 21 Day Challenge plan. */
    @Test
    public void challengeStartOpensPlan() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        layout(main);
        // click returns the intent started by the tap, which becomes the next screen's intent.
        Intent open = click(main, main.findViewById(R.id.betterMe));
        fourWeekChallenge challenge = Robolectric.buildActivity(fourWeekChallenge.class, open).setup().get();
        // The title is cleared first so the assertion shows that the start button set it.
        PracticalPlay.workoutTitle = null;
        Intent start = click(challenge, challenge.findViewById(R.id.btn_start));
        assertEquals("21 Day Challenge", PracticalPlay.workoutTitle);
        Robolectric.buildActivity(WorkoutDetails.class, start).setup();
        WorkoutItem[] e = WorkoutDetails.exercises;
        // The challenge plan is these seven entries of WorkoutDetails.exercises, in this order.
        assertEquals(Arrays.asList(e[6], e[12], e[33], e[35], e[32], e[19], e[37]), WorkoutDetails.currentWorkout);
    }

    /** Job 7: category 2 lists the lower-body workouts; a tap opens WorkoutDetails for that workout. */
    @Test
    public void categoryListOpensWorkout() {
        // exeName 2 selects the lower-body category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), newSubcetagories.class).putExtra("exeName", 2);
        newSubcetagories list = Robolectric.buildActivity(newSubcetagories.class, intent).setup().get();
        layout(list);
        assertEquals("Lower body", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView rv = list.findViewById(R.id.myRV);
        String[] names = {"Legs in 7 Minutes", "Butt in 7 Minutes", "Lower Body in 5 minutes"};
        assertEquals(3, rv.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) assertEquals(names[i], text(row(rv, i), R.id.title));
        PracticalPlay.workoutTitle = null;
        Intent open = click(list, row(rv, 1));
        assertEquals(WorkoutDetails.class.getName(), open.getComponent().getClassName());
        // A plan is keyed by its name's hashCode, the same key that details() in WorkoutFlowTest
        // sends.
        assertEquals(names[1].hashCode(), open.getIntExtra("TrainingIndex", 0));
        assertEquals(names[1], PracticalPlay.workoutTitle);
    }
}
