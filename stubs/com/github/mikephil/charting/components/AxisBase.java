// Stand-in for the MPAndroidChart library's axis: a small working axis written from this app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/** An axis: on/off, grid lines and how its values are labelled. */
public class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private IAxisValueFormatter formatter;

    /** Whether grid lines are drawn for this axis. */
    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Sets how values on this axis are labelled. */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    /** The label for a value: from the formatter if one is set, otherwise the value itself. */
    public String label(float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value, this);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
