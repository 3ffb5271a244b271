/*
 * Connects fourWeekChallenge's toolbar and weekRecycler fields to views found under the given
 * source view. ButterKnife's findRequiredViewAsType throws when a view is missing or of the wrong
 * type. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class fourWeekChallenge_ViewBinding implements Unbinder {
    private fourWeekChallenge target;

    public fourWeekChallenge_ViewBinding(fourWeekChallenge target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.weekRecycler = Utils.findRequiredViewAsType(source, R.id.weekRecycler, "field 'weekRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        fourWeekChallenge target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.weekRecycler = null;
    }
}
