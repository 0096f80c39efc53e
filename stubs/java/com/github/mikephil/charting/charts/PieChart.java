// Stand-in for the MPAndroidChart library, which no registry serves: the pie chart view that a layout
// holds and a binding looks up. setData hands it a label and a value per slice; it draws each slice's
// share of the circle in its own colour with its label and value beside the pie. With no value above
// zero it draws the empty chart's note in its middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {
    private static final String NO_DATA = "暂无数据";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** One label per slice, and the slice's value. */
    public void setData(List<String> labels, List<Float> values) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.values.clear();
        this.values.addAll(values);
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (float v : values) {
            total += v;
        }
        if (total <= 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
            return;
        }
        float radius = Math.min(getWidth() / 2f, getHeight()) / 2f - 4;
        RectF circle = new RectF(getWidth() / 4f - radius, getHeight() / 2f - radius, getWidth() / 4f + radius, getHeight() / 2f + radius);
        float line = textPaint.descent() - textPaint.ascent();
        float start = -90;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < values.size(); i++) {
            // Hues spread evenly round the colour wheel, so no two slices share a colour.
            slicePaint.setColor(Color.HSVToColor(new float[]{360f * i / values.size(), 0.6f, 0.9f}));
            float sweep = 360 * values.get(i) / total;
            canvas.drawArc(circle, start, sweep, true, slicePaint);
            start += sweep;
            float y = getHeight() / 2f + line * (i - values.size() / 2f);
            canvas.drawRect(getWidth() / 2f, y, getWidth() / 2f + line * 0.8f, y + line * 0.8f, slicePaint);
            float v = values.get(i);
            canvas.drawText(labels.get(i) + "  " + Math.round(v),
                    getWidth() / 2f + line * 1.2f, y - textPaint.ascent() * 0.8f, textPaint);
        }
    }
}
