/*
 * Links healthData's annotated fields to views in the inflated layout and routes clicks on the
 * gender and birth-year rows to its handler methods. The constructor looks up each view by id as a
 * required view and casts it to the field's type; the description strings name the field in the
 * error raised when a view is missing. unbind undoes all of it.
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

public class healthData_ViewBinding implements Unbinder {
  private healthData target;

  /**
   * Kept so that unbind can detach the click listener from the same views it was attached to.
   */
  private View genderView;

  private View yearOfBirthView;

  public healthData_ViewBinding(final healthData target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selectedGender = Utils.findRequiredViewAsType(source, R.id.selectedGender, "field 'selectedGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onGenderClicked'");
    target.gender = Utils.castView(view, R.id.gender, "field 'gender'", LinearLayout.class);
    genderView = view;
    // The debouncing listener filters quick repeat clicks, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked();
      }
    });
    target.selectedyear = Utils.findRequiredViewAsType(source, R.id.selectedyear, "field 'selectedyear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yearOfBirth, "field 'yearOfBirth' and method 'onYearOfBirthClicked'");
    target.yearOfBirth = Utils.castView(view, R.id.yearOfBirth, "field 'yearOfBirth'", LinearLayout.class);
    yearOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearOfBirthClicked();
      }
    });
  }

  @Override
  public void unbind() {
    healthData target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selectedGender = null;
    target.gender = null;
    target.selectedyear = null;
    target.yearOfBirth = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    genderView.setOnClickListener(null);
    genderView = null;
    yearOfBirthView.setOnClickListener(null);
    yearOfBirthView = null;
  }
}
