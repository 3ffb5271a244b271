package home.workout.noequipment.Activities;

import android.annotation.SuppressLint;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.WorkoutItem;
import home.workout.noequipment.constants.Factors;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Runs exercise "number" for its getSeconds() seconds. Then it rests on PracticeWaitScreen before
 * the next exercise, or, after the last round, records the workout and finishes.
 */
public class PracticalPlay extends AppCompatActivity {
    /**
     * Names the workout here and on the wait and pause screens.
     */
    public static String workoutTitle;
    /**
     * Seconds left when paused, picked up again when pause_and_play comes back with resumeFlag
     * 1122.
     */
    static int pausedSeconds;

    @BindView(R.id.txtRound)
    TextView txtRound;

    ArrayList<WorkoutItem> exercises;
    int exerciseIndex = 0;
    int secondsLeft;
    TextView secondsView;
    final Handler handler = new Handler();

    protected PowerManager.WakeLock wakeLock;

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // finish() alone does not stop the posted ticks.
            if (isFinishing())
                return;
            secondsLeft--;
            secondsView.setText(String.valueOf(secondsLeft));
            if (secondsLeft <= 0)
                onExerciseDone();
            else
                handler.postDelayed(this, 1000);
        }
    };

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practical_play);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired in onResume and released in onPause, as on the wait screen.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Tag");

        exerciseIndex = getIntent().getIntExtra("number", 0);
        // warmUpMode == 1 selects the warm-up list, as on the wait screen.
        if (AppState.warmUpMode == 1) {
            exercises = WorkoutDetails.warmupExercises;
            setTitle("WARM UP");
        } else {
            exercises = WorkoutDetails.currentWorkout;
            setTitle("" + workoutTitle);
        }
        WorkoutItem item = exercises.get(exerciseIndex);

        // Back from pause_and_play: go on from where the pause left off.
        if (AppState.resumeFlag == 1122 && pausedSeconds > 0)
            secondsLeft = pausedSeconds;
        else
            secondsLeft = item.getSeconds();
        AppState.resumeFlag = 0;
        // The wait screen's pause is over, so the next wait screen speaks again.
        AppState.waitScreenPaused = 0;

        txtRound.setText("Round " + AppState.currentRound + " of " + AppState.totalRounds);
        ((TextView) findViewById(R.id.txtExerciseName)).setText(item.getName());
        secondsView = (TextView) findViewById(R.id.txtSeconds);
        secondsView.setText(String.valueOf(secondsLeft));

        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        for (String frame : item.getFrames()) {
            try {
                // A frame that fails to load is skipped.
                BufferedInputStream frameStream = new BufferedInputStream(getAssets().open(item.getImageDir() + frame));
                Bitmap frameBitmap = BitmapFactory.decodeStream(frameStream);
                frameStream.close();
                animationDrawable.addFrame(new BitmapDrawable(getResources(), frameBitmap), (int) (item.getDuration() * Factors.getFactor()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ImageView imgView = (ImageView) findViewById(R.id.imgExercise);
        imgView.setImageDrawable(animationDrawable);
        animationDrawable.start();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause source 22 sends pause_and_play back here instead of to the wait screen.
                AppState.setPauseSource(22);
                pausedSeconds = secondsLeft;
                Intent i = new Intent(PracticalPlay.this, pause_and_play.class);
                i.putExtra("number", exerciseIndex);
                i.putExtra("temp", 22);
                startActivity(i);
                finish();
            }
        });

        SpeechHelper speaker = AppState.speechHelper;
        if (getSoundOption("voice").equals("voice") && getSoundOption("mute").equals("unmute") && speaker != null)
            speaker.speak(item.getName());

        handler.postDelayed(tick, 1000);
    }

    void onExerciseDone() {
        AppState.setPauseSource(0);
        if (exerciseIndex + 1 < exercises.size()) {
            startWaitScreen(exerciseIndex + 1);
        } else if (AppState.warmUpMode == 1) {
            // Warm-up done, the workout itself starts.
            AppState.warmUpMode = 0;
            startWaitScreen(0);
        } else if (AppState.currentRound < AppState.totalRounds) {
            AppState.currentRound++;
            startWaitScreen(0);
        } else {
            saveWorkout();
            Toast.makeText(this, "Workout completed", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Rests for the "restTime" setting on the wait screen, which counts down from "idName".
     */
    void startWaitScreen(int number) {
        String restTime = getSharedPreferences("settingModule", MODE_PRIVATE).getString("restTime", "0");
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        // "0" means never set, shown in Setting as 10 Secs.
        editor.putString("idName", restTime.equals("0") ? "10" : restTime);
        editor.apply();
        Intent i = new Intent(this, PracticeWaitScreen.class);
        i.putExtra("number", number);
        startActivity(i);
        finish();
    }

    /**
     * One record for all rounds: seconds and exercises are the list's totals times the rounds.
     */
    void saveWorkout() {
        int rounds = AppState.totalRounds;
        int seconds = 0;
        for (WorkoutItem w : exercises)
            seconds += w.getSeconds();
        seconds *= rounds;
        String title = workoutTitle == null ? "" : workoutTitle;
        Date now = new Date();
        WorkoutRecord record = new WorkoutRecord(title.trim().hashCode(), seconds, rounds * exercises.size(), calories(seconds),
                new SimpleDateFormat("HH:mm").format(now), title, new SimpleDateFormat("dd/MM/yyyy").format(now));
        AppDataBase database = Room.databaseBuilder(getApplicationContext(), AppDataBase.class, "NewDatabase")
                .allowMainThreadQueries()
                .build();
        database.getWorkoutDao().insertWorkout(record);
        database.close();
        if (title.equals("21 Day Challenge")) {
            // A string, as fourWeekChallenge reads it.
            int days = Integer.parseInt(getUserData("21 Day Challenge"));
            getSharedPreferences("userdata", MODE_PRIVATE).edit().putString("21 Day Challenge", String.valueOf(days + 1)).apply();
        }
    }

    /**
     * MET 8 (calisthenics, vigorous): kcal per minute = 8 * 3.5 * kg / 200. report keeps "weight"
     * in kg; 70 kg when unset.
     */
    int calories(int seconds) {
        double weight = 0;
        try {
            weight = Double.valueOf(getUserData("weight"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (weight <= 0)
            weight = 70;
        return (int) Math.round(8 * 3.5 * weight / 200 * seconds / 60);
    }

    /**
     * Missing or empty values read as "0", as in report and fourWeekChallenge.
     */
    String getUserData(String key) {
        String value = getSharedPreferences("userdata", MODE_PRIVATE).getString(key, "0");
        return value == null || value.length() == 0 ? "0" : value;
    }

    String getSoundOption(String key) {
        SharedPreferences prefs = getSharedPreferences("soundOption", Context.MODE_PRIVATE);
        return prefs.getString(key, "first");
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.wakeLock.release();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
