/*
 * Passes every touch event that goes through the RecyclerView to a gesture detector. On a single
 * tap, it finds the child view under the finger and hands that child's ViewHolder to onItemClick.
 * Because onInterceptTouchEvent always returns false, scrolling and the rows' own touch handling
 * carry on unaffected.
 */
package com.valrira.dhjy.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a row of the RecyclerView with that row's ViewHolder.
 */
public abstract class OnRecylerViewItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetectorCompat gestureDetector;

    public OnRecylerViewItemClickListener(final RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space between or after rows finds no child, so nothing is
                // reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                // Returning true only tells the detector that the tap was handled; it has no
                // effect on the RecyclerView.
                return true;
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returns false so the event is only watched, never taken away from the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
