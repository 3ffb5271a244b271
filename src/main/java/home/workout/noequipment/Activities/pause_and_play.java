/*
 * Shows a pause screen for one exercise of the running workout, reached with the exercise index in
 * the "number" extra, and lets the user resume, step to the previous or next exercise, or change
 * sound settings. Resume, toolbar-up and back all route by AppState.getPauseSource(): source 22
 * reopens PracticalPlay after setting AppState.resumeFlag, and any other source reopens
 * PracticeWaitScreen, each carrying the same index and finishing this screen. back and forword
 * move the index by one within the list chosen in onCreate, clearing AppState.waitScreenPaused and
 * the stored "idName" first. The sound dialog keeps three switches in step with the "soundOption"
 * preferences, where a missing key reads as "first".
 */
package home.workout.noequipment.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;

import home.workout.noequipment.R;
import home.workout.noequipment.Romel.AdHelper;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.WorkoutItem;

import java.util.ArrayList;

public class pause_and_play extends AppCompatActivity {
/**
 * The three switches are pointed at fresh views each time soundOption builds its dialog, and each
 * switch's listener reads and sets the others; they stay null until that dialog first opens.
 */
Switch muteSwitch;
    Switch clockSwitch;
    Switch voiceSwitch;
    /**
     * Index of the paused exercise in exercises, read from the "number" extra and passed on,
     * unchanged or moved by one, to the next screen.
     */
    int exerciseNumber=0;
    /**
     * onCreate replaces this with the list chosen by AppState.warmUpMode, so forword checks bounds
     * against that list.
     */
    ArrayList<WorkoutItem> exercises= WorkoutDetails.currentWorkout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pause_and_play);
        // getExtras() is used without a null check, so the starting intent must carry extras; a
        // missing "number" key gives 0.
        exerciseNumber=this.getIntent().getExtras().getInt("number");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pause source 22 returns straight to PracticalPlay, and any other source goes
                // through PracticeWaitScreen, both with the same index.
                if (AppState.getPauseSource()==22) {
                    Intent intent = new Intent(pause_and_play.this, PracticalPlay.class);
                    intent.putExtra("number", exerciseNumber);
                    // The flag is set before startActivity, so it is already in place when
                    // PracticalPlay is launched.
                    AppState.resumeFlag=1122;
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(pause_and_play.this, PracticeWaitScreen.class);
                    intent.putExtra("number", exerciseNumber);
                    startActivity(intent);
                    finish();
                }            }
        });
        // warmUpMode 1 selects the warm-up list and title; any other value uses the main list and
        // PracticalPlay's title.
        if (AppState.warmUpMode==1){
            exercises=WorkoutDetails.warmupExercises;
            setTitle("WARM UP");
        }else {
            exercises=WorkoutDetails.currentWorkout;
            setTitle(""+PracticalPlay.workoutTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // AdHelper decides whether an interstitial is due on this resume; onActivityResume is
        // called whether or not one is shown.
        if (AdHelper.shouldShowAd(this)) {
            Appodeal.show(this, Appodeal.INTERSTITIAL);
        }
        AdHelper.onActivityResume(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and by default finishes this activity; the routing
        // below then starts the same screen play() would, with the same index.
        super.onBackPressed();
        if (AppState.getPauseSource()==22) {
            Intent intent = new Intent(pause_and_play.this, PracticalPlay.class);
            intent.putExtra("number", exerciseNumber);
            AppState.resumeFlag=1122;
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(pause_and_play.this, PracticeWaitScreen.class);
            intent.putExtra("number", exerciseNumber);
            startActivity(intent);
            finish();
        }
    }
    public void back(View view){
       // At index 0 nothing happens and no message is shown, unlike forword at the end of the
       // list.
       if (exerciseNumber-1<0){
           return;
       }
        Intent intent=new Intent(pause_and_play.this,PracticeWaitScreen.class);
        intent.putExtra("number",exerciseNumber-1);
        // Moving to another exercise resets waitScreenPaused and "idName"; play() keeps both.
        AppState.waitScreenPaused=0;
        resetIdName();
        startActivity(intent);
        finish();
    }
    public void forword(View view){
        // With 10 exercises, index 9 gives 9+1>=10, so only the toast shows; index 8 opens
        // PracticeWaitScreen at 9.
        if (exerciseNumber+1>=exercises.size()){
            Toast.makeText(this,"No further exercise left",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent=new Intent(pause_and_play.this,PracticeWaitScreen.class);
        intent.putExtra("number",exerciseNumber+1);
        AppState.waitScreenPaused=0;
        resetIdName();
        startActivity(intent);
        finish();
    }
    void resetIdName(){
        // Uses the "MY_PREFS_NAME" file, separate from the "soundOption" file, and apply() saves
        // in the background.
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        editor.putString("idName", "10");
        editor.apply();
    }
    public void soundOption(View view) {
        // Seeds unmuted defaults with voice and clock on, and writes "1" to "DataCreate" so that
        // key no longer reads as "first".
        if (readSoundOption("DataCreate") == "first") {
            saveSoundOption("DataCreate", "1");
            saveSoundOption("mute", "unmute");
            saveSoundOption("voice", "voice");
            saveSoundOption("clock", "clock");
            Log.d("In condition", "True");
        }
        LayoutInflater li = getLayoutInflater();
        // A new layout and Dialog are built on every call, so the switch fields always refer to
        // the dialog shown last.
        final View layout = li.inflate(R.layout.soundoptions, null, false);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        muteSwitch = (Switch) layout.findViewById(R.id.swMute);
        clockSwitch = (Switch) layout.findViewById(R.id.swClockSound);
        voiceSwitch = (Switch) layout.findViewById(R.id.swVoiceGuide);
        TextView ok = (TextView) layout.findViewById(R.id.dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The switches take their stored states before any listener is attached, so these
        // setChecked calls save nothing.
        if (readSoundOption("mute").equals("mute")) {
            muteSwitch.setChecked(true);
        } else {
            muteSwitch.setChecked(false);
        }
        if (readSoundOption("voice").equals("voice")) {
            voiceSwitch.setChecked(true);
        } else {
            voiceSwitch.setChecked(false);
        }
        if (readSoundOption("clock").equals("clock")) {
            clockSwitch.setChecked(true);
        } else {
            clockSwitch.setChecked(false);
        }
        muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning mute on switches clock and voice off, and each switch that changes fires
                // its own listener, saving "noclock" or "novoice"; turning mute off switches both
                // back on and saves "clock" and "voice".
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning voice on while muted unchecks mute, whose listener turns clock and voice
                // on before "unmute" is saved here.
                if (voiceSwitch.isChecked()) {
                    saveSoundOption("voice", "voice");
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        saveSoundOption("mute", "unmute");
                    }
                } else {
                    saveSoundOption("voice", "novoice");
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(true);
                        saveSoundOption("mute", "mute");
                    }
                }
            }
        });
        clockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clock follows the same pattern as voice: on clears mute, off saves "noclock".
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
        dialog.show();
    }

    /**
     * Shows the soundoptions layout in a plain dialog; unlike soundOption it sets no switch
     * states, listeners or ok handler.
     */
    public void MuteOption (View view){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.soundoptions);
        dialog.show();
    }

    void saveSoundOption(String key, String param) {
        SharedPreferences.Editor editor = getSharedPreferences("soundOption", MODE_PRIVATE).edit();
        editor.putString(key, param);
        editor.apply();
    }


    String readSoundOption(String key) {
        SharedPreferences prefs = getSharedPreferences("soundOption", MODE_PRIVATE);
        // Missing keys read as "first", the marker soundOption checks before seeding defaults;
        // stored values are otherwise "mute"/"unmute", "voice"/"novoice" or "clock"/"noclock".
        return prefs.getString(key, "first");
    }

    /**
     * Resume. Routes like back navigation but leaves waitScreenPaused and "idName" unchanged.
     */
    public void play(View view) {
        if (AppState.getPauseSource() == 22) {
            Intent intent = new Intent(pause_and_play.this, PracticalPlay.class);
            intent.putExtra("number", exerciseNumber);
            AppState.resumeFlag = 1122;
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(pause_and_play.this, PracticeWaitScreen.class);
            intent.putExtra("number", exerciseNumber);
            startActivity(intent);
            finish();
        }
    }
}
