// Stand-in for the Polyv video SDK, which can't be had: buffering notices (MediaPlayer.MEDIA_INFO_*).
// The stand-in player plays nothing over the network, so it never buffers and never calls this.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
