/*
 * Builds the launcher screen in three parts: a toolbar tied to the navigation drawer through an
 * ActionBarDrawerToggle, a ViewPager of two fragments with matching tabs, and the drawer's
 * ListView of rows. Each part is wired once in onCreate and kept by the views, with no fields of
 * its own.
 */
package home.workout.noequipment.Activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import home.workout.noequipment.R;
import home.workout.noequipment.adapters.NavigationListAdapter;
import home.workout.noequipment.adapters.TabsPagerAdapter;
import home.workout.noequipment.common.NumberedTitle;
import home.workout.noequipment.fragments.fragMyGoal;
import home.workout.noequipment.fragments.fragWorkout;

/**
 * The launcher: the Workout and My Goal tabs, and a navigation drawer to home, report and Setting.
 */
public class MainScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open_menu, R.string.close_menu);
        // The toggle listens to the drawer so its toolbar icon follows opening and closing;
        // syncState then matches the icon to the drawer's current state, which can already be open
        // after a restore.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        // Pages are numbered by the order of addFragment calls, so Workout is page 0 and My Goal
        // page 1.
        pagerAdapter.addFragment(new fragWorkout(), "Workout");
        pagerAdapter.addFragment(new fragMyGoal(), "My Goal");
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(pagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // The pager already has its adapter here, so setupWithViewPager creates one tab per page
        // at once, labelled from the adapter's page titles.
        tabs.setupWithViewPager(pager);

        // NavigationListAdapter opens a screen by row position: 0 home, 1 report, 2 Setting.
        NumberedTitle[] items = {
                new NumberedTitle(R.drawable.nav_home, "Home"),
                new NumberedTitle(R.drawable.nav_report, "Report"),
                new NumberedTitle(R.drawable.nav_setting, "Setting")};
        ListView navList = findViewById(R.id.navList);
        navList.setAdapter(new NavigationListAdapter(items, this));
    }
}
