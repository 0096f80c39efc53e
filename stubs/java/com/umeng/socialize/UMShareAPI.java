// Stand-in for the Umeng share SDK, which can't be had: a sign-in service that isn't there. It tells
// truly whether a platform's app is installed; a sign-in always ends in onError (the app is absent, or
// no sign-in service stands behind it), reported on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity, platform);
    }

    /** The stand-in knows no app versions: an installed app counts as supported. */
    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity, platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Throwable error = new IllegalStateException(isAppInstalled(activity, platform)
                ? "sign-in service not available" : "app not installed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, error);
            }
        });
    }

    /** No share or sign-in ever waits on another app, so there is nothing to hand a result to. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(appPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String appPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mm";
        }
    }
}
