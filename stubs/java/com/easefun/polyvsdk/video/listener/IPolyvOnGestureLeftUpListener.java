// Stand-in for the Polyv video SDK, which can't be had: a gesture callback of the stand-in PolyvVideoView.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    /** start: the gesture is under way (one call per step); end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
