// Stand-in for the Umeng share SDK, which can't be had: a share service that isn't there. share()
// reports on the main looper onStart and then onError: the platform's app is absent, or no share
// service stands behind it.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (platform == null || callback == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final Throwable error = new IllegalStateException(UMShareAPI.isAppInstalled(activity, target)
                ? "share service not available" : "app not installed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, error);
            }
        });
    }
}
