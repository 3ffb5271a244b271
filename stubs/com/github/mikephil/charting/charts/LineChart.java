// Stand-in for the MPAndroidChart library's LineChart: a small working line chart view written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * Draws each data set of its line data as a line scaled to the view, with x labels from the x
 * axis and min/mid/max labels for each enabled y axis. Touch and zoom are not supported; their
 * settings are ignored.
 */
public class LineChart extends View {
    /**
     * Only the enabled flag is kept, and onDraw never reads it, so no legend is drawn whether it
     * is on or off; MPAndroidChart draws a legend by default.
     */
    private final ComponentBase legend = new ComponentBase();
    /**
     * As with the legend, no description is drawn either way, unlike MPAndroidChart, which draws
     * its description text by default.
     */
    private final ComponentBase description = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * dp);
        dotPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * dp);
        gridPaint.setColor(Color.LTGRAY);
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * MPAndroidChart caps how much of the x range is shown at once and lets the rest be scrolled
     * to; here the whole range is always shown.
     */
    public void setVisibleXRangeMaximum(float range) {
    }

    /** Re-reads the settings and data: here, just a redraw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Animates the chart in over the given milliseconds; this plain chart just redraws. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Removes all data from the chart. */
    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        List<List<Entry>> lines = new ArrayList<>();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                List<Entry> sorted = new ArrayList<>(set.getEntries());
                Collections.sort(sorted, new Comparator<Entry>() {
                    @Override
                    public int compare(Entry p, Entry q) {
                        return Float.compare(p.getX(), q.getX());
                    }
                });
                lines.add(sorted);
                for (Entry p : sorted) {
                    minX = Math.min(minX, p.getX());
                    maxX = Math.max(maxX, p.getX());
                    minY = Math.min(minY, p.getY());
                    maxY = Math.max(maxY, p.getY());
                }
            }
        }
        if (minX > maxX) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (maxX == minX) {
            minX -= 1;
            maxX += 1;
        }
        if (maxY == minY) {
            minY -= 1;
            maxY += 1;
        }
        float range = maxY - minY;
        // Both y axes share one range, padded by the left axis's spaceTop and a fixed 10% below;
        // in MPAndroidChart each y axis works out its own range from its own settings.
        maxY += range * axisLeft.getSpaceTop() / 100f;
        minY -= range * 0.1f;

        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 40 * dp : 8 * dp);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 40 * dp : 8 * dp);
        float top = getPaddingTop() + 8 * dp;
        float bottom = getHeight() - getPaddingBottom() - 8 * dp;
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += 14 * dp;
            } else {
                bottom -= 14 * dp;
            }
        }
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);

        if (xAxis.isEnabled()) {
            // A label goes at each distinct data x, and any label that would overlap the previous
            // one is skipped; MPAndroidChart places x labels at computed intervals instead.
            TreeSet<Float> xs = new TreeSet<>();
            for (List<Entry> points : lines) {
                for (Entry p : points) {
                    xs.add(p.getX());
                }
            }
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - 4 * dp : bottom + 12 * dp;
            float lastEnd = -Float.MAX_VALUE;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float value : xs) {
                String text = xAxis.label(value);
                float x = left + (value - minX) * sx;
                if (xAxis.isDrawGridLines()) {
                    canvas.drawLine(x, top, x, bottom, gridPaint);
                }
                float half = textPaint.measureText(text) / 2;
                if (x - half > lastEnd) {
                    canvas.drawText(text, x, labelY, textPaint);
                    lastEnd = x + half + 2 * dp;
                }
            }
        }
        drawYLabels(canvas, axisLeft, left - 4 * dp, Paint.Align.RIGHT, minY, maxY, left, top, right, bottom);
        drawYLabels(canvas, axisRight, right + 4 * dp, Paint.Align.LEFT, minY, maxY, left, top, right, bottom);

        for (int n = 0; n < lines.size(); n++) {
            List<Entry> points = lines.get(n);
            if (points.isEmpty()) {
                continue;
            }
            ILineDataSet set = data.getDataSets().get(n);
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : null;
            int color = style != null ? style.getColor() : Color.BLACK;
            Path path = new Path();
            float firstX = 0, prevX = 0, prevY = 0;
            for (int k = 0; k < points.size(); k++) {
                float x = left + (points.get(k).getX() - minX) * sx;
                float y = bottom - (points.get(k).getY() - minY) * sy;
                if (k == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else if (style != null && style.isCubic()) {
                    float mid = (prevX + x) / 2;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (style != null && style.isFilled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                Drawable drawable = style.getFillDrawable();
                if (drawable != null) {
                    drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    drawable.draw(canvas);
                } else {
                    // With no drawable, the fill is the line colour at a fixed low alpha;
                    // MPAndroidChart uses the data set's own fill colour and fill alpha instead.
                    canvas.drawColor((color & 0x00FFFFFF) | 0x40000000);
                }
                canvas.restore();
            }
            linePaint.setColor(color);
            canvas.drawPath(path, linePaint);
            boolean circles = style == null || style.isDrawCircles();
            boolean values = style == null || style.isDrawValues();
            dotPaint.setColor(style != null ? style.getCircleColor() : color);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry p : points) {
                float x = left + (p.getX() - minX) * sx;
                float y = bottom - (p.getY() - minY) * sy;
                if (circles) {
                    canvas.drawCircle(x, y, 3 * dp, dotPaint);
                }
                if (values) {
                    // Point values are formatted with the left axis's formatter; MPAndroidChart
                    // formats them with the data set's value formatter instead.
                    canvas.drawText(axisLeft.label(p.getY()), x, y - 6 * dp, textPaint);
                }
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align, float minY, float maxY,
                             float left, float top, float right, float bottom) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextAlign(align);
        for (int k = 0; k <= 2; k++) {
            float value = minY + (maxY - minY) * k / 2f;
            float y = bottom - (bottom - top) * k / 2f;
            if (axis.isDrawGridLines()) {
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            canvas.drawText(axis.label(value), x, y + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
