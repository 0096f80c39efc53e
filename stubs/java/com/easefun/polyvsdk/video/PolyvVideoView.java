// Stand-in for the Polyv video SDK's player view, which can't be had. It is not a player: it shows a
// black box, takes a video id, reports "prepared" on the main looper, keeps a play clock of a fixed
// length (STAND_IN_DURATION_MS) that runs while "playing", and reports completion when the clock reaches
// the end. Brightness and volume act on the window and the music stream; touch gestures are reported to
// the gesture listeners.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    /** Length of every stand-in video. */
    static final int STAND_IN_DURATION_MS = 5 * 60 * 1000;

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;
    private static final int GESTURE_NONE = 0, SWIPE_LEFT = 1, SWIPE_RIGHT = 2, LEFT_UP = 3, LEFT_DOWN = 4,
            RIGHT_UP = 5, RIGHT_DOWN = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String vid;
    private int state = IDLE;
    private int duration;
    private int position;
    private int pendingSeek = -1;
    private long playStartedAt;
    private boolean targetPlaying;
    private boolean preloadPlayReported;
    private boolean autoPlay = true;
    private boolean needGestureDetector;
    private int gesture = GESTURE_NONE;
    private View bufferingIndicator;
    private GestureDetector gestureDetector;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            state = PREPARED;
            duration = STAND_IN_DURATION_MS;
            if (pendingSeek >= 0) {
                position = Math.min(pendingSeek, duration);
                pendingSeek = -1;
            }
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            // The listener may already have started or paused it.
            if (state == PREPARED && targetPlaying) {
                start();
            }
        }
    };

    private final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            position = duration;
            state = COMPLETED;
            targetPlaying = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context) {
        super(context);
        init();
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onGestureClickListener != null) {
                    onGestureClickListener.callback(false, false);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gesture == GESTURE_NONE) {
                    boolean leftHalf = e1 == null || e1.getX() < getWidth() / 2f;
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        gesture = distanceX > 0 ? SWIPE_LEFT : SWIPE_RIGHT;
                    } else if (leftHalf) {
                        gesture = distanceY > 0 ? LEFT_UP : LEFT_DOWN;
                    } else {
                        gesture = distanceY > 0 ? RIGHT_UP : RIGHT_DOWN;
                    }
                }
                reportGesture(true, false);
                return true;
            }
        });
    }

    private void reportGesture(boolean start, boolean end) {
        switch (gesture) {
            case SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) onGestureSwipeLeftListener.callback(start, end);
                break;
            case SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) onGestureSwipeRightListener.callback(start, end);
                break;
            case LEFT_UP:
                if (onGestureLeftUpListener != null) onGestureLeftUpListener.callback(start, end);
                break;
            case LEFT_DOWN:
                if (onGestureLeftDownListener != null) onGestureLeftDownListener.callback(start, end);
                break;
            case RIGHT_UP:
                if (onGestureRightUpListener != null) onGestureRightUpListener.callback(start, end);
                break;
            case RIGHT_DOWN:
                if (onGestureRightDownListener != null) onGestureRightDownListener.callback(start, end);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reportGesture(false, true);
            gesture = GESTURE_NONE;
        }
        return true;
    }

    public void setVid(String vid) {
        setVid(vid, 0);
    }

    /** Loads a video; with an empty id nothing is loaded. */
    public void setVid(String vid, int bitRate) {
        // The bitRate argument is ignored in this stub, so every definition prepares the same
        // clock of STAND_IN_DURATION_MS; in the Polyv SDK it picks the definition the video is
        // played at.
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completeTask);
        this.vid = vid;
        position = 0;
        duration = 0;
        pendingSeek = -1;
        preloadPlayReported = false;
        targetPlaying = autoPlay;
        if (TextUtils.isEmpty(vid)) {
            state = IDLE;
            return;
        }
        state = PREPARING;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        handler.post(prepareTask);
    }

    /** Reloads the current video at another bitrate, keeping its position and play state. */
    public void changeBitRate(int bitRate) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        int keep = getCurrentPosition();
        boolean playing = state == PLAYING || (state == PREPARING && targetPlaying);
        // In this stub, the switch only prepares the same clock again and then resumes at keep,
        // because setVid ignores bitRate. The Polyv SDK plays the other definition instead. setVid
        // clears targetPlaying and pendingSeek, so both must be set again after it.
        setVid(vid, bitRate);
        targetPlaying = playing;
        pendingSeek = keep;
    }

    public void start() {
        switch (state) {
            case PREPARING:
                targetPlaying = true;
                break;
            case PREPARED:
            case PAUSED:
            case COMPLETED:
                if (position >= duration) {
                    position = 0;
                }
                state = PLAYING;
                targetPlaying = true;
                playStartedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
                if (!preloadPlayReported) {
                    preloadPlayReported = true;
                    if (onPreloadPlayListener != null) {
                        onPreloadPlayListener.onPlay();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void pause() {
        targetPlaying = false;
        if (state == PLAYING) {
            position = getCurrentPosition();
            handler.removeCallbacks(completeTask);
            state = PAUSED;
        } else if (state == PREPARED) {
            state = PAUSED;
        }
    }

    public void seekTo(int ms) {
        if (state == IDLE || state == PREPARING) {
            pendingSeek = Math.max(0, ms);
            return;
        }
        position = Math.max(0, Math.min(ms, duration));
        if (state == PLAYING) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completeTask);
        handler.postDelayed(completeTask, Math.max(0, duration - position));
    }

    /** Stops playing; the position where it stopped stays readable. */
    public void stopPlayback() {
        handler.removeCallbacks(prepareTask);
        if (state == PLAYING) {
            position = getCurrentPosition();
        }
        handler.removeCallbacks(completeTask);
        targetPlaying = false;
        state = IDLE;
    }

    /** A view that leaves the screen stops, so nothing is reported to a screen that is gone. */
    @Override
    protected void onDetachedFromWindow() {
        stopPlayback();
        super.onDetachedFromWindow();
    }

    public void release(boolean isRemoveAllListeners) {
        stopPlayback();
        vid = null;
        position = 0;
        duration = 0;
        if (isRemoveAllListeners) {
            onPreparedListener = null;
            onPreloadPlayListener = null;
            onInfoListener = null;
            onCompletionListener = null;
        }
    }

    public int getCurrentPosition() {
        if (state == PLAYING) {
            return (int) Math.min(duration, position + SystemClock.uptimeMillis() - playStartedAt);
        }
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPauseState() {
        return state == PAUSED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** The stand-in keeps no per-video resume points, so there is nothing to continue from. */
    public void setAutoContinue(boolean autoContinue) {
    }

    /** The stand-in loads nothing ahead; it reports onPlay when a loaded video first starts. */
    public void setOpenPreload(boolean openPreload, int preloadSeconds) {
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    /** Shown while a video loads. */
    public void setMediaBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
        if (indicator != null) {
            indicator.setVisibility(state == PREPARING ? View.VISIBLE : View.GONE);
        }
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    /** Window brightness in percent (the system setting while the window has none of its own). */
    public int getBrightness(Activity activity) {
        float own = activity.getWindow().getAttributes().screenBrightness;
        if (own >= 0) {
            return Math.round(own * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return Math.round(system * 100 / 255f);
    }

    public void setBrightness(Activity activity, int percent) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = Math.max(1, Math.min(100, percent)) / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    /** Music stream volume in percent. */
    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : Math.round(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int percent) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.max(0, Math.min(100, percent)) * max / 100f), 0);
    }
}
