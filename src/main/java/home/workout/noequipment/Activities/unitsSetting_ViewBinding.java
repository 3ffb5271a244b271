/*
 * Links a unitsSetting screen to its layout. The constructor fills the screen's view fields by id
 * and sets click listeners on the weight and height rows, which call onWeightClicked and
 * onHeightClicked. unbind clears those fields and removes the listeners. The two row views are
 * also kept here, so unbind can still detach their listeners after the screen's fields are nulled.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class unitsSetting_ViewBinding implements Unbinder {
    private unitsSetting target;
    private View weightClickView;
    private View heightClickView;

    public unitsSetting_ViewBinding(final unitsSetting unitsSetting, View view) {
        this.target = unitsSetting;
        unitsSetting.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        unitsSetting.selectedWeight = Utils.findRequiredViewAsType(view, R.id.selectedWeight, "field 'selectedWeight'", TextView.class);
        // The row is looked up as a plain View first, so the same object can be cast into the
        // field and also kept for listener removal.
        View weightView = Utils.findRequiredView(view, R.id.weight, "field 'weight' and method 'onWeightClicked'");
        unitsSetting.weight = Utils.castView(weightView, R.id.weight, "field 'weight'", LinearLayout.class);
        this.weightClickView = weightView;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap opens only one dialog.
        weightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                unitsSetting.onWeightClicked();
            }
        });
        unitsSetting.selectedHeight = Utils.findRequiredViewAsType(view, R.id.selectedHeight, "field 'selectedHeight'", TextView.class);
        View heightView = Utils.findRequiredView(view, R.id.height, "field 'height' and method 'onHeightClicked'");
        unitsSetting.height = Utils.castView(heightView, R.id.height, "field 'height'", LinearLayout.class);
        this.heightClickView = heightView;
        heightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                unitsSetting.onHeightClicked();
            }
        });
    }

    @Override
    public void unbind() {
        unitsSetting unitsSetting = this.target;
        if (unitsSetting != null) {
            this.target = null;
            unitsSetting.toolbar = null;
            unitsSetting.selectedWeight = null;
            unitsSetting.weight = null;
            unitsSetting.selectedHeight = null;
            unitsSetting.height = null;
            // Removing the listener drops the view's path, through the anonymous listener, back to
            // the screen.
            this.weightClickView.setOnClickListener(null);
            this.weightClickView = null;
            this.heightClickView.setOnClickListener(null);
            this.heightClickView = null;
            return;
        }
        // Thrown on a second unbind, because target is null after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
