/*
 * Lets the user pick a weekly workout goal of 4 to 7 days and a first day of the week (Saturday,
 * Sunday or Monday). It saves both as strings in the "userdata" shared preferences and draws the
 * current week as seven date circles. The start button reads the chosen values from txtweek and
 * txtmdays, saves them, then calls updateWeekView. updateWeekView reads them back, builds the
 * week's seven dates from the first day, fills each circle whose date has workouts in the Room
 * database, and marks today in red. The click handlers toggle the dropdowns, and the picker views
 * are shared through static AppState fields.
 */
package home.workout.noequipment.fragments;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import home.workout.noequipment.Activities.report;
import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.R;
import home.workout.noequipment.adapters.SpinnerAdapter;
import home.workout.noequipment.adapters.DaysSpinnerAdapter;
import home.workout.noequipment.common.AppState;

import java.text.SimpleDateFormat;

public class fragMyGoal extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.txtweek)
    TextView txtweek;
    @BindView(R.id.weeklygoal)
    TextView weeklygoal;

    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.forbetter)
    TextView forbetter;
    @BindView(R.id.weekTraining)
    TextView weekTraining;
    @BindView(R.id.daysDropdown)
    RelativeLayout daysDropdown;
    @BindView(R.id.rldays)
    RelativeLayout rldays;
    @BindView(R.id.firstdayof)
    TextView firstdayof;
    @BindView(R.id.allweekDays)
    RelativeLayout allweekDays;
    @BindView(R.id.btnstart)
    ImageButton btnstart;
    @BindView(R.id.lstWeeklyDays)
    ListView lstWeeklyDays;
    @BindView(R.id.lstAllDays)
    ListView lstAllDays;
    @BindView(R.id.allWeekDaysDropdown)
    RelativeLayout allWeekDaysDropdown;
    @BindView(R.id.txtmdays)
    TextView txtmdays;

    @BindView(R.id.txtmore)
    TextView txtmore;

    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Opened in onCreate and closed in onDestroy, so it outlives each view built in between;
     * queried per day in updateWeekView.
     */
    AppDataBase database;
    @BindView(R.id.mmparent)
    RelativeLayout mmparent;
    @BindView(R.id.ll_days)
    LinearLayout llDays;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;

    @BindView(R.id.txtSun)
    TextView txtSun;
    @BindView(R.id.txtMon)
    TextView txtMon;
    @BindView(R.id.txtTue)
    TextView txtTue;
    @BindView(R.id.txtWed)
    TextView txtWed;
    @BindView(R.id.txtThu)
    TextView txtThu;
    @BindView(R.id.txtFri)
    TextView txtFri;
    @BindView(R.id.txtSat)
    TextView txtSat;
    @BindView(R.id.rlSun)
    RelativeLayout rlSun;
    @BindView(R.id.rlMon)
    RelativeLayout rlMon;
    @BindView(R.id.rlTue)
    RelativeLayout rlTue;
    @BindView(R.id.rlWed)
    RelativeLayout rlWed;
    @BindView(R.id.rlThu)
    RelativeLayout rlThu;
    @BindView(R.id.rlFri)
    RelativeLayout rlFri;
    @BindView(R.id.rlSat)
    RelativeLayout rlSat;

    @BindView(R.id.tv_day1)
    TextView tv_day1;
    @BindView(R.id.tv_day2)
    TextView tv_day2;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day4)
    TextView tv_day4;
    @BindView(R.id.tv_day5)
    TextView tv_day5;
    @BindView(R.id.tv_day6)
    TextView tv_day6;
    @BindView(R.id.tv_day7)
    TextView tv_day7;

    /**
     * The host activity, set in onCreateView before the two list adapters are built with it.
     */
    Context context;

    /**
     * Index order matches the first-day value stored in preferences: 0 Saturday, 1 Sunday, 2
     * Monday.
     */
    final  String[] dayNames = {"Saturday", "Sunday", "Monday"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // allowMainThreadQueries lets updateWeekView query the database synchronously while
        // drawing; Room otherwise rejects queries on the main thread.
        database = Room.databaseBuilder(getActivity().getApplicationContext(), AppDataBase.class, "NewDatabase")
                .allowMainThreadQueries()
                .build();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.frag_my_goal,container,false);
        unbinder=ButterKnife.bind(this,v);
        context = getActivity();
        setupWeeklyList();
        setupAllDaysList();
        // A stored day count of "0", which getPreference also returns when nothing is saved, means
        // no goal yet, so the week strip and history keep their layout state.
        if(!getPreference("weeklygoal_daycount").equals("0")){
            updateWeekView();
        }
        // Tapping the background closes both dropdowns and brings back the first-day row and the
        // start button; mmparent below does the same.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daysDropdown.setVisibility(View.GONE);
                allWeekDaysDropdown.setVisibility(View.GONE);
                firstdayof.setVisibility(View.VISIBLE);
                allweekDays.setVisibility(View.VISIBLE);
                btnstart.setVisibility(View.VISIBLE);
            }
        });

        mmparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daysDropdown.setVisibility(View.GONE);
                allWeekDaysDropdown.setVisibility(View.GONE);
                firstdayof.setVisibility(View.VISIBLE);
                allweekDays.setVisibility(View.VISIBLE);
                btnstart.setVisibility(View.VISIBLE);

            }
        });
        btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txtweek holds text such as "5Days", as updateWeekView writes it, and only its
                // first character is parsed, so "5Days" gives 5; text not starting with a digit
                // makes parseInt throw.
                String weeklyDays = txtweek.getText().toString();
                int dayCount= Integer.parseInt(weeklyDays.substring(0,1));
                String day = txtmdays.getText().toString();
                // Turns the chosen name into the index stored in preferences, matching the
                // positions in dayNames; any other text falls back to 0, Saturday.
                int firstDay;
                if (day.toLowerCase().equals("saturday")) {
                    firstDay = 0;
                } else if (day.toLowerCase().equals("sunday")) {
                    firstDay = 1;
                } else if (day.toLowerCase().equals("monday")) {
                    firstDay = 2;
                } else
                    firstDay = 0;


                Log.e("Days",""+dayCount);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // updateWeekView below already reads the new values.
                savePreference("weeklygoal_daycount",""+dayCount);
                savePreference("weeklygoal_firstday",""+firstDay);
                updateWeekView();
                Toast.makeText(getContext(), "Weekly goal updated.", Toast.LENGTH_LONG).show();
            }
        });
        return v;
    }

    /**
     * Needs weeklygoal_firstday to parse as an int, which holds for a missing key because
     * getPreference then returns "0".
     */
    void updateWeekView(){
        llDays.setVisibility(View.VISIBLE);
        rl_history.setVisibility(View.VISIBLE);
        int startDay = Integer.parseInt(getPreference("weeklygoal_firstday"));
        // The stored index is read here, before it is replaced below by a Calendar weekday
        // constant.
        txtmdays.setText(dayNames[startDay]);
        // stored index (0 = Sat, 1 = Sun, 2 = Mon) to a Calendar weekday
        if(startDay==0)
            startDay = Calendar.SATURDAY;
        else if(startDay==1)
            startDay = Calendar.SUNDAY;
        else if(startDay==2)
            startDay = Calendar.MONDAY;
        else
            startDay = Calendar.SATURDAY;

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // With the first day of week set, setting DAY_OF_WEEK moves the date to that weekday in
        // the week holding today. The loop below then yields seven consecutive dd/MM/yyyy dates,
        // for example Monday the 8th through Sunday the 14th when today is Thursday the 11th and
        // Monday is chosen.
        calendar.setFirstDayOfWeek(startDay);
        calendar.set(Calendar.DAY_OF_WEEK, startDay);
        String weeksdate[] = new String[7];
        int todayIndex = 0;
        for (int l = 0; l < 7; l++) {
            weeksdate[l] = sdf.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            Log.e("DAY", weeksdate[l]);
        }

        // Slots are filled by position, not by the weekday in the view name: slot 0 shows the
        // first day of the chosen week, whichever day that is.
        TextView[] textViews = {txtSun, txtMon, txtTue, txtWed, txtThu, txtFri, txtSat};

        // Uses the same pattern as the week dates so that today can be matched to a slot by string
        // comparison.
        String currentdate = sdf.format(Calendar.getInstance().getTime());

        for (int l = 0; l < 7; l++) {
            // The first two characters of dd/MM/yyyy are the day of the month.
            textViews[l].setText(weeksdate[l].substring(0,2));

            textViews[l].setTextColor(getActivity().getColor(R.color.nDarkGray));
            // This finds the slot for today's date. If no slot matches, todayIndex stays 0 and the
            // first slot is highlighted.
            if (currentdate.trim().equals(weeksdate[l].trim())) {
                Log.e("CurrentDaTE", "f: " + currentdate.trim());
                todayIndex = l;
            }

        }

        txtSun.setText(weeksdate[0].substring(0,2));
        txtMon.setText(weeksdate[1].substring(0,2));
        txtTue.setText(weeksdate[2].substring(0,2));
        txtWed.setText(weeksdate[3].substring(0,2));
        txtThu.setText(weeksdate[4].substring(0,2));
        txtFri.setText(weeksdate[5].substring(0,2));
        txtSat.setText(weeksdate[6].substring(0,2));

        // Tapping the day strip opens the report screen.
        llDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), report.class);
                getActivity().startActivity(intent);
            }
        });
        // One flag per slot, true when the DAO returns at least one workout stored under that
        // slot's date string.
        Boolean[] flag = new Boolean[7];

        for (int k = 0; k < 7; k++) {
            if (database.getWorkoutDao().getWorkoutsByDate(weeksdate[k]).size() != 0) {
                flag[k] = true;
            } else {
                flag[k] = false;
            }
        }
        // Calendar.SATURDAY is 7, SUNDAY is 1 and MONDAY is 2, and mod 7 maps each to its own
        // place in this list: Saturday gives (0+7)%7 = 0, "Sat", then Sun to Fri; Monday gives 2,
        // "Mon", then Tue to Sun.
        String[] shortDayNames = {"Sat","Sun","Mon","Tue","Wed","Thu","Fri"};
        tv_day1.setText(shortDayNames[(0+startDay)%7]);
        tv_day2.setText(shortDayNames[(1+startDay)%7]);
        tv_day3.setText(shortDayNames[(2+startDay)%7]);
        tv_day4.setText(shortDayNames[(3+startDay)%7]);
        tv_day5.setText(shortDayNames[(4+startDay)%7]);
        tv_day6.setText(shortDayNames[(5+startDay)%7]);
        tv_day7.setText(shortDayNames[(6+startDay)%7]);

        RelativeLayout[] relativeLayouts = {rlSun, rlMon, rlTue, rlWed, rlThu, rlFri, rlSat};

        int count = 0;

        // Every circle gets the outline first so that a slot without workouts loses any earlier
        // fill; count ends as the number of days this week with a workout.
        for (int k = 0; k < 7; k++) {
            relativeLayouts[k].setBackground(getActivity().getDrawable(R.drawable.m_border_circle));
            if (flag[k] == true) {
                relativeLayouts[k].setBackground(getActivity().getDrawable(R.drawable.m_circle));
                count += 1;
            }

        }
        // Written as for example "5Days"; the start button parses back only its first character.
        txtweek.setText(getPreference("weeklygoal_daycount")+"Days");
        // Progress as workout days over the goal: 3 workout days against a goal of 5 shows "3/5".
        txtmore.setText(count+"/"+getPreference("weeklygoal_daycount"));
        // Applied last, so today's red circle and white text override the fill and gray set above.
        relativeLayouts[todayIndex].setBackground(getActivity().getDrawable(R.drawable.m_red_circle));
        textViews[todayIndex].setTextColor(getActivity().getColor(R.color.white));
    }

    /**
     * Every setting is stored as a string in the private "userdata" file.
     */
    void savePreference(String key, String value){
        SharedPreferences sp = getActivity().getSharedPreferences("userdata",Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString(key, value);
        spe.apply();
    }
    /**
     * Returns "0" for a missing or empty value, so callers can always parse the result and treat
     * "0" as not set.
     */
    String getPreference(String key){
        SharedPreferences sp = getActivity().getSharedPreferences("userdata",Context.MODE_PRIVATE);
        String result = sp.getString(key, "0");
        if(result==null)
            return "0";
        if(result.length()==0)
            return "0";
        if(result.equals(""))
            return "0";
        return result;
    }
    /**
     * Fills the first-day list with dayNames and shares its dropdown and the chosen-day text
     * through static AppState fields.
     */
    void setupAllDaysList(){
        AppState.firstDayDropdown = allWeekDaysDropdown;
        SpinnerAdapter firstDayAdapter = new SpinnerAdapter(context, dayNames);
        lstAllDays.setAdapter(firstDayAdapter);
        AppState.firstDayText = txtmdays;
    }
    /**
     * Offers goals of 4 to 7 days, each a single digit, which the start button relies on when it
     * parses only the first character of txtweek.
     */
    void setupWeeklyList(){
        String[] weeklyNums = {"4", "5", "6", "7"};
        DaysSpinnerAdapter weeklyDaysAdapter = new DaysSpinnerAdapter(context, weeklyNums);
        lstWeeklyDays.setAdapter(weeklyDaysAdapter);
        AppState.weeklyDaysText = txtweek;
        AppState.weeklyDaysDropdown = daysDropdown;
        AppState.firstDayTitle = firstdayof;
        AppState.firstDayRow = allweekDays;
        AppState.startButton = btnstart;
    }

    /**
     * The database is closed here rather than in onDestroyView, because the fragment can build a
     * new view before it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        database.close();
    }

    /**
     * Clears the bound view fields; they stay null until onCreateView binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Tapping the open weekly-count dropdown closes it and shows the first-day row and the start
     * button again.
     */
    @OnClick(R.id.daysDropdown)
    public void onDaysDropdownClicked() {
        daysDropdown.setVisibility(View.GONE);
        firstdayof.setVisibility(View.VISIBLE);
        allweekDays.setVisibility(View.VISIBLE);
        btnstart.setVisibility(View.VISIBLE);
    }
    /**
     * Opens the weekly-count dropdown and hides everything below it, including the first-day
     * dropdown.
     */
    @OnClick(R.id.rldays)
    public void onRldaysClicked() {
        daysDropdown.setVisibility(View.VISIBLE);
        allWeekDaysDropdown.setVisibility(View.GONE);
        firstdayof.setVisibility(View.GONE);
        allweekDays.setVisibility(View.GONE);
        btnstart.setVisibility(View.GONE);
    }

    /**
     * Opens the first-day dropdown; the start button stays hidden until a background tap restores
     * it.
     */
    @OnClick(R.id.allweekDays)
    public void onViewClicked() {
        allWeekDaysDropdown.setVisibility(View.VISIBLE);
        btnstart.setVisibility(View.GONE);
    }
}
