/*
 * Draws a row of evenly spaced vertical lines, each ending in a dot near the bottom edge. Spacing,
 * dot radius and default height all scale with screen density, and onMeasure asks for the default
 * height unless the layout fixes another.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 积分商城顶部的流苏装饰：一排从顶部垂下的穗子，穗子挂在视图底部
 */
public class TasselsView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultHeight;
    private final float spacing;
    private final float radius;

    public TasselsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultHeight = (int) (40 * density);
        spacing = 24 * density;
        radius = 4 * density;
        paint.setColor(Color.parseColor("#FED62D"));
        paint.setStrokeWidth(density);
    }

    /** 不含状态栏时的高度 */
    public int getDefaultHeight() {
        return defaultHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns the default height under wrap_content, capped by any AT_MOST limit,
        // and returns the given size when the spec is EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot centre sits one radius above the bottom so the whole dot fits, and each line
        // stops one radius above that centre, at the dot's top. At density 2 the height is 80, the
        // radius 8, the centre y 72 and the line end 64.
        float bottom = getHeight() - radius;
        // The first tassel is half a spacing in, and the rest follow one spacing apart while x is
        // below the width. At density 2 (spacing 48) a 200px-wide view draws at x = 24, 72, 120
        // and 168.
        for (float x = spacing / 2; x < getWidth(); x += spacing) {
            canvas.drawLine(x, 0, x, bottom - radius, paint);
            canvas.drawCircle(x, bottom, radius, paint);
        }
    }
}
