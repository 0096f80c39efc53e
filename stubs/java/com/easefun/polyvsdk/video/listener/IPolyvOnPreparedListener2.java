// Stand-in for the Polyv video SDK, which can't be had: told when the stand-in player has loaded a video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
