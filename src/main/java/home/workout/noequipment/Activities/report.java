/*
 * Shows a progress report: a line chart of logged body weights against day of year with a flat
 * average line, the heaviest and lightest weights, workout totals, a Sunday-to-Saturday strip of
 * the current week marking workout days and today, and a BMI reading on a sliding scale. onResume
 * rebuilds all of it from a Room database opened in onCreate and from the "userdata" shared
 * preferences, which hold the weight in kilograms plus the chosen weight and height units. EditBmi
 * opens a dialog that converts values as the units are toggled, then saves the weight to both
 * preferences and the database and refreshes the chart, extremes and BMI. The weightunit and
 * heightUnit fields are shared by the dialog listeners and the display methods, and several
 * display steps read state an earlier step filled, so onResume calls them in a fixed order.
 */
package home.workout.noequipment.Activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import home.workout.noequipment.DataBase.AppDataBase;
import home.workout.noequipment.DataBase.entity.UserData;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the loaded report data in fields so the chart formatter, the extremes and the average can
 * read what loadWeights last filled.
 */
public class report extends AppCompatActivity {
    /**
     * Body weights in the display unit, index-aligned with days; loadWeights clears and refills
     * both together, and drawChart and the min/max methods read them by the same index.
     */
    List<Float> weights = new ArrayList<>();
    /**
     * Day-of-year x positions for the weights above, one per stored row.
     */
    List<Integer> days = new ArrayList<>();
    /**
     * Two-digit day-of-month labels indexed by day of year, read by the chart's x-axis formatter.
     */
    List<String> dayLabels=new ArrayList<>();
    /**
     * Entries for the weight series; yVals2 holds the flat average line at the same x positions.
     * Both are cleared and rebuilt on each drawChart call.
     */
    ArrayList<Entry> yVals = new ArrayList<>();
    ArrayList<Entry> yVals2 = new ArrayList<>();
    /**
     * Mean of the weights list, so it is in the same unit as the weight series.
     */
    float average = 0;
    /**
     * Formats with up to two decimals and no forced leading zero: 22.857 becomes "22.86", and 0.5
     * becomes ".5". The separator is always ".", whatever the device locale, because the text is
     * parsed back with Double.valueOf and Float.valueOf.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
    DecimalFormat decimalFormat2 = new DecimalFormat("#");
    LineChart chart;
    /**
     * 0 means kilograms and 1 means pounds; the dialog's unit buttons change it at once, before
     * save, and loadWeights and updateBmi reload it from preferences.
     */
    int weightunit = 0;
    /**
     * 0 means centimetres and 1 means feet and inches; set from preferences in updateBmi and
     * changed by the dialog's height unit buttons.
     */
    int heightUnit = 0;
    String tempDay = null;
    /**
     * Current day of the year, set by updateDayOfYear on each resume; it is the key the dialog's
     * save uses for today's weight row.
     */
    int dayOfYear = 0;
    /**
     * Built with main-thread queries allowed, so every DAO call in this activity runs
     * synchronously on the UI thread.
     */
    AppDataBase database;
    @BindView(R.id.ll_scroll)
    LinearLayout llScroll;
    @BindView(R.id.txt_bmiScroll)
    TextView txtBmiScroll;
    @BindView(R.id.txt_userCondition)
    TextView txtUserCondition;
    @BindView(R.id.txt_bmi)
    TextView txtBmi;
    @BindView(R.id.current_height)
    TextView currentHeight;
    @BindView(R.id.txt_current)
    TextView txtCurrent;
    @BindView(R.id.txt_anualAverage)
    TextView txtAnualAverage;
    @BindView(R.id.txt_haviest)
    TextView txtHaviest;
    @BindView(R.id.txt_lightest)
    TextView txtLightest;
    @BindView(R.id.ll_days)
    LinearLayout llDays;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_History)
    TextView txtHistory;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_bmiScale)
    RelativeLayout rlBmiScale;
    @BindView(R.id.rl_bmi)
    RelativeLayout rlBmi;
    @BindView(R.id.rl_current)
    RelativeLayout rlCurrent;
    @BindView(R.id.txtcal)
    TextView txtcal;
    @BindView(R.id.txtminutes)
    TextView txtminutes;
    @BindView(R.id.txtworkout)
    TextView txtworkout;
    @BindView(R.id.rl_current_weight)
    RelativeLayout rlCurrentWeight;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Report");
        chart = findViewById(R.id.chart);
        // A new database instance per activity instance; onDestroy closes it, so no DAO call may
        // run after that.
        database= Room.databaseBuilder(getApplicationContext(), AppDataBase.class, "NewDatabase").allowMainThreadQueries().build();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        // updateDayOfYear runs first so a later save is keyed by today, and loadWeights must run
        // before showMinMaxWeights, which reads the weights list it fills.
        super.onResume();
        updateDayOfYear();
        fillDayLabels();
        // loadWeights refreshes weightunit from preferences, so the chart converts with the saved
        // unit, also on the first resume.
        loadWeights();
        updateWeekCalendar();
        showWorkoutStats();
        showMinMaxWeights();
        updateBmi();
    }

    /**
     * Shows the extremes of the weights list in the display unit, printed as raw floats with no
     * rounding. The size check keeps getMaxWeight and getMinWeight from reading index 0 of an
     * empty list.
     */
    void showMinMaxWeights(){
        if(weights.size()>0){
            // The weights list holds pounds when the saved unit is 1.
            String unit = weightunit == 0 ? "Kg" : "lbs";
            txtHaviest.setText(String.valueOf(getMaxWeight())+unit);
            txtLightest.setText(String.valueOf(getMinWeight())+unit);
        }else{
            txtHaviest.setText("0 Kg");
            txtLightest.setText("0 Kg");
        }

    }

    /**
     * Computes BMI from preferences alone: the stored weight is always kilograms, because save
     * converts pounds before storing, and height comes from the cm key or from the feet and in
     * keys depending on heightUnit.
     */
    void updateBmi() {
        weightunit = Integer.valueOf(getPreference("weightUnit"));
        txtCurrent.setText(getPreference("weight") + " kg");
        double curWeight = 0;
        double curHeight = 0;
        heightUnit = Integer.valueOf(getPreference("heightUnit"));
        String tempFeet = getPreference("feet");
        String tempCm = getPreference("cm");
        String tempIn = getPreference("in");

        // Feet and inches are converted before the unit is checked; getPreference returns "0" for
        // a missing or empty key, so these parses get a number even in centimetre mode. Example: 5
        // ft 9 in gives 152.4 + 22.86 = 175.26 cm.
        double feetInCm = Double.valueOf(tempFeet) * 30.48;
        double inchesInCm = Double.valueOf(tempIn) * 2.54;
        double totalCm = feetInCm + inchesInCm;
        if (heightUnit == 0) {
            if (tempCm.equals("") || tempCm.length() == 0 || tempCm == null) {
                tempCm = "0";
            }
            currentHeight.setText(tempCm + " CM");
            curHeight = Double.valueOf(tempCm);
            curWeight = Double.valueOf(getPreference("weight"));
        } else {
            if (tempFeet.equals("") || tempFeet.length() == 0 || tempFeet == null) {
                tempFeet = "0";
            }
            if (tempIn.equals("") || tempIn.length() == 0 || tempIn == null) {
                tempIn = "0";
            }
            currentHeight.setText(tempFeet + " FT " + tempIn + " IN");
            curWeight = Double.valueOf(getPreference("weight"));
            curHeight = totalCm;
        }

        // Example: 70 kg at 175 cm gives 70 / (1.75 × 1.75) = 22.857, shown as "22.86" and rated
        // normal weight.
        double bmi = calculateBmi(curWeight, curHeight);
        txtBmiScroll.setText(decimalFormat.format(bmi));
        txtBmi.setText(decimalFormat.format(bmi));
        // The bands are checked in order with inclusive upper bounds: 18.5 is underweight, 24.9
        // normal and 24.95 overweight. Each band slides the scale strip to its own fixed offset.
        if (bmi <= 18.5) {
            animateScroll(-300);
            txtUserCondition.setText("Underweight");
        } else if (bmi > 18.5 && bmi <= 24.9) {
            animateScroll(-200);
            txtUserCondition.setText("Normal weight");


        } else if (bmi > 24.9 && bmi <= 29.9) {
            animateScroll(200);
            txtUserCondition.setText("Overweight");
        } else if (bmi > 29.9) {
            txtUserCondition.setText("Obese");
            animateScroll(300);
        }

    }

    /**
     * Builds two series from the parallel weights and days lists: the logged weights as a filled
     * blue curve, and a red line at the average for every logged day. loadWeights calls it only
     * when there is at least one row.
     */
    void drawChart() {
        yVals.clear();
        yVals2.clear();
        for (int i = 0; i < weights.size(); i++) {
            yVals.add(new Entry(days.get(i), weights.get(i)));
            // Every point of the second series has the same y, so it draws as a horizontal line
            // across the logged days.
            yVals2.add(new Entry(days.get(i), average));

        }
            Log.e("Entries Size",""+yVals.size());
        LineDataSet set1, set2;
        set1 = new LineDataSet(yVals, "");
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setPinchZoom(true);
        chart.setDoubleTapToZoomEnabled(true);
        chart.setHorizontalScrollBarEnabled(true);
        // Limits the visible span to 20 x units, that is 20 days, with dragging and pinch zoom
        // reaching the rest.
        chart.setVisibleXRangeMaximum(20);
        chart.notifyDataSetChanged();
        set2 = new LineDataSet(yVals2, "");
        set2.setColor(ContextCompat.getColor(this, R.color.nRed));
        set2.setCircleColor(ContextCompat.getColor(this, R.color.nRed));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setDrawValues(false);
        set2.setDrawCircles(false);
        set2.setHighlightEnabled(false);
        set1.setColor(ContextCompat.getColor(this, R.color.nBlue));
        set1.setCircleColor(ContextCompat.getColor(this, R.color.nBlue));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setHighlightEnabled(false);
        set1.setFillDrawable(getDrawable(R.drawable.gradiantblue));
        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x values are days of the year; show the day of month as the label
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the x value to an index into dayLabels; fillDayLabels stores 367
                // entries, which covers every day-of-year value from 1 to 366.
                return dayLabels.get((int) value);
            }
        });
        YAxis yAxis = chart.getAxisRight();
        yAxis.setSpaceTop(20f);
        // Only the right axis is hidden; the left axis keeps its labels, with grid lines turned
        // off above.
        yAxis.setEnabled(false);
        chart.setDragEnabled(true);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        chart.setData(data);
        chart.animateX(1500);
        chart.invalidate();

    }

    /**
     * Takes a View so it can serve as a click handler, and opens the history screen.
     */
    public void History(View view) {
        startActivity(new Intent(this, history.class));
    }

    /**
     * Fills the week strip: day-of-month numbers for Sunday to Saturday of the current week, a
     * circle on each day that has a workout record, and a red circle with white text on today.
     */
    void updateWeekCalendar() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // With Sunday as the first day of the week, setting DAY_OF_WEEK to Sunday moves the
        // calendar back to the start of the week containing today; stepping one day at a time then
        // yields the seven dates in order.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String days [] = new String [7];

        //collect dates of the current week starting on Sunday
        for (int i = 0; i < 7; i++) {
            // Dates are formatted as dd/MM/yyyy, and the same strings are passed to
            // getWorkoutsByDate below, so the workout lookup depends on records using this form.
            days[i] = dateFormat.format(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        TextView textViews []={txtSun,txtMon,txtTue,txtWed,txtThu,txtFri,txtSat};
        String todayIndex="0";
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = sdf.format(calendar.getTime());
        // Finds today's position by comparing formatted dates; on a Wednesday the match is at
        // index 3, counting Sunday as 0.
        for (int i = 0; i < 7; i++) {
            textViews[i].setText(days[0].substring(0,2));
            if(todayDate.trim().equals(days[i].trim())){
                todayIndex=i+"";
            }

        }
        // The first two characters of a dd/MM/yyyy string are the day of month, so a date starting
        // "07/" shows as "07".
        txtSun.setText(days[0].substring(0,2));
        txtMon.setText(days[1].substring(0,2));
        txtTue.setText(days[2].substring(0,2));
        txtWed.setText(days[3].substring(0,2));
        txtThu.setText(days[4].substring(0,2));
        txtFri.setText(days[5].substring(0,2));
        txtSat.setText(days[6].substring(0,2));
        // One DAO query per day, seven in all, each run on the main thread.
        Boolean hasWorkout [] =new Boolean[7];
        for (int i=0;i<7;i++) {
           List<WorkoutRecord> records= database.getWorkoutDao().getWorkoutsByDate(days[i]);
           if(records.size()!=0)
           {
               hasWorkout[i]=true;
           }
           else
           {
               hasWorkout[i]=false;
           }
        }
        // Only days with records get a background here; other days keep whatever background they
        // already have.
        RelativeLayout dayLayouts []= {rlSun,rlMon,rlTue,rlWed,rlThu,rlFri,rlSat};
        for (int i=0;i<7;i++)
        {
            if(hasWorkout[i])
            {
                dayLayouts[i].setBackground(getDrawable(R.drawable.m_circle));
            }

        }
        // Runs after the workout markers, so today's red circle replaces any workout circle on
        // today. Today always falls inside the current week, so todayIndex is always set by the
        // loop above.
        dayLayouts[Integer.valueOf(todayIndex)].setBackground(getDrawable(R.drawable.m_red_circle));
        textViews[Integer.valueOf(todayIndex)].setTextColor(getColor(R.color.white));
    }
    /**
     * Totals over every workout record: the count, the calories, and the durations summed then
     * divided by 60 with integer division, so durations of 150 and 100 give 250 / 60 = 4 in the
     * minutes field.
     */
    void showWorkoutStats(){
        List<WorkoutRecord> records;
        records=database.getWorkoutDao().getAllWorkouts();
        int calories=0,minutes=0,workout=records.size();
        for(int i=0;i<records.size();i++){
            calories=calories+records.get(i).getCalories();
            minutes=minutes+records.get(i).getDuration();
        }
        minutes=minutes/60;
        txtcal.setText(String.valueOf(calories));
        txtminutes.setText(String.valueOf(minutes));
        txtworkout.setText(String.valueOf(workout));
    }

    /**
     * Reloads every stored weight row, converting kilograms to pounds with 2.20462 when the saved
     * unit is 1, so 70 kg becomes about 154.32. It then computes the average and, if there is at
     * least one row, rebuilds the labels and the chart; with no rows the chart is left as it was.
     */
    @TargetApi(Build.VERSION_CODES.N)
    void loadWeights()
    {
        weights.clear();
        days.clear();
        weightunit = Integer.valueOf(getPreference("weightUnit"));
        List<UserData> data = database.getWorkoutDao().getAllUserData();
        for (int i = 0; i < data.size(); i++) {
        if(weightunit==0)
           { weights.add(data.get(i).getWeight());
               days.add(data.get(i).getDay());}
        else
            {weights.add((float)(data.get(i).getWeight()*2.20462));
            days.add(data.get(i).getDay());}
            Log.d("#",String.valueOf(weights.get(i))+" "+data.get(i).getWeight());
        }
        // Example with 70 and 72 kg shown in pounds: 154.32 + 158.73 = 313.06, an average of about
        // 156.53, printed unrounded after "Average: ".
        float weightSum = 0;
        for (int i = 0; i < data.size(); i++) {
            weightSum = weightSum + weights.get(i);
        }

        // Sums the unit-converted weights list, so the average line matches the weight series.
        // With no rows the average is 0.
        average = data.size() > 0 ? weightSum / (data.size()) : 0;
        txtAnualAverage.setText("Average: " + String.valueOf(average));
        if (data.size() > 0) {
            fillDayLabels();
            drawChart();
        }
    }


    /**
     * apply writes to disk later, but the in-memory preferences change at once, so the
     * getPreference calls made right after a save already see the new value.
     */
    void savePreference(String key, String value) {
        // This file name must match the one read in getPreference.
        SharedPreferences sharedPref = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Missing keys read as "0", and an empty stored string is mapped to "0" as well, so the
     * Integer.valueOf and Double.valueOf callers never parse an empty string; any other
     * non-numeric text would still make them throw NumberFormatException.
     */
    String getPreference(String key) {
        String value = getSharedPreferences("userdata", Context.MODE_PRIVATE).getString(key, "0");
        if (value == null || value.length() == 0 || value.equals("")) {
            value = "0";
        }
        return value;
    }

    /**
     * One dialog serves both weight and height; each call builds a new dialog with fresh
     * listeners. It starts from the stored kilogram weight and the current weightunit and
     * heightUnit fields.
     */
    @SuppressLint("NewApi")
    public void EditBmi(View view) {
        View popUpView = getLayoutInflater().inflate(R.layout.bmi_popup, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(popUpView);
        final TextView txt_kg = popUpView.findViewById(R.id.txt_kg);
        final TextView txt_lb = popUpView.findViewById(R.id.txt_lb);
        final TextView txt_in = popUpView.findViewById(R.id.txt_in);
        final TextView txt_cm = popUpView.findViewById(R.id.txt_cm);
        TextView save = popUpView.findViewById(R.id.txt_save);
        TextView cancel = popUpView.findViewById(R.id.txt_cancel);
        final EditText txt_weight = popUpView.findViewById(R.id.edit_weight);
        final EditText txt_feet = popUpView.findViewById(R.id.edit_fit);
        final EditText txt_in_ft = popUpView.findViewById(R.id.edit_in);
        final RelativeLayout rl_lb = popUpView.findViewById(R.id.rl_lb);
        final RelativeLayout rl_kg = popUpView.findViewById(R.id.rl_kg);
        final RelativeLayout rl_in = popUpView.findViewById(R.id.rl_in);
        final RelativeLayout rl_cm = popUpView.findViewById(R.id.rl_cm);
        double weight = Double.valueOf(getPreference("weight"));
        if (weightunit == 0) {
            rl_kg.setBackground(getDrawable(R.drawable.rectanglecolor));
            txt_kg.setTextColor(getColor(R.color.white));
            rl_lb.setBackground(getDrawable(R.drawable.rectangle));
            txt_lb.setTextColor(getColor(R.color.nDarkGray));
        } else {
            rl_kg.setBackground(getDrawable(R.drawable.rectangle));
            txt_kg.setTextColor(getColor(R.color.nDarkGray));
            rl_lb.setBackground(getDrawable(R.drawable.rectanglecolor));
            txt_lb.setTextColor(getColor(R.color.white));
            // Example: a stored 70 kg opens as 154.32 in pounds mode, since 70 × 2.20462 =
            // 154.3234 is shown with at most two decimals.
            double pounds = weight * 2.20462;
            weight = pounds;
        }
        txt_weight.setText(decimalFormat.format(weight));
        rl_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts only when the unit changes, and leaves an empty field as it is.
                if (weightunit == 0) {
                    return;
                }
                weightunit = 0;
                rl_kg.setBackground(getDrawable(R.drawable.rectanglecolor));
                txt_kg.setTextColor(getColor(R.color.white));
                rl_lb.setBackground(getDrawable(R.drawable.rectangle));
                txt_lb.setTextColor(getColor(R.color.nDarkGray));
                if (txt_weight.getText().toString().trim().isEmpty()) {
                    return;
                }
                // Example: switching 154.32 lbs to kilograms gives 154.32 / 2.20462 = 69.998,
                // which the two-decimal format shows as "70".
                double pounds = Double.valueOf(txt_weight.getText().toString().trim());
                double kilograms = pounds / 2.20462;
                txt_weight.setText(decimalFormat.format(kilograms));
            }
        });
        rl_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weightunit == 1) {
                    return;
                }
                weightunit = 1;
                rl_kg.setBackground(getDrawable(R.drawable.rectangle));
                txt_kg.setTextColor(getColor(R.color.nDarkGray));
                rl_lb.setBackground(getDrawable(R.drawable.rectanglecolor));
                txt_lb.setTextColor(getColor(R.color.white));
                if (txt_weight.getText().toString().trim().isEmpty()) {
                    return;
                }
                // The reverse step: 70 kg becomes 70 × 2.20462 = 154.3234, shown as "154.32".
                double kilograms = Double.valueOf(txt_weight.getText().toString().trim());
                double pounds = kilograms * 2.20462;
                txt_weight.setText(decimalFormat.format(pounds));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        String tempFeet = getPreference("feet");
        String tempCm = getPreference("cm");
        String tempIn = getPreference("in");

        // In centimetre mode the first field holds centimetres and the inches field is hidden, so
        // the same EditText carries either feet or centimetres depending on heightUnit.
        if (heightUnit == 0) {
            rl_cm.setBackground(getDrawable(R.drawable.rectanglecolor));
            txt_cm.setTextColor(getColor(R.color.white));
            rl_in.setBackground(getDrawable(R.drawable.rectangle));
            txt_in.setTextColor(getColor(R.color.nDarkGray));
            txt_in_ft.setVisibility(View.INVISIBLE);
            txt_feet.setText(tempCm);

        } else {
            txt_in_ft.setVisibility(View.VISIBLE);
            rl_cm.setBackground(getDrawable(R.drawable.rectangle));
            txt_cm.setTextColor(getColor(R.color.nDarkGray));
            rl_in.setBackground(getDrawable(R.drawable.rectanglecolor));
            txt_in.setTextColor(getColor(R.color.white));
            txt_feet.setText(tempFeet);
            txt_in_ft.setText(tempIn);
        }
        rl_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (heightUnit != 0) {
                    heightUnit = 0;
                    rl_cm.setBackground(getDrawable(R.drawable.rectanglecolor));
                    txt_cm.setTextColor(getColor(R.color.white));
                    rl_in.setBackground(getDrawable(R.drawable.rectangle));
                    txt_in.setTextColor(getColor(R.color.nDarkGray));
                    txt_in_ft.setVisibility(View.INVISIBLE);
                    Double feet = 0.0;
                    Double inches = 0.0;
                    if (!txt_feet.getText().toString().isEmpty()) {
                        feet = Double.parseDouble(txt_feet.getText().toString());
                    }
                    if (!txt_in_ft.getText().toString().isEmpty()) {
                        inches = Double.parseDouble(txt_in_ft.getText().toString());
                    }
                    // Converts to total inches first: 5 ft 9 in is 60 + 9 = 69 in, and 69 × 2.54
                    // puts "175.26" in the first field, with the hidden inches field reset to "0".
                    feet = feet * 12;
                    inches = feet + inches;
                    double cm = inches * 2.54;
                    txt_feet.setText(String.format(Locale.US, "%.2f", cm));
                    txt_in_ft.setText("0");
                }
            }
        });
        rl_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (heightUnit != 1) {
                    heightUnit = 1;
                    txt_in_ft.setVisibility(View.VISIBLE);
                    rl_cm.setBackground(getDrawable(R.drawable.rectangle));
                    txt_cm.setTextColor(getColor(R.color.nDarkGray));
                    rl_in.setBackground(getDrawable(R.drawable.rectanglecolor));
                    txt_in.setTextColor(getColor(R.color.white));
                    Double cm = 0.0;
                    if (!txt_feet.getText().toString().isEmpty()) {
                        cm = Double.parseDouble(txt_feet.getText().toString());
                    }
                    // Example: 175.26 cm × 0.393701 = 69.0 in, so feet is 69 / 12 truncated to 5,
                    // and the remainder 69 % 12 gives "9.00" inches.
                    double inches = cm * 0.393701;
                    double totalFeet = inches / 12;
                    int feet = (int) totalFeet;
                    double remainingInches = inches % 12;
                    txt_feet.setText("" + feet);
                    txt_in_ft.setText(String.format(Locale.US, "%.2f", remainingInches));
                }
            }
        });
        // Validates, stores the weight, stores the height, then refreshes in this order: chart
        // cleared, weights and average reloaded, BMI recomputed from the new preferences, extremes
        // shown from the reloaded list, dialog closed.
        save.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // An empty weight is not saved: the dialog stays open and nothing is stored.
                if (txt_weight.getText().toString().trim().isEmpty()) {
                    txt_weight.setError("Enter your weight");
                    return;
                }
                // The last save day is read before it is overwritten with today, so the comparison
                // uses the earlier value. A missing key reads as 0, which never equals a day of
                // year (1 to 366), so the first save inserts.
                int lastSaveDay=Integer.valueOf(getPreference("currentDay"));
                savePreference("currentDay", String.valueOf(dayOfYear));
                // same day: update today's weight entry, otherwise add a new one
                if (lastSaveDay==dayOfYear) {
                    savePreference("weightUnit", String.valueOf(weightunit));
                    // The weight preference and the database row always hold kilograms; kilograms
                    // typed by the user are stored as entered.
                    if (weightunit == 0) {
                        savePreference("weight", txt_weight.getText().toString().trim());
                        float value = Float.valueOf(txt_weight.getText().toString().trim());
                        database.getWorkoutDao().updateUserWeight(value, dayOfYear);
                    } else {
                        double pounds = Double.valueOf(txt_weight.getText().toString().trim());
                        // Pounds are converted and rounded to two decimals before storing, so
                        // 154.32 lbs is saved as "70" and written to the row as 70.0.
                        savePreference("weight", decimalFormat.format(pounds / 2.20462));
                        float kilograms = Float.valueOf(decimalFormat.format(pounds / 2.20462));
                        database.getWorkoutDao().updateUserWeight(kilograms, dayOfYear);
                    }
                }
                else {
                    // On a day with no earlier save, a new row keyed by today's day of year is
                    // added instead of updating one.
                    savePreference("weightUnit", String.valueOf(weightunit));
                    if (weightunit == 0) {
                        savePreference("weight", txt_weight.getText().toString().trim());
                        float value = Float.valueOf(txt_weight.getText().toString().trim());
                        database.getWorkoutDao().insertUserData(new UserData(dayOfYear, value));
                    } else {
                        double pounds = Double.valueOf(txt_weight.getText().toString().trim());
                        savePreference("weight", decimalFormat.format(pounds / 2.20462));
                        float kilograms = Float.valueOf(decimalFormat.format(pounds / 2.20462));
                        database.getWorkoutDao().insertUserData(new UserData(dayOfYear, kilograms));
                    }

                }
                // Only the keys of the active height unit are written, so the other unit's keys
                // keep their earlier values. In centimetre mode the first field's text is stored
                // under "cm".
                if (heightUnit == 0) {
                    savePreference("heightUnit", String.valueOf(heightUnit));
                    savePreference("cm", txt_feet.getText().toString().trim());
                } else {
                    savePreference("heightUnit", String.valueOf(heightUnit));
                    savePreference("feet", txt_feet.getText().toString().trim());
                    savePreference("in", txt_in_ft.getText().toString().trim());
                }
                chart.clear();
                loadWeights();
                updateBmi();
                showMinMaxWeights();
                dialog.dismiss();
            }
        });
        txtCurrent.setText(getPreference("weight"));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        database.close();
    }

    /**
     * Height edits open the same dialog as weight edits.
     */
    public void addHeight(View view) {
        EditBmi(view);
    }

    /**
     * ICU Calendar's DAY_OF_YEAR runs from 1 to 366; the local variable shadows the field until it
     * is copied in.
     */
    @TargetApi(Build.VERSION_CODES.N)
    void updateDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        System.out.println("Day of Year: " + dayOfYear);
        this.dayOfYear=dayOfYear;
    }

    /**
     * Appends 367 labels, where index i is the two-digit day of month of day i of the current
     * year, so index 32 is February 1 and gives "01". Index 0 falls before January 1 because the
     * calendar rolls out-of-range values into the neighbouring year.
     */
    void fillDayLabels()
    {
        for (int i = 0; i < 367; i++ ) {
            Calendar calendar = Calendar. getInstance ();
            calendar. set (Calendar. DAY_OF_YEAR, i);
            Date date = calendar. getTime ();
            DateFormat sdf = new SimpleDateFormat ( "dd" );
            System. out .println ( "Day " + i + " of the current year = " + sdf. format (date));
            dayLabels.add(sdf. format (date));

        }

    }
    /**
     * Linear scan starting from index 0; the caller must make sure the list is not empty, because
     * get(0) throws on an empty list.
     */
    float getMaxWeight() {
        float val = weights.get(0);
        for (int i = 1; i < weights.size(); i++) {
            if (weights.get(i) > val) {
                val = weights.get(i);
            }
        }
        return val;
    }

    /**
     * Same scan for the smallest value, with the same non-empty precondition.
     */
    float getMinWeight() {
        float val = weights.get(0);
        for (int i = 1; i < weights.size(); i++) {
            if (weights.get(i) < val) {
                val = weights.get(i);
            }
        }
        return val;
    }

    /**
     * Given a single target value, ObjectAnimator starts from the view's current translationX, so
     * each call slides the scale over two seconds from wherever the last one stopped.
     */
    void animateScroll(Integer offset) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(llScroll, "translationX", offset.intValue());
        animation.setDuration(2000);
        animation.start();
    }
    // weight in kg, height in cm
    double calculateBmi(double weight, double heightCm) {
        // heightm times heightCm / 100 is the height in metres squared: 175 cm gives 1.75 × 1.75 =
        // 3.0625.
        double heightm = heightCm / 100;
        return weight / (heightm * heightCm / 100);
    }
}
