// Stand-in for the Polyv video SDK, which can't be had: looks a video up at the (absent) video service.
package com.easefun.polyvsdk.vo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.Video;

public class PolyvVideoVO {
    /** Answers on the main looper: the video, or null for an empty id. */
    public static void loadVideo(final String vid, final Video.OnVideoLoaded listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onloaded(TextUtils.isEmpty(vid) ? null : new Video(vid));
            }
        });
    }
}
