/*
 * Lists the workouts of one body-area category chosen by the int extra "exeName": 0 full body, 1
 * upper body, 2 lower body, 3 ABS. The screen runs full-screen and has a toolbar that closes it.
 * onCreate reads the extra, and populateCategories then sets title and exercises. setTitle and
 * setupRecyclerView read those fields, so that call must come first. The list is an
 * ExerciseListAdapter wrapped in a SectionedAdapter with an empty section array, drawn with
 * dividers.
 */
package home.workout.noequipment.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import home.workout.noequipment.R;
import home.workout.noequipment.adapters.DividerItemDecoration;
import home.workout.noequipment.adapters.ExerciseListAdapter;
import home.workout.noequipment.adapters.SectionedAdapter;
import home.workout.noequipment.common.ExerciseInfo;

import java.util.ArrayList;
import java.util.List;

public class newSubcetagories extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ExerciseListAdapter adapter;
    /**
     * Taken from the "exeName" extra; a missing extra gives 0, the full-body set.
     */
    int category;
    String title;
    RecyclerView recyclerView;
    /**
     * Stays null, and title stays null, when category is outside 0 to 3, because no branch in
     * populateCategories matches.
     */
    ExerciseInfo exercises[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subcetagories);
        ButterKnife.bind(this);
        category=getIntent().getIntExtra("exeName",0);
        populateCategories();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(title);
        setupRecyclerView();
        // The full-screen flag hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    void setupRecyclerView(){
        // Looked up by id directly rather than bound through ButterKnife like toolbar.
        recyclerView = (RecyclerView) findViewById(R.id.myRV);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(newSubcetagories.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(newSubcetagories.this));
        adapter = new ExerciseListAdapter(newSubcetagories.this,exercises);
        List<SectionedAdapter.Section> sections = new ArrayList<SectionedAdapter.Section>();
        // The array is sized from the empty list, so toArray returns a zero-length array and no
        // section headers are inserted.
        SectionedAdapter.Section[] dummy = new SectionedAdapter.Section[sections.size()];
        SectionedAdapter sectionedAdapter = new SectionedAdapter(this,R.layout.section,R.id.section_text,adapter);
        sectionedAdapter.setSections(sections.toArray(dummy));
        recyclerView.setAdapter(sectionedAdapter);
    }
    /**
     * The if blocks are independent, but the values 0 to 3 are distinct, so at most one branch
     * sets title and exercises.
     */
    void populateCategories(){
        if (category==0){
            title="Full body";
             exercises=new ExerciseInfo[]{
                     new ExerciseInfo("Classic 7 Minutes Workout",false,7,"category",R.drawable.training_img1),
                     new ExerciseInfo("Full body in 3 minutes",true,3,"category",R.drawable.training_img2),
                     new ExerciseInfo("Sleepy Time Stretch in 5 Minutes",false,5,"category",R.drawable.training_img3),
                     new ExerciseInfo("Strengthen Body Plan I",false,7,"category",R.drawable.training_img5),
                     new ExerciseInfo("Strengthen Body Plan II",false,5,"category",R.drawable.training_img7)};
        }
        if (category==1){
            title="Upper body";
            exercises=new ExerciseInfo[]{
                    new ExerciseInfo("Upper Body in 5 Minutes",true,5,"category",R.drawable.training_img4),
                    new ExerciseInfo("Sexy Arms in 7 Minutes",false,7,"category",R.drawable.training_img3)};
        }

        if (category==2){
            title="Lower body";
            exercises=new ExerciseInfo[]{
                    new ExerciseInfo("Legs in 7 Minutes",false,7,"category",R.drawable.training_img4),
                    new ExerciseInfo("Butt in 7 Minutes",false,7,"category",R.drawable.training_img1),
                    new ExerciseInfo("Lower Body in 5 minutes",true,5,"category",R.drawable.training_img6)};
        }
        if (category==3){
            title="ABS";
            exercises=new ExerciseInfo[]{new ExerciseInfo("Tone Abs in 5 Minutes",true,5,"category",R.drawable.training_img3)};
        }
    }
}
