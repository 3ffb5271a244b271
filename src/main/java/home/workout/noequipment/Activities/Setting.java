/*
 * Settings screen that shows, changes and saves workout options, sound options and the
 * spoken-voice choice, and links out to other screens, the store, sharing, rating and e-mail.
 * Number options (repeat, countdown, rest, voice index) are kept as strings in the "settingModule"
 * preferences, where a missing key reads as "0" and means "use the default". Sound switches are
 * kept in "soundOption", where a missing key reads as "first". onCreate binds the views, creates
 * the wake lock, posts the delayed voice restore and fills the summary labels. onDestroy releases
 * the lock and shuts down the speech helper.
 */
package home.workout.noequipment.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.ratingdialog.RatingDialog;

import home.workout.noequipment.R;
import home.workout.noequipment.Romel.PrivacyPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Setting extends AppCompatActivity {

    /**
     * Parallel lists rebuilt together by loadLocales, so index i names the same voice in both;
     * selectedIndex indexes into both.
     */
    List<Locale> locales = new ArrayList<>();
    /**
     * Position of the chosen voice in locales; restoreSelection treats 0 as "default" and does not
     * apply a language for it.
     */
    int selectedIndex = 0;
    ArrayList<String> localeNames = new ArrayList<>();
    /**
     * The three switches are reassigned each time the sound dialog opens, so they always point at
     * the newest dialog's views.
     */
    Switch muteSwitch;
    Switch clockSwitch;
    Switch voiceSwitch;
    /**
     * Created in onCreate and shut down in onDestroy; setLanguage, speak and checkLanguage are
     * only called in between.
     */
    SpeechHelper languageManager;
    @BindView(R.id.lSelectTTS)
    LinearLayout lSelectTTS;
    @BindView(R.id.selectedLanguage)
    TextView selectedLanguage;
    /**
     * Kept as a field so the list's item listener, which is created before the dialog exists, can
     * dismiss it.
     */
    AlertDialog languageDialog;
    @BindView(R.id.lDownTTS)
    LinearLayout lDownTTS;
    @BindView(R.id.lRepeatCircuits)
    LinearLayout lRepeatCircuits;
    @BindView(R.id.stime)
    TextView stime;
    @BindView(R.id.ssecond)
    TextView ssecond;
    @BindView(R.id.lCountDown)
    LinearLayout lCountDown;
    @BindView(R.id.lVoiceLang)
    LinearLayout lVoiceLang;
    @BindView(R.id.lTTSLangData)
    LinearLayout lTTSLangData;
    /**
     * Label for the voice picked in the list; it is shown and saved only when the test-voice
     * dialog is answered Yes.
     */
    String languageName;
    @BindView(R.id.lttsSetting)
    LinearLayout lttsSetting;


    /**
     * apply() writes to disk in the background, but the new value is visible to getSetting at
     * once, so a label refresh right after this sees it.
     */
    void saveSetting(String key, String value){
        SharedPreferences sharedPreferences = getSharedPreferences("settingModule", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor  = sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    /**
     * A missing key gives "0", which callers parse with Integer.valueOf and map to their defaults;
     * a stored value that is not a decimal integer makes Integer.valueOf throw.
     */
    String getSetting(String name){
        SharedPreferences sharedPreferences = getSharedPreferences("settingModule", Context.MODE_PRIVATE);
        return  sharedPreferences.getString(name,"0");
    }
    @BindView(R.id.lRestSet)
    LinearLayout lRestSet;
    @BindView(R.id.srest)
    TextView srest;
    @BindView(R.id.lKeepOnScreen)
    LinearLayout lKeepOnScreen;
    @BindView(R.id.lSoundOption)
    LinearLayout lSoundOption;
    @BindView(R.id.sKeepOnScreen)
    Switch sKeepOnScreen;
    @BindView(R.id.lTestVoice)
    LinearLayout lTestVoice;
    @BindView(R.id.lLangOption)
    LinearLayout lLangOption;
    @BindView(R.id.lShare)
    LinearLayout lShare;
    @BindView(R.id.lRateUs)
    LinearLayout lRateUs;
    @BindView(R.id.lFeedBack)
    LinearLayout lFeedBack;
    @BindView(R.id.lPrivacyPolicy)
    LinearLayout lPrivacyPolicy;
    @BindView(R.id.lHealthData)
    LinearLayout lHealthData;
    @BindView(R.id.lsync)
    LinearLayout lsync;
    @BindView(R.id.lRemind)
    LinearLayout lRemind;
    @BindView(R.id.lUnite)
    LinearLayout lUnite;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shared by the repeat, countdown and rest dialogs; each one reloads it from preferences when
     * it opens, so it reflects the dialog opened last.
     */
    int counter;


    /**
     * MainScreen is started as a fresh task with the old task cleared, so back navigation from
     * there does not return here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created but not held. It is acquired or released in onViewClicked, and released in
        // onDestroy. Not reference counted, so it is held once however often it is acquired.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        wakeLock.setReferenceCounted(false);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow takes the same route as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting.this, MainScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        languageManager = new SpeechHelper(this);

        setTitle("Setting");
        // restoreSelection only posts delayed work, so updateLabels fills the number labels first
        // and the voice label appears about a second later.
        restoreSelection();
        updateLabels();

        Window window = this.getWindow();
        // Translucent status must be cleared and bar backgrounds drawn by the window, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.nBlue));

    }

    private void updateLabels() {
        // Each 0 (missing key) shows the default used by its dialog: 1 time, 10 Secs, 10 Secs; a
        // stored "12" for restTime shows "12 Secs".
        int storedValue =  Integer.valueOf(getSetting("repeat"));
        if(storedValue == 0){
            stime.setText("1 time");
        }else {
            stime.setText(storedValue + " time");
        }

        storedValue =  Integer.valueOf(getSetting("countDown"));
        if(storedValue == 0){
            ssecond.setText("10 Secs");
        }else {
            ssecond.setText(storedValue + " Secs");
        }

        storedValue =  Integer.valueOf(getSetting("restTime"));
        if(storedValue == 0){
            srest.setText("10 Secs");
        }else {
            srest.setText(storedValue + " Secs");
        }

    }

    /**
     * Both tasks are posted on the main looper with the same 1000 ms delay and run in the order
     * posted, so the list is rebuilt before the saved index is checked against it.
     */
    void restoreSelection() {


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLocales();
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               // A saved index of 0, or one beyond the freshly loaded list, leaves the speech
               // language untouched and shows "default".
               selectedIndex  =  Integer.valueOf(getSetting("item"));
               if(selectedIndex == 0 || selectedIndex >= locales.size()){
                   languageName = "default" ;
                   selectedLanguage.setText(languageName);
               }else {
                   // loadLocales produced at least selectedIndex + 1 entries; with fewer (engine
                   // not ready, or fewer voices) the default above is shown instead.
                   languageManager.setLanguage(locales.get(selectedIndex));
                   languageName = localeNames.get(selectedIndex);
                   selectedLanguage.setText(languageName);
               }
            }
        }, 1000);
    }


    @OnClick(R.id.lSelectTTS)
    public void onLSelectTTSClicked() {
    }

    @OnClick(R.id.lDownTTS)
    public void onLDownTTSClicked() {
        // Opens a store search for text-to-speech engines; unlike the voice-data link there is no
        // catch around startActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/search?q=text%20to%20speech&hl=en"));
        startActivity(intent);
    }

    /**
     * Repeat count runs from 1 to 6. Each arrow tap saves at once and updates the summary label,
     * so Set and Cancel both only dismiss and neither undoes a change.
     */
    @OnClick(R.id.lRepeatCircuits)
    public void onLRepeatCircuitsClicked() {

        final Dialog dialog = new Dialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_repeat_circuits, null);
        dialog.setContentView(view);

        ImageView left = view.findViewById(R.id.rleft);
        ImageView right = view.findViewById(R.id.rright);
        TextView cancel = view.findViewById(R.id.rcancel);
        TextView set = view.findViewById(R.id.rset);
        TextView timer = view.findViewById(R.id.rtime);

        counter = Integer.valueOf(getSetting("repeat"));
        // Missing setting: start at 1. With stored "0", three taps on the right arrow give 2, 3,
        // 4, and "4" is saved.
        if(counter == 0){
            counter = 1;
            timer.setText(String.valueOf(counter));
        }else {
              timer.setText(String.valueOf(counter));
        }

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds are checked with ==, so they hold only while counter starts inside
                // 1..6.
                if (counter == 1) {
                    return;
                }
                counter--;
                timer.setText(String.valueOf(counter));
                stime.setText(counter + " time");
                saveSetting("repeat",String.valueOf(counter));
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (counter == 6) {
                    return;
                }
                counter++;
                timer.setText(String.valueOf(counter));
                stime.setText(counter + " time");
                saveSetting("repeat",String.valueOf(counter));
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Countdown seconds run from 10 to 15, default 10; like the repeat dialog, every tap is saved
     * immediately.
     */
    @OnClick(R.id.lCountDown)
    public void onLCountDownClicked() {

        final Dialog dialog = new Dialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_countdown, null);
        dialog.setContentView(view);



        ImageView left = view.findViewById(R.id.dleft);
        ImageView right = view.findViewById(R.id.dright);
        TextView cancel = view.findViewById(R.id.dcancel);
        TextView set = view.findViewById(R.id.dset);
        TextView secs = view.findViewById(R.id.sec);

        counter = Integer.valueOf(getSetting("countDown"));
        if(counter == 0){
            counter = 10;
            secs.setText(String.valueOf(counter));
        }else {
            secs.setText(String.valueOf(counter));
        }

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit equals the default, so a fresh setting can only be raised.
                if (counter == 10) {
                    return;
                }
                counter--;
                secs.setText(String.valueOf(counter));
                ssecond.setText(counter + " Secs");
                saveSetting("countDown",String.valueOf(counter));
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (counter == 15) {
                    return;
                }
                counter++;
                secs.setText(String.valueOf(counter));
                ssecond.setText(counter + " Secs");
                saveSetting("countDown",String.valueOf(counter));
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @OnClick(R.id.lVoiceLang)
    public void onLVoiceLangClicked() {
        // The list is rebuilt right before the dialog, so it reflects the engine's current voices;
        // selectedIndex picks the checked row.
        loadLocales();
        showLanguageDialog();
    }

    @OnClick(R.id.lTTSLangData)
    public void onLTTSLangDataClicked() {
        Intent intent = new Intent();
        // Explicit component in the Google TTS package. If that package is not installed,
        // startActivity throws ActivityNotFoundException, and a toast says so.
        intent.setComponent(new ComponentName("com.google.android.tts", "com.google.android.tts.local.voicepack.ui.VoiceDataInstallActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Voice data is not available on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system text-to-speech settings by action string; no fallback is given if no
     * activity handles it.
     */
    @OnClick(R.id.lttsSetting)
    public void onLttsSettingClicked() {
        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Rest seconds run from 5 to 30, default 10: from a fresh setting, five taps on the left arrow
     * reach 5 and further taps are ignored.
     */
    @OnClick(R.id.lRestSet)
    public void onLRestSetClicked() {

        final Dialog dialog = new Dialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_rest, null);
        dialog.setContentView(view);

        ImageView left = view.findViewById(R.id.restLeft);
        ImageView right = view.findViewById(R.id.restRight);
        TextView cancel = view.findViewById(R.id.restCancel);
        TextView set = view.findViewById(R.id.restSet);
        TextView secs = view.findViewById(R.id.restSecs);

        // 0 means the key is missing, so the dialog starts at the 10-second default without saving
        // it.
        counter = Integer.valueOf(getSetting("restTime"));
        if(counter == 0){
            counter = 10 ;
            secs.setText(String.valueOf(counter));
        }else {
            secs.setText(String.valueOf(counter));
        }

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (counter == 5) {
                    return;
                }
                counter--;
                secs.setText(String.valueOf(counter));
                srest.setText(counter + " Secs");
                saveSetting("restTime",String.valueOf(counter));
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (counter == 30) {
                    return;
                }
                counter++;
                secs.setText(String.valueOf(counter));
                srest.setText(counter + " Secs");
                saveSetting("restTime",String.valueOf(counter));
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @OnClick(R.id.lSoundOption)
    public void onLSoundOptionClicked() {
        showSoundOptionDialog();
    }

    @OnClick(R.id.lTestVoice)
    public void onLTestVoiceClicked() {
        showVoiceTestDialog();
    }

    @OnClick(R.id.lLangOption)
    public void onLLangOptionClicked() {
    }

    @OnClick(R.id.lShare)
    public void onLShareClicked() {
        // Plain-text share sent through a chooser, so the user picks the target app each time.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Share Workout!");
        String sAux = "I'm training with Home Workout and getting great results. Here are workouts for all your main muscle groups to help you build and tone muscles - no equipment needed. Challenge yourself! \n\nDownload the app: https://download.example/app";
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(i, "Share via"));
    }

    @OnClick(R.id.lRateUs)
    public void onLRateUsClicked() {
        showRateDialog();
    }

    /**
     * The form listener only shows a toast; the feedback text it receives is not stored or sent
     * anywhere here.
     */
    void showRateDialog() {

        RatingDialog dialog = new RatingDialog.Builder(this)
                .threshold(4.0F)
                .icon(ContextCompat.getDrawable(this, R.drawable.appicon_2)) // Icon resource id or Drawable object
                .titleTextColor(R.color.nBlue) // Color resource id
                .title("Rate us 5 stars if you like our app") // String
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        Toast.makeText(Setting.this, "Thank You For The Feedback!", Toast.LENGTH_SHORT).show();
                    }
                }).build();

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.background_light);
    }

    @OnClick(R.id.lFeedBack)
    public void onLFeedBackClicked() {
        // SENDTO with a mailto URI opens e-mail apps with the address filled in; there is no catch
        // if none is installed.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@developer.example")));
    }


    @OnClick(R.id.lPrivacyPolicy)
    public void onLPrivacyPolicyClicked() {
        startActivity(new Intent(this,PrivacyPolicy.class));
    }


    void showSoundOptionDialog() {
        // When DataCreate is absent, getSoundOption returns its own "first" literal, the same
        // interned String, so == is true. The defaults (unmuted, voice on, clock on) are then
        // seeded, and DataCreate becomes "1" so this runs once.
        if (getSoundOption("DataCreate") == "first") {
            saveSoundOption("DataCreate", "1");
            saveSoundOption("mute", "unmute");
            saveSoundOption("voice", "voice");
            saveSoundOption("clock", "clock");
            Log.d("In condition", "True");
        }

        final View view = getLayoutInflater().inflate(R.layout.soundoptions, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);

        muteSwitch = view.findViewById(R.id.swMute);
        clockSwitch = view.findViewById(R.id.swClockSound);
        voiceSwitch = view.findViewById(R.id.swVoiceGuide);
        TextView ok = view.findViewById(R.id.dialog_ok);

        // Each switch's stored state is applied before its listener is attached, so opening the
        // dialog saves nothing.
        if (getSoundOption("mute").equals("mute")) {
            muteSwitch.setChecked(true);
        } else {
            muteSwitch.setChecked(false);
        }

        if (getSoundOption("voice").equals("voice")) {
            voiceSwitch.setChecked(true);
        } else {
            voiceSwitch.setChecked(false);
        }

        if (getSoundOption("clock").equals("clock")) {
            clockSwitch.setChecked(true);
        } else {
            clockSwitch.setChecked(false);
        }

        // Listeners read the switches rather than isChecked and call setChecked on one another, so
        // one tap can cascade through several saves.
        muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Muting unchecks clock and voice; their listeners fire and save "noclock" and
                // "novoice". Unmuting checks both, and their listeners save "clock" and "voice".
                if (muteSwitch.isChecked()) {
                    clockSwitch.setChecked(false);
                    voiceSwitch.setChecked(false);
                    saveSoundOption("mute", "mute");
                } else {
                    clockSwitch.setChecked(true);
                    voiceSwitch.setChecked(true);
                    saveSoundOption("mute", "unmute");
                }
            }
        });

        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning voice on while muted unchecks mute, whose listener then checks clock as
                // well, so both sounds come back.
                if (voiceSwitch.isChecked()) {
                    saveSoundOption("voice", "voice");
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        saveSoundOption("mute", "unmute");
                    }
                } else {
                    saveSoundOption("voice", "novoice");
                    // The switch is already checked here, so setChecked(true) fires no callback
                    // and only the "mute" value is rewritten. Turning voice off while unmuted
                    // leaves mute off even if clock is off too.
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(true);
                        saveSoundOption("mute", "mute");
                    }
                }
            }
        });

        clockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the voice listener: clock on while muted also unmutes and so re-checks
                // voice.
                if (clockSwitch.isChecked()) {
                    saveSoundOption("clock", "clock");
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        saveSoundOption("mute", "unmute");
                    }
                } else {
                    saveSoundOption("clock", "noclock");
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(true);
                        saveSoundOption("mute", "mute");
                    }
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void saveSoundOption(String key, String value) {
        // Kept apart from "settingModule"; every key here is a word value rather than a number.
        SharedPreferences s = getSharedPreferences("soundOption", MODE_PRIVATE);
        SharedPreferences.Editor e = s.edit();
        e.putString(key, value);
        e.apply();
    }

    String getSoundOption(String key) {
        SharedPreferences s = getSharedPreferences("soundOption", MODE_PRIVATE);
        // "first" marks a key that was never written.
        return s.getString(key, "first");
    }

    @OnClick(R.id.lHealthData)
    public void onLHealthDataClicked() {
        startActivity(new Intent(this,healthData.class));
    }

    @OnClick(R.id.lRemind)
    public void onLRemindClicked() {
        startActivity(new Intent(this,reminder.class));
    }

    @OnClick(R.id.lUnite)
    public void onLUniteClicked() {
        startActivity(new Intent(this,unitsSetting.class));
    }

    /**
     * Reads the switch state at click time. The lock is held from acquire until release or
     * onDestroy and has no timeout; releasing it when not held does nothing.
     */
    @OnClick(R.id.sKeepOnScreen)
    public void onViewClicked() {
        if(sKeepOnScreen.isChecked()){
            wakeLock.acquire();
        }else {
            wakeLock.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeLock.release();
        languageManager.shutdown();
    }



    /**
     * Rebuilds both lists in step, cleared first so no voice is listed twice. It keeps only locales the
     * engine reports as exactly LANG_AVAILABLE and that have a three-letter country, named for
     * example "English-USA" (the language name follows the device's display locale).
     */
    private void loadLocales() {
        locales.clear();
        localeNames.clear();
        Locale[] all = Locale.getAvailableLocales();
        for (Locale l : all) {
            // Every locale on the device is passed to the engine, so this can be slow when many
            // locales are installed.
            if (languageManager.checkLanguage(l) == TextToSpeech.LANG_AVAILABLE
                    && !l.getISO3Country().isEmpty()) {
                // The name is built the same way as languageName in showLanguageDialog, so the
                // label matches the list row.
                localeNames.add(l.getDisplayLanguage() + "-" + l.getISO3Country());
                Log.d("local", l.getDisplayLanguage() + "-" + l.getISO3Country());
                locales.add(l);
            }
        }
    }

    private void showLanguageDialog() {
        // Rows come from localeNames, so their order matches locales and "which" indexes both.
        String[] items = new String[localeNames.size()];
        items = localeNames.toArray(items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(items, selectedIndex,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The language takes effect at once, before the user confirms; only a Yes
                        // answer saves it.
                        languageManager.setLanguage(locales.get(which));
                        languageDialog.dismiss();
                        // The test dialog's buttons respond only later, so selectedIndex and
                        // languageName are already updated by the time Yes reads them.
                        showVoiceTestDialog();
                        selectedIndex = which;
                        languageName = locales.get(selectedIndex).getDisplayLanguage() + "-" + locales.get(selectedIndex).getISO3Country();
                    }
                });
        languageDialog = builder.create();
        languageDialog.show();
    }

    private void showVoiceTestDialog() {
        // Spoken in whatever language the helper currently has, which after a list pick is the new
        // choice.
        languageManager.speak("Did you Hear the test voice");
        DialogInterface.OnClickListener answerListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case Dialog.BUTTON_POSITIVE:
                        dialog.dismiss();
                        // Yes shows the new label and saves the index under "item" for
                        // restoreSelection to apply on the next start.
                        selectedLanguage.setText(languageName);
                        saveSetting("item",String.valueOf(selectedIndex));
                        break;
                    case Dialog.BUTTON_NEGATIVE:

                        // No saves nothing and opens a help dialog with a store link, though the
                        // helper keeps the new language and selectedIndex keeps the new value.
                        final Dialog voiceHelpDialog = new Dialog(Setting.this);
                        final View view = getLayoutInflater().inflate(R.layout.dialog_radia, null);
                        voiceHelpDialog.setContentView(view);

                        TextView download,select;
                        download = view.findViewById(R.id.download);
                        select = view.findViewById(R.id.select);
                        download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same store search as the lDownTTS row.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/search?q=text%20to%20speech&hl=en"));
                                startActivity(intent);
                            }
                        });

                        select.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                        voiceHelpDialog.show();

                        break;
                }
            }
        };
        // Yes and No share answerListener and are told apart by the button constant passed as
        // which.
        new AlertDialog.Builder(this)
                .setMessage("Did you Hear the test voice?")
                .setPositiveButton("Yes", answerListener)
                .setNegativeButton("No", answerListener)
                .show();
    }
}
