/*
 * Assigns history's thirteen annotated view fields, looked up by id from the inflated layout, and
 * sets them back to null on unbind; no click handlers are attached. Each lookup is required and
 * cast to the field's type, and its description string names the field in the error raised when a
 * view is missing.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vrgsoft.calendar.VRCalendarView;

import home.workout.noequipment.R;

public class history_ViewBinding implements Unbinder {
  private history target;

  public history_ViewBinding(history target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind in onCreate, so every field is set before onResume uses
    // any of them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", VRCalendarView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.historyRecycler, "field 'historyRecycler'", RecyclerView.class);
    target.txtMonthYear = Utils.findRequiredViewAsType(source, R.id.txt_monthYear, "field 'txtMonthYear'", TextView.class);
    target.txtmon = Utils.findRequiredViewAsType(source, R.id.txtmon, "field 'txtmon'", TextView.class);
    target.txttue = Utils.findRequiredViewAsType(source, R.id.txttue, "field 'txttue'", TextView.class);
    target.txtwed = Utils.findRequiredViewAsType(source, R.id.txtwed, "field 'txtwed'", TextView.class);
    target.txtthu = Utils.findRequiredViewAsType(source, R.id.txtthu, "field 'txtthu'", TextView.class);
    target.txtfri = Utils.findRequiredViewAsType(source, R.id.txtfri, "field 'txtfri'", TextView.class);
    target.txtsat = Utils.findRequiredViewAsType(source, R.id.txtsat, "field 'txtsat'", TextView.class);
    target.txtsun = Utils.findRequiredViewAsType(source, R.id.txtsun, "field 'txtsun'", TextView.class);
    target.txtWeekInterval = Utils.findRequiredViewAsType(source, R.id.txt_weekInterval, "field 'txtWeekInterval'", TextView.class);
    target.txtTotalWorkOut = Utils.findRequiredViewAsType(source, R.id.txt_totalWorkOut, "field 'txtTotalWorkOut'", TextView.class);
  }

  @Override
  public void unbind() {
    history target = this.target;
    // The binding can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any history method that touches these fields would see null, so unbind must not
    // run while the screen is still being updated.
    target.toolbar = null;
    target.calendar = null;
    target.historyRecycler = null;
    target.txtMonthYear = null;
    target.txtmon = null;
    target.txttue = null;
    target.txtwed = null;
    target.txtthu = null;
    target.txtfri = null;
    target.txtsat = null;
    target.txtsun = null;
    target.txtWeekInterval = null;
    target.txtTotalWorkOut = null;
  }
}
