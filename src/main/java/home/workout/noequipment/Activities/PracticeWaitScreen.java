/*
 * Shows the countdown before one exercise of a workout or warm-up list. The circle animates down
 * from a progress value kept as a string under the idName preference, while the exercise's asset
 * frames loop beside it. When the circle reaches zero, the screen resets that value and opens
 * PracticalPlay with the same exercise index. The pause button instead saves the current value and
 * opens pause_and_play. A voice announcement may play on creation, a wake lock is held from
 * onResume to onPause, and both back and toolbar-up need two presses within two seconds to leave.
 */
package home.workout.noequipment.Activities;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.WorkoutItem;
import home.workout.noequipment.constants.Factors;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;

import rjsv.circularview.CircleView;
import rjsv.circularview.CircleViewAnimation;
import rjsv.circularview.enumerators.AnimationStyle;

public class PracticeWaitScreen extends AppCompatActivity {
    /**
     * Taken from AppState and possibly null; the announcement at the end of onCreate checks for
     * that.
     */
    SpeechHelper speaker;
    ArrayList<WorkoutItem> exercises;
    /**
     * Start value of the circle countdown; the default of 1 is replaced by loadProgress during
     * onCreate.
     */
    float savedProgress = 1;
    int startCount = 1;
    int counter = 0;

    /**
     * Created in onCreate, acquired in onResume and released in onPause, so each acquire is paired
     * with one release.
     */
    protected PowerManager.WakeLock wakeLock;

    /**
     * Position in the exercise list, read from the launching intent and passed on to the next
     * screen.
     */
    int exerciseIndex = 0;
    CircleView circleView;

