/*
 * Opens a screen from the activity_privacy_policy layout with a toolbar and the title Privacy
 * Policy; the toolbar's up arrow closes it.
 */
package home.workout.noequipment.Romel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import home.workout.noequipment.R;

/**
 * Shows the privacy policy text from the privacy_policy string.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The arrow is shown here, and the listener below handles it by finishing, which returns
        // to the screen that started this one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The support action bar is already set, so the title appears in the toolbar.
        setTitle("Privacy Policy");
    }
}
