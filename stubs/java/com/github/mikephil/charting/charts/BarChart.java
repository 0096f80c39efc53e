// Stand-in for the MPAndroidChart library, which no registry serves: the bar chart view that a layout
// holds and a binding looks up. setData hands it a label and a value per bar; it draws the bars on a
// base line with each value above and each label below. Labels without values draw the base line and
// labels only; with no labels it draws the empty chart's note in its middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private static final String NO_DATA = "暂无数据";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        barPaint.setColor(0xFF4A90E2);
        barPaint.setStrokeWidth(2);
    }

    /** One label per bar; values may be null to draw the labels and base line alone. */
    public void setData(List<String> labels, List<Float> values) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.values.clear();
        if (values != null) {
            this.values.addAll(values);
        }
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float line = textPaint.descent() - textPaint.ascent();
        if (labels.isEmpty()) {
            canvas.drawText(NO_DATA, getWidth() / 2f, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
            return;
        }
        float base = getHeight() - line - 4;
        canvas.drawLine(0, base, getWidth(), base, barPaint);
        float max = 0;
        for (float v : values) {
            max = Math.max(max, v);
        }
        float slot = getWidth() / (float) labels.size();
        for (int i = 0; i < labels.size(); i++) {
            float middle = slot * (i + 0.5f);
            canvas.drawText(labels.get(i), middle, getHeight() - textPaint.descent(), textPaint);
            if (i < values.size()) {
                float v = values.get(i);
                float top = max == 0 ? base : base - (base - line - 4) * v / max;
                canvas.drawRect(middle - slot / 4, top, middle + slot / 4, base, barPaint);
                canvas.drawText(String.valueOf(Math.round(v)), middle, top - textPaint.descent() - 2, textPaint);
            }
        }
    }
}