    CircleViewAnimation circleAnimator;
    TextView countView;
    TextView titleView;


    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practical);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both values fall back to "first" when unset, so speech only happens once the preferences
        // hold "unmute" and "voice" explicitly.
        String isMute = getSoundOption("mute");
        String voiceOption = getSoundOption("voice");
        getSoundOption("clock");


        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // Keeps the screen fully on while the countdown runs; ON_AFTER_RELEASE lets the screen
        // stay lit briefly after release instead of turning off at once.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Tag");


        speaker = AppState.speechHelper;


        // Must run before the circle animator is started below, because that animation begins from
        // savedProgress.
        loadProgress();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-press exit rule as onBackPressed: the first tap arms exitArmed, and a
                // tap within 2000 ms finishes the activity.
                if (exitArmed) {
                    finish();
                } else {
                    exitArmed = true;
                    Toast.makeText(PracticeWaitScreen.this, "Please click again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitArmed = false;
                        }
                    }, 2000);
                }
            }
        });
        Bundle b = getIntent().getExtras();
        // getInt returns 0 when the extra is absent, so a missing index shows the first exercise.
        this.exerciseIndex = b.getInt("number");
        // warmUpMode == 1 selects the warm-up list, and the title and spoken text follow that
        // choice.
        if (AppState.warmUpMode == 1) {
            this.exercises = WorkoutDetails.warmupExercises;
            this.setTitle("WARM UP");
        } else {
            this.exercises = WorkoutDetails.currentWorkout;
            this.setTitle("" + PracticalPlay.workoutTitle);
        }


        circleView = (CircleView) findViewById(R.id.circle_view);
        circleView.setMaximumValue(AppState.countDownSeconds);
        titleView = (TextView) findViewById(R.id.textView4);
        countView = (TextView) findViewById(R.id.tv_count);
        circleAnimator = new CircleViewAnimation(circleView)
                .setAnimationStyle(AnimationStyle.CONTINUOUS)
                .setDuration(circleView.getProgressValue())
                .setCustomAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        AppState.resumeFlag = 0;
                        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
                        // Storing "10" means the next wait screen restarts its circle from 10
                        // rather than from the 0 this one ended on.
                        editor.putString("idName", "10");
                        editor.apply();
                        Intent i = new Intent(PracticeWaitScreen.this, PracticalPlay.class);
                        i.putExtra("number", exerciseIndex);
                        // The same index is passed on, so PracticalPlay runs the exercise just
                        // announced; finishing removes this countdown from the back stack.
                        startActivity(i);
                        PracticeWaitScreen.this.finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                })
                .setTimerOperationOnFinish(new Runnable() {
                    @Override
                    public void run() {

                    }
                })
                .setCustomInterpolator(new LinearInterpolator());
        // Animates from the saved value down to 0; for example, pausing at 6 saves "6", and the
        // next onCreate animates from 6 to 0 before opening PracticalPlay.
        circleAnimator.start(savedProgress, 0f);
        // One-based position over list size: index 2 in a list of 5 shows "3/5".
        countView.setText((exerciseIndex + 1) + "/" + exercises.size());
        titleView.setText("" + exercises.get(exerciseIndex).getName());

        final String imageDir = exercises.get(exerciseIndex).getImageDir();

        final String[] frames = exercises.get(exerciseIndex).getFrames();
        ImageView imgView = (ImageView) this.findViewById(R.id.imageView2);


        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        for (int i = 0; i < frames.length; i++) {
            BitmapDrawable bitmap = null;
            try {
                // Each frame's asset path is the image folder joined to a frame name; a frame
                // that fails to load is skipped, so the animation can have fewer frames.
                BufferedInputStream frameStream = new BufferedInputStream(getAssets().open(imageDir + frames[i]));
                Bitmap frameBitmap = BitmapFactory.decodeStream(frameStream);
                bitmap = new BitmapDrawable(this.getResources(), frameBitmap);
                frameStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                // Every frame gets the same display time, the exercise duration times the factor
                // truncated to whole milliseconds; for example, 1.5 × 400 gives 600 ms.
                animationDrawable.addFrame(bitmap, (int) (exercises.get(exerciseIndex).getDuration() * Factors.getFactor()));
            }
        }
        imgView.setImageDrawable(animationDrawable);


        animationDrawable.start();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the circle's current value first, so loadProgress can resume the countdown
                // from where it stopped.
                saveProgress();
                Intent i = new Intent(PracticeWaitScreen.this, pause_and_play.class);
                i.putExtra("number", exerciseIndex);
                i.putExtra("temp", 22);
                // A non-zero waitScreenPaused suppresses the voice announcement at the end of
                // onCreate while it stays set.
                AppState.waitScreenPaused = 33;
                // Source 0, not 22: resuming comes back here, even after a pause of PracticalPlay.
                AppState.setPauseSource(0);
                startActivity(i);
                PracticeWaitScreen.this.finish();
            }
        });
        // All four conditions must hold; warm-up mode announces only the exercise name, while a
        // workout names the current and total round first.
        if (AppState.waitScreenPaused == 0 && voiceOption.equals("voice") && isMute.equals("unmute") && speaker != null) {
            if (AppState.warmUpMode == 1)
                speaker.speak("ready to go start with" + exercises.get(exerciseIndex).getName());
            else
                speaker.speak("ready to go round" + AppState.currentRound + " o " + AppState.totalRounds + " start with " + exercises.get(exerciseIndex).getName());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acquiring here and releasing in onPause keeps the lock held only while the screen is in
        // the foreground.
        this.wakeLock.acquire();
    }


    @Override
    protected void onPause() {
        super.onPause();
        this.wakeLock.release();
    }

    void saveProgress() {
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        // The value is stored as a string under idName, the same key that loadProgress parses and
        // that the countdown end resets.
        editor.putString("idName", String.valueOf(circleView.getProgressValue()));

        editor.apply();
    }

    void loadProgress() {
        SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        // Parses idName as a float, so it expects a numeric string to be stored already.
        savedProgress = Float.valueOf(prefs.getString("idName", ""));
    }


    boolean exitArmed = false;

    /**
     * Reads the soundOption preferences and returns "first" for any key not set.
     */
    String getSoundOption(String key) {
        SharedPreferences prefs = getSharedPreferences(
                "soundOption", Context.MODE_PRIVATE);
        return prefs.getString(key, "first");
    }

    @Override
    public void onBackPressed() {
        // A second press while armed leaves; otherwise the press only arms the flag, and the
        // Handler clears it after 2000 ms.
        if (exitArmed) {
            super.onBackPressed();
            finish();
        } else {
            exitArmed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitArmed = false;
                }
            }, 2000);

        }
    }
}
