/*
 * Draws four white L-shaped corner marks inset from the view's edges, with a stroke width scaled
 * by density.
 */
package com.valrira.dhjy.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 盖在相机预览上的取景框：四角标出要拍的书写区域
 */
public class OverCameraView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverCameraView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset and the arm length are both 8% of the width, and the width also sets the
        // vertical inset. On a 1000 by 1400 view the corners sit at (80,80) and (920,1320) with
        // arms of 80px.
        float margin = getWidth() * 0.08f;
        float left = margin;
        float top = margin;
        float right = getWidth() - margin;
        float bottom = getHeight() - margin;
        float corner = getWidth() * 0.08f;
        // Each corner gets two lines that start at the corner point, one horizontal and one
        // vertical, both pointing toward the middle of the view.
        canvas.drawLine(left, top, left + corner, top, paint);
        canvas.drawLine(left, top, left, top + corner, paint);
        canvas.drawLine(right, top, right - corner, top, paint);
        canvas.drawLine(right, top, right, top + corner, paint);
        canvas.drawLine(left, bottom, left + corner, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - corner, paint);
        canvas.drawLine(right, bottom, right - corner, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - corner, paint);
    }
}
