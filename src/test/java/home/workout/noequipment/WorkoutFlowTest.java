/*
 * Drives a whole workout through its screens under Robolectric: WorkoutDetails, the warm-up
 * dialog, PracticeWaitScreen, PracticalPlay and pause_and_play. Each screen is built from the
 * intent the previous one started, and time is advanced in 0.1 s steps of the main looper. The
 * tests then check timer text, spoken lines, saved preferences, the Room workout records and the
 * challenge day count. Screens share static AppState fields and PracticalPlay.workoutTitle, so
 * setUp resets the pause and speech state first. After any click that opens a screen, call next,
 * which keeps the controller of the screen on show in cur.
 */
package home.workout.noequipment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import home.workout.noequipment.Activities.PracticalPlay;
import home.workout.noequipment.Activities.PracticeWaitScreen;
import home.workout.noequipment.Activities.WorkoutDetails;
import home.workout.noequipment.Activities.pause_and_play;
import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.common.AppState;

@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {
    /**
     * The tests seed and read the app's SharedPreferences and database through this application
     * context.
     */
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * next and details replace this on every screen change, and playLast keeps its PracticalPlay
     * here so the test can read txtRound afterwards.
     */
    ActivityController<? extends Activity> cur;

    @Before
    public void setUp() {
        // Frames come only as the clock advances, so the circle timer runs at its real pace.
        ShadowChoreographer.setPaused(true);
        // These are statics and outlive a test, so a value left by one test would otherwise be
        // seen by the next.
        AppState.waitScreenPaused = 0;
        AppState.setPauseSource(0);
        AppState.resumeFlag = 0;
        AppState.speechHelper = null;
    }

    /** Job 4: start, skip warm-up, countdown setting, pause/resume, rest time, speech, one record, challenge day +1. */
    @Test
    public void wholeWorkoutIsRecordedOnce() throws Exception {
        // The later idle times are measured against these values. The wait screen counts 12 s
        // before the first exercise and rests 5 s before the second.
        prefs("settingModule").edit().putString("restTime", "5").putString("countDown", "12").commit();
        // Saves day 3 of the challenge so the end of the test can check that it becomes 4.
        prefs("userdata").edit().putString("21 Day Challenge", "3").commit();
        Activity a = details("21 Day Challenge", "1");
        a.findViewById(R.id.fab).performClick();
        // Skipping the warm-up makes the wait screen for exercise 1 of 7 the next screen started.
        ShadowDialog.getLatestDialog().findViewById(R.id.skip).performClick();
        a = next(a);
        assertEquals("1/7", text(a, R.id.tv_count));
        // 11.5 s and then 1 s more bracket the 12 s countdown: the screen is still open just
        // before 12 s and has started PracticalPlay just after.
        idle(11.5);
        assertFalse(a.isFinishing());
        idle(1);
        a = next(a);
        assertTrue(a instanceof PracticalPlay);
        assertEquals("Round 1 of 1", text(a, R.id.txtRound));
        // After 9.5 s of a 30 s exercise, 20.5 s remain, which the clock shows as 21. The two
        // spoken lines are the round introduction and the exercise name.
        idle(9.5);
        assertEquals(Arrays.asList("ready to go round1 o 1 start with Push up & rotation", "Push up & rotation"),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        assertEquals("21", text(a, R.id.txtSeconds));
        // fab opens pause_and_play, and its Resume starts PracticalPlay again, still showing 21.
        // The exercise then needs 21 s more: it is open at 20.5 s and over at 21.5 s.
        a.findViewById(R.id.fab).performClick();
        a = next(a);
        a.findViewById(R.id.btnResume).performClick();
        a = next(a);
        assertEquals("21", text(a, R.id.txtSeconds));
        idle(20.5);
        assertFalse(a.isFinishing());
        idle(1);
        // When the exercise ends, idName holds "5", the rest time saved above.
        assertEquals("5", prefs("MY_PREFS_NAME").getString("idName", ""));
        a = next(a);
        assertEquals("2/7", text(a, R.id.tv_count));
        idle(4.5);
        assertFalse(a.isFinishing());
        idle(1);
        // Trace: at i = 1 to 6, exercises 2 to 7 each run for 30.5 s, and a 5.5 s rest follows
        // only when i < 6. After the seventh exercise the screen finishes and starts nothing.
        for (int i = 1; i < 7; i++) {
            a = next(a);
            idle(30.5);
            if (i < 6) {
                a = next(a);
                idle(5.5);
            }
        }
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Workout completed", ShadowToast.getTextOfLatestToast());
        // There is one record for the whole workout: 7 exercises × 30 s = 210. The saved challenge
        // day goes from 3 to 4.
        List<WorkoutRecord> records = db().getWorkoutDao().getAllWorkouts();
        assertEquals(1, records.size());
        assertEquals("21 Day Challenge", records.get(0).getExerciseName());
        assertEquals(210, records.get(0).getDuration());
        assertEquals("4", prefs("userdata").getString("21 Day Challenge", ""));
    }

    /** Rules: last warm-up exercise -> workout at 0; last exercise -> next round at 0; last round -> one record of all rounds. */
    @Test
    public void lastExerciseHandsOverToWorkoutThenRoundThenRecord() throws Exception {
        // repeat "2" gives two rounds of Full Body.
        details("Full Body", "2");
        // With warmUpMode 1, playLast(6) plays index 6 of the warm-up list, its last exercise.
        AppState.warmUpMode = 1;
        Intent i = playLast(6);
        assertEquals(PracticeWaitScreen.class.getName(), i.getComponent().getClassName());
        assertEquals(0, i.getIntExtra("number", -1));
        assertEquals(0, AppState.warmUpMode);
        assertEquals(1, AppState.currentRound);
        i = playLast(10);
        assertEquals(0, i.getIntExtra("number", -1));
        assertEquals(2, AppState.currentRound);
        // In the last round the last exercise starts nothing and writes one record. 660 s = 2
        // rounds × 11 exercises (indexes 0 to 10) × 30 s.
        assertNull(playLast(10));
        assertEquals("Round 2 of 2", text(cur.get(), R.id.txtRound));
        List<WorkoutRecord> records = db().getWorkoutDao().getAllWorkouts();
        assertEquals(1, records.size());
        assertEquals(660, records.get(0).getDuration());
        // Full Body is not the challenge, so its day key is never written.
        assertFalse(prefs("userdata").contains("21 Day Challenge"));
    }

    /** Job 5: Resume returns to the screen that paused: the wait screen goes on from its seconds left, also after Next. */
    @Test
    public void resumeReturnsToThePausedScreen() throws Exception {
        Activity a = details("21 Day Challenge", "1");
        a.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.skip).performClick();
        a = next(a);
        // The countdown runs 4 s before the pause and 5.5 s after it while staying open, then ends
        // one second later. So the wait screen resumed from its seconds left instead of starting
        // over.
        idle(4);
        a.findViewById(R.id.fab).performClick();
        a = next(a);
        a.findViewById(R.id.btnResume).performClick();
        a = next(a);
        idle(5.5);
        assertFalse(a.isFinishing());
        idle(1);
        a = next(a);
        // Next, pressed on the pause screen over PracticalPlay, opens the wait screen for exercise
        // 2. Pausing that screen and resuming has to return to the wait screen, not to
        // PracticalPlay.
        a.findViewById(R.id.fab).performClick();
        a = next(a);
        a.findViewById(R.id.btnNext).performClick();
        a = next(a);
        assertEquals("2/7", text(a, R.id.tv_count));
        a.findViewById(R.id.fab).performClick();
        a = next(a);
        a.findViewById(R.id.btnResume).performClick();
        a = next(a);
        assertTrue(a instanceof PracticeWaitScreen);
        assertEquals("2/7", text(a, R.id.tv_count));
    }

    /** Job 5: Previous at index 0 and Next at the last exercise stay; Previous moves back with a fresh countdown. */
    @Test
    public void previousAndNextStopAtTheEnds() throws Exception {
        details("21 Day Challenge", "1");
        // pause(0) has no earlier exercise, so Previous starts nothing and the screen stays open.
        Activity a = pause(0);
        a.findViewById(R.id.btnPrevious).performClick();
        assertFalse(a.isFinishing());
        a = pause(6);
        a.findViewById(R.id.btnNext).performClick();
        assertEquals("No further exercise left", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // With idName at 3.5, a wait screen timed from it would be over well within 9.5 s. Its
        // staying open shows that Previous starts a fresh countdown.
        prefs("MY_PREFS_NAME").edit().putString("idName", "3.5").commit();
        a.findViewById(R.id.btnPrevious).performClick();
        a = next(a);
        assertEquals("6/7", text(a, R.id.tv_count));
        idle(9.5);
        assertFalse(a.isFinishing());
    }

    /** Job 5: sound options: mute turns voice and clock off and silences the wait screen; voice on unmutes. */
    @Test
    public void soundOptionsSwitchesSaveAndMute() throws Exception {
        details("21 Day Challenge", "1");
        Activity a = pause(0);
        a.findViewById(R.id.btnSound).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Switch mute = d.findViewById(R.id.swMute), voice = d.findViewById(R.id.swVoiceGuide), clock = d.findViewById(R.id.swClockSound);
        assertTrue(!mute.isChecked() && voice.isChecked() && clock.isChecked());
        // Mute turns both other switches off and saves all three keys. Turning voice on saves
        // unmute and turns the clock back on too.
        mute.performClick();
        assertEquals("mute novoice noclock", sound());
        assertFalse(voice.isChecked() || clock.isChecked());
        voice.performClick();
        assertEquals("unmute voice clock", sound());
        mute.performClick();
        d.findViewById(R.id.dialog_ok).performClick();
        assertFalse(d.isShowing());
        a.findViewById(R.id.btnResume).performClick();
        // The built screen is not kept, because idling the looper is enough to let any speech be
        // queued.
        next(a);
        idle(1);
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().isEmpty());
    }

    /**
     * Opens the pause screen straight at exercise number, with no paused workout behind it.
     */
    Activity pause(int number) {
        Intent i = new Intent(ctx, pause_and_play.class).putExtra("number", number);
        return Robolectric.buildActivity(pause_and_play.class, i).setup().get();
    }

    String sound() {
        SharedPreferences p = prefs("soundOption");
        // A key that is missing reads as empty, so the string has only spaces until the dialog
        // saves something.
        return p.getString("mute", "") + " " + p.getString("voice", "") + " " + p.getString("clock", "");
    }

    /** Runs exercise number of the current list to its end; returns the screen it starts next. */
    Intent playLast(int number) {
        // Builds a fresh PracticalPlay at that index and idles 30.5 s to pass its 30 s end. The
        // method returns null when the screen started nothing.
        cur = Robolectric.buildActivity(PracticalPlay.class, new Intent(ctx, PracticalPlay.class).putExtra("number", number)).setup();
        idle(30.5);
        return shadowOf(cur.get()).getNextStartedActivity();
    }

    Activity details(String plan, String repeat) {
        // repeat sets the number of rounds. workoutTitle is set by hand, as the list screens set
        // it before they open WorkoutDetails.
        prefs("settingModule").edit().putString("repeat", repeat).commit();
        PracticalPlay.workoutTitle = plan;
        Intent i = new Intent(ctx, WorkoutDetails.class).putExtra("TrainingIndex", plan.hashCode());
        cur = Robolectric.buildActivity(WorkoutDetails.class, i).setup();
        idle(1);
        return cur.get();
    }

    /** Builds the screen a started; a finished a is destroyed, as the app does. */
    @SuppressWarnings("unchecked")
    Activity next(Activity a) throws Exception {
        // Destroying a finishing screen runs its teardown as the app would. A screen that is not
        // finishing is left alone and only loses its place in cur.
        if (cur != null && cur.get() == a && a.isFinishing())
            cur.pause().stop().destroy();
        // Reading the started intent consumes it. If a started nothing, i is null and the next
        // line throws, so a next call made at the wrong time fails here.
        Intent i = shadowOf(a).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        cur = Robolectric.buildActivity(c, i).setup();
        return cur.get();
    }

    /** Frames come once a clock step: 0.1 s steps keep the circle timer near its real pace. */
    void idle(double seconds) {
        // Runs seconds × 10 steps: idle(30.5) makes 305 steps of 100 ms. Each step gives the
        // paused Choreographer one frame.
        for (int i = 0; i < seconds * 10; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    SharedPreferences prefs(String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    AppDataBase db() {
        // Opens the NewDatabase file on every call, and allowMainThreadQueries lets the test query
        // it on its own thread.
        return Room.databaseBuilder(ctx, AppDataBase.class, "NewDatabase").allowMainThreadQueries().build();
    }
}
