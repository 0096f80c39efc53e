// Stand-in for the CanRefresh library, which no registry serves. A layout of a header view, the
// content and a footer view (children in that order; header and footer are CanRefresh views and
// either may be left out): dragging the content down past the header's height fires
// OnRefreshListener, dragging it up past the footer's height fires OnLoadMoreListener. The header
// or footer stays shown until refreshComplete() / loadMoreComplete().
package com.canyinghao.canrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class CanRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** How much of the finger's travel the content follows. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int minThreshold;
    private View header;
    private View content;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    /** 1 while dragging down for a refresh, -1 while dragging up for more, 0 otherwise. */
    private int dragging;
    private boolean refreshing;
    private boolean loadingMore;
    /** Current shift of the content: positive shows the header, negative the footer. */
    private float offset;
    private ValueAnimator settle;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            notifyState(header, CanRefresh.STATE_IDLE, true);
            settleTo(0);
        }
    }

    public void loadMoreComplete() {
        if (loadingMore) {
            loadingMore = false;
            notifyState(footer, CanRefresh.STATE_IDLE, false);
            settleTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof CanRefresh)) {
                if (content == null) content = child;
            } else if (content == null && header == null) {
                header = child;
            } else if (content != null) {
                footer = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (content != null) {
            int contentHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            content.measure(childWidth, contentHeight);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        for (View edge : new View[]{header, footer}) {
            if (edge != null) edge.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (content != null) content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        if (footer != null) footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                if (settle != null && !refreshing && !loadingMore) settle.end();
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = directionFor(ev.getY() - downY);
                if (dragging != 0) {
                    // Follow the finger from here on, without a jump of the slop.
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                // Keep the gesture when nothing inside takes it (content that is not touchable).
                return content != null && !refreshing && !loadingMore;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = directionFor(ev.getY() - downY);
                    if (dragging == 0) return true;
                    downY = ev.getY();
                }
                float shift = (ev.getY() - downY) * DRAG_RATE;
                // Pulling back past the start ends at the start, not on the other side.
                offset = dragging > 0 ? Math.max(0, shift) : Math.min(0, shift);
                applyOffset(offset);
                if (dragging > 0) {
                    notifyState(header, offset >= threshold(header) ? CanRefresh.STATE_RELEASE : CanRefresh.STATE_PULL, true);
                } else {
                    notifyState(footer, -offset >= threshold(footer) ? CanRefresh.STATE_RELEASE : CanRefresh.STATE_PULL, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    /** The drag direction a travel of dy starts, or 0 when it starts none. */
    private int directionFor(float dy) {
        if (content == null || refreshing || loadingMore || Math.abs(dy) < touchSlop) return 0;
        if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) return 1;
        if (dy < 0 && loadMoreListener != null && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    private void release(boolean fire) {
        int direction = dragging;
        dragging = 0;
        if (direction > 0 && fire && offset >= threshold(header)) {
            refreshing = true;
            notifyState(header, CanRefresh.STATE_WORKING, true);
            settleTo(threshold(header));
            refreshListener.onRefresh();
        } else if (direction < 0 && fire && -offset >= threshold(footer)) {
            loadingMore = true;
            notifyState(footer, CanRefresh.STATE_WORKING, false);
            settleTo(-threshold(footer));
            loadMoreListener.onLoadMore();
        } else if (direction != 0) {
            notifyState(direction > 0 ? header : footer, CanRefresh.STATE_IDLE, direction > 0);
            settleTo(0);
        }
    }

    private int threshold(View edge) {
        return edge == null ? minThreshold : Math.max(minThreshold, edge.getMeasuredHeight());
    }

    private void settleTo(float target) {
        if (settle != null) settle.cancel();
        settle = ValueAnimator.ofFloat(offset, target);
        settle.setDuration(200);
        settle.addUpdateListener(animation -> {
            offset = (Float) animation.getAnimatedValue();
            applyOffset(offset);
        });
        settle.start();
    }

    private void applyOffset(float value) {
        for (View child : new View[]{header, content, footer}) {
            if (child != null) child.setTranslationY(value);
        }
    }

    private static void notifyState(View edge, int state, boolean isHeader) {
        if (edge instanceof CanRefresh) ((CanRefresh) edge).onStateChanged(state, isHeader);
    }
}
