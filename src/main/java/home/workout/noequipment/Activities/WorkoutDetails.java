/*
 * Shows the exercise list for one workout plan and prepares shared session state before practice
 * starts. onCreate copies stored settings into AppState (countdown length, repeat count, round
 * counters). It builds the static currentWorkout list from the exercises catalogue using the
 * TrainingIndex extra, and fills warmupExercises from the catalogue's last seven entries. After a
 * one-second delay the speech locales are gathered and the chosen language is applied; only then
 * is the helper published through AppState.speechHelper. The floating button opens a dialog that
 * starts PracticeWaitScreen with or without warm-up, and the shuffle switch rebuilds the list,
 * shuffling it when on.
 */
package home.workout.noequipment.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import home.workout.noequipment.R;
import home.workout.noequipment.adapters.DividerItemDecoration;
import home.workout.noequipment.adapters.WorkoutAdapter;
import home.workout.noequipment.adapters.SectionedAdapter;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.WorkoutItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WorkoutDetails extends AppCompatActivity {


    /**
     * Folder prefix joined with a per-exercise subfolder, for example "td_action_img/push_up/", to
     * form each catalogue entry's image directory.
     */
    static String tdActionImgDir = "td_action_img";
    static String femaleActionImgDir = "female_action_img";


    /**
     * Catalogue addressed by position: loadWorkout and loadWarmup pick entries by index, so
     * inserting or reordering entries changes what every plan contains. Each entry gives a name,
     * the value 30, an image directory, frame file names in display order and a final number.
     * Frames may repeat so a sequence plays forward and back. Some exercises appear twice with
     * different final numbers, for example "Push up" at index 2 with 1290 and at index 14 with
     * 1280.
     */
    public static WorkoutItem[] exercises = {
            new WorkoutItem("Jumping jacks", 30, tdActionImgDir + "/jumping_jacks/", new String[]{"1.png", "3.png", "4.png", "3.png", "1.png"}, 1050),
            new WorkoutItem("Wall Sit", 30, tdActionImgDir + "/wall_sit/", new String[]{"1.png"}, 1250),
            new WorkoutItem("Push up", 30, tdActionImgDir + "/push_up/", new String[]{"1.png", "2.png"}, 1290),
            new WorkoutItem("Step-up onto chair", 30, tdActionImgDir + "/step-up_onto_chair/", new String[]{"1.png", "2.png", "3.png", "4.png", "3.png", "2.png", "1.png", "6.png", "7.png", "4.png", "7.png", "6.png"}, 1120),

            new WorkoutItem("Triceps dip on chair", 30, tdActionImgDir + "/triceps_dip_on_chair/", new String[]{"1.png", "2.png"}, 1200),
            new WorkoutItem("High Stepping", 30, tdActionImgDir + "/high_knees/", new String[]{"1.png", "3.png", "4.png", "2.png"}, 1250),
            new WorkoutItem("Push up & rotation", 30, tdActionImgDir + "/push_up_&_rotation/", new String[]{"1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png"}, 1280),


            new WorkoutItem("Sumo squat calf", 30, tdActionImgDir + "/sumo_squat_calf/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Side lunge", 30, tdActionImgDir + "/side_lunge/", new String[]{"1.png", "2.png", "3.png", "2.png", "1.png", "4.png", "5.png", "4.png"}, 1250),
            new WorkoutItem("Backward lunge with kick left", 30, tdActionImgDir + "/backward_lunge_kick_left/", new String[]{"1.png", "2.png", "3.png", "2.png"}, 1250),
            new WorkoutItem("Backward lunge with kick right", 30, tdActionImgDir + "/backward_lunge_kick_right/", new String[]{"1.png", "2.png", "3.png", "2.png"}, 1250),
            new WorkoutItem("Push up and pike", 30, tdActionImgDir + "/push_up_and_pike/", new String[]{"1.png", "2.png", "3.png", "4.png", "5.png", "4.png", "3.png", "2.png", "1.png"}, 1250),
            new WorkoutItem("Push up burpees ", 30, tdActionImgDir + "/push_up_burpees/", new String[]{"1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "5.png", "4.png", "3.png", "2.png"}, 1200),
            new WorkoutItem("Shoulder tap push ups", 30, tdActionImgDir + "/shoulder_tap_push_ups/", new String[]{"3.png", "1.png", "2.png", "3.png", "1.png", "4.png"}, 1250),
            new WorkoutItem("Push up", 30, tdActionImgDir + "/push_up/", new String[]{"1.png", "2.png"}, 1280),


            new WorkoutItem("Grashopper push-ups ", 30, tdActionImgDir + "/grasshopper_push_up/", new String[]{"1.png", "2.png", "1.png", "3.png"}, 1280),
            new WorkoutItem("Spiderman push up", 30, tdActionImgDir + "/spiderman_push_up/", new String[]{"1.png", "2.png", "1.png", "3.png"}, 1280),
            new WorkoutItem("Diamond push ups", 30, tdActionImgDir + "/diamond_push_up/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Hindu push ups", 30, tdActionImgDir + "/hindi_push_up/", new String[]{"1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png"}, 1250),
            new WorkoutItem("Triceps dip on chair", 30, tdActionImgDir + "/triceps_dip_on_chair/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Running burpees ", 30, tdActionImgDir + "/running_burpees/", new String[]{"2.png", "1.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "11.png", "10.png", "9.png", "5.png", "4.png", "3.png"}, 1250),
            new WorkoutItem("Curtsy lunge", 30, tdActionImgDir + "/curtsy_lunge/", new String[]{"1.png", "2.png", "3.png", "2.png", "1.png", "4.png", "5.png", "4.png"}, 1250),
            new WorkoutItem("Side lunge", 30, tdActionImgDir + "/side_lunge/", new String[]{"1.png", "2.png", "3.png", "2.png", "1.png", "4.png", "5.png", "4.png"}, 1250),
            new WorkoutItem("Burpees", 30, tdActionImgDir + "/burpee/", new String[]{"4.png", "3.png", "1.png", "3.png", "4.png", "5.png", "7.png"}, 1250),
            new WorkoutItem("side leg circles left", 30, tdActionImgDir + "/side_leg_circles_left/", new String[]{"1.png"}, 1250),
            new WorkoutItem("side leg circles right", 30, tdActionImgDir + "/side_leg_circles_right/", new String[]{"1.png"}, 1250),
            new WorkoutItem("Low jacks", 30, tdActionImgDir + "/low_jacks/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Chair", 30, tdActionImgDir + "/chair/", new String[]{"1.png"}, 650),
            new WorkoutItem("Sumo squat calf", 30, tdActionImgDir + "/sumo_squat_calf/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Prisoner’s squat", 30, tdActionImgDir + "/prisoner_squat/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Left lunge knee  hops", 30, tdActionImgDir + "/left_lunge_knee_hops/", new String[]{"1.png", "2.png", "3.png"}, 1250),
            new WorkoutItem("Right lunge knee  hops", 30, tdActionImgDir + "/right_lunge_knee_hops/", new String[]{"1.png", "2.png", "3.png"}, 1250),
            new WorkoutItem("Mountain climber", 30, tdActionImgDir + "/mountain_climber/", new String[]{"3.png", "4.png", "1.png", "7.png", "6.png", "1.png"}, 1250),
            new WorkoutItem("Heel touch", 30, tdActionImgDir + "/heel_touch/", new String[]{"1.png", "2.png", "3.png", "4.png"}, 1280),
            new WorkoutItem("Plank", 30, tdActionImgDir + "/plank/", new String[]{"1.png"}, 1250),
            new WorkoutItem("Russian twist", 30, tdActionImgDir + "/russian_twist/", new String[]{"2.png", "3.png", "2.png", "1.png"}, 1000),
            new WorkoutItem("Reverse crunch", 30, tdActionImgDir + "/reverse_crunch/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Sit ups", 30, tdActionImgDir + "/sit_ups/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Leg raise", 30, tdActionImgDir + "/leg_raise/", new String[]{"1.png", "2.png"}, 1250),
            new WorkoutItem("Left side plank", 30, tdActionImgDir + "/left_side_plank/", new String[]{"1.png"}, 1250),
            new WorkoutItem("Right side plank", 30, tdActionImgDir + "/right_side_plank/", new String[]{"1.png"}, 1250),
            new WorkoutItem("Butt bridge", 30, tdActionImgDir + "/butt_bridge/", new String[]{"1.png", "2.png"}, 1250),

            new WorkoutItem("Shoulder stretch", 30, tdActionImgDir + "/shoulder_stretch/", new String[]{"1.png", "2.png", "4.png"}, 1250),
            new WorkoutItem("Single leg hip rotation", 30, tdActionImgDir + "/single_leg_hip_rotation/", new String[]{"1.png", "2.png", "3.png", "6.png", "7.png"}, 1250),
            new WorkoutItem("Torso Twist", 30, tdActionImgDir + "/troso_twist/", new String[]{"2.png", "3.png"}, 1010),
            new WorkoutItem("Calf raises", 30, tdActionImgDir + "/calf_raises/", new String[]{"1.png", "2.png"}, 1280),
            new WorkoutItem("Cross touch and reach", 30, tdActionImgDir + "/cross_touch_and_reach/", new String[]{"1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png"}, 1250),
            new WorkoutItem("Cobra stretch", 30, tdActionImgDir + "/cobra_stretch/", new String[]{"1.png"}, 1250),
            new WorkoutItem("Head tilt", 30, tdActionImgDir + "/head_tilt/", new String[]{"1.png", "2.png", "3.png", "4.png"}, 1280)


    };

    /**
     * Static, so it outlives this activity and is reachable as WorkoutDetails.currentWorkout.
     * loadWorkout clears and refills this same list object, so a reference held elsewhere sees
     * each new plan or shuffle order.
     */
    public static ArrayList<WorkoutItem> currentWorkout = new ArrayList<WorkoutItem>();
    /**
     * Shared the same way as currentWorkout. After loadWarmup it holds catalogue entries 42–48 in
     * order.
     */
    public static ArrayList<WorkoutItem> warmupExercises = new ArrayList<>();
    RecyclerView exerciseRecycler;
    WorkoutAdapter exerciseAdapter;
    Switch shuffleSwitch;
    Dialog warmupDialog;
    SpeechHelper speechHelper;
    /**
     * Filled by loadLocales one second after onCreate. The language runnable then indexes into it
     * with the stored "item" setting.
     */
    List<Locale> availableLocales = new ArrayList<>();


    /**
     * Settings reach AppState first, and the plan list is loaded before setupViews builds the
     * adapter from it. The speech language is applied later on a timer, so AppState.speechHelper
     * is not set when onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A stored countDown of "0", which is also the default when unset, becomes "10". For
        // example, "15" is saved under "idName" and sets countDownSeconds to 15. A non-numeric
        // stored value makes Integer.valueOf throw.
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        String countDown;
        if (getSettingValue("countDown").equals("0")) {
            countDown = "10";
        } else
            countDown = getSettingValue("countDown");
        // The resolved value, not the raw setting, is saved under "idName" in "MY_PREFS_NAME", so
        // a reader of that key gets "10" where the setting held "0".
        editor.putString("idName", countDown);
        editor.apply();
        AppState.countDownSeconds = Integer.valueOf(countDown);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The helper must exist before the delayed runnables below call checkLanguage and
        // setLanguage on it.
        speechHelper = new SpeechHelper(getApplicationContext());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra carries the hashCode of a plan title, as fourWeekChallenge sends for "21 Day
        // Challenge". It defaults to 0 when absent, and a value matching no title leaves
        // currentWorkout empty.
        final int trainingIndex = getIntent().getIntExtra("TrainingIndex", 0);
        loadWorkout(trainingIndex);
        // The warm-up list is the same whichever plan was chosen.
        loadWarmup();


        // On first launch "DataCreate" is absent, so the default "first" comes back and the four
        // sound options are seeded. Writing "1" makes later launches skip this block.
        if (getSoundOption("DataCreate") == "first") {
            saveSoundOption("DataCreate", "1");
            saveSoundOption("mute", "unmute");
            saveSoundOption("voice", "voice");
            saveSoundOption("clock", "clock");
            Log.d("In condition", "True");
        }

        // setupViews resets AppState.selectedPosition and builds the list from the currentWorkout
        // just loaded.
        setupViews();
        // Both runnables are posted to this thread's queue with the same one-second delay,
        // loadLocales first. That order means availableLocales is filled before the language is
        // chosen.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        loadLocales();
                    }
                }, 1000);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The "item" setting defaults to "0", meaning English. Any other value
                        // indexes availableLocales; for example, 3 picks the fourth locale
                        // gathered.
                        int selectedValue = Integer.valueOf(getSettingValue("item"));
                        if (selectedValue == 0) {
                            speechHelper.setLanguage(Locale.ENGLISH);
                            // Publishing comes after setLanguage, so readers of
                            // AppState.speechHelper receive a helper whose language is already
                            // set.
                            AppState.speechHelper = speechHelper;
                        } else {
                            speechHelper.setLanguage(availableLocales.get(selectedValue));
                            AppState.speechHelper = speechHelper;
                        }
                    }
                }, 1000);
        // A "repeat" value of 0, also the default when unset, is treated as 1. totalRounds
        // follows the resolved repeatCount.
        int repeat = Integer.valueOf(getSettingValue("repeat"));
        //set repeat count
        if (repeat == 0) {
            AppState.repeatCount = 1;
        } else {
            AppState.repeatCount = repeat;
        }

        // Each session starts at round 1 of repeatCount rounds; for example, a stored "3" gives
        // round 1 of 3.
        AppState.currentRound = 1;
        AppState.totalRounds = AppState.repeatCount;
        onWorkoutReady();
    }

    /**
     * Resets the highlighted row, builds the list and wires the start button and shuffle switch.
     */
    void setupViews() {
        AppState.selectedPosition = 0;
        setupRecycler();
        setTitle("Exercises");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every press, so its click handlers always refer to the
                // dialog now showing.
                warmupDialog = new Dialog(WorkoutDetails.this);
                warmupDialog.setContentView(R.layout.skip_warmup);
                RelativeLayout skipLayout = warmupDialog.findViewById(R.id.skip);
                skipLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The skip path clears resumeFlag and sets warmUpMode to 0, then finishes
                        // this screen. The warm-up path below sets warmUpMode to 1 and leaves this
                        // screen on the back stack.
                        AppState.resumeFlag = 0;
                        Intent intent = new Intent(WorkoutDetails.this, PracticeWaitScreen.class);
                        // Both dialog paths pass "number" 0. They differ in warmUpMode, in
                        // resumeFlag and in whether this screen finishes.
                        intent.putExtra("number", 0);
                        warmupDialog.dismiss();
                        AppState.warmUpMode = 0;
                        startActivity(intent);
                        finish();
                    }
                });
                RelativeLayout warmupLayout = warmupDialog.findViewById(R.id.warmup);
                warmupLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This path leaves AppState.resumeFlag as it was, unlike the skip path
                        // above.
                        Intent mainIntent = new Intent(getBaseContext(), PracticeWaitScreen.class);
                        mainIntent.putExtra("number", 0);
                        AppState.warmUpMode = 1;
                        warmupDialog.dismiss();
                        startActivity(mainIntent);
                    }
                });
                warmupDialog.show();
            }
        });
        shuffleSwitch = findViewById(R.id.switch1);
        shuffleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //switch is on
                if (shuffleSwitch.isChecked()) {
                    // Each time the switch turns on, the list is refilled in plan order and then
                    // shuffled, so every switch-on gives a fresh order. The shuffle acts on the
                    // shared static list, so later screens see the shuffled order too.
                    loadWorkout(getIntent().getIntExtra("TrainingIndex", 0));
                    Collections.shuffle(currentWorkout);
                    setupRecycler();
                }
                //switch is off
                if (!shuffleSwitch.isChecked()) {
                    // Turning the switch off refills the plan in its fixed catalogue order,
                    // undoing any shuffle.
                    loadWorkout(getIntent().getIntExtra("TrainingIndex", 0));
                    setupRecycler();

                }
            }
        });

    }

    /**
     * Rebuilds the whole adapter chain on each call: a WorkoutAdapter over currentWorkout wrapped
     * in a SectionedAdapter that is given an empty section array.
     */
    void setupRecycler() {
        exerciseRecycler = findViewById(R.id.rvWorkout);
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The list view is the same on every call, so its divider is added once.
        if (exerciseRecycler.getItemDecorationCount() == 0) {
            exerciseRecycler.addItemDecoration(new DividerItemDecoration(this));
        }
        // A fresh adapter is made each time, so a reloaded or shuffled currentWorkout is picked up
        // when the recycler gets it.
        exerciseAdapter = new WorkoutAdapter(this, currentWorkout);
        List<SectionedAdapter.Section> sections = new ArrayList<>();
        // sections is empty here, so this is a zero-length array and toArray fills nothing into
        // it.
        SectionedAdapter.Section[] sectionsDummy = new SectionedAdapter.Section[sections.size()];
        SectionedAdapter sectionedAdapter = new SectionedAdapter(this, R.layout.section, R.id.section_text, exerciseAdapter);
        sectionedAdapter.setSections(sections.toArray(sectionsDummy));
        exerciseRecycler.setAdapter(sectionedAdapter);
    }

    /**
     * Clears the list, then adds entries by catalogue index. Full Body uses 0–10, Upper Body
     * 11–20, Lower Body 21–31 and ABS 32–41. The 21 Day Challenge mixes entries from the other
     * plans. Titles must match the strings whose hashCode callers pass, as fourWeekChallenge does.
     */
    void loadWorkout(int trainingIndex) {
        // Clearing first means an index that matches no title yields an empty list rather than the
        // previous plan.
        currentWorkout.clear();
        // trainingIndex is compared with each title's String.hashCode, so the caller must hash
        // exactly the same text, including case and spaces.
        if ("Full Body".hashCode() == trainingIndex) {

            currentWorkout.add(exercises[0]);
            currentWorkout.add(exercises[1]);
            currentWorkout.add(exercises[2]);
            currentWorkout.add(exercises[3]);
            currentWorkout.add(exercises[4]);
            currentWorkout.add(exercises[5]);
            currentWorkout.add(exercises[6]);

            currentWorkout.add(exercises[7]);
            currentWorkout.add(exercises[8]);
            currentWorkout.add(exercises[9]);
            currentWorkout.add(exercises[10]);
        } else if ("Upper Body".hashCode() == trainingIndex) {
            currentWorkout.add(exercises[11]);
            currentWorkout.add(exercises[12]);
            currentWorkout.add(exercises[13]);
            currentWorkout.add(exercises[14]);
            currentWorkout.add(exercises[15]);
            currentWorkout.add(exercises[16]);
            currentWorkout.add(exercises[17]);
            currentWorkout.add(exercises[18]);
            currentWorkout.add(exercises[19]);
            currentWorkout.add(exercises[20]);
        } else if ("Lower Body".hashCode() == trainingIndex) {

            currentWorkout.add(exercises[21]);
            currentWorkout.add(exercises[22]);
            currentWorkout.add(exercises[23]);
            currentWorkout.add(exercises[24]);
            currentWorkout.add(exercises[25]);
            currentWorkout.add(exercises[26]);
            currentWorkout.add(exercises[27]);
            currentWorkout.add(exercises[28]);
            currentWorkout.add(exercises[29]);
            currentWorkout.add(exercises[30]);
            currentWorkout.add(exercises[31]);
        } else if ("ABS".hashCode() == trainingIndex) {

            currentWorkout.add(exercises[32]);
            currentWorkout.add(exercises[33]);
            currentWorkout.add(exercises[34]);
            currentWorkout.add(exercises[35]);
            currentWorkout.add(exercises[36]);
            currentWorkout.add(exercises[37]);
            currentWorkout.add(exercises[38]);
            currentWorkout.add(exercises[39]);
            currentWorkout.add(exercises[40]);
            currentWorkout.add(exercises[41]);
        } else if ("21 Day Challenge".hashCode() == trainingIndex) {

            // Seven entries in this order: push up & rotation, push up burpees, heel touch,
            // Russian twist, mountain climber, triceps dip on chair and sit ups.
            currentWorkout.add(exercises[6]);
            currentWorkout.add(exercises[12]);
            currentWorkout.add(exercises[33]);
            currentWorkout.add(exercises[35]);
            currentWorkout.add(exercises[32]);
            currentWorkout.add(exercises[19]);
            currentWorkout.add(exercises[37]);
        }
    }

    /**
     * Fills warmupExercises with the last seven catalogue entries, 42–48, from shoulder stretch to
     * head tilt. Clearing first keeps repeated calls from duplicating them.
     */
    void loadWarmup() {
        warmupExercises.clear();
        warmupExercises.add(exercises[42]);
        warmupExercises.add(exercises[43]);
        warmupExercises.add(exercises[44]);
        warmupExercises.add(exercises[45]);
        warmupExercises.add(exercises[46]);
        warmupExercises.add(exercises[47]);
        warmupExercises.add(exercises[48]);

    }

    void onWorkoutReady() {

    }

    /**
     * Writes one string to the "soundOption" preferences file. apply updates the in-memory copy at
     * once, so getSoundOption sees the new value straight after, while the disk write finishes
     * later.
     */
    void saveSoundOption(String keyName, String value) {

        SharedPreferences.Editor editor = getSharedPreferences("soundOption", MODE_PRIVATE).edit();
        editor.putString(keyName, value);
        editor.apply();
    }

    /**
     * Returns "first" for a key never written, which onCreate uses to spot a first launch.
     */
    String getSoundOption(String keyName) {
        SharedPreferences prefs = getSharedPreferences("soundOption", MODE_PRIVATE);
        return prefs.getString(keyName, "first");
    }

    /**
     * Keeps only locales for which the engine returns TextToSpeech.LANG_AVAILABLE and which have an
     * ISO3 country. Results with country or variant support (LANG_COUNTRY_AVAILABLE and
     * LANG_COUNTRY_VAR_AVAILABLE) are therefore excluded. Entries are appended without clearing.
     */
    private void loadLocales() {
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            // Goes through speechHelper's engine for every locale Java reports, so the helper must
            // have been built before this delayed call runs.
            int checkValue = speechHelper.checkLanguage(locale);
            if (checkValue == TextToSpeech.LANG_AVAILABLE) {
                // Locales with no country, such as a bare language, have an empty ISO3 country and
                // are skipped.
                if (!locale.getISO3Country().isEmpty()) {
                    availableLocales.add(locale);
                    Log.d("local", locale.getDisplayLanguage() + "-" + locale.getISO3Country());
                }
            }
        }


    }


    /**
     * Reads from the "settingModule" file, where any missing key yields "0". Callers treat "0" as
     * the default: a 10-second countdown, one round and English speech.
     */
    String getSettingValue(String keyName) {
        SharedPreferences prefs = getSharedPreferences("settingModule", MODE_PRIVATE);
        return prefs.getString(keyName, "0");
    }

}
