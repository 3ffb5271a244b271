/*
 * Shows progress through a four-week challenge and launches its workout. The start button records
 * "21 Day Challenge" as the title in AppState and PracticalPlay. It then opens WorkoutDetails with
 * that title's hashCode as TrainingIndex, which loadWorkout matches. Each onResume re-reads the
 * completed-day count from the "userdata" preferences and splits it across four six-day weeks for
 * a new WeekAdapter, so progress saved elsewhere shows on return.
 */
package home.workout.noequipment.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import home.workout.noequipment.R;
import home.workout.noequipment.adapters.WeekAdapter;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.WeekItem;

import java.util.ArrayList;
import java.util.List;

public class fourWeekChallenge extends AppCompatActivity {
    WeekAdapter weekAdapter;
    /**
     * Filled by ButterKnife.bind in onCreate, through fourWeekChallenge_ViewBinding. These fields
     * are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.weekRecycler)
    RecyclerView weekRecycler;
    /**
     * Recomputed on every onResume. challengeComplete becomes true at 24 days, which is four full
     * weeks of six.
     */
    int completedDays = 0;
    boolean challengeComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_week_challenge);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle("4 weeks challenge");
        ImageButton startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.workoutTitle = "21 Day Challenge";
                Intent details = new Intent(fourWeekChallenge.this, WorkoutDetails.class);
                details.putExtra("TrainingIndex", "21 Day Challenge".hashCode());
                PracticalPlay.workoutTitle = AppState.workoutTitle;
                startActivity(details);
            }
        });
    }

    /**
     * Missing or empty values become "0", so parseInt in onResume gets a number when nothing is
     * stored.
     */
    String getStoredValue(String key) {
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        String result = prefs.getString(key, "0");
        if (result == null || result.length() == 0 || result.equals("")) {
            result = "0";
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> weekItems = new ArrayList<>();
        weekItems.add("Week 1");
        weekItems.add("week 2");
        weekItems.add("week 3");
        weekItems.add("week 4");
        WeekItem[] wItems = new WeekItem[4];
        // Worked example: 14 stored days falls in the third branch, giving weeks of 6, 6, 2 and 0.
        completedDays = Integer.parseInt(getStoredValue("21 Day Challenge"));
        if (completedDays >= 24) {
            challengeComplete = true;
        } else
            challengeComplete = false;
        if (completedDays < 6) {
            wItems[0] = new WeekItem("week 1", completedDays);
            wItems[1] = new WeekItem("week 2", 0);
            wItems[2] = new WeekItem("week 3", 0);
            wItems[3] = new WeekItem("week 4", 0);

        } else if (completedDays < 12) {
            wItems[0] = new WeekItem("week 1", 6);
            wItems[1] = new WeekItem("week 2", completedDays - 6);
            wItems[2] = new WeekItem("week 3", 0);
            wItems[3] = new WeekItem("week 4", 0);
        } else if (completedDays < 18) {
            wItems[0] = new WeekItem("week 1", 6);
            wItems[1] = new WeekItem("week 2", 6);
            wItems[2] = new WeekItem("week 3", completedDays - 12);
            wItems[3] = new WeekItem("week 4", 0);
        } else {
            // Counts of 18 or more fill weeks 1 to 3, and week 4 receives the remainder; for
            // example, 20 days gives 6, 6, 6 and 2.
            wItems[0] = new WeekItem("week 1", 6);
            wItems[1] = new WeekItem("week 2", 6);
            wItems[2] = new WeekItem("week 3", 6);
            wItems[3] = new WeekItem("week 4", completedDays - 18);
        }
        weekRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made on each resume, so the week rows reflect the count just read.
        weekAdapter = new WeekAdapter(wItems, this);
        weekRecycler.setAdapter(weekAdapter);
    }
}
