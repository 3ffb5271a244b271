// Stand-in for the MPAndroidChart library's line data set: a small working set of points with line styling, written from this app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The points of one line plus how to draw it. */
public class LineDataSet implements ILineDataSet {
    /** How consecutive points are joined. */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private int color = Color.BLACK;
    private int circleColor = Color.BLACK;
    private Mode mode = Mode.LINEAR;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean filled = false;
    private Drawable fillDrawable;

    /** The label names the set in a legend, which this plain chart does not draw. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    /** Line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Colour of the point circles. */
    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /** Straight or smoothed line. */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Whether each point's value is written above it. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** Whether each point gets a circle. */
    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    /** Highlighting of touched points; this plain chart has none, so the value is ignored. */
    public void setHighlightEnabled(boolean highlight) {
    }

    /** Whether the area under the line is filled. */
    public void setDrawFilled(boolean filled) {
        this.filled = filled;
    }

    /** What the area under the line is filled with. */
    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public int getColor() {
        return color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isCubic() {
        return mode == Mode.CUBIC_BEZIER;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public boolean isFilled() {
        return filled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
