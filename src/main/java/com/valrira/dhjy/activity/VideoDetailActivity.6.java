package com.valrira.dhjy.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.valrira.dhjy.fragment.PolyvPlayerDanmuFragment;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.cast.PolyvScreencastManager;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyListView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import java.util.List;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * Storage permission handling is driven by the RuntimePermissions annotations; the rationale
 * dialog below runs before the system request is shown again.
 */
@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener, RecycleVideoIndexAdapter.OnItemClickListener,
        MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener, MediaController.OnShareListener,
        VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener,
        VideoDetailListAdapter.OnItemClickListener, EventObserver<Boolean>,
        VideoDetailListAdapter.OnItemScreenCastClickListener, PolyvScreencastStatusLayout.OnLandChangeListener,
        PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    private int doneExerciseNum;
    private OrientationEventListener orientationListener;
    private int countdownSeconds;
    private NetWorkStateChangeReceiver networkReceiver;
    private PolyvPlayerDanmuFragment danmuFragment;
    private List<VideoDetailBean.VideosBean> videoList;
    private String courseId;
    private String videoId;
    private String currentPlId2;
    private String downloadDir;
    private String currentPlId3;
    private boolean isBought;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastManager screencastManager;
    private boolean isPlaying;
    private ImageView coverImage;
    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    private Notification downloadNotification;
    @BindView(R.id.rl_next_video)
    public RelativeLayout rlNextVideo;
    private AlwaysMarqueeTextView marqueeTitle;
    private TextView commentsNumView;
    private VideoDetailListAdapter detailAdapter;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    private MyListView mListView;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private RelativeLayout commentBarLayout;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    private CanRefreshLayout refreshLayout;
    private String currentVideoId2;
    private ListView listView;
    private String currentPlId;
    private IconTextView commentIcon;
    private String courseName1;
    private EditText commentInput;
    private int evaluateScore;
    /**
     * Starts at 3; read and written through getRetryCount and setRetryCount.
     */
    int retryCount = 3;

    /**
     * The static accessors below give nested and anonymous classes access to private fields and
     * methods; each setter returns the value it stored.
     */
    public static Notification getNotification(VideoDetailActivity instance) {
        return instance.downloadNotification;
    }

    public static CanRefreshLayout getRefreshLayout(VideoDetailActivity instance) {
        return instance.refreshLayout;
    }

    private void playVideo(String vid) {
        // Any pending countdown is cancelled first so it cannot fire while a new video is being
        // chosen; the dialog's cancel path may restart it.
        mHandler.removeCallbacks(countdownRunnable);
        // -1: no network, 1: wifi
        int netType = NetworkUtil.GetNetype(mContext);
        // Playback over a non-wifi network only starts when this stored switch is on; otherwise
        // the user is asked.
        boolean allowMobileData = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
        if (netType != -1) {
            if (netType != 1) {
                if (allowMobileData) {
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.GONE);
                    danmuFragment.setVid(vid, videoview);
                    // Mobile data plays at the liuChang bit rate, while wifi below uses ziDong.
                    videoview.setVid(vid, PolyvBitRate.liuChang.getNum());
                    Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    new MyDailogBuilder(mContext).setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放")
                            .addCancelBtn("取消", new MyDailogBuilder.OnCancelListener() {
                        @Override
                        public void cancelBtnOnClick(AlertDialog dialog) {
                            // The progress runnable is posted again only when the remaining wait
                            // is between 1 and 5 seconds.
                            if (getWaitSeconds(VideoDetailActivity.this) > 0
                                    && getWaitSeconds(VideoDetailActivity.this) <= 5) {
                                getHandler(VideoDetailActivity.this)
                                        .post(getProgressRunnable(VideoDetailActivity.this));
                            }
                            dialog.dismiss();
                        }
                    }).addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                        @Override
                        public void confirmBtnOnClick(AlertDialog dialog) {
                            Intent intent = new Intent(mContext, SettingActivity.class);
                            // Request code 38 marks the return from the settings screen.
                            startActivityForResult(intent, 38);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            } else {
                if (tvVideoName.getVisibility() == View.VISIBLE) {
                    tvVideoName.setVisibility(View.GONE);
                }
                if (tvPlay.getVisibility() == View.VISIBLE) {
                    tvPlay.setVisibility(View.GONE);
                }
                rlNextVideo.setVisibility(View.GONE);
                danmuFragment.setVid(vid, videoview);
                videoview.setVid(vid, PolyvBitRate.ziDong.getNum());
            }
        } else {
            Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    public static void invokeShowShareDialog(VideoDetailActivity instance, String msg, String imgUrl) {
        instance.showShareDialog(msg, imgUrl);
    }

    public static int getRetryCount(VideoDetailActivity instance) {
        return instance.retryCount;
    }

    public static Notification setNotification(VideoDetailActivity instance, Notification notification) {
        instance.downloadNotification = notification;
        return notification;
    }

    public static int setRetryCount(VideoDetailActivity instance, int count) {
        instance.retryCount = count;
        return count;
    }

    private void loadVideoDetail(final boolean playNext) {
        showLoadWindow("正在加载中...");
        mAPIService.getVideoDeatailData(courseId, videoId).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onError(int code, String errorMessage) {
                // The move to the next item runs on failure too, so the selection still advances
                // when the request fails. At the last index it wraps to 0; an index beyond the end
                // changes nothing.
                if (playNext) {
                    if (getPlayingIndex(VideoDetailActivity.this)
                            < getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this)
                                .setSelectionId(getPlayingIndex(VideoDetailActivity.this) + 1);
                        VideoDetailActivity activity = VideoDetailActivity.this;
                        updateTabVisibility(activity, getPlayingIndex(activity) + 1, true);
                    } else if (getPlayingIndex(VideoDetailActivity.this)
                            == getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this).setSelectionId(0);
                        updateTabVisibility(VideoDetailActivity.this, 0, true);
                        Toast.makeText(mContext, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoadWindow();
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                VideoDetailBean data = response.getData();
                // The list is replaced only when the response carries at least one video; an empty
                // or missing list keeps the current items.
                if (data.getVideos() != null && data.getVideos().size() != 0) {
                    getVideoList(VideoDetailActivity.this).clear();
                    getVideoList(VideoDetailActivity.this).addAll(data.getVideos());
                    getDetailAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                }
                setCurrentVideoUrl(VideoDetailActivity.this, data.getExercise().getId());
                if (getCurrentVid(VideoDetailActivity.this) != null) {
                    // A null Q_num or DoX counts as 0, while a non-numeric string throws in
                    // parseInt.
                    if (data.getExercise().getQ_num() != null) {
                        setEvaluateScore(VideoDetailActivity.this, Integer.parseInt(data.getExercise().getQ_num()));
                    } else {
                        setEvaluateScore(VideoDetailActivity.this, 0);
                    }
                    if (data.getExercise().getDoX() != null) {
                        setDoneExerciseNum(VideoDetailActivity.this, Integer.parseInt(data.getExercise().getDoX()));
                    } else {
                        setDoneExerciseNum(VideoDetailActivity.this, 0);
                    }
                }
                // Same advance-or-wrap rule as in onError, run after the list may have been
                // replaced, so size() reflects the new list.
                if (playNext) {
                    if (getPlayingIndex(VideoDetailActivity.this)
                            < getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this)
                                .setSelectionId(getPlayingIndex(VideoDetailActivity.this) + 1);
                        VideoDetailActivity activity = VideoDetailActivity.this;
                        updateTabVisibility(activity, getPlayingIndex(activity) + 1, true);
                    } else if (getPlayingIndex(VideoDetailActivity.this)
                            == getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this).setSelectionId(0);
                        updateTabVisibility(VideoDetailActivity.this, 0, true);
                        Toast.makeText(mContext, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoadWindow();
            }
        });
    }

    public static String getCurrentPlId2(VideoDetailActivity instance) {
        return instance.currentPlId2;
    }

    public static String getVideoId(VideoDetailActivity instance) {
        return instance.videoId;
    }

    public static String setCurrentPlId2(VideoDetailActivity instance, String plId) {
        instance.currentPlId2 = plId;
        return plId;
    }

    public static void bindCourseInfo(VideoDetailActivity instance, VideoDetailBean data, int i1) {
        instance.renderCourseInfo(data, i1);
    }

    private void likeVideo(String pid) {
        mAPIService.postVideoLike(pid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The entry at the current playing index is updated, so that index must still be
                // valid when the response arrives.
                String like_num = ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this)
                        .get(getPlayingIndex(VideoDetailActivity.this))).getLike();
                // The like count is raised locally by 1 rather than fetched again; a non-numeric
                // like string throws here. Example: "12" becomes "13".
                like_num = String.valueOf(Integer.parseInt(like_num) + 1);
                ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this)
                        .get(getPlayingIndex(VideoDetailActivity.this))).setLike(like_num);
                mediaController.setVideoLikedNum(like_num);
                ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this)
                        .get(getPlayingIndex(VideoDetailActivity.this))).setLiked(1);
            }
        });
    }

    public static String getCurrentPlId3(VideoDetailActivity instance) {
        return instance.currentPlId3;
    }

    public static int getDoneExerciseNum(VideoDetailActivity instance) {
        return instance.doneExerciseNum;
    }

    private void setDownloadListener(final PolyvDownloader bder, final VideoDownloadInfo downloadInfo, final String vid) {
        // Each callback only posts a Message; what codes 1, 2 and 3 mean is decided by whatever
        // handles messages from getHandler.
        bder.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {
            private long total;

            @Override
            public void onDownloadSuccess() {
                Message message = new Message();
                // Code 2 is success and carries downloadInfo as obj, unlike codes 1 and 3.
                message.what = 2;
                message.obj = downloadInfo;
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                message.setData(bundle);
                getHandler(VideoDetailActivity.this).sendMessage(message);
            }

            @Override
            public void onDownload(long current, long total) {
                this.total = total;
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putLong("current", current);
                bundle.putLong("total", total);
                bundle.putString("vid", vid);
                // The "pl_id" key holds downloadInfo's vid, while "vid" holds the vid passed to
                // this method.
                bundle.putString("pl_id", downloadInfo.getVid());
                bundle.putInt("bitrate", downloadInfo.getBitrate());
                bundle.putString("title", downloadInfo.getTitle());
                message.setData(bundle);
                getHandler(VideoDetailActivity.this).sendMessage(message);
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                Message message = new Message();
                // Code 3 is failure and carries only the vid; the error reason is not forwarded.
                message.what = 3;
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                message.setData(bundle);
                getHandler(VideoDetailActivity.this).sendMessage(message);
            }
        });
    }

    public static String setCurrentPlId3(VideoDetailActivity instance, String plId) {
        instance.currentPlId3 = plId;
        return plId;
    }

    public static int setDoneExerciseNum(VideoDetailActivity instance, int num) {
        instance.doneExerciseNum = num;
        return num;
    }

    private void renderCourseInfo(VideoDetailBean bean, int type) {
        courseIntroHolder.tvTitle.setText(bean.getTitle());
        courseIntroHolder.tvCourseIntro.setText(bean.getDesc());
        courseIntroHolder.tvLearnedNum.setText(bean.getBuyer_num()+"");
        courseIntroHolder.tvTeacherName.setText(bean.getAuthor());
        courseIntroHolder.tvVideoNum.setText(bean.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(bean.getStar());

        // The average star string is split into whole and half stars; a value that does not parse
        // as a float throws here. For 3.5, starInt is 3, then becomes 4 with starFloat 1, so
        // children 0 to 2 get the full icon and child 3 the half icon. For 4.0 all four are full
        // and no half icon is shown.
        float avgStar = Float.parseFloat(bean.getStar());
        int starInt = (int) avgStar;
        int starFloat = 0;
        if (avgStar != (float) starInt) {
            starInt = starInt + 1;
            starFloat = 1;
        }
        // The star container must have at least starInt ImageView children, or getChildAt returns
        // null and the cast call fails.
        for (int i = 0; i < starInt; i++) {
            if (i == starInt - 1 && starFloat == 1) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_half);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
            }
        }
        // Every child from starInt up to the end is reset to the empty icon, so a previously
        // rendered higher rating does not linger.
        for (int i = starInt; i < courseIntroHolder.llEvaluateResultContainer.getChildCount(); i++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_not_choosed);
        }


        // Only type 1 shows the user's own rating and the progress bars; other types leave those
        // containers as they were.
        if (type == 1) {//已经报名
            // A user_star of 0 means no rating yet, so the rating input is shown instead of the
            // result row.
            if (bean.getUser_star() == 0) {
                courseIntroHolder.llEvaluateAllContainer.setVisibility(View.VISIBLE);
            } else {
                courseIntroHolder.tvUserEvaluateNum.setText(bean.getUser_star() + ".0");
                for (int i = 0; i < bean.getUser_star(); i++) {
                    ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
                }
                courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
            }

            courseIntroHolder.llVideoProgressContainer.setVisibility(View.VISIBLE);
            courseIntroHolder.llExerciseProgressContainer.setVisibility(View.VISIBLE);

            int videoLearned = bean.getComplete_video();
            // The division is done in float, so a total of "0" gives Infinity or NaN rather than
            // an exception, while a non-numeric total throws in parseInt. Example: 1 of 200 videos
            // gives 0.5.
            float videoRate = ((float) videoLearned / Integer.parseInt(bean.getTotal_video_num())) * 100;
            new ValueAnimator();
            // A rate above 0 but under 1 is raised to 1, so the 0.5 example still shows a visible
            // sliver instead of an empty bar.
            ValueAnimator animator = ValueAnimator.ofFloat(
                    0, (videoRate > 0 && videoRate < 1f) ? 1f : videoRate).setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    courseIntroHolder.pbVideoLearn.setProgress((int) animatedValue);
                }
            });
            animator.start();
            courseIntroHolder.tvVideoLearned.setText(String.valueOf(videoLearned));
            courseIntroHolder.tvVideoTotal.setText(bean.getTotal_video_num());

            int exerciseLearned = bean.getComplete_question();
            // Same rule as the video rate, applied to completed questions over the question count.
            float exerciseRate = ((float) exerciseLearned / Integer.parseInt(bean.getQuestion_num())) * 100;
            new ValueAnimator();
            ValueAnimator animator1 = ValueAnimator.ofFloat(
                    0, (exerciseRate > 0 && exerciseRate < 1f) ? 1f : exerciseRate).setDuration(300);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    courseIntroHolder.pbExerciseComplete.setProgress((int) animatedValue);
                }
            });
            animator1.start();
            courseIntroHolder.tvExerciseComplete.setText(String.valueOf(exerciseLearned));
            courseIntroHolder.tvExerciseTotal.setText(bean.getQuestion_num());
        }
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showStorageRationale(final PermissionRequest request) {
        new MyDailogBuilder(mContext).setTitle("温馨提示")
                .setContent("开启文件存储权限，允许视频下载到本地")
                .addConfirmBtn("开启", new MyDailogBuilder.OnConfirmListener() {
            @Override
            public void confirmBtnOnClick(AlertDialog dialog) {
                // The request must be either proceeded or cancelled so the permission flow
                // finishes; dismissing without either leaves it pending.
                request.proceed();
                dialog.dismiss();
            }
        }).addCancelBtn("拒绝", new MyDailogBuilder.OnCancelListener() {
            @Override
            public void cancelBtnOnClick(AlertDialog dialog) {
                request.cancel();
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void OnItemScreenCastClick(int position) {
        // Casting is allowed only for bought courses or items whose isfree is "1".
        if (isBought || videoList.get(position).getIsfree().equals("1")) {
            // An item with an empty pl_id cannot be played, so the method stops after the toast.
            if (TextUtils.isEmpty(videoList.get(position).getPl_id())) {
                Toast.makeText(mContext, "视频正在研发中~", Toast.LENGTH_SHORT).show();
                return;
            }
            // When the cast status bar is hidden, currentPlId is played rather than the item at
            // position, and the cover click updates the layout.
            if (!screencastStatusLayout.isShown()) {//如果投屏状态栏没有在显示
                isPlaying = true;
                playVideo(currentPlId);
                coverImage.performClick();//为了布局显示
            } else {
                isPlaying = true;
                switchVideo(position, false);
                screencastSearchLayout.changeScreenCastVideo();//选中的项目设置为正在播放
            }
            // The last-item flag is true only for the final index of videoList.
            screencastSearchLayout.setCourseData(isBought,
                    position == videoList.size() - 1 ? true : false, position); // 更新投屏播放列表

        }
    }
}
