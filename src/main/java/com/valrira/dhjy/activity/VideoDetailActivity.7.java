package com.valrira.dhjy.activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.service.SmallVideoService;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.DateUtils;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.ServiceUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyListView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.umeng.analytics.MobclickAgent;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements
        CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener,
        RecycleVideoIndexAdapter.OnItemClickListener,
        MediaController.OnBitRateChangeListener,
        MediaController.OnLikeClickListener,
        MediaController.OnShareListener
        , VideoDetailListAdapter.OnExerciseClickListener,
        VideoDetailListAdapter.OnDownloadClickListener,
        VideoDetailListAdapter.OnItemClickListener,
        EventObserver<Boolean>,
        VideoDetailListAdapter.OnItemScreenCastClickListener,
        PolyvScreencastStatusLayout.OnLandChangeListener,
        PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener{

    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    @BindView(R.id.rl_next_video)
    public RelativeLayout rlNextVideo;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    private int retryCount;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_waite_time)
    public TextView tvWaiteTime;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    @BindView(R.id.ll_video_container)
    public LinearLayout llVideoContainer;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.ll_replay)
    public LinearLayout llReplay;
    @BindView(R.id.ll_do_exercise)
    public LinearLayout llDoExercise;
    @BindView(R.id.tv_video_share)
    public TextView tvVideoShare;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    @BindView(R.id.rl_rootview)
    public RelativeLayout rootView;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;
    @BindView(R.id.fl_to_buy_container)
    public FrameLayout flToBuyContainer;
    private int commentPage;
    private TextView commentSendView;
    private AlwaysMarqueeTextView marqueeTitle;
    private TextView tvTitle;
    private RecyclerView rvVideoIndex;
    private MyListView hotDiscussListView;
    private RemoteViews notificationView;
    private IconTextView faceIcon;                   //表情按钮
    private ImageView coverImage;
    private ImageView coverImage2;
    private LinearLayoutManager layoutManager;
    private CanRefreshLayout refreshLayout;
    private EditText commentInput;
    private ViewPager viewPager;
    private LinearLayout bottomContainer;
    private LinearLayout container;
    private LinearLayout faceContainer;
    private boolean isRefreshing;
    private int videoHeight;
    private int currentIndex;
    private NotificationManager notificationManager;
    private PendingIntent notificationIntent;
    private int currentPageIndex;
    private RecycleVideoIndexAdapter videoIndexAdapter;
    private List<VideoDetailBean.VideosBean> videoList;
    private long playStartTime;
    private String videoId;
    private String picUrl;
    private String courseName;

    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;
    private String diagnosisContent;
    private int playingBitRate;
    private String courseId;
    private String had_pay;

    private AlertDialog alertDialog;
    private DBManager dbManager;
    private List<VideoCommentBeanNew.DataBean> hotCommentList;
    private String comment_id;                            //评论id，请求子评论
    private boolean isLoadingComment, isCommentLoadingMore;
    private boolean isLoading = false;
    private boolean isBought = false;
    private boolean isScreenCasting = false;
    private String selectedVideoId = "-1";
    private String moduleId = "-1";
    private int page = 0;
    private int seekPosition = 0;
    private int waitSeconds;
    private PolyvScreencastSearchLayout screencastSearchLayout;

    //聊天评论软键盘相关
    public InputMethodManager inputMethodManager = null;  //软键盘管理类
    private int Rootview_H;                             //根视图高度
    private int defaultVideoId=291;

    //Ui处理
    @Override
    public void bindListener() {
        // Detects the soft keyboard by comparing the root view's height with the bottom of the
        // visible window frame. For example, a root 1800 px tall with a visible bottom of 1100
        // gives DiffH 700. The branch runs only while the keyboard flag is set or something covers
        // the bottom. This lets a steady layout with nothing covering it skip the work, while a
        // keyboard that has just closed still clears the flag.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int DiffH = rootView.getHeight() - rect.bottom;
                if (isKeyboardShown(VideoDetailActivity.this) || DiffH != 0) {
                    // A gap above the threshold counts as the keyboard being shown. A smaller gap,
                    // including 0, counts as hidden.
                    if (DiffH > getDownloadQueueSize(VideoDetailActivity.this)) {
                        setKeyboardShown(VideoDetailActivity.this, true);
                    } else {
                        setKeyboardShown(VideoDetailActivity.this, false);
                        // This finishes the emoji-button step that hid the keyboard first. Once
                        // the keyboard is gone, the emoji container is shown here and the flag is
                        // reset, so the panel and keyboard never take the screen at the same time.
                        if(isNightMode(VideoDetailActivity.this)){
                            getContainer(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                            setFullscreen(VideoDetailActivity.this,false);
                        }
                    }
                }
            }
        });
        courseIntroHolder.llEvaluateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEvaluation(VideoDetailActivity.this);
            }
        });
        courseIntroHolder.itvDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCourse(VideoDetailActivity.this, getVideoId(VideoDetailActivity.this), getPicUrl(VideoDetailActivity.this));
            }
        });
        videoListHolder.tvVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCourse(VideoDetailActivity.this, getVideoId(VideoDetailActivity.this), getPicUrl(VideoDetailActivity.this));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCourse(VideoDetailActivity.this, getCurrentVideoId2(VideoDetailActivity.this), getCurrentPlId(VideoDetailActivity.this));
            }
        });
        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the casting flag before playback starts again makes onPrepared seek to 0
                // instead of restoring the saved position.
                setCasting(VideoDetailActivity.this, true);
                showMessage(VideoDetailActivity.this, getEvaluateLevel(VideoDetailActivity.this));
            }
        });
        llDoExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only -1, 0 and 1 are handled. Any other value makes the button do nothing.
                switch (getPlayingBitRate(VideoDetailActivity.this)) {
                    case -1: {
                        Toast.makeText(mContext, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    }
                    break;

                    case 0: {
                        handleCourseSelection(VideoDetailActivity.this, getCurrentVideoId(VideoDetailActivity.this));
                    }
                    break;

                    case 1: {
                        // Cancels the pending countdown callback so it cannot fire while the
                        // exercise screen is open.
                        getHandler(VideoDetailActivity.this).removeCallbacks(getProgressRunnable(VideoDetailActivity.this));
                        Intent intent = new Intent(mContext, ExerciseOnlineActivity.class);
                        Bundle bundle = new Bundle();
                        // The current video id must be numeric, or parseInt throws before the
                        // exercise screen opens.
                        bundle.putInt("vid", Integer.parseInt(getCurrentVideoId(VideoDetailActivity.this)));
                        bundle.putString("from", "视频");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 5008);
                    }
                    break;
                }
            }
        });
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag decides between opening the cart and adding the course to it.
                if (isCommentLoading(VideoDetailActivity.this)) {
                    Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                    startActivity(intent);
                } else {
                    addCourseToCart(VideoDetailActivity.this, getCourseId(VideoDetailActivity.this));
                }
            }
        });
        flToBuyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A buy state of 1 only shows a toast, and any other value goes on to the purchase
                // flow.
                if (getBuyState(VideoDetailActivity.this) == 1) {
                    ToastUtils.showToast(mContext, "请联系老师购买~", 0);
                } else {
                    displayCourseTitle(VideoDetailActivity.this, getCourseId(VideoDetailActivity.this));
                }
            }
        });

        //视频交互UI事件
        videoview.setOnPreparedListener(new IPolyvOnPreparedListener2(){

            @Override
            public void onPrepared() {

                mediaController.preparedView();

                //如果在播放小窗则关闭小窗
                if (ServiceUtils.isServiceRunning(mContext, mContext.getPackageName() + ".service.SmallVideoService")) {
                    Intent videoIntent = new Intent(mContext, SmallVideoService.class);
                    stopService(videoIntent);
                }

                // Stored in seconds. The completion report later subtracts it from the current
                // time in seconds.
                setPlaybackTimestamp(VideoDetailActivity.this,System.currentTimeMillis() / 1000);     //获取播放视频时间戳
                // The two flags pick how the freshly prepared video starts. Casting restarts at 0
                // and clears its flag. The other flag is simply cleared. With neither set,
                // playback resumes from the saved position.
                if (isCasting(VideoDetailActivity.this)  || isDownloadDialogShowing(VideoDetailActivity.this)) {
                    if (isCasting(VideoDetailActivity.this) ) {
                        setCasting(VideoDetailActivity.this, false);
                        videoview.seekTo(0);
                    } else {
                        setDownloadDialogShowing(VideoDetailActivity.this,false);
                    }
                } else {
                    int lastPosition = 0;
                    if (((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(getPlayingIndex(VideoDetailActivity.this))).getLast_position() != null) {
                        // last_position is in seconds and must be numeric, or parseInt throws. A
                        // null value means no resume, so playback starts at 0.
                        lastPosition = Integer.parseInt(((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(getPlayingIndex(VideoDetailActivity.this))).getLast_position()); //最后播放位置(单位秒)
                    }
                    if (lastPosition > 0) {
                        // Converts to milliseconds and clamps to the duration. For example, "90"
                        // becomes 90000 ms, and a saved position past a 60000 ms video seeks to
                        // 60000.
                        int videoPosition = lastPosition * 1000;
                        if (videoPosition > videoview.getDuration()) {
                            videoview.seekTo(videoview.getDuration());
                        } else {
                            videoview.seekTo(videoPosition);
                        }
                    }
                }

                // Once preparation finishes, this flag toggles the controller one time, pausing or
                // resuming per its current state.
                if (isPlaying(VideoDetailActivity.this)) {
                    mediaController.doPauseResume();
                }
            }
        });

        //预加载视频，开始播放视频时，回调此类
        videoview.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {

            @Override
            public void onPlay() {
                getDanmuFragment(VideoDetailActivity.this).start();
            }
        });

        //监听卡顿
        videoview.setOnInfoListener(new IPolyvOnInfoListener2(){

            @Override
            public boolean onInfo(int what, int extra) {
                // Buffering pauses the danmu and buffering end resumes it, keeping comments in
                // step with the video.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        getDanmuFragment(VideoDetailActivity.this).pause(false);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        getDanmuFragment(VideoDetailActivity.this).resume(false);
                        break;
                }
                return true;
            }
        });

        //当播放完成时，倒计时结束自动播放下一个视频的监听
        videoview.setOnCompletionListener(new IPolyvOnCompletionListener2() {

            @Override
            public void onCompletion() {
                //未完成的视频看完后，返回刷新标识
                if (Integer.parseInt(((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(getPlayingIndex(VideoDetailActivity.this))).getIs_complete()) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("module_id", getReplyCommentId(VideoDetailActivity.this));
                    setResult(5022, intent);
                }
                //暂停弹幕
                getDanmuFragment(VideoDetailActivity.this).pause();
                if (isDanmuEnabled(VideoDetailActivity.this)) {
                    changeToPortrait();
                }
                if (isAutoPlayEnabled(VideoDetailActivity.this)) {
                    // On the last video there is no countdown and only the finished message is
                    // shown. Any other index starts the timed advance below.
                    if (getPlayingIndex(VideoDetailActivity.this) == getVideoList(VideoDetailActivity.this).size() - 1) {
                        tvWaiteTime.setText("本课程视频已播放完毕");
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);
                    } else {
                        //连续播放
                        setRetryCount(VideoDetailActivity.this,5);
                        String message = String.format(getString(R.string.wait_for_next_video), getWaitSeconds(VideoDetailActivity.this));
                        SpannableString spanStr = new SpannableString(message);
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color));
                        // Colors the first two characters of the formatted wait message. The
                        // message needs at least two characters, or setSpan throws
                        // IndexOutOfBoundsException.
                        spanStr.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvWaiteTime.setText(spanStr);
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);
                        // The first countdown tick runs one second after completion. The exercise
                        // button removes this same runnable before leaving the page.
                        getHandler(VideoDetailActivity.this).postDelayed(getProgressRunnable(VideoDetailActivity.this), 1000);
                    }
                } else {
                    if (llDoExercise.getVisibility() == View.VISIBLE) {
                        llDoExercise.setVisibility(View.GONE);
                    }
                    if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                        tvWaiteTime.setVisibility(View.GONE);
                    }
                    if (llVideoContainer.getVisibility() == View.GONE) {
                        llVideoContainer.setVisibility(View.VISIBLE);
                    }
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.VISIBLE);
                }
                // Reports the start timestamp in seconds, the duration in seconds and the elapsed
                // wall time. For example, a start at 1000 s and completion at 1300 s report 300 s.
                notifyDownloadStatus(VideoDetailActivity.this,getCurrentVideoId(VideoDetailActivity.this),getPlaybackTimestamp(VideoDetailActivity.this), videoview.getDuration() / 1000, (int) ((System.currentTimeMillis() / 1000) - getPlaybackTimestamp(VideoDetailActivity.this)));
            }
        });

        //向左滑动手势，视频快退5秒
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    // The stored value is the pending seek target in milliseconds, and 0 means no
                    // pending seek. The current position is captured only on the first callback of
                    // a gesture.
                    if (getCommentPageIndex(VideoDetailActivity.this) == 0) {
                        setCommentPageIndex(VideoDetailActivity.this, videoview.getCurrentPosition());
                    }
                }
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                    // The seek happens once, when the gesture ends. Afterwards the target resets
                    // to 0 so the next gesture captures a fresh position.
                    videoview.seekTo(getCommentPageIndex(VideoDetailActivity.this));
                    getDanmuFragment(VideoDetailActivity.this).seekTo();
                    // Seeking alone does not restart a finished video, so playback and the danmu
                    // are started again explicitly.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        getDanmuFragment(VideoDetailActivity.this).resume();
                    }
                    setCommentPageIndex(VideoDetailActivity.this,0);
                } else {
                    // Each step moves the target back 5000 ms, clamped at 0. For example, a
                    // gesture from 62000 ms with two steps seeks to 52000.
                    setCommentPageIndex(VideoDetailActivity.this,getCommentPageIndex(VideoDetailActivity.this)-5000);
                    tvType.setText("快退");
                    if (getCommentPageIndex(VideoDetailActivity.this) < 0) {
                        setCommentPageIndex(VideoDetailActivity.this,0);
                    }
                    tvValue.setText(DateUtils.generateTime(getCommentPageIndex(VideoDetailActivity.this) / 1000) + "/" + DateUtils.generateTime(videoview.getDuration() / 1000));
                }
            }
        });

        //向右滑动手势，视频快进5秒
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (getCommentPageIndex(VideoDetailActivity.this) == 0) {
                        setCommentPageIndex(VideoDetailActivity.this, videoview.getCurrentPosition());
                    }
                }
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                    // A target sitting exactly at the end is pulled back 5000 ms, so the seek does
                    // not land on the last frame. For example, a 600000 ms video seeks to 595000.
                    if (getCommentPageIndex(VideoDetailActivity.this) ==  videoview.getDuration()) {
                        setCommentPageIndex(VideoDetailActivity.this,videoview.getDuration() - 5000);
                    }
                    videoview.seekTo(getCommentPageIndex(VideoDetailActivity.this));
                    getDanmuFragment(VideoDetailActivity.this).seekTo();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        getDanmuFragment(VideoDetailActivity.this).resume();
                    }
                    setCommentPageIndex(VideoDetailActivity.this,0);
                } else {
                    // Each step moves the target forward 5000 ms, clamped to the duration.
                    setCommentPageIndex(VideoDetailActivity.this,getCommentPageIndex(VideoDetailActivity.this)+5000);
                    tvType.setText("快进");
                    if (getCommentPageIndex(VideoDetailActivity.this) > videoview.getDuration()) {
                        setCommentPageIndex(VideoDetailActivity.this,videoview.getDuration());
                    }
                    tvValue.setText(DateUtils.generateTime(getCommentPageIndex(VideoDetailActivity.this) / 1000) + "/" + DateUtils.generateTime(videoview.getDuration() / 1000));
                }
            }
        });

        //向左上滑动手势，亮度+5%
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Brightness moves in steps of 5, capped at 100. The label shows the clamped value
                // that was actually applied.
                int brightnessValue =  videoview.getBrightness( VideoDetailActivity.this) + 5;
                if (brightnessValue > 100) {
                    brightnessValue = 100;
                }
                videoview.setBrightness( VideoDetailActivity.this, brightnessValue);
                tvType.setText("亮度");
                tvValue.setText(brightnessValue  + "%");
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        //向左下滑动手势，亮度-5%
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Brightness moves in steps of 5, with a floor of 0.
                int brightnessValue =  videoview.getBrightness( VideoDetailActivity.this) - 5;
                if (brightnessValue < 0) {
                    brightnessValue = 0;
                }
                videoview.setBrightness( VideoDetailActivity.this, brightnessValue);
                tvType.setText("亮度");
                tvValue.setText(brightnessValue  + "%");
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        //向右上滑动手势，音量+10%
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Volume moves in steps of 10, capped at 100.
                int volumeValue =  videoview.getVolume() + 10;
                if (volumeValue > 100) {
                    volumeValue = 100;
                }
                tvType.setText("音量");
                tvValue.setText(volumeValue  + "%");
                videoview.setVolume(volumeValue);
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        //向右下滑动手势，音量-10%
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Volume moves in steps of 10, with a floor of 0.
                int volumeValue =  videoview.getVolume() - 10;
                if (volumeValue < 0) {
                    volumeValue = 0;
                }
                tvType.setText("音量");
                tvValue.setText(volumeValue  + "%");
                videoview.setVolume(volumeValue);
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        //点击屏幕监听
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean start, boolean end) {
                // A network type of -1 means no connection. In that case the controller does not
                // toggle and only a toast is shown.
                if (NetworkUtil.GetNetype(mContext) != -1) {
                    mediaController.toggleVisiblity(false);
                } else if (NetworkUtil.GetNetype(mContext) == -1) {
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //mediacontroller点击返回按钮
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void backclick() {
                // Chooses which analytics event is logged for the back action. Navigation is the
                // same either way.
                if (isAutoPlayEnabled(VideoDetailActivity.this)) {
                    MobclickAgent.onEvent(mContext, "video_havebuy_back");
                } else {
                    MobclickAgent.onEvent(mContext, "video_nobuy_back");
                }
                onBackPressed();
            }
        });

        //横竖屏切换
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onLandscape() {
                changeToPortrait();
            }

            @Override
            public void onPortrait() {
                changeToLandscape();
            }
        });

        tvPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMessage(VideoDetailActivity.this, getEvaluateLevel(VideoDetailActivity.this));
            }
        });

        videoListHolder.ivDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateVideoState(VideoDetailActivity.this, -1, true);
            }
        });

        faceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden emoji container means this tap opens it, and a visible one means this
                // tap closes it and drops input focus.
                if (getContainer(VideoDetailActivity.this).getVisibility() == View.GONE) {
                    getCommentEditText(VideoDetailActivity.this).requestFocus();  //获得焦点
                    //软键盘弹出时，等软键盘收起后再显示表情布局
                    if (!isKeyboardShown(VideoDetailActivity.this)) {
                        getContainer(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        // The keyboard is still up, so only a flag is set. The layout listener
                        // shows the emoji container after the keyboard reports hidden.
                        setFullscreen(VideoDetailActivity.this,true);
                    }
                    // If inputMethodManager is null, the keyboard is not hidden here.
                    if(inputMethodManager!=null){
                        inputMethodManager.hideSoftInputFromWindow(getCommentEditText(VideoDetailActivity.this).getWindowToken(),0);
                    }
                } else {
                    getCommentEditText(VideoDetailActivity.this).clearFocus();//失去焦点
                    getContainer(VideoDetailActivity.this).setVisibility(View.GONE);
                }

            }
        });

        //表情布局换页
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears every indicator first so only one stays selected. This assumes one
                // indicator child per page, because getChildAt returns null past the last child.
                for (int i = 0; i < getCommentInputLayout(VideoDetailActivity.this).getChildCount(); i++) {
                    getCommentInputLayout(VideoDetailActivity.this).getChildAt(i).setSelected(false);
                }
                getCommentInputLayout(VideoDetailActivity.this).getChildAt(position).setSelected(true);
            }
        });

        commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContainer(VideoDetailActivity.this).setVisibility(View.GONE);
            }
        });
        commentSendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once to block repeated sends. The check failures below re-enable it,
                // and the valid path leaves it disabled here.
                getCommentSendView(VideoDetailActivity.this).setEnabled(false);
                String content = getCommentEditText(VideoDetailActivity.this).getText().toString();
                // Emptiness is checked on trimmed text, so whitespace-only input is cleared and
                // rejected. The 100-character limit applies to the untrimmed length.
                if (!TextUtils.isEmpty(content.trim())) {
                    if (content.length() <= 100){
                        sendComment(VideoDetailActivity.this,content);
                    } else {
                        getCommentSendView(VideoDetailActivity.this).setEnabled(true);
                        Toast.makeText(VideoDetailActivity.this, "提问不能超过100字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    getCommentSendView(VideoDetailActivity.this).setEnabled(true);
                    getCommentEditText(VideoDetailActivity.this).setText("");
                    Toast.makeText(VideoDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover image's selected state follows the search layout's visibility, so a
                // tap hides an open layout and shows a closed one.
                if (getCoverImage(VideoDetailActivity.this).isSelected()) {
                    getSearchLayout(VideoDetailActivity.this).hide(true);
                } else {
                    getSearchLayout(VideoDetailActivity.this).show();
                }
            }
        });

        screencastSearchLayout.setOnVisibilityChangedListener(new PolyvScreencastSearchLayout.OnVisibilityChangedListener() {

            @Override
            public void onVisibilityChanged(@NonNull View changedView, int visibility) {
                // This keeps the selected state in step whenever the layout changes visibility by
                // any route.
                getCoverImage(VideoDetailActivity.this).setSelected(visibility == View.VISIBLE);
            }
        });
        coverImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSecondSearchLayout(VideoDetailActivity.this).show();
            }
        });
    }

}
