/*
 * Exercises the Setting screen row by row: counter dialogs, sound options, test voice, voice
 * language, share and feedback, the screens its rows open, back navigation, keep screen on and
 * rate us. Its static helpers are also used by SettingsScreensTest: setting reaches Setting from
 * MainScreen's navigation list, and tap clicks a view, advances the main looper and returns the
 * latest dialog. find searches a view tree depth-first, and press drives a counter dialog's
 * arrows. Values are checked on screen and in the settingModule and soundOption preferences.
 */
package home.workout.noequipment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Locale;

import home.workout.noequipment.Activities.*;
import home.workout.noequipment.Romel.PrivacyPolicy;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static void idle() {
        // Advances the main looper's clock by two seconds, so work posted with a delay also runs,
        // not just work already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** MainScreen's navigation row "Setting" opens Setting. */
    static Setting setting() {
        // Row 2 of the navigation list is the Setting row; its started intent is used to build
        // Setting.
        MainScreen m = Robolectric.buildActivity(MainScreen.class).setup().get();
        ((ListView) m.findViewById(R.id.navList)).getChildAt(2).findViewById(R.id.listItemName).performClick();
        Setting s = Robolectric.buildActivity(Setting.class, shadowOf(m).getNextStartedActivity()).setup().get();
        idle();
        return s;
    }

    static Dialog tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        // Returns the latest dialog seen so far, which can be an older one when the click starts
        // an activity instead; callers that expect an intent ignore the result.
        return ShadowDialog.getLatestDialog();
    }

    static <T extends View> T find(View v, Class<T> c) {
        // Returns the view itself when it matches, otherwise the first match in child order, or
        // null.
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses the left then the right arrow of a counter dialog; returns the dialog's shown value. */
    static String press(Setting s, int row, int left, int right, int value, int lefts, int rights) {
        Dialog d = tap(s, row);
        // All left presses run before any right press.
        for (int i = 0; i < lefts; i++) d.findViewById(left).performClick();
        for (int i = 0; i < rights; i++) d.findViewById(right).performClick();
        return ((TextView) d.findViewById(value)).getText().toString();
    }

    /** Job 11: repeat, countdown and rest changed in their dialogs are saved and shown again. */
    @Test
    public void countersSavedAndShown() {
        Setting s = setting();
        // Repeat gets two right presses and countdown one; rest gets one left press and then Set,
        // which closes its dialog.
        press(s, R.id.lRepeatCircuits, R.id.rleft, R.id.rright, R.id.rtime, 0, 2);
        press(s, R.id.lCountDown, R.id.dleft, R.id.dright, R.id.sec, 0, 1);
        Dialog d = tap(s, R.id.lRestSet);
        d.findViewById(R.id.restLeft).performClick();
        d.findViewById(R.id.restSet).performClick();
        assertFalse(d.isShowing());
        SharedPreferences p = s.getSharedPreferences("settingModule", 0);
        // The saved values after those presses: repeat 3, countdown 11 and rest 9.
        assertEquals("3", p.getString("repeat", null));
        assertEquals("11", p.getString("countDown", null));
        assertEquals("9", p.getString("restTime", null));
        // A new Setting reads them back from preferences.
        s = setting();
        assertEquals("3 time", text(s, R.id.stime));
        assertEquals("11 Secs", text(s, R.id.ssecond));
        assertEquals("9 Secs", text(s, R.id.srest));
    }

    /** Rule: left at the minimum and right at the maximum stay (repeat 1-6, countdown 10-15, rest 5-30). */
    @Test
    public void countersStayWithinBounds() {
        Setting s = setting();
        // Each press count is larger than the range needs, so the extra presses land on the limit
        // and must leave it unchanged.
        assertEquals("1", press(s, R.id.lRepeatCircuits, R.id.rleft, R.id.rright, R.id.rtime, 1, 0));
        assertEquals("6", press(s, R.id.lRepeatCircuits, R.id.rleft, R.id.rright, R.id.rtime, 0, 7));
        assertEquals("10", press(s, R.id.lCountDown, R.id.dleft, R.id.dright, R.id.sec, 1, 0));
        assertEquals("15", press(s, R.id.lCountDown, R.id.dleft, R.id.dright, R.id.sec, 0, 7));
        assertEquals("5", press(s, R.id.lRestSet, R.id.restLeft, R.id.restRight, R.id.restSecs, 7, 0));
        assertEquals("30", press(s, R.id.lRestSet, R.id.restLeft, R.id.restRight, R.id.restSecs, 0, 27));
        // No Set was pressed here, yet the row texts and preferences hold the last values, so
        // arrow presses take effect at once.
        assertEquals("6 time", text(s, R.id.stime));
        assertEquals("15 Secs", text(s, R.id.ssecond));
        assertEquals("30 Secs", text(s, R.id.srest));
        SharedPreferences p = s.getSharedPreferences("settingModule", 0);
        assertEquals("6|15|30", p.getString("repeat", "") + "|" + p.getString("countDown", "") + "|" + p.getString("restTime", ""));
    }

    /** Job 12: sound options switches, test voice (No opens download/select) and the TTS rows' intents. */
    @Test
    public void soundOptionsTestVoiceAndTtsIntents() {
        Setting s = setting();
        Dialog d = tap(s, R.id.lSoundOption);
        Switch mute = d.findViewById(R.id.swMute), voice = d.findViewById(R.id.swVoiceGuide), clock = d.findViewById(R.id.swClockSound);
        // Defaults are voice and clock on and mute off; turning mute on clears both.
        assertTrue(voice.isChecked() && clock.isChecked() && !mute.isChecked());
        mute.performClick();
        assertFalse(voice.isChecked() || clock.isChecked());
        SharedPreferences p = s.getSharedPreferences("soundOption", 0);
        assertEquals("mute novoice noclock", p.getString("mute", "") + " " + p.getString("voice", "") + " " + p.getString("clock", ""));
        voice.performClick();
        // Turning voice back on clears mute and brings the clock back.
        assertTrue(!mute.isChecked() && clock.isChecked());
        assertEquals("unmute voice clock", p.getString("mute", "") + " " + p.getString("voice", "") + " " + p.getString("clock", ""));

        AlertDialog q = (AlertDialog) tap(s, R.id.lTestVoice);
        assertEquals("Did you Hear the test voice?", ((TextView) q.findViewById(android.R.id.message)).getText().toString());
        // The spoken text is the question without its question mark.
        assertEquals("Did you Hear the test voice", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Answering No opens a second dialog whose download button opens a store search for
        // text-to-speech engines.
        q.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();
        assertEquals("https://play.google.com/store/search?q=text%20to%20speech&hl=en", shadowOf(s).getNextStartedActivity().getDataString());

        // Each TTS row is checked only by the intent it starts.
        tap(s, R.id.lDownTTS);
        assertEquals(Intent.ACTION_VIEW, shadowOf(s).getNextStartedActivity().getAction());
        tap(s, R.id.lTTSLangData);
        assertEquals("com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity", shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        tap(s, R.id.lttsSetting);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(s).getNextStartedActivity().getAction());
        // From here, starting an intent no activity can handle throws, so the language-data row
        // shows a toast instead.
        shadowOf(s.getApplication()).checkActivities(true);
        tap(s, R.id.lTTSLangData);
        assertEquals("Voice data is not available on this device", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 12: each voice is listed once; the one picked and confirmed with Yes is saved and shown on
     * the next start, and a saved voice the engine no longer lists shows "default".
     */
    @Test
    public void voiceLanguageListedOncePickedAndRestored() {
        // France's French is made available so the list holds French entries, and French-CAN must
        // still appear only once.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        Setting s = setting();
        assertEquals("default", text(s, R.id.selectedLanguage));
        ListView lv = ((AlertDialog) tap(s, R.id.lVoiceLang)).getListView();
        int n = lv.getCount(), canada = 0;
        for (int i = 0; i < n; i++) if (lv.getItemAtPosition(i).equals("French-CAN")) canada++;
        assertEquals(1, canada);
        String last = (String) lv.getItemAtPosition(n - 1);
        // Clicks the last voice with a null view; only position and id reach the listener.
        lv.performItemClick(null, n - 1, n - 1);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The Yes press on the confirm dialog is what saves the choice.
        idle();
        assertEquals(last, text(s, R.id.selectedLanguage));
        // The stored value is the list position as text, not the voice name.
        assertEquals(String.valueOf(n - 1), s.getSharedPreferences("settingModule", 0).getString("item", null));
        assertEquals(last, text(setting(), R.id.selectedLanguage));
        // An index one past the end of the list matches no voice and shows default.
        s.getSharedPreferences("settingModule", 0).edit().putString("item", String.valueOf(n)).commit();
        assertEquals("default", text(setting(), R.id.selectedLanguage));
    }

    /** Job 13: share, feedback mail, privacy policy, health/reminder/units rows; back and the up arrow return to MainScreen. */
    @Test
    public void otherRowsOpenTheirScreensAndBackReturnsHome() {
        Setting s = setting();
        tap(s, R.id.lShare);
        Intent i = shadowOf(s).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        tap(s, R.id.lFeedBack);
        i = shadowOf(s).getNextStartedActivity();
        // Feedback starts ACTION_SENDTO with a mailto address.
        assertEquals(Intent.ACTION_SENDTO + " mailto:support@developer.example", i.getAction() + " " + i.getDataString());
        int[] rows = {R.id.lHealthData, R.id.lRemind, R.id.lUnite, R.id.lPrivacyPolicy};
        Class<?>[] screens = {healthData.class, reminder.class, unitsSetting.class, PrivacyPolicy.class};
        for (int k = 0; k < 4; k++) {
            tap(s, rows[k]);
            i = shadowOf(s).getNextStartedActivity();
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
        }
        // i still holds the privacy policy intent from the loop's last pass.
        PrivacyPolicy pp = Robolectric.buildActivity(PrivacyPolicy.class, i).setup().get();
        assertEquals(pp.getString(R.string.privacy_policy), text(pp, R.id.policyText));
        // The first ImageButton in the toolbar is the up arrow; pressing it finishes the activity.
        find(pp.findViewById(R.id.toolbar), ImageButton.class).performClick();
        assertTrue(pp.isFinishing());

        // Back starts MainScreen with CLEAR_TASK and finishes Setting.
        s.onBackPressed();
        i = shadowOf(s).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && s.isFinishing());
        s = setting();
        find(s.findViewById(R.id.toolbar), ImageButton.class).performClick();
        assertEquals(MainScreen.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    /**
     * Job 13: keep screen on holds then releases the wake lock, also when the switch was dragged on,
     * and leaving Setting releases it and the voice engine; "Rate us" with 2 stars and a feedback
     * text thanks the user.
     */
    @Test
    public void keepScreenOnAndRateUs() {
        Setting s = setting();
        // Two taps turn the switch, and with it the wake lock, on and then off.
        tap(s, R.id.sKeepOnScreen);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        tap(s, R.id.sKeepOnScreen);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        ((Switch) s.findViewById(R.id.sKeepOnScreen)).setChecked(true);
        // The switch was set on without a click, as a drag would do; the following tap still
        // leaves the lock released.
        tap(s, R.id.sKeepOnScreen);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // A second Setting taps three times, ending with the lock held, then is destroyed;
        // destroying it must release the lock.
        ActivityController<Setting> left = Robolectric.buildActivity(Setting.class).setup();
        // Taken right after setup, so this is the second Setting's voice engine, which must be
        // shut down on destroy.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        tap(left.get(), R.id.sKeepOnScreen);
        tap(left.get(), R.id.sKeepOnScreen);
        tap(left.get(), R.id.sKeepOnScreen);
        left.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(tts).isShutdown());

        // The rating dialog's first RatingBar, EditText and Button are taken as its stars,
        // feedback text and submit button.
        View rate = tap(s, R.id.lRateUs).getWindow().getDecorView();
        find(rate, RatingBar.class).setRating(2);
        find(rate, EditText.class).setText("More stretches");
        find(rate, Button.class).performClick();
        assertEquals("Thank You For The Feedback!", ShadowToast.getTextOfLatestToast());
    }
}
