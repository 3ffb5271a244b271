/*
 * Wires the goal fragment's fields to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it, and attaches click listeners to the three
 * views that have handler methods. Utils lookups throw when an id is missing or the view has
 * another type, naming the field in the message. unbind reverses this by nulling every field and
 * detaching the three listeners, and it may be called only once.
 */
package home.workout.noequipment.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class fragMyGoal_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, so a second unbind call finds null and throws.
   */
  private fragMyGoal target;

  /**
   * Kept, with the two fields below, only so that unbind can remove the listener set on that view.
   */
  private View daysDropdownView;

  private View rldaysView;

  private View allweekDaysView;

  public fragMyGoal_ViewBinding(final fragMyGoal target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown if the view is missing or is of
    // another type.
    target.txtweek = Utils.findRequiredViewAsType(source, R.id.txtweek, "field 'txtweek'", TextView.class);
    target.weeklygoal = Utils.findRequiredViewAsType(source, R.id.weeklygoal, "field 'weeklygoal'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.forbetter = Utils.findRequiredViewAsType(source, R.id.forbetter, "field 'forbetter'", TextView.class);
    target.weekTraining = Utils.findRequiredViewAsType(source, R.id.weekTraining, "field 'weekTraining'", TextView.class);
    // Views with a click handler are looked up untyped, cast separately, and given a
    // DebouncingOnClickListener, which ignores repeat clicks in quick succession before calling
    // the fragment method.
    view = Utils.findRequiredView(source, R.id.daysDropdown, "field 'daysDropdown' and method 'onDaysDropdownClicked'");
    target.daysDropdown = Utils.castView(view, R.id.daysDropdown, "field 'daysDropdown'", RelativeLayout.class);
    daysDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaysDropdownClicked();
      }
    });
    // Same pattern: a tap on rldays calls onRldaysClicked.
    view = Utils.findRequiredView(source, R.id.rldays, "field 'rldays' and method 'onRldaysClicked'");
    target.rldays = Utils.castView(view, R.id.rldays, "field 'rldays'", RelativeLayout.class);
    rldaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRldaysClicked();
      }
    });
    target.firstdayof = Utils.findRequiredViewAsType(source, R.id.firstdayof, "field 'firstdayof'", TextView.class);
    // allweekDays is routed to onViewClicked, which opens the first-day dropdown.
    view = Utils.findRequiredView(source, R.id.allweekDays, "field 'allweekDays' and method 'onViewClicked'");
    target.allweekDays = Utils.castView(view, R.id.allweekDays, "field 'allweekDays'", RelativeLayout.class);
    allweekDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views have no handler and are looked up with their type directly.
    target.btnstart = Utils.findRequiredViewAsType(source, R.id.btnstart, "field 'btnstart'", ImageButton.class);
    target.lstWeeklyDays = Utils.findRequiredViewAsType(source, R.id.lstWeeklyDays, "field 'lstWeeklyDays'", ListView.class);
    target.lstAllDays = Utils.findRequiredViewAsType(source, R.id.lstAllDays, "field 'lstAllDays'", ListView.class);
    target.allWeekDaysDropdown = Utils.findRequiredViewAsType(source, R.id.allWeekDaysDropdown, "field 'allWeekDaysDropdown'", RelativeLayout.class);
    target.txtmdays = Utils.findRequiredViewAsType(source, R.id.txtmdays, "field 'txtmdays'", TextView.class);
    target.txtmore = Utils.findRequiredViewAsType(source, R.id.txtmore, "field 'txtmore'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.mmparent = Utils.findRequiredViewAsType(source, R.id.mmparent, "field 'mmparent'", RelativeLayout.class);
    target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'llDays'", LinearLayout.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    target.txtSun = Utils.findRequiredViewAsType(source, R.id.txtSun, "field 'txtSun'", TextView.class);
    target.txtMon = Utils.findRequiredViewAsType(source, R.id.txtMon, "field 'txtMon'", TextView.class);
    target.txtTue = Utils.findRequiredViewAsType(source, R.id.txtTue, "field 'txtTue'", TextView.class);
    target.txtWed = Utils.findRequiredViewAsType(source, R.id.txtWed, "field 'txtWed'", TextView.class);
    target.txtThu = Utils.findRequiredViewAsType(source, R.id.txtThu, "field 'txtThu'", TextView.class);
    target.txtFri = Utils.findRequiredViewAsType(source, R.id.txtFri, "field 'txtFri'", TextView.class);
    target.txtSat = Utils.findRequiredViewAsType(source, R.id.txtSat, "field 'txtSat'", TextView.class);
    target.rlSun = Utils.findRequiredViewAsType(source, R.id.rlSun, "field 'rlSun'", RelativeLayout.class);
    target.rlMon = Utils.findRequiredViewAsType(source, R.id.rlMon, "field 'rlMon'", RelativeLayout.class);
    target.rlTue = Utils.findRequiredViewAsType(source, R.id.rlTue, "field 'rlTue'", RelativeLayout.class);
    target.rlWed = Utils.findRequiredViewAsType(source, R.id.rlWed, "field 'rlWed'", RelativeLayout.class);
    target.rlThu = Utils.findRequiredViewAsType(source, R.id.rlThu, "field 'rlThu'", RelativeLayout.class);
    target.rlFri = Utils.findRequiredViewAsType(source, R.id.rlFri, "field 'rlFri'", RelativeLayout.class);
    target.rlSat = Utils.findRequiredViewAsType(source, R.id.rlSat, "field 'rlSat'", RelativeLayout.class);
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", TextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", TextView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", TextView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
  }

  /**
   * The target is copied to a local before the field is cleared, so the lines below can still
   * reach the fragment.
   */
  @Override
  public void unbind() {
    fragMyGoal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no views after its view is destroyed.
    target.txtweek = null;
    target.weeklygoal = null;
    target.recommend = null;
    target.forbetter = null;
    target.weekTraining = null;
    target.daysDropdown = null;
    target.rldays = null;
    target.firstdayof = null;
    target.allweekDays = null;
    target.btnstart = null;
    target.lstWeeklyDays = null;
    target.lstAllDays = null;
    target.allWeekDaysDropdown = null;
    target.txtmdays = null;
    target.txtmore = null;
    target.parent = null;
    target.mmparent = null;
    target.llDays = null;
    target.rl_history = null;
    target.txtSun = null;
    target.txtMon = null;
    target.txtTue = null;
    target.txtWed = null;
    target.txtThu = null;
    target.txtFri = null;
    target.txtSat = null;
    target.rlSun = null;
    target.rlMon = null;
    target.rlTue = null;
    target.rlWed = null;
    target.rlThu = null;
    target.rlFri = null;
    target.rlSat = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;

    // Detaching the listeners stops the released views from calling into the fragment.
    daysDropdownView.setOnClickListener(null);
    daysDropdownView = null;
    rldaysView.setOnClickListener(null);
    rldaysView = null;
    allweekDaysView.setOnClickListener(null);
    allweekDaysView = null;
  }
}
