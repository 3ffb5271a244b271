/*
 * Lets the user choose a weight unit (lbs or Kg) and a height unit (cm or in) from single-choice
 * dialogs, and keeps each choice as a string in the settingModule shared preferences. On create,
 * the stored values are read to set weightIndex and heightIndex, which preselect the dialog rows.
 * Picking a row updates the label, the stored string and the index together. The dialogs store the
 * exact strings from their units arrays, so the checks in initWeightUnit and initHeightUnit must
 * use the same spelling and case.
 */
package home.workout.noequipment.Activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import home.workout.noequipment.R;

import java.util.Arrays;

public class unitsSetting extends AppCompatActivity {
    /**
     * Row positions in the units arrays of the two dialogs, or -1 when the stored value matches
     * neither row, which leaves no row checked.
     */
    int weightIndex, heightIndex;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.selectedWeight)
    TextView selectedWeight;
    @BindView(R.id.selectedHeight)
    TextView selectedHeight;
    @BindView(R.id.weight)
    LinearLayout weight;
    @BindView(R.id.height)
    LinearLayout height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_units_setting);
        // Binding must run after setContentView and before toolbar is used, because it fills the
        // annotated fields from the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("Metric & imperial Unites");
        // Both init calls write to views filled by the bind call above, so they must run after it.
        initHeightUnit();
        initWeightUnit();
    }

    void initWeightUnit() {
        // getSetting returns "0" when nothing is stored, so a first launch falls through to the
        // last branch and gets index -1.
        if (getSetting("weightUnit").equals("lbs")) {
            weightIndex = 0;
        } else if (getSetting("weightUnit").equals("Kg")) {
            selectedWeight.setText(getSetting("weightUnit"));
            weightIndex = 1;
        } else {
            selectedWeight.setText("Noting selected");
            weightIndex = -1;
        }
    }

    void initHeightUnit() {
        if (getSetting("heightUnit").equals("cm")) {

            heightIndex = 0;
        } else if (getSetting("heightUnit").equals("in")) {
            selectedHeight.setText(getSetting("heightUnit"));
            heightIndex = 1;
        } else {
            selectedHeight.setText("Noting selected");
            heightIndex = -1;
        }

    }

    @OnClick(R.id.weight)
    public void onWeightClicked() {
        showWeightDialog();
    }

    @OnClick(R.id.height)
    public void onHeightClicked() {
        showHeightDialog();
    }


    void showWeightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The order of this array defines weightIndex: 0 is lbs and 1 is Kg, matching
        // initWeightUnit.
        final String[] units = {"lbs", "Kg"};
        builder.setTitle("weight Unit");
        builder.setSingleChoiceItems(units, weightIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row. For example, tapping the second row gives 1, stores
                // "Kg" and sets weightIndex to 1. The listener does not dismiss the dialog itself.
                String unit = Arrays.asList(units).get(which);
                selectedWeight.setText(unit);
                saveSetting("weightUnit", unit);
                weightIndex = which;
            }
        });
        builder.create().show();

    }

    void showHeightDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The order sets heightIndex: 0 is cm and 1 is in, matching initHeightUnit.
        final String[] units = {"cm", "in"};
        builder.setTitle("Height Unit");
        builder.setSingleChoiceItems(units, heightIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String unit = Arrays.asList(units).get(which);
                selectedHeight.setText(unit);
                saveSetting("heightUnit", unit);
                heightIndex = which;
            }
        });
        builder.create().show();

    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later getSetting sees the new value immediately.
     */
    void saveSetting(String key, String value) {
        SharedPreferences prefs = getSharedPreferences("settingModule", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Uses the same file name and private mode as saveSetting. A key that was never saved yields
     * the string "0".
     */
    String getSetting(String key) {
        SharedPreferences prefs = getSharedPreferences("settingModule", MODE_PRIVATE);
        return prefs.getString(key, "0");
    }
}
