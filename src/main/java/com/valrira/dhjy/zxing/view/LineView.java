/*
 * Draws a horizontal scan line: a bar a few dp thick across the full measured width, centred
 * vertically, filled with a gradient that fades from transparent at both edges to opaque blue in
 * the middle. onMeasure caches the size that onDraw later reads, so the line always follows the
 * last measured width and height.
 */
package com.valrira.dhjy.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valrira.dhjy.utils.ZXingUtils;

public class LineView extends AppCompatImageView {

    private Context context;

    // 渐变色开始/结束/中间颜色
    private static final int edgeColor = 0x1997eb;  // 完全透明
    private static final int centerColor = 0xff1997eb;

    // 线条宽度
    private static final int lineWidthDp = 5;

    public int measuredHeight;
    public int measuredWidth;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LineView(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With null positions the three colours are spaced evenly, so the opaque colour peaks at
        // half the width; the gradient runs along x only, so every row of the bar looks the same.
        LinearGradient linearGradient = new LinearGradient(
                0f, 0f, measuredWidth, 0f,
                new int[]{ // 渐变颜色转变值
                        edgeColor, centerColor, edgeColor},
                null, Shader.TileMode.CLAMP); // CLAMP表示超出了渐变指定的范围，则使用端点的颜色来绘制。
        Paint paint = new Paint();
        paint.setShader(linearGradient);
        // 5 dp becomes pixels on each draw; at density 2.0 that is 10 px, giving a bar from centre
        // minus 5 to centre plus 5. For an odd pixel width the integer halves lose one pixel, e.g.
        // 15 px gives 7 above and 7 below, a 14 px bar.
        int lineWidth = ZXingUtils.dip2px(context, lineWidthDp);
        canvas.drawRect(new Rect(0,
                measuredHeight / 2 - lineWidth / 2,
                measuredWidth,
                measuredHeight / 2 + lineWidth / 2), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is stored after super has measured, since onDraw uses these fields and not a
        // fresh query.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }
}
