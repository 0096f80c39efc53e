package com.valrira.dhjy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * The bullet-comment (danmu) layer over the player, following its video and play state. The video
 * service's bullet comments can't be had, so the layer has none to show and stays empty.
 */
public class PolyvPlayerDanmuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The layer now follows vid, played by videoView. */
    public void setVid(String vid, PolyvVideoView videoView) {
    }

    public void start() {
    }

    public void pause() {
        pause(true);
    }

    /** @param fromUser whether the user paused, rather than the player while buffering */
    public void pause(boolean fromUser) {
    }

    public void resume() {
        resume(true);
    }

    public void resume(boolean fromUser) {
    }

    /** The player has jumped; the layer moves to the player's position. */
    public void seekTo() {
    }
}
