/*
 * Overlay shown while a video plays on a TV. show() pauses the local player, hides its controller
 * and names the device. The exit button reverses all three. The change button reopens a search
 * panel, the portrait or the landscape one depending on the last full-screen toggle. The search
 * panel calls show() when a device is picked and may follow it with setEpisode(). Collaborators
 * are injected through setters, and any that is null is skipped.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.valrira.dhjy.R;
import com.valrira.dhjy.utils.MediaController;

/**
 * Shown over the player while a video is cast to a TV: the device's name, and buttons to stop
 * casting, to pick another device and to switch between portrait and full screen.
 */
public class PolyvScreencastStatusLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Told each time the full-screen button flips the orientation, so the host can rotate the
     * screen.
     */
    public interface OnLandChangeListener {
        void onLandscape();

        void onPortrait();
    }

    private final TextView tvStatus;
    private OnLandChangeListener onLandChangeListener;
    /**
     * Panel used by the change button while in portrait.
     */
    private PolyvScreencastSearchLayout searchLayout;
    /**
     * Panel used by the change button while in landscape.
     */
    private PolyvScreencastSearchLayout landSearchLayout;
    private PolyvVideoView videoView;
    private MediaController mediaController;
    /**
     * Changed only by the full-screen button, and only when a listener is set; starts as portrait.
     */
    private boolean landscape;

    public PolyvScreencastStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_screencast_status, this, true);
        tvStatus = (TextView) findViewById(R.id.tv_screencast_status);
        findViewById(R.id.tv_screencast_exit).setOnClickListener(this);
        findViewById(R.id.tv_screencast_change).setOnClickListener(this);
        findViewById(R.id.tv_screencast_full).setOnClickListener(this);
        // Hidden until show() is called for a device.
        setVisibility(GONE);
    }

    public void setOnLandChangeListener(OnLandChangeListener listener) {
        onLandChangeListener = listener;
    }

    public void setScreencastSearchLayout(PolyvScreencastSearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public void setLandScreencastSearchLayout(PolyvScreencastSearchLayout landSearchLayout) {
        this.landSearchLayout = landSearchLayout;
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    /** Casting to device has started: the player here pauses and its controls hide. */
    public void show(LelinkServiceInfo device) {
        // Replacing the text here also clears any episode suffix from earlier casts.
        tvStatus.setText(getContext().getString(R.string.screencast_status, device.getName()));
        setVisibility(VISIBLE);
        if (videoView != null) {
            // The local video is paused while casting.
            videoView.pause();
        }
        if (mediaController != null) {
            mediaController.setVisibility(GONE);
        }
    }

    /**
     * Appends to the status text, so it belongs right after show(); a second call without show()
     * adds the episode twice.
     */
    void setEpisode(int episode) {
        tvStatus.append(getContext().getString(R.string.screencast_episode, episode));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stopping the cast restores the controller and resumes local playback.
        if (id == R.id.tv_screencast_exit) {
            setVisibility(GONE);
            if (mediaController != null) {
                mediaController.setVisibility(VISIBLE);
            }
            if (videoView != null) {
                videoView.start();
            }
        } else if (id == R.id.tv_screencast_change) {
            // The search panel follows the current orientation flag. If that panel is not set, the
            // tap does nothing.
            PolyvScreencastSearchLayout layout = landscape ? landSearchLayout : searchLayout;
            if (layout != null) {
                layout.show();
            }
        } else if (id == R.id.tv_screencast_full && onLandChangeListener != null) {
            // Each tap toggles the flag: the first reports landscape, the next reports portrait.
            landscape = !landscape;
            if (landscape) {
                onLandChangeListener.onLandscape();
            } else {
                onLandChangeListener.onPortrait();
            }
        }
    }
}
