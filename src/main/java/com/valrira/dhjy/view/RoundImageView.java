/*
 * Clips the drawn image to a rounded rectangle that covers the whole view, using the per-corner
 * radii from setRadiusArry. When no array is set, drawing falls through to the plain ImageView.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角 ImageView。圆角数组同 Path.addRoundRect：左上、右上、右下、左下各一对 x、y 半径（px）。
 */
public class RoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Null until set, and onDraw treats null as no clipping.
     */
    private float[] radii;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, float[] radii) {
        super(context);
        setRadiusArry(radii);
    }

    public void setRadiusArry(float[] radii) {
        this.radii = radii;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radii == null) {
            super.onDraw(canvas);
            return;
        }
        // The path object is reused on every frame, so it is reset before the rectangle is added.
        // The rect takes the live width and height, so a resized view still clips to its edges.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        // Saving and then restoring to the returned count limits the clip to this draw, so later
        // drawing on the same canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
