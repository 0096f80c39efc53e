/*
 * Draws up to five rows of adapter text centred on the current item, and changes currentItem by
 * one for each full row height the user drags. setCurrentItem is the only place the index is
 * clamped, or wrapped in cyclic mode. Scroll listeners get a start on the first move of a drag and
 * a finish on up or cancel. Nothing is drawn or handled until setViewAdapter has been called.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：中间一行为当前项，上下拖动换项，循环模式下首尾相接
 */
public class WheelView extends View {

    /**
     * Number of rows shown. The default measured height is this many item heights, and onDraw
     * draws offsets -2 to 2 around the centre.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private float lastY;
    /**
     * Drag distance not yet turned into item changes. It stays strictly between -itemHeight and
     * itemHeight and is added to the drawn centre, so the text follows the finger.
     */
    private float dragOffset;
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        // With an adapter of zero items, min gives -1, but setCurrentItem returns early on the
        // zero count and currentItem keeps its old value.
        this.adapter = adapter;
        // 新条目数比当前项少时（如换月后天数变少）停在最后一项
        setCurrentItem(Math.min(currentItem, adapter.getItemsCount() - 1));
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // The double modulo keeps negative indices in range. With 12 items, -1 becomes ((-1 %
            // 12) + 12) % 12 = 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        } else {
            // Non-cyclic indices are clamped, so with 31 items -3 becomes 0 and 40 becomes 30.
            index = Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down claims the gesture, so the later move and up events
                // arrive here.
                lastY = event.getY();
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                // Adds only the movement since the previous event, because lastY is updated every
                // time.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // 每拖过一行高度，换一项（向上拖到下一项）
                int steps = (int) (dragOffset / itemHeight);
                // The int cast truncates toward zero. At density 1 (rows of 36px) an offset of -50
                // gives steps -1, the index rises by one, and -14 remains.
                if (steps != 0) {
                    setCurrentItem(currentItem - steps);
                    dragOffset -= steps * itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops the leftover fraction, so the wheel snaps straight to the current
                // item without animating.
                dragOffset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingFinished(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f + dragOffset;
        // Ascent is negative, so half of descent plus ascent is the distance from the baseline to
        // the glyphs' middle. Subtracting it centres each row's text on its row line.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        // VISIBLE_ITEMS / 2 is 2 in integer division, so offsets run from -2 to 2, with i = 0 as
        // the darker centre row.
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, centerY + i * itemHeight - textOffset, paint);
        }
    }
}
