// Stand-in for the Polyv video SDK, which can't be had: holds the listeners that the stand-in
// PolyvVideoView (its subclass) reports to.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public class PolyvVideoViewListenerEvent extends FrameLayout {
    protected IPolyvOnPreparedListener2 onPreparedListener;
    protected IPolyvOnPreloadPlayListener onPreloadPlayListener;
    protected IPolyvOnInfoListener2 onInfoListener;
    protected IPolyvOnCompletionListener2 onCompletionListener;
    protected IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    protected IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;
    protected IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    protected IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    protected IPolyvOnGestureRightUpListener onGestureRightUpListener;
    protected IPolyvOnGestureRightDownListener onGestureRightDownListener;
    protected IPolyvOnGestureClickListener onGestureClickListener;

    public PolyvVideoViewListenerEvent(Context context) {
        super(context);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener = listener;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
        onPreloadPlayListener = listener;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        onCompletionListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        onGestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        onGestureSwipeRightListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        onGestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        onGestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        onGestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        onGestureRightDownListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        onGestureClickListener = listener;
    }
}
