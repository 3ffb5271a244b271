/*
 * Shows and edits two profile values, gender and birth year, kept as strings in the
 * "settingModule" shared preferences. onCreate binds the views and sets up a toolbar whose
 * navigation button closes the screen, then reads the stored values into the two labels. Tapping a
 * row, wired by healthData_ViewBinding, opens either a single-choice gender dialog or a
 * number-picker year dialog. Each confirmed choice is written back through saveSetting and shown
 * on its label at once. genderIndex and pickedYear carry dialog state between these calls.
 */
package home.workout.noequipment.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shawnlin.numberpicker.NumberPicker;

import home.workout.noequipment.R;

import java.util.Arrays;

public class healthData extends AppCompatActivity {
    @BindView(R.id.gender)
    LinearLayout gender;
    @BindView(R.id.yearOfBirth)
    LinearLayout yearOfBirth;
    @BindView(R.id.selectedGender)
    TextView selectedGender;
    @BindView(R.id.selectedyear)
    TextView selectedyear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Row index of the stored gender: 0 for Male, 1 for Female, -1 when neither is stored. It is
     * the preselected row of the gender dialog, where -1 leaves no row checked.
     */
    int genderIndex = 0;
    /**
     * Year taken from the picker. It is reset each time the year dialog opens and is saved only
     * when Set is pressed.
     */
    int pickedYear = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data);
        // Must run before any bound field is used; until then toolbar and the labels are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        setTitle("Health Data");
        // Runs after binding, so both labels exist when the stored values are written into them.
        loadGender();
        loadBirthYear();
    }

    /**
     * getSetting returns "0" for a year never saved, so the label shows 1990. That default is
     * displayed only and is not stored.
     */
    private void loadBirthYear() {
        if (getSetting("birthyear").equals("0"))
            selectedyear.setText("1990");
        else
            selectedyear.setText(getSetting("birthyear"));
    }

    /**
     * A missing setting comes back as "0", which matches neither name and falls to the last branch
     * with index -1.
     */
    void loadGender() {
        if (getSetting("healthGender").equals("Male"))
            genderIndex=0;
        else if (getSetting("healthGender").equals("Female")) {
            selectedGender.setText(getSetting("healthGender"));
            genderIndex=1;
        }
        else {
            selectedGender.setText("Noting selected");
            genderIndex=-1;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    /**
     * Called by the debounced click listener that healthData_ViewBinding attaches to the gender
     * row.
     */
    @OnClick(R.id.gender)
    public void onGenderClicked() {
        showGenderDialog();
    }

    @OnClick(R.id.yearOfBirth)
    public void onYearOfBirthClicked() {
        showYearDialog();
    }
    void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
         final String[] genders=new String[]{ "Male", "Female"};
        // Row indexes follow the genders order, so index picks the matching string. A tap saves
        // the choice at once, and the dialog stays open.
        builder.setSingleChoiceItems(genders, genderIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                String choice = Arrays.asList(genders).get(index);
                selectedGender.setText(choice);
                saveSetting("healthGender",choice);
                genderIndex=index;
            }
        })
                .create()
                .show();
    }
    void saveSetting(String name,String value){
        // Every setting on this screen shares this one file.
        SharedPreferences settings = getSharedPreferences("settingModule", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name,value);
        editor.apply();
    }
    // Returns "0" when the setting has not been stored yet
    String getSetting(String name){
        SharedPreferences settings = getSharedPreferences("settingModule", MODE_PRIVATE);
        return settings.getString(name, "0");
    }
    /**
     * pickedYear starts at the year the picker shows and follows the picker value, so pressing Set
     * without moving the picker saves the shown year.
     */
    void showYearDialog(){
        // A new dialog and view are built on every call, so no picker state survives from an
        // earlier opening.
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = getLayoutInflater();
        final View view=inflater.inflate(R.layout.dialog_year, null);
        dialog.setContentView(view);
        TextView yearCancel=view.findViewById(R.id.yearCancel);
        TextView yearSet=view.findViewById(R.id.yearSet);
        final NumberPicker numberPicker=view.findViewById(R.id.number_picker);
        // The picker takes its starting value from the dialog layout, not from the stored birth
        // year.
        pickedYear=numberPicker.getValue();

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                // Reads the picker captured by the closure, which gives the same value as newVal.
                pickedYear=numberPicker.getValue();
            }
        });
        yearSet.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
              // Stored as a decimal string so that loadBirthYear can read it back through
              // getSetting on the next launch.
              saveSetting("birthyear",String.valueOf(pickedYear));
                selectedyear.setText(String.valueOf(pickedYear));
                dialog.dismiss();
            }
        });
        yearCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Cancel stores nothing; pickedYear may still hold the last scrolled value until
                // the next opening resets it.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
