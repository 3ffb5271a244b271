/*
 * Connects a report screen object to the views of its inflated layout. The constructor finds each
 * required view by resource id, casts it to the expected widget type and stores it directly in the
 * matching field of the screen. unbind later sets all those fields back to null. The screen is
 * kept in target between the two calls, so unbind must follow the constructor exactly once. The
 * fields are written from this class, so they must stay non-private and in this package.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class report_ViewBinding implements Unbinder {
    /**
     * The screen whose fields are filled. It is held only so unbind can reach it, and unbind sets
     * it to null so that a second call is detected.
     */
    private report target;

    /**
     * Each lookup throws, with a message built from the quoted field text, when the id is absent
     * from the given view or the view is not of the requested class. Every id listed here must
     * therefore exist in the layout passed in. The screen can use these fields only after this
     * constructor returns.
     */
    public report_ViewBinding(report report, View view) {
        this.target = report;
        report.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        report.txtSun = Utils.findRequiredViewAsType(view, R.id.txtSun, "field 'txtSun'", TextView.class);
        report.txtMon = Utils.findRequiredViewAsType(view, R.id.txtMon, "field 'txtMon'", TextView.class);
        report.txtTue = Utils.findRequiredViewAsType(view, R.id.txtTue, "field 'txtTue'", TextView.class);
        report.txtWed = Utils.findRequiredViewAsType(view, R.id.txtWed, "field 'txtWed'", TextView.class);
        report.txtThu = Utils.findRequiredViewAsType(view, R.id.txtThu, "field 'txtThu'", TextView.class);
        report.txtFri = Utils.findRequiredViewAsType(view, R.id.txtFri, "field 'txtFri'", TextView.class);
        report.txtSat = Utils.findRequiredViewAsType(view, R.id.txtSat, "field 'txtSat'", TextView.class);
        report.rlSun = Utils.findRequiredViewAsType(view, R.id.rlSun, "field 'rlSun'", RelativeLayout.class);
        report.rlMon = Utils.findRequiredViewAsType(view, R.id.rlMon, "field 'rlMon'", RelativeLayout.class);
        report.rlTue = Utils.findRequiredViewAsType(view, R.id.rlTue, "field 'rlTue'", RelativeLayout.class);
        report.rlWed = Utils.findRequiredViewAsType(view, R.id.rlWed, "field 'rlWed'", RelativeLayout.class);
        report.rlThu = Utils.findRequiredViewAsType(view, R.id.rlThu, "field 'rlThu'", RelativeLayout.class);
        report.rlFri = Utils.findRequiredViewAsType(view, R.id.rlFri, "field 'rlFri'", RelativeLayout.class);
        report.rlSat = Utils.findRequiredViewAsType(view, R.id.rlSat, "field 'rlSat'", RelativeLayout.class);
        report.txtminutes = Utils.findRequiredViewAsType(view, R.id.txtminutes, "field 'txtminutes'", TextView.class);
        report.txtcal = Utils.findRequiredViewAsType(view, R.id.txtcal, "field 'txtcal'", TextView.class);
        report.txtworkout = Utils.findRequiredViewAsType(view, R.id.txtworkout, "field 'txtworkout'", TextView.class);
        // From here on, field names and ids differ in style (ll_days becomes llDays). The quoted
        // text uses the field name, so an error points at the Java field rather than the layout
        // id.
        report.llDays = Utils.findRequiredViewAsType(view, R.id.ll_days, "field 'llDays'", LinearLayout.class);
        report.txtHistory = Utils.findRequiredViewAsType(view, R.id.txt_History, "field 'txtHistory'", TextView.class);
        report.rlTop = Utils.findRequiredViewAsType(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        report.txtCurrent = Utils.findRequiredViewAsType(view, R.id.txt_current, "field 'txtCurrent'", TextView.class);
        report.txtHaviest = Utils.findRequiredViewAsType(view, R.id.txt_haviest, "field 'txtHaviest'", TextView.class);
        report.txtLightest = Utils.findRequiredViewAsType(view, R.id.txt_lightest, "field 'txtLightest'", TextView.class);
        report.txtBmi = Utils.findRequiredViewAsType(view, R.id.txt_bmi, "field 'txtBmi'", TextView.class);
        report.txtBmiScroll = Utils.findRequiredViewAsType(view, R.id.txt_bmiScroll, "field 'txtBmiScroll'", TextView.class);
        report.txtAnualAverage = Utils.findRequiredViewAsType(view, R.id.txt_anualAverage, "field 'txtAnualAverage'", TextView.class);
        report.rlCurrentWeight = Utils.findRequiredViewAsType(view, R.id.rl_current_weight, "field 'rlCurrentWeight'", RelativeLayout.class);
        report.rlBmi = Utils.findRequiredViewAsType(view, R.id.rl_bmi, "field 'rlBmi'", RelativeLayout.class);
        report.rlBmiScale = Utils.findRequiredViewAsType(view, R.id.rl_bmiScale, "field 'rlBmiScale'", RelativeLayout.class);
        report.rlHeight = Utils.findRequiredViewAsType(view, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
        report.rlCurrent = Utils.findRequiredViewAsType(view, R.id.rl_current, "field 'rlCurrent'", RelativeLayout.class);
        report.currentHeight = Utils.findRequiredViewAsType(view, R.id.current_height, "field 'currentHeight'", TextView.class);
        report.llScroll = Utils.findRequiredViewAsType(view, R.id.ll_scroll, "field 'llScroll'", LinearLayout.class);
        report.txtUserCondition = Utils.findRequiredViewAsType(view, R.id.txt_userCondition, "field 'txtUserCondition'", TextView.class);
    }

    /**
     * Clears every view field set by the constructor, so the screen holds no view references once
     * its views are gone. Each field assigned in the constructor needs a matching null line here,
     * or that view stays reachable from the screen.
     */
    @Override
    public void unbind() {
        report report = this.target;
        if (report != null) {
            // Clearing target before the fields means a second call finds null and reaches the
            // exception below, instead of silently repeating the work.
            this.target = null;
            report.toolbar = null;
            report.txtSun = null;
            report.txtMon = null;
            report.txtTue = null;
            report.txtWed = null;
            report.txtThu = null;
            report.txtFri = null;
            report.txtSat = null;
            report.rlSun = null;
            report.rlMon = null;
            report.rlTue = null;
            report.rlWed = null;
            report.rlThu = null;
            report.rlFri = null;
            report.rlSat = null;
            report.txtminutes = null;
            report.txtcal = null;
            report.txtworkout = null;
            report.llDays = null;
            report.txtHistory = null;
            report.rlTop = null;
            report.txtCurrent = null;
            report.txtHaviest = null;
            report.txtLightest = null;
            report.txtBmi = null;
            report.txtBmiScroll = null;
            report.txtAnualAverage = null;
            report.rlCurrentWeight = null;
            report.rlBmi = null;
            report.rlBmiScale = null;
            report.rlHeight = null;
            report.rlCurrent = null;
            report.currentHeight = null;
            report.llScroll = null;
            report.txtUserCondition = null;
            return;
        }
        // Reached only when unbind has already run once for this object.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
