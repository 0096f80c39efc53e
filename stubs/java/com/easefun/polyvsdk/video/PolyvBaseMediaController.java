// Stand-in for the Polyv video SDK, which can't be had: the View type that PolyvVideoView.setMediaController
// takes. The app's own controller (utils.MediaController) extends it and is handed the player here, so its
// buttons can start, pause and seek it.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {
    protected PolyvVideoView mediaPlayer;

    public PolyvBaseMediaController(Context context) {
        super(context);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by PolyvVideoView.setMediaController. */
    public void setMediaPlayer(PolyvVideoView player) {
        mediaPlayer = player;
    }
}
