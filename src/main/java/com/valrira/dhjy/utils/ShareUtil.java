/*
 * Sends an image or a web link to WeChat, QQ or Weibo through the Umeng ShareAction API. The
 * public entry points only choose a platform and the media, then pass to share or shareWeb. Both
 * attach a listener from listener(), which ends success, error and cancel alike in done. done
 * closes the loading window of a BaseActivity and shows a short toast.
 */
package com.valrira.dhjy.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.valrira.dhjy.baseclass.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 通过友盟分享图片或网页到微信、QQ、微博。toFriend 为 1 分享给好友（微信好友、QQ 好友），
 * 为 0 分享到朋友圈、QQ 空间。分享结束后提示结果，并关掉分享前打开的加载框。
 */
public class ShareUtil {

    /** 分享截图到微信 */
    public static void sharePicToWeChat(Activity activity, String title, String desc, int thumbRes,
                                        Bitmap bitmap, String url, int toFriend, int shareType) {
        // toFriend equal to 1 targets WEIXIN; any other value, not only 0, targets WEIXIN_CIRCLE.
        share(activity, toFriend == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, new UMImage(activity, bitmap));
    }

    /** 分享截图到 QQ */
    public static void sharePicToQQ(Activity activity, String title, String desc, int thumbRes,
                                    Bitmap bitmap, String url, int toFriend, int shareType) {
        // As with WeChat, only toFriend 1 picks QQ; every other value picks QZONE.
        share(activity, toFriend == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE, new UMImage(activity, bitmap));
    }

    /** 分享截图到微博 */
    public static void sharePicToWeibo(Activity activity, String title, String desc, int thumbRes,
                                       Bitmap bitmap, String url, int shareType) {
        share(activity, SHARE_MEDIA.SINA, new UMImage(activity, bitmap));
    }

    /** 分享网页到微信 */
    public static void shareToWeChat(Activity activity, String title, String desc, String url,
                                     String imageUrl, int toFriend, int shareType) {
        shareWeb(activity, toFriend == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, url, imageUrl);
    }

    /** 分享网页到 QQ */
    public static void shareToQQ(Activity activity, String title, String desc, String url,
                                 String imageUrl, int toFriend, int shareType) {
        shareWeb(activity, toFriend == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE, title, desc, url, imageUrl);
    }

    /** 分享网页到微博 */
    public static void shareToWeiBo(Activity activity, String title, String desc, String url,
                                    String imageUrl, int shareType) {
        shareWeb(activity, SHARE_MEDIA.SINA, title, desc, url, imageUrl);
    }

    /**
     * Builds a web card from url, title and desc, with a thumbnail loaded from imageUrl, then
     * shares it through the same callback path as an image.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA platform, String title, String desc, String url, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener(activity)).share();
    }

    private static void share(Activity activity, SHARE_MEDIA platform, UMImage image) {
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener(activity)).share();
    }

    /**
     * A new listener is made for each share and captures the activity, so the toast and the
     * loading window belong to the screen that started the share.
     */
    private static UMShareListener listener(final Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Success, error and cancel differ only in the toast text they pass to done.
                done(activity, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                done(activity, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                done(activity, "分享已取消");
            }
        };
    }

    private static void done(Activity activity, String msg) {
        // Only BaseActivity has hideLoadWindow; any other activity still gets the toast.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoadWindow();
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
