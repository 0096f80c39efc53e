package com.valrira.dhjy.activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailHotDiscussAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.dhjy.adapter.VpVideoDetailAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.bean.CJKTVideo;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.bean.VideoDownloadInfo;
import com.valrira.dhjy.fragment.PolyvPlayerDanmuFragment;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.cast.PolyvScreencastManager;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyListView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.valrira.dhjy.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.ArrayList;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener, MediaController.OnShareListener, VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener, VideoDetailListAdapter.OnItemClickListener, EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener, PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    /**
     * Holds the views of the video-list page, bound by ButterKnife from the page's container view.
     */
    public class VideoListHolder {
        @BindView(R.id.tv_video_share)
        public IconTextView tvVideoShare;
        @BindView(R.id.tv_update_status)
        public TextView tvUpdateStatus;
        @BindView(R.id.tv_ep)
        public TextView tvEp;
        @BindView(R.id.iv_download_all)
        public ImageView ivDownloadAll;
        @BindView(R.id.lv_video)
        public ListView lvVideo;

        public VideoListHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }

    private static final String SHARE_CONTENT = "\u6211\u6b63\u5728#\u4e66\u6cd5\u827a\u672f\u5b66\u4e60#\u5b66\u4e60  \u4e0d\u662f\u4e3a\u4e86\u663e\u6446\u7ed9\u4f60\u770b\uff0c\u800c\u662f\u4e3a\u4e86\u8bb0\u5f55\u6211\u7684\u65b0\u8fdb\u6b65\uff0c\u6211\u52aa\u529bing\uff0c\u9ad8\u8c03\u4e00\u4e0b\u4e0d\u884c\u554a\uff1f";
    private static final String SHARE_URL_PREFIX = "https://mobile.edu-app.example/#video?cid=";
    private static final int PLAY_PROGRESS_MSG_WHAT = 38;
    private static final int DOWNLOAD_PROGRESS_MSG_WHAT = 39;
    /**
     * Message codes handled by mHandler for download progress, completion and failure.
     */
    private static final int MSG_DOWNLOAD_PROGRESS = 1;
    private static final int MSG_DOWNLOAD_SUCCESS = 2;
    private static final int MSG_DOWNLOAD_FAILURE = 3;

    private LinearLayout courseIntroLayout;
    private int courseScore;
    private LinearLayout commentLayout;
    private String courseType;
    private LinearLayout inputLayout;
    private OrientationEventListener orientationListener;
    private ViewPager introPager;
    private int currentOrientation;
    private TextView emptyText;
    private int lastOrientation;
    private int screenWidth;
    private int videoDuration;
    private int screenHeight;
    private NetWorkStateChangeReceiver netWorkStateChangeReceiver;
    private int fullHeight;
    private float aspectRatio;
    private PolyvPlayerDanmuFragment danmuFragment;
    private List<VideoDetailBean.VideosBean> videoList;
    private List<VideoCommentBeanNew.DataBean> commentList;
    private List<VideoCommentBeanNew.DataBean> hotCommentList;
    private List<View> pageViews;
    private VpVideoDetailAdapter pagerAdapter;
    private int currentIndex;
    private int videoCount;
    private String courseId;
    private String courseName;
    private String courseImage;
    private String videoTitle;
    private String shareTitle;
    private String shareDescription;
    private String shareImageUrl;
    private boolean isBought;
    private boolean isCollected;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private boolean isCommenting;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private AlertDialog bitrateDialog;
    private PolyvScreencastManager screencastManager;
    private AlertDialog alertDialog;
    @BindView(R.id.fl_danmu)
    public FrameLayout flDanmu;
    @BindView(R.id.fl_to_buy_container)
    public FrameLayout flToBuyContainer;
    private boolean isPlaying;
    private ImageView coverImage;
    private int waitSeconds;
    private ImageView iconImage;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_replay)
    public ImageView ivReplay;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    private int videoHeight;
    private long playStartTime;
    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;
    @BindView(R.id.layout_btn)
    public LinearLayout layoutBtn;
    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.ll_container)
    public RelativeLayout llContainer;
    @BindView(R.id.ll_do_exercise)
    public LinearLayout llDoExercise;
    @BindView(R.id.ll_price_container)
    public LinearLayout llPriceContainer;
    @BindView(R.id.ll_replay)
    public LinearLayout llReplay;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_video_container)
    public LinearLayout llVideoContainer;
    @BindView(R.id.ll_yprice_container)
    public LinearLayout llYpriceContainer;
    private RecyclerView rvVideoIndex;
    private NotificationManager notificationManager;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    private LinearLayoutManager videoIndexLayoutManager;
    private Notification notification;
    private RecycleVideoIndexAdapter videoIndexAdapter;
    private RemoteViews remoteViews;
    private PendingIntent pendingIntent;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    private List<RecycleVideoIndexAdapter.VideoIndexData> videoIndexList;
    private DBManager dbManager;
    private TextView headerText;
    @BindView(R.id.rl_next_video)
    public RelativeLayout rlNextVideo;
    @BindView(R.id.rl_rootview)
    public RelativeLayout rootView;
    private AlwaysMarqueeTextView marqueeText;
    private FrameLayout containerLayout;
    private TextView descText;
    private VideoDetailListAdapter detailListAdapter;
    @BindView(R.id.tl_tab)
    public TabLayout tlTab;
    @BindView(R.id.tv_do_video_exercise)
    public TextView tvDoVideoExercise;
    @BindView(R.id.tv_now_price)
    public TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_old_price_line)
    public TextView tvOldPriceLine;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    @BindView(R.id.tv_video_share)
    public TextView tvVideoShare;
    @BindView(R.id.tv_waite_time)
    public TextView tvWaiteTime;
    private MyListView hotDiscussList;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private RelativeLayout discussHeaderLayout;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.vp_container)
    public ViewPager vpContainer;
    private CanRefreshLayout refreshLayout;
    private String courseTitle;
    private ListView discussList;
    private String currentPlId;
    private IconTextView sendButton;
    private String shareLink;
    private EditText commentInput;
    private int playbackProgress;
    private int selectedPosition = 0;
    private boolean isLandscape = false;
    /**
     * "-1" means no video has been selected yet.
     */
    private String currentVideoId = "-1";
    /**
     * Set by switchVideo: 1 means unanswered questions remain, 0 means all are answered, and -1
     * means there are no questions.
     */
    private int exerciseState = -1;
    /**
     * Holds the vid of the playing video. It is used as the id when reporting play time. "-1"
     * means none has been selected yet.
     */
    private String currentVid = "-1";
    private boolean castingActive = false;
    private boolean isNextScheduled = false;
    private int commentPageIndex = 0;
    private int defaultVideoId = 291;
    private boolean downloadRequested = false;
    private boolean bitRateChanged = false;
    private boolean isDanmuShown = false;
    private int retryCount = 3;
    private int commentPage = 1;
    private int commentPageSize = 20;
    public InputMethodManager inputMethodManager = null;
    private boolean isDanmuEnabled = false;
    private boolean isPaused = false;

    // Updates the download notification and the local download records
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_PROGRESS:
                    long current = msg.getData().getLong("current");
                    long total = msg.getData().getLong("total");
                    // Multiplies in long before the cast, so large byte counts do not overflow.
                    // For example, 512 of 2048 bytes gives 25.
                    int percent = (int) (current * 100 / total);
                    int bitrate = msg.getData().getInt("bitrate");
                    String vid = msg.getData().getString("vid");
                    getDbManager(VideoDetailActivity.this).updatePercent(msg.getData().getString("pl_id"), bitrate, percent);
                    String title=msg.getData().getString("title");
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_title,title);
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_percent, percent + "%");
                    getNotificationRemoteViews(VideoDetailActivity.this).setProgressBar(R.id.notificationProgress, (int) total, (int) current, false);
                    // The notification id is the numeric vid, so each video keeps one notification
                    // that later updates replace. vid must parse as an int.
                    getNotificationManager(VideoDetailActivity.this).notify(Integer.parseInt(vid), getNotification(VideoDetailActivity.this));

                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    VideoDownloadInfo info = (VideoDownloadInfo) msg.obj;
                    // Marks the file complete, moves it from the downloading table to the finished
                    // table, and adds it only if it is not already recorded, to avoid duplicates.
                    getDbManager(VideoDetailActivity.this).updatePercent(info.getVid(), info.getBitrate(), 100);
                    getDbManager(VideoDetailActivity.this).deleteDownloadingFile(info.getVid());
                    if (!getDbManager(VideoDetailActivity.this).isAddDownloadfinish(info.getVid())) {
                        getDbManager(VideoDetailActivity.this).addDownloadfinishFile(info);
                    }
                    // During a download-all batch, no per-video success notification is posted.
                    if (!isDownloadAll(VideoDetailActivity.this)) {
                        getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_title, "视频下载成功");
                        getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_percent, "100%");
                        getNotificationRemoteViews(VideoDetailActivity.this).setProgressBar(R.id.notificationProgress, 100, 100, false);
                        getNotificationManager(VideoDetailActivity.this).notify(Integer.parseInt(msg.getData().getString("vid")), getNotification(VideoDetailActivity.this));
                    }
                    // Refreshes the list so its rows reflect the new download state.
                    getDetailAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                    break;
                case MSG_DOWNLOAD_FAILURE:
                    // Resets the same per-video notification to 0% to show the failure.
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_title, "视频下载失败");
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_percent, "0%");
                    getNotificationRemoteViews(VideoDetailActivity.this).setProgressBar(R.id.notificationProgress, 100, 0, false);
                    getNotificationManager(VideoDetailActivity.this).notify(Integer.parseInt(msg.getData().getString("vid")), getNotification(VideoDetailActivity.this));
                    break;
            }
        }
    };

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter is decremented before it is checked, so the label counts down to 0. The
            // switch happens on the tick after that, when the value goes negative.
            decrementWaitSeconds(VideoDetailActivity.this);
            if (getWaitSeconds(VideoDetailActivity.this) >= 0) {
                String text = String.format(getString(R.string.wait_for_next_video), getWaitSeconds(VideoDetailActivity.this));
                SpannableString spanText = new SpannableString(text);
                // Only the first two characters of the formatted text are tinted.
                spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color))//设置颜色
                        , 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvWaiteTime.setText(spanText);
                // Reschedules itself once a second until the countdown runs out.
                getHandler(VideoDetailActivity.this).postDelayed(this, 1000); // 1 second intervals

            } else {
                // Moves the list selection and the player to the video after the current one, and
                // the player starts it immediately.
                getDetailAdapter(VideoDetailActivity.this).setSelectionId(getPlayingIndex(VideoDetailActivity.this) + 1);
                switchVideoAt(VideoDetailActivity.this, getPlayingIndex(VideoDetailActivity.this) + 1, false);
            }
        }
    };

    public com.easefun.polyvsdk.Video.OnVideoLoaded videoLoadedListener = new com.easefun.polyvsdk.Video.OnVideoLoaded() {
        @Override
        public void onloaded(com.easefun.polyvsdk.Video video) {

            // A null video means nothing could be loaded, so no download action is taken.
            if (video == null) {
                return;
            }

            // Builds one entry per available definition for the bitrate chooser.
            final String[] bitrateNames = BitRateEnum.getBitRateNameArray(video.getDfNum());
            final List<CJKTVideo> videoList = new ArrayList<>();
            for (int i = 0; i < bitrateNames.length; i++) {
                CJKTVideo cjktVideo = new CJKTVideo();
                cjktVideo.title = bitrateNames[i];
                videoList.add(cjktVideo);
            }

            String vid = video.getVid();
            // Videos already in the finished table are ignored.
            if (!getDbManager(VideoDetailActivity.this).isAddDownloadfinish(vid)) {
                if (getDbManager(VideoDetailActivity.this).isAddDownloading(vid)) {
                    final VideoDownloadInfo info = getDbManager(VideoDetailActivity.this).getDownloadingFile(vid);
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                    int selectId = info.getBitrate();
                    // A video already downloading acts as a toggle. Outside download-all, the tap
                    // stops it. Otherwise it is resumed with the bitrate stored in its record.
                    if (null != polyvDownloader && getDbManager(VideoDetailActivity.this) != null && polyvDownloader.isDownloading() && !isDownloadAll(VideoDetailActivity.this)) {
                        polyvDownloader.stop();
                        getDetailAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                    } else {
                        downloadVideo(VideoDetailActivity.this, video, selectId);
                    }
                } else {
                    // Download-all skips the chooser and passes the number of available
                    // definitions as the bitrate. A single download asks the user.
                    if (isDownloadAll(VideoDetailActivity.this)) {
                        downloadVideo(VideoDetailActivity.this, video, videoList.size());
                    } else {
                        openBitrateDialog(VideoDetailActivity.this, video, videoList);
                    }
                }
            }

        }
    };

    /**
     * Static accessors take the activity explicitly so that anonymous listeners and runnables can
     * reach its private state.
     */
    public static boolean isCasting(VideoDetailActivity activity) {
        return activity.castingActive;
    }

    public static int getWaitSeconds(VideoDetailActivity activity) {
        return activity.waitSeconds;
    }

    private void switchVideo(int index, boolean autoPlay) {
        // Drops any countdown tick still queued on mHandler, so a pending auto-advance cannot
        // switch the video a second time.
        mHandler.removeCallbacks(countdownRunnable);
        videoview.stopPlayback();
        // The outgoing video must be reported before currentVid is overwritten below, or the
        // report would carry the new id. playStartTime is in seconds, so a start of 1000 and a
        // clock of 1090 s reports 90 s watched. The position is converted from milliseconds to
        // seconds.
        reportPlayEnd(currentVid, playStartTime,
                videoview.getCurrentPosition() / 1000,
                (int) ((System.currentTimeMillis() / 1000) - playStartTime));
        VideoDetailBean.VideosBean videoInfo = videoList.get(index);
        currentPlId = videoInfo.getPl_id();
        videoTitle = videoInfo.getTitle();
        tvVideoName.setText("即将播放 : " + videoTitle);
        shareImageUrl = videoInfo.getImg();
        int questionCount = videoInfo.getQuestion_num() == null ? 0 : Integer.parseInt(videoInfo.getQuestion_num());
        // A video with unanswered questions gets 1. One with no questions gets -1. One with all
        // questions answered gets 0. A null question_num counts as zero. A non-numeric one throws
        // NumberFormatException.
        if (videoInfo.getComplete_question() < questionCount) {
            exerciseState = 1;
        } else if (questionCount == 0) {
            exerciseState = -1;
        } else {
            exerciseState = 0;
        }
        // Clears the old flag through currentIndex before currentIndex is moved to index. If index
        // equals currentIndex, the item ends up selected.
        videoIndexList.get(currentIndex).setSelected(false);
        videoIndexList.get(index).setSelected(true);
        videoIndexAdapter.notifyDataSetChanged();
        currentIndex = index;
        currentVid = videoInfo.getVid();
        mediaController.setCanLikeVideo(isBought, videoInfo.getLiked() == 1, videoInfo.getLike());
        // Comments for the newly selected video are loaded again from the first page.
        commentPage = 1;

        // Despite the name, true does not start playback. It only shows the "about to play"
        // overlay and waits for the user. False calls playVideo at once.
        if (autoPlay) {
            if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                tvWaiteTime.setVisibility(View.GONE);
            }
            if (llVideoContainer.getVisibility() == View.VISIBLE) {
                llVideoContainer.setVisibility(View.GONE);
            }
            if (tvVideoName.getVisibility() == View.GONE) {
                tvVideoName.setVisibility(View.VISIBLE);
            }
            if (tvPlay.getVisibility() == View.GONE) {
                tvPlay.setVisibility(View.VISIBLE);
            }
            if (rlNextVideo.getVisibility() == View.GONE) {
                rlNextVideo.setVisibility(View.VISIBLE);
            }
        } else {
            playVideo(currentPlId);

        }
    }

    /**
     * Returns the value it stores, so the call can be used inline as a condition.
     */
    public static boolean setCasting(VideoDetailActivity activity, boolean castingActive) {
        activity.castingActive = castingActive;
        return castingActive;
    }

    public static int getPlaybackProgress(VideoDetailActivity activity) {
        return activity.playbackProgress;
    }
}
