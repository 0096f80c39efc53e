// Stand-in for the Polyv video SDK, which can't be had: told when a loaded video first starts playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
