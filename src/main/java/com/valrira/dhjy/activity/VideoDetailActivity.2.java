package com.valrira.dhjy.activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailHotDiscussAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.bean.VideoDownloadInfo;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.ShareUtil;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

@RuntimePermissions

public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener,
        RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener, MediaController.OnShareListener,
        VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener, VideoDetailListAdapter.OnItemClickListener,
        EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener,
        PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener{

    private static final int DOWNLOAD_PROGRESS_MSG_WHAT =39;    //下载进度
    private static final int MSG_PROGRESS = 1;  //进度条
    private int countdownSeconds;
    private String vidCover;
    private LinearLayout bottomContainer;
    private OrientationEventListener orientationListener;   //方向监听
    private ViewPager viewPager;
    private int bitrateIndex;
    private TextView commentSendView;
    private int autoPlayDelay;
    private int commentPageNumber;
    private int downloadQueueSize;
    private List<VideoDetailBean.VideosBean> videoList; //视频列表数据源
    private int currentIndex;
    private String currentPlId;
    private AlertDialog bitrateDialog;
    private AlertDialog shareDialog;    //分享Dialog
    private int curPage;
    private ImageView coverImage;
    public CourseIntroHolder courseIntroHolder;    //课程简介
    private NotificationManager notificationManager;//下载通知管理
    private Notification downloadNotification;  //下载通知
    private RemoteViews notificationView;   //下载视图
    private PendingIntent notificationIntent;//下载跳转
    private DBManager dbManager;    //数据库操作管理类
    private AlwaysMarqueeTextView marqueeTitle;
    private VideoDetailListAdapter detailAdapter;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    private String downloadDir;
    private String currentVid;
    private int retryCount;
    /**
     * When true, showShareDialog uses the full-screen layout anchored to the right. Otherwise it
     * uses the bottom sheet.
     */
    private boolean isLandscape = false;    //为true时显示全屏样式的分享Dialog
    /**
     * This starts at -1 until a state is assigned.
     */
    private int exerciseState = -1;

    /**
     * The five child views of the container are the rating stars. Each is tagged with its
     * position.
     */
    private void showEvaluateDialog() { //显示评价DialogView
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_center).create();
        Window window = dialog.getWindow();
        // The content view is set only after show(). AlertDialog builds its own layout when first
        // shown, so a layout set earlier would be replaced.
        dialog.show();
        window.setContentView(R.layout.alertdialog_course_evaluate);
        final LinearLayout container = (LinearLayout) window.findViewById(R.id.ll_evaluate_container);
        final TextView level = (TextView) window.findViewById(R.id.tv_evaluate_level);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setTag(i);
            container.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag is the star's position from the loop above. The stored score is one
                    // higher, so ratings run 1 to 5.
                    int index = (int) v.getTag();
                    setEvaluateScore(VideoDetailActivity.this, index + 1);
                    switch (index) {
                        case (0):
                            level.setText("较差");
                            break;
                        case (1):
                            level.setText("普通");
                            break;
                        case (2):
                            level.setText("良好");
                            break;
                        case (3):
                            level.setText("推荐");
                            break;
                        case (4):
                            level.setText("优秀");
                            break;
                    }
                    //改变目前所点击及之前的View的背景,以及之后View的背景
                    for (int i = 0; i <= index; i++) {
                        ((ImageView) container.getChildAt(i))
                                .setImageResource(R.drawable.icon_evaluate_choosed);
                    }
                    // This walks from the last star down to the one after the tapped index and
                    // gives each star its own unselected drawable. Index 0 has no case because it
                    // is always within the selected range. Tapping the third star (index 2) fills
                    // stars 0–2 and resets stars 4 and 3.
                    for (int i = container.getChildCount() - 1; i > index; i--) {
                        switch (i) {
                            case 1:
                                ((ImageView) container.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_second);
                                break;
                            case 2:
                                ((ImageView) container.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_third);
                                break;
                            case 3:
                                ((ImageView) container.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_forth);
                                break;
                            case 4:
                                ((ImageView) container.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_fifth);
                                break;
                        }
                    }
                }
            });
            // Confirming sends the course id and the stored score, then closes the dialog right
            // away without waiting for the reply. getCourseId must return a numeric string, or
            // Integer.parseInt throws.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发起请求，请求成功，将星星状态修正
                    mAPIService.commitCourseEvaluation(Integer.parseInt(getCourseId(VideoDetailActivity.this)),
                            getEvaluateScore(VideoDetailActivity.this))
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    // Success hides the rating entry area and shows the user's
                                    // submitted rating in its place.
                                    courseIntroHolder.llEvaluateAllContainer.setVisibility(View.GONE);
                                    courseIntroHolder.tvUserEvaluateNum.setText(getEvaluateScore(VideoDetailActivity.this) + ".0");
                                    // This fills as many result stars as the stored score, so the
                                    // result container needs at least five children. A score of 4
                                    // shows "4.0" and four filled stars.
                                    for (int i = 0; i < getEvaluateScore(VideoDetailActivity.this); i++) {
                                        ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i))
                                                .setImageResource(R.drawable.icon_evaluate_result_choosed);
                                    }
                                    courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
                                    Toast.makeText(mContext, "评价成功！", Toast.LENGTH_SHORT).show();
                                }
                            });
                    dialog.dismiss();
                }
            });
        }
    }

    public static String getCurrentVid(VideoDetailActivity activity) {
        return activity.currentVid;
    }

    /**
     * This static setter returns the value it assigns. The same holds for setCurrentVid and
     * setCurPage.
     */
    public static int setRetryCount(VideoDetailActivity activity, int retryCount) {
        activity.retryCount = retryCount;
        return retryCount;
    }

    /**
     * 显示试题完成弹窗
     *
     * @param vid 视频vid
     */
    private void showExerciseFinishedDialog(final String vid) {
        
        // This exercise dialog is stored in the bitrateDialog field, and its buttons dismiss it
        // through getBitrateDialog.
        bitrateDialog = new AlertDialog.Builder(mContext).create();
        Window window = bitrateDialog.getWindow();
        bitrateDialog.show();
        window.setContentView(R.layout.alertdialog_notitle);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 84% of the display width, so a 1080 px wide display gives 907 px.
        attributes.width = (int) ((display.getWidth() * 0.84));
        window.setAttributes(attributes);

        TextView textView = (TextView) window.findViewById(R.id.tv_info);
        textView.setText("本节题目已全部做完，复习题目将不会获得积分");
        Button done = (Button) window.findViewById(R.id.btn_sure);
        done.setText("去做题");
        done.setTextColor(Color.rgb(0, 183, 238));
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ReExerciseActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                intent.putExtras(bundle);

                // The countdown is stopped before opening the exercise screen. The result returns
                // under request code 5008.
                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                startActivityForResult(intent, 5008);
                getBitrateDialog(VideoDetailActivity.this).dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBitrateDialog(VideoDetailActivity.this).dismiss();
            }
        });
    }

    public static String setCurrentVid(VideoDetailActivity activity, String currentVid) {
        activity.currentVid = currentVid;
        return currentVid;
    }

    public static int setCurPage(VideoDetailActivity activity, int curPage) {
        activity.curPage = curPage;
        return curPage;
    }

    /**
     * This gives outside callers access to the private playVideo.
     */
    public static void accessPlayVideo(VideoDetailActivity activity, String vid) {
        activity.playVideo(vid);
    }

    public static int decrementCurPage(VideoDetailActivity activity) {
        // This returns curPage as it was before the decrement.
        return activity.curPage--;
    }

    /**
     * 显示分享Dialog：竖屏时从底部弹出，全屏时从右侧弹出
     */
    private void showShareDialog(final String title, final String imageUrl) {
        Window window;
        if (!isLandscape) {
            // Only the portrait branch stops the countdown when the dialog opens.
            mHandler.removeCallbacks(countdownRunnable);
            shareDialog = new AlertDialog.Builder(mContext, R.style.dialog_common).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.alertdialog_share);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // In portrait the share sheet spans the full display width and sits at the bottom.
            attributes.width = display.getWidth();
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
        } else {
            // In landscape the share panel opens from the right edge with no dimming.
            shareDialog = new AlertDialog.Builder(mContext, R.style.base_dialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.fullvideo_alertdialog_share);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = ScreenUtils.getScreenWidth(mContext);
            // A dimAmount of 0 leaves the screen behind the side panel undimmed. The height comes
            // from ScreenUtils.getScreenWidth.
            attributes.dimAmount = 0.0F;
            window.setAttributes(attributes);
            window.setGravity(Gravity.RIGHT);
        }
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The countdown is posted again only when 1 to 5 seconds remain. At 0 or above 5
                // nothing is posted.
                if (getCountdownSeconds(VideoDetailActivity.this) > 0
                        && getCountdownSeconds(VideoDetailActivity.this) <= 5) {
                    getHandler(VideoDetailActivity.this).post(getCountdownRunnable(VideoDetailActivity.this));
                }
            }
        });
        LinearLayout layoutWechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout layoutMoment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout layoutQq = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout layoutQzone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout layoutWeibo = (LinearLayout) window.findViewById(R.id.layout_weibo);
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share entry stops the countdown before sharing. The dismiss below fires the
                // listener above, which posts the countdown again if 1 to 5 seconds remain.
                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                showLoadWindow("正在加载...");
                ShareUtil.shareToWeChat(VideoDetailActivity.this, title,
                        "我正在#书法艺术学习#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "https://mobile.app.example/#video?cid=" + getCourseId(VideoDetailActivity.this), imageUrl, 1,
                        5);
                getShareDialog(VideoDetailActivity.this).dismiss();
            }
        });
        layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                showLoadWindow("正在加载...");
                // This entry differs from the previous one only in the fifth argument, 0 instead
                // of 1.
                ShareUtil.shareToWeChat(VideoDetailActivity.this, title,
                        "我正在#书法艺术学习#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "https://mobile.app.example/#video?cid=" + getCourseId(VideoDetailActivity.this), imageUrl, 0,
                        5);
                getShareDialog(VideoDetailActivity.this).dismiss();
            }
        });
        layoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                showLoadWindow("正在加载...");
                ShareUtil.shareToQQ(VideoDetailActivity.this, title,
                        "我正在#书法艺术学习#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "https://mobile.app.example/#video?cid=" + getCourseId(VideoDetailActivity.this), imageUrl, 1,
                        5);
                getShareDialog(VideoDetailActivity.this).dismiss();
            }
        });
        layoutQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                showLoadWindow("正在加载...");
                // This entry differs from the previous one only in the fifth argument, 0 instead
                // of 1.
                ShareUtil.shareToQQ(VideoDetailActivity.this, title,
                        "我正在#书法艺术学习#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "https://mobile.app.example/#video?cid=" + getCourseId(VideoDetailActivity.this), imageUrl, 0,
                        5);
                getShareDialog(VideoDetailActivity.this).dismiss();
            }
        });
        layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                showLoadWindow("正在加载...");
                ShareUtil.shareToWeiBo(VideoDetailActivity.this, title,
                        "我正在#书法艺术学习#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "https://mobile.app.example/#video?cid=" + getCourseId(VideoDetailActivity.this), imageUrl, 5);
                getShareDialog(VideoDetailActivity.this).dismiss();
            }
        });
    }

    public static int getExerciseState(VideoDetailActivity activity) {
        return activity.exerciseState;
    }

    public static String getVidCover(VideoDetailActivity activity) {
        return activity.vidCover;
    }

    /**
     * @param video
     * @param bitrate 下载码率
     */
    private void downloadVideo(Video video, int bitrate) {
        // The video must match an entry in videoList by pl_id. If several match, the last one
        // wins.
        VideoDetailBean.VideosBean videosBean = null;
        for (VideoDetailBean.VideosBean bean : videoList) {
            if (bean.getPl_id().equals(video.getVid())) {
                videosBean = bean;
            }
        }
        // question_num must parse as an int, or the constructor call throws before anything is
        // stored.
        VideoDownloadInfo info = new VideoDownloadInfo(videosBean.getPl_id(), video.getDuration(), video.getFileSize(bitrate),
                Integer.parseInt(videosBean.getQuestion_num()),
                bitrate, downloadDir, "", videosBean.getDateline());
        info.setTitle(videosBean.getTitle());
        // The database row is added only once per pl_id, but the downloader below is started on
        // every call.
        if (!dbManager.isAddDownloading(videosBean.getPl_id()))  //查询数据库中是否已经添加
            dbManager.addDownloadingFile(info);
        // The downloader is looked up by pl_id and bitrate, so each bitrate of a video has its own
        // downloader.
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videosBean.getPl_id(), bitrate);
        downloader.start();

        setDownloadListener(downloader, info, videosBean.getVid());
        //显示通知栏
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifyIntent = new Intent(mContext, DownloadListActivity.class);
        // Tapping the notification opens DownloadListActivity.
        notificationIntent = PendingIntent.getActivity(mContext, 0, notifyIntent, 0);

        downloadNotification = new Notification();
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_layout);
        downloadNotification.contentView = notificationView;
        downloadNotification.tickerText = "正在下载";
        downloadNotification.icon = R.mipmap.icon_logo;
        downloadNotification.contentIntent = notificationIntent;
        notificationView.setTextViewText(R.id.tv_title, videosBean.getTitle());
        notificationView.setTextViewText(R.id.tv_percent, 0 + "%");
        // Progress starts at 0 out of a maximum of 100, matching the "0%" label.
        notificationView.setProgressBar(R.id.notificationProgress, 0, 100, false);

        // The numeric vid is the notification id. Each video gets its own notification, and
        // downloading the same video again replaces it. vid must parse as an int.
        notificationManager.notify(Integer.parseInt(videosBean.getVid()), downloadNotification);
        // The list is refreshed so rows reflect the new download.
        detailAdapter.notifyDataSetChanged();
    }
}
