// Stand-in for the Polyv video SDK, which can't be had: told when the stand-in player reaches the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
