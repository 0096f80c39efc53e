/*
 * Adds a count badge to FloatingActionButton by drawing over the normal button in onDraw().
 * setCount() stores the value and calls invalidate() so the badge repaints. The badge size follows
 * the text size.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * A floating button with a count badge at its top right (hidden at 0), e.g. the items in the cart.
 */
public class CounterFab extends FloatingActionButton {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 11 sp converted to pixels. At scaledDensity 3 this is 33 px, which also becomes the
        // badge radius.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Negative counts are stored as 0, which hides the badge.
        this.count = Math.max(0, count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) return;
        // The badge circle touches the top and right edges. With radius 33 on a 168 px wide
        // button, its centre is at (135, 33).
        float radius = textPaint.getTextSize();
        float cx = getWidth() - radius;
        canvas.drawCircle(cx, radius, radius, badgePaint);
        // Subtracting half of (ascent + descent) centres the text vertically on the circle. Counts
        // above 99 are shown as "99+".
        canvas.drawText(count > 99 ? "99+" : String.valueOf(count), cx, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
