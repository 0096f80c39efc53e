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

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valrira.dhjy.adapter.ListViewVideoBitrateAdapter;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ShopCarAddData;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.service.SmallVideoService;
import com.valrira.dhjy.utils.DateUtils;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.FaceUtil;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.PolyvUtils;
import com.valrira.dhjy.utils.RecyclerViewDivider;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.ServiceUtils;
import com.valrira.dhjy.utils.ShareUtil;
import com.valrira.dhjy.utils.StringUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.ValueStore;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.eventBus.Event;
import com.valrira.dhjy.utils.eventBus.EventBus;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvSDKClient;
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
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

/**
 * This one instance receives the callbacks of the refresh layout, the index-strip and list
 * adapters, the media controller, the screencast layouts and the event bus. The annotation lets
 * the PermissionsDispatcher companion class wrap downloadVideo2 with the storage permission check.
 */
@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener, MediaController.OnShareListener, VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener, VideoDetailListAdapter.OnItemClickListener, EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener, PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    /**
     * Holds the views of the video-list page inflated from video_detail_video_list_layout.
     * initView creates it, and loadVideoDetail later writes the episode count, the update status
     * and the exercise footer into it.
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
     * Message what codes sent by setDownloadListener and handled in mHandler: 1 is progress, 2
     * success, 3 failure. MSG_PROGRESS, MSG_FINISHED and MSG_FAILED further down hold the same
     * three values.
     */
    private static final int MSG_DOWNLOAD_PROGRESS = 1;
    private static final int MSG_DOWNLOAD_SUCCESS = 2;
    private static final int MSG_DOWNLOAD_FAILURE = 3;

    private LinearLayout commentInputLayout;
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
    /**
     * The course's videos in list order; positions here line up with videoIndexList, detailAdapter
     * rows and currentIndex. initView creates the list once and hands the same instance to
     * detailAdapter, so later addAll and clear calls reach the adapter after notifyDataSetChanged.
     */
    private List<VideoDetailBean.VideosBean> videoList;
    /**
     * Rows of the hot-comment header list, the same instance hotDiscussAdapter reads. loadComments
     * clears it at the start of each call and refills it from the type-1 query.
     */
    private List<VideoCommentBeanNew.DataBean> hotComments;
    /**
     * Rows of the normal comment list behind normalDiscussAdapter. It is cleared when a page-1
     * response arrives and appended to by later pages from onLoadMore.
     */
    private List<VideoCommentBeanNew.DataBean> pagedComments;
    /**
     * The three pager pages in order: course intro, video list, comments. loadVideoDetail selects
     * index 1 for a bought course, and loadComments rewrites the title of tab 2 with the comment
     * total.
     */
    private List<View> pageViews;
    private VpVideoDetailAdapter pagerAdapter;
    /**
     * Position in videoList of the selected entry. switchVideo clears the index-strip selection at
     * the old value before overwriting it; completion, likes and onBackPressed read the entry at
     * this position.
     */
    private int currentIndex;
    private int videoCount;
    private String courseId;
    private String courseName;
    private String courseImage;
    private String videoTitle;
    private String shareTitle;
    private String shareDescription;
    private String shareImageUrl;
    /**
     * Whether the user owns the course, from is_buy in the detail response. It gates playback of
     * non-free entries, downloads, exercises, play-end reports and the comment input.
     */
    private boolean isBought;
    private boolean isCollected;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private boolean isCommenting;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private AlertDialog exerciseFinishedDialog;
    private PolyvScreencastManager screencastManager;
    private AlertDialog alertDialog;
    @BindView(R.id.fl_danmu)
    public FrameLayout flDanmu;
    @BindView(R.id.fl_to_buy_container)
    public FrameLayout flToBuyContainer;
    /**
     * Set by the screencast paths before they start a video; onPrepared then calls doPauseResume
     * on the media controller.
     */
    private boolean isPlaying;
    private ImageView screencastSearchButton;
    /**
     * Countdown value behind countdownRunnable. onCompletion sets 5, each run lowers it by one,
     * and the switch happens once it drops below 0. The resume points repost the runnable only
     * while the value is above 0 and at most 5, which separates an interrupted countdown from one
     * that never started or already ran out.
     */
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
    /**
     * Epoch seconds at which the current play began, set in onPrepared and onResume. reportPlayEnd
     * gets it as the start time, and the play length is the current epoch second minus this value.
     */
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
    private FrameLayout noCommentLayout;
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
    /**
     * The caller's "module_id" extra, handed back with this screen's results; "-1" when none came.
     */
    private String callerModuleId = "-1";
    /**
     * Exercise status of the selected entry: 1 when fewer questions are done than it has, 0 when
     * all are done, -1 when it has none. llDoExercise and onExerciseClick branch on these three
     * values.
     */
    private int exerciseState = -1;
    /**
     * The entry's numeric vid, used for comments, exercises, likes and play-end reports; those
     * paths call Integer.parseInt on it. The player itself is fed currentPlId instead.
     */
    private String currentVid = "-1";
    /**
     * Set by the replay button and read once by onPrepared, which seeks to 0 and clears it.
     */
    private boolean replayFromStart = false;
    /**
     * Pending seek target in milliseconds while a horizontal swipe is in progress; reset to 0 when
     * the gesture ends.
     */
    private int swipeSeekPosition = 0;
    private boolean swipeSeeking;
    private int defaultVideoId = 291;
    /**
     * True while downloads run as a whole-course batch. videoLoadedListener then takes the last
     * bitrate number without a dialog, and mHandler leaves out the per-video success notification.
     */
    private boolean downloadAll = false;
    /**
     * Set when the media controller or the network receiver changes bitrate. onPrepared then skips
     * the resume-from-saved-position seek and clears the flag.
     */
    private boolean bitRateChanged = false;
    private boolean isDanmuShown = false;
    private int retryCount = 3;
    /**
     * Page of the normal comment list last requested, starting at 1. onLoadMore raises it before
     * its request and lowers it again on failure; refresh, a video switch and a new comment put it
     * back to 1.
     */
    private int commentPage = 1;
    private int commentPageSize = 20;
    public InputMethodManager inputMethodManager = null;
    /**
     * True while the player is in landscape. changeToLandscape and changeToPortrait each flip it
     * instead of setting it, so the two calls must alternate for the flag to stay accurate.
     */
    private boolean inLandscape = false;
    private boolean isPaused = false;

    // Updates the download notification and the local download records
    private Handler mHandler = new Handler() {
        // A Handler built with no argument binds to the looper of the thread that creates it. As a
        // field it is built with the activity, so download messages are handled in order on that
        // thread and can touch views and the notification. The notification id is Integer.parseInt
        // of the message's vid, so vid must be numeric, and each video keeps its own notification
        // slot.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_PROGRESS:
                    long current = msg.getData().getLong("current");
                    long total = msg.getData().getLong("total");
                    // Integer percent, computed in long arithmetic before the cast: 2,500,000
                    // bytes of 10,000,000 gives 25. The database record is keyed by pl_id and
                    // bitrate.
                    int percent = (int) (current * 100 / total);
                    int bitrate = msg.getData().getInt("bitrate");
                    String vid = msg.getData().getString("vid");
                    getDbManager(VideoDetailActivity.this).updatePercent(msg.getData().getString("pl_id"), bitrate, percent);
                    String title=msg.getData().getString("title");
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_title,title);
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_percent, percent + "%");
                    // The progress bar takes int values, so the byte counts are cast down here.
                    getNotificationRemoteViews(VideoDetailActivity.this).setProgressBar(R.id.notificationProgress, (int) total, (int) current, false);
                    getNotificationManager(VideoDetailActivity.this).notify(Integer.parseInt(vid), getNotification(VideoDetailActivity.this));

                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    // Success carries the VideoDownloadInfo. Its vid is the pl_id that
                    // downloadVideo stored, so the downloading record is dropped under that key
                    // and a finished record is added unless one already exists.
                    VideoDownloadInfo info = (VideoDownloadInfo) msg.obj;
                    getDbManager(VideoDetailActivity.this).updatePercent(info.getVid(), info.getBitrate(), 100);
                    getDbManager(VideoDetailActivity.this).deleteDownloadingFile(info.getVid());
                    if (!getDbManager(VideoDetailActivity.this).isAddDownloadfinish(info.getVid())) {
                        getDbManager(VideoDetailActivity.this).addDownloadfinishFile(info);
                    }
                    // In a whole-course batch the notification keeps its last progress state; only
                    // a single download shows the success text at 100%.
                    if (!isDownloadAll(VideoDetailActivity.this)) {
                        getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_title, "视频下载成功");
                        getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_percent, "100%");
                        getNotificationRemoteViews(VideoDetailActivity.this).setProgressBar(R.id.notificationProgress, 100, 100, false);
                        getNotificationManager(VideoDetailActivity.this).notify(Integer.parseInt(msg.getData().getString("vid")), getNotification(VideoDetailActivity.this));
                    }
                    // Refreshes the list so the row's download state is drawn again from the
                    // database.
                    getDetailAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                    break;
                case MSG_DOWNLOAD_FAILURE:
                    // Failure resets the notification to 0%; the database percent and the
                    // downloading record stay as they were.
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_title, "视频下载失败");
                    getNotificationRemoteViews(VideoDetailActivity.this).setTextViewText(R.id.tv_percent, "0%");
                    getNotificationRemoteViews(VideoDetailActivity.this).setProgressBar(R.id.notificationProgress, 100, 0, false);
                    getNotificationManager(VideoDetailActivity.this).notify(Integer.parseInt(msg.getData().getString("vid")), getNotification(VideoDetailActivity.this));
                    break;
            }
        }
    };

    private Runnable countdownRunnable = new Runnable() {
        // Each run lowers waitSeconds. It then either shows the new value and reposts itself one
        // second later, or, once the value is below 0, switches to the next entry and plays it at
        // once. Traced from onCompletion: 5 is shown, the runs show 4, 3, 2, 1 and 0, and the
        // sixth run reaches -1 and switches, about six seconds after completion.
        @Override
        public void run() {
            decrementWaitSeconds(VideoDetailActivity.this);
            if (getWaitSeconds(VideoDetailActivity.this) >= 0) {
                String text = String.format(getString(R.string.wait_for_next_video), getWaitSeconds(VideoDetailActivity.this));
                SpannableString spanText = new SpannableString(text);
                // Colors only the first two characters of the formatted wait_for_next_video text
                // with the theme color.
                spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color))//设置颜色
                        , 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvWaiteTime.setText(spanText);
                getHandler(VideoDetailActivity.this).postDelayed(this, 1000); // 1 second intervals

            } else {
                // The next entry is currentIndex + 1, so the runnable may only be posted when an
                // earlier entry finished; onCompletion does not post it after the last entry.
                getDetailAdapter(VideoDetailActivity.this).setSelectedPosition(getPlayingIndex(VideoDetailActivity.this) + 1);
                switchVideoAt(VideoDetailActivity.this, getPlayingIndex(VideoDetailActivity.this) + 1, false);
            }
        }
    };

    public com.easefun.polyvsdk.Video.OnVideoLoaded videoLoadedListener = new com.easefun.polyvsdk.Video.OnVideoLoaded() {
        // Called with the video's metadata once PolyvVideoVO.loadVideo returns. A null video ends
        // the call, and a video already in the finished-download table is left alone.
        @Override
        public void onloaded(com.easefun.polyvsdk.Video video) {

            if (video == null) {
                return;
            }

            // One CJKTVideo per bitrate name the video offers, for the bitrate dialog. This local
            // list shadows the videoList field, and its size doubles as the bitrate number in a
            // whole-course batch.
            final String[] bitrateNames = BitRateEnum.getBitRateNameArray(video.getDfNum());
            final List<CJKTVideo> videoList = new ArrayList<>();
            for (int i = 0; i < bitrateNames.length; i++) {
                CJKTVideo cjktVideo = new CJKTVideo();
                cjktVideo.title = bitrateNames[i];
                videoList.add(cjktVideo);
            }

            String vid = video.getVid();
            if (!getDbManager(VideoDetailActivity.this).isAddDownloadfinish(vid)) {
                // A video with a downloading record is toggled. A tap while its downloader runs
                // stops it outside a batch; any other case, including a batch, restarts it at the
                // recorded bitrate.
                if (getDbManager(VideoDetailActivity.this).isAddDownloading(vid)) {
                    final VideoDownloadInfo info = getDbManager(VideoDetailActivity.this).getDownloadingFile(vid);
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                    int selectId = info.getBitrate();
                    if (null != polyvDownloader && getDbManager(VideoDetailActivity.this) != null && polyvDownloader.isDownloading() && !isDownloadAll(VideoDetailActivity.this)) {
                        polyvDownloader.stop();
                        getDetailAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                    } else {
                        downloadVideo(VideoDetailActivity.this, video, selectId);
                    }
                } else {
                    // A new download in a batch takes bitrate number equal to the count of bitrate
                    // names, with no dialog. A single download asks the user first.
                    if (isDownloadAll(VideoDetailActivity.this)) {
                        downloadVideo(VideoDetailActivity.this, video, videoList.size());
                    } else {
                        openBitrateDialog(VideoDetailActivity.this, video, videoList);
                    }
                }
            }

        }
    };

    public static boolean isReplayFromStart(VideoDetailActivity activity) {
        return activity.replayFromStart;
    }

    public static int getWaitSeconds(VideoDetailActivity activity) {
        return activity.waitSeconds;
    }

    /**
     * Moves the selection to entry index. The pending countdown is cancelled first so it cannot
     * switch again, and the outgoing position is read before stopPlayback. The outgoing play is
     * reported under the old currentVid, so the report must come before currentVid is replaced.
     * With waitForTap true the "about to play" overlay waits for tvPlay; with false playVideo
     * starts at once.
     */
    private void switchVideo(int index, boolean waitForTap) {
        mHandler.removeCallbacks(countdownRunnable);
        int outgoingPosition = videoview.getCurrentPosition();
        videoview.stopPlayback();
        // Position and play length are both in seconds: 125400 ms becomes 125, and the length is
        // now minus playStartTime.
        reportPlayEnd(currentVid, playStartTime,
                outgoingPosition / 1000,
                (int) ((System.currentTimeMillis() / 1000) - playStartTime));
        VideoDetailBean.VideosBean videoInfo = videoList.get(index);
        currentPlId = videoInfo.getPl_id();
        videoTitle = videoInfo.getTitle();
        tvVideoName.setText("即将播放 : " + videoTitle);
        vidCover = videoInfo.getImg();
        // Derives exerciseState: question_num "5" with 3 complete gives 1 and with 5 complete
        // gives 0; a null or "0" count with none complete gives -1.
        int questionCount = videoInfo.getQuestion_num() == null ? 0 : Integer.parseInt(videoInfo.getQuestion_num());
        if (videoInfo.getComplete_question() < questionCount) {
            exerciseState = 1;
        } else if (questionCount == 0) {
            exerciseState = -1;
        } else {
            exerciseState = 0;
        }
        // The deselect uses the old currentIndex and must run before currentIndex is overwritten
        // below; reversing the order would leave two strip items marked.
        videoIndexList.get(currentIndex).setSelected(false);
        videoIndexList.get(index).setSelected(true);
        videoIndexAdapter.notifyDataSetChanged();
        currentIndex = index;
        currentVid = videoInfo.getVid();
        // Passes ownership, whether liked equals 1, and the like count to the controller.
        mediaController.setCanLikeVideo(isBought, videoInfo.getLiked() == 1, videoInfo.getLike());
        // Comments go back to page 1, but commentVid is left alone, so the comments tab keeps the
        // video chosen on the index strip.
        commentPage = 1;

        // True shows the "about to play" overlay and waits for the user. False calls playVideo at
        // once.
        if (waitForTap) {
            // Hides the countdown text and the end panel and shows the title with the play button,
            // so playback starts only from tvPlay.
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

    public static boolean setReplayFromStart(VideoDetailActivity activity, boolean replayFromStart) {
        activity.replayFromStart = replayFromStart;
        return replayFromStart;
    }

    public static int getPlaybackProgress(VideoDetailActivity activity) {
        return activity.playbackProgress;
    }

    /**
     * The id of the course's comprehensive exercise, from the detail response.
     */
    private String exerciseId;

    // The listeners and callbacks reach the state and methods below through these accessors and
    // forwarders; each one reads or writes the field that holds its concept.
    public static int setWaitSeconds(VideoDetailActivity activity, int waitSeconds) {
        // Like the other setters here, it returns the stored value so the call can sit inside an
        // expression.
        activity.waitSeconds = waitSeconds;
        return waitSeconds;
    }

    /**
     * Post-decrement: returns the value from before the decrement. countdownRunnable ignores the
     * result and reads waitSeconds again.
     */
    public static int decrementWaitSeconds(VideoDetailActivity activity) {
        return activity.waitSeconds--;
    }

    public static int getCountdownSeconds(VideoDetailActivity activity) {
        return activity.waitSeconds;
    }

    /**
     * Hands listeners the one runnable instance, so their removeCallbacks calls cancel the same
     * posting that onCompletion or a resume point made.
     */
    public static Runnable getCountdownRunnable(VideoDetailActivity activity) {
        return activity.countdownRunnable;
    }

    public static int getPlayingIndex(VideoDetailActivity activity) {
        return activity.currentIndex;
    }

    public static int setPlayingIndex(VideoDetailActivity activity, int index) {
        activity.currentIndex = index;
        return index;
    }

    /**
     * Returns videoId, the vid extra, which loadVideoDetail matches against entry vids to pick the
     * start entry.
     */
    public static String getTargetVid(VideoDetailActivity activity) {
        return activity.videoId;
    }

    /**
     * Returns the module_id extra, which each 5022 result sent back to the caller carries.
     */
    public static String getCallerModuleId(VideoDetailActivity activity) {
        return activity.callerModuleId;
    }

    public static String setCourseName(VideoDetailActivity activity, String title) {
        activity.courseName = title;
        return title;
    }

    public static String getCurrentVideoTitle(VideoDetailActivity activity) {
        return activity.videoTitle;
    }

    public static String setVidCover(VideoDetailActivity activity, String url) {
        activity.vidCover = url;
        return url;
    }

    public static String setCurrentPlId(VideoDetailActivity activity, String plId) {
        activity.currentPlId = plId;
        return plId;
    }

    public static String getCurrentPlId(VideoDetailActivity activity) {
        return activity.currentPlId;
    }

    public static String getCurrentVideoId(VideoDetailActivity activity) {
        return activity.currentVid;
    }

    /**
     * Reads contentView of downloadNotification. That stays null until downloadVideo or the
     * bitrate dialog builds a notification, and mHandler relies on one of them having run first.
     */
    public static RemoteViews getNotificationRemoteViews(VideoDetailActivity activity) {
        return activity.downloadNotification.contentView;
    }

    public static boolean isDownloadAll(VideoDetailActivity activity) {
        return activity.downloadAll;
    }

    public static boolean setBought(VideoDetailActivity activity, boolean bought) {
        activity.isBought = bought;
        return bought;
    }

    /**
     * Writes addedToCart, the same field setAddedToCart and isAddedToCart use.
     */
    public static boolean setInCart(VideoDetailActivity activity, boolean inCart) {
        activity.addedToCart = inCart;
        return inCart;
    }

    /**
     * Whether the course is in the cart (not the keyboard flag of the same name).
     */
    public static int getEnterSchool(VideoDetailActivity activity) {
        // Returns enterSchool, the int initView reads from the "token" preferences under
        // "enter_school". When it is 1, flToBuyContainer shows a contact-the-teacher toast instead
        // of placing an order.
        return activity.enterSchool;
    }

    public static int setExerciseState(VideoDetailActivity activity, int state) {
        activity.exerciseState = state;
        return state;
    }

    public static String setExerciseId(VideoDetailActivity activity, String id) {
        activity.exerciseId = id;
        return id;
    }

    public static String getExerciseId(VideoDetailActivity activity) {
        return activity.exerciseId;
    }

    public static int setExerciseQuestionNum(VideoDetailActivity activity, int num) {
        activity.exerciseTotal = num;
        return num;
    }

    public static int getExerciseQuestionNum(VideoDetailActivity activity) {
        return activity.exerciseTotal;
    }

    public static int setEvaluateScore(VideoDetailActivity activity, int score) {
        activity.evaluateScore = score;
        return score;
    }

    public static int getEvaluateScore(VideoDetailActivity activity) {
        return activity.evaluateScore;
    }

    public static boolean isBitRateChanged(VideoDetailActivity activity) {
        return activity.bitRateChanged;
    }

    public static boolean setBitRateChanged(VideoDetailActivity activity, boolean changed) {
        activity.bitRateChanged = changed;
        return changed;
    }

    public static boolean isInLandscape(VideoDetailActivity activity) {
        return activity.inLandscape;
    }

    public static boolean isKeyboardShown(VideoDetailActivity activity) {
        return activity.keyboardShown;
    }

    public static boolean setKeyboardShown(VideoDetailActivity activity, boolean shown) {
        activity.keyboardShown = shown;
        return shown;
    }

    public static int getKeyboardHeightThreshold(VideoDetailActivity activity) {
        return activity.keyboardHeightThreshold;
    }

    public static int setSensorOrientation(VideoDetailActivity activity, int orientation) {
        activity.sensorOrientation = orientation;
        return orientation;
    }

    public static int getSensorOrientation(VideoDetailActivity activity) {
        return activity.sensorOrientation;
    }

    public static int setAppliedOrientation(VideoDetailActivity activity, int orientation) {
        activity.appliedOrientation = orientation;
        return orientation;
    }

    public static int getAppliedOrientation(VideoDetailActivity activity) {
        return activity.appliedOrientation;
    }

    public static long setPlaybackTimestamp(VideoDetailActivity activity, long seconds) {
        activity.playStartTime = seconds;
        return seconds;
    }

    public static long getPlaybackTimestamp(VideoDetailActivity activity) {
        return activity.playStartTime;
    }

    public static int setSwipeSeekPosition(VideoDetailActivity activity, int position) {
        activity.swipeSeekPosition = position;
        return position;
    }

    public static int getSwipeSeekPosition(VideoDetailActivity activity) {
        return activity.swipeSeekPosition;
    }

    public static boolean isPlaying(VideoDetailActivity activity) {
        return activity.isPlaying;
    }

    public static int getCurrentCommentPage(VideoDetailActivity activity) {
        return activity.commentPage;
    }

    public static FrameLayout getNoCommentLayout(VideoDetailActivity activity) {
        return activity.noCommentLayout;
    }

    public static RelativeLayout getHotCommentHeader(VideoDetailActivity activity) {
        return activity.hotCommentHeader;
    }

    public static ListView getCommentListView(VideoDetailActivity activity) {
        return activity.listView;
    }

    public static VpVideoDetailAdapter getPagerAdapter(VideoDetailActivity activity) {
        return activity.pagerAdapter;
    }

    public static VideoDetailListAdapter getDetailListAdapter(VideoDetailActivity activity) {
        return activity.detailAdapter;
    }

    public static RecycleVideoIndexAdapter getIndexAdapter(VideoDetailActivity activity) {
        return activity.videoIndexAdapter;
    }

    public static List getIndexList(VideoDetailActivity activity) {
        return activity.videoIndexList;
    }

    public static AlertDialog getExerciseFinishedDialog(VideoDetailActivity activity) {
        return activity.exerciseFinishedDialog;
    }

    public static AlertDialog getShareDialog(VideoDetailActivity activity) {
        return activity.shareDialog;
    }

    /**
     * Forwards to switchVideo so the countdown runnable and the HTTP callbacks can move to another
     * entry.
     */
    public static void switchVideoAt(VideoDetailActivity activity, int index, boolean waitForTap) {
        activity.switchVideo(index, waitForTap);
    }

    public static void downloadVideo(VideoDetailActivity activity, Video video, int bitrate) {
        activity.downloadVideo(video, bitrate);
    }

    public static void openBitrateDialog(VideoDetailActivity activity, Video video, List<CJKTVideo> list) {
        activity.showBitrateDialog(video, list);
    }

    public static void reportPlayEnd(VideoDetailActivity activity, String vid, long startTime, int position, int playLength) {
        activity.reportPlayEnd(vid, startTime, position, playLength);
    }

    public static void showExerciseFinishedDialog(VideoDetailActivity activity, String vid) {
        activity.showExerciseFinishedDialog(vid);
    }

    public static void openEvaluation(VideoDetailActivity activity) {
        activity.showEvaluateDialog();
    }

    public static void shareCourse(VideoDetailActivity activity, String title, String imageUrl) {
        activity.showShareDialog(title, imageUrl);
    }

    public static void addCourseToCart(VideoDetailActivity activity, String courseId) {
        activity.addToShopCar(courseId);
    }

    public static void submitOrder(VideoDetailActivity activity, String courseId) {
        activity.submitOrder(courseId);
    }

    public static void sendComment(VideoDetailActivity activity, String content) {
        activity.submitComment(content);
    }

    /**
     * Goes through handlePermissionResult, so the storage permission check runs before
     * downloadVideo(int, boolean); the download-all button passes -1 and true.
     */
    public static void updateVideoState(VideoDetailActivity activity, int position, boolean all) {
        activity.handlePermissionResult(position, all);
    }

    /**
     * Refetches the course detail. With playNext true, it also moves to the next entry, or back to
     * the first, once the response or the error arrives.
     */
    private void refreshVideoDetail(boolean playNext) {
        loadVideoDetail(playNext);
    }

    private static final int MSG_PROGRESS = 1;  //进度条
    private int countdownSeconds;
    private String vidCover;
    private LinearLayout faceDotsContainer;
    private ViewPager facePager;
    /**
     * The landscape orientation last requested; the sensor listener requests again only when
     * sensorOrientation differs from it.
     */
    private int appliedOrientation;
    private TextView commentSendView;
    /**
     * Landscape orientation picked from the sensor angle. Its default 0 equals
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so a landscape switch before the first sensor
     * reading uses normal landscape.
     */
    private int sensorOrientation;
    /**
     * Root-view shortfall in pixels above which the soft keyboard counts as open. initData sets it
     * to a third of the screen height, 640 on a 1920 px screen.
     */
    private int keyboardHeightThreshold;
    private AlertDialog shareDialog;    //分享Dialog
    private int curPage;
    /**
     * Download notification shared by downloadVideo, the bitrate dialog and mHandler; each new
     * download start replaces it.
     */
    private Notification downloadNotification;  //下载通知
    private RemoteViews notificationView;   //下载视图
    private PendingIntent notificationIntent;//下载跳转
    private AlwaysMarqueeTextView marqueeTitle;
    private VideoDetailListAdapter detailAdapter;
    /**
     * Download folder from the Polyv client, read in initData. The download paths refuse to start
     * while it is null.
     */
    private String downloadDir;

    /**
     * Shows the five-star rating dialog. Tapping a star stores the score in evaluateScore and
     * redraws the stars; the score goes to the server only when the confirm view is tapped.
     */
    private void showEvaluateDialog() { //显示评价DialogView
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_center).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.alertdialog_course_evaluate);
        final LinearLayout container = (LinearLayout) window.findViewById(R.id.ll_evaluate_container);
        final TextView level = (TextView) window.findViewById(R.id.tv_evaluate_level);
        TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        // Each child of the container is a star tagged with its index, so the shared click handler
        // knows which one was tapped.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setTag(i);
            container.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int index = (int) v.getTag();
                    // The score is index + 1, so the stars give 1 to 5; tapping the third sets 3.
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
                    // Stars after the tapped one go back to their own unselected drawables. The
                    // loop stops above index, which is at least 0, so it never reaches child 0 and
                    // needs no case for it.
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
            // Sends the course id, parsed as an integer, with evaluateScore, which is 0 unless a
            // star was tapped. The dialog closes right after the request is queued, before the
            // answer arrives.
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
                                    // On success the rating prompt hides and the user's own result
                                    // row shows the score as N.0 with N filled stars; 4 gives
                                    // "4.0" and four stars.
                                    courseIntroHolder.llEvaluateAllContainer.setVisibility(View.GONE);
                                    courseIntroHolder.tvUserEvaluateNum.setText(getEvaluateScore(VideoDetailActivity.this) + ".0");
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
        
        // This exercise dialog is stored in the exerciseFinishedDialog field, and its buttons dismiss it
        // through getExerciseFinishedDialog.
        exerciseFinishedDialog = new AlertDialog.Builder(mContext).create();
        Window window = exerciseFinishedDialog.getWindow();
        exerciseFinishedDialog.show();
        window.setContentView(R.layout.alertdialog_notitle);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 84% of the display width: 1080 px gives 907.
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

                // Opens the review-exercise screen with the vid as a string extra. The countdown
                // is cancelled first so the next video does not start behind it; onActivityResult
                // for 5008 reposts it while waitSeconds is 1 to 5.
                Intent intent = new Intent(mContext, ReExerciseActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                intent.putExtras(bundle);

                getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                startActivityForResult(intent, 5008);
                getExerciseFinishedDialog(VideoDetailActivity.this).dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getExerciseFinishedDialog(VideoDetailActivity.this).dismiss();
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

    public static void accessPlayVideo(VideoDetailActivity activity, String vid) {
        activity.playVideo(vid);
    }

    public static int decrementCurPage(VideoDetailActivity activity) {
        return activity.curPage--;
    }

    /**
     * 显示分享Dialog：竖屏时从底部弹出，全屏时从右侧弹出
     */
    private void showShareDialog(final String title, final String imageUrl) {
        Window window;
        // In portrait the dialog spans the full width at the bottom, and the countdown is
        // cancelled while it is open. In landscape it sits at the right edge with dimAmount 0, so
        // the video is not dimmed, and the countdown keeps running until a target is tapped.
        if (!inLandscape) {
            mHandler.removeCallbacks(countdownRunnable);
            shareDialog = new AlertDialog.Builder(mContext, R.style.dialog_common).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.alertdialog_share);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = display.getWidth();
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(mContext, R.style.base_dialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.fullvideo_alertdialog_share);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The landscape dialog's height is set to the value ScreenUtils.getScreenWidth
            // returns.
            attributes.height = ScreenUtils.getScreenWidth(mContext);
            attributes.dimAmount = 0.0F;
            window.setAttributes(attributes);
            window.setGravity(Gravity.RIGHT);
        }
        // On dismiss, a countdown above 0 and at most 5 is posted again, resuming from its current
        // value.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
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
        // Every share target cancels the countdown, shows the loading window, shares the title,
        // the text, the course link and the image, then dismisses. The dismiss fires the listener
        // above, so a countdown at 1 to 5 is posted again right away. update() and onPause hide
        // the loading window.
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Starts or resumes one video's download at the given bitrate number. The entry is found
        // by matching its pl_id to video.getVid(); with several matches the last one wins. A
        // downloading record is inserted once, the downloader for that pl_id and bitrate is
        // started, and a new notification replaces downloadNotification so mHandler's later
        // updates land on it.
        VideoDetailBean.VideosBean videosBean = null;
        for (VideoDetailBean.VideosBean bean : videoList) {
            if (bean.getPl_id().equals(video.getVid())) {
                videosBean = bean;
            }
        }
        // The record's vid is the entry's pl_id, and question_num must parse as an integer here.
        VideoDownloadInfo info = new VideoDownloadInfo(videosBean.getPl_id(), video.getDuration(), video.getFileSize(bitrate),
                Integer.parseInt(videosBean.getQuestion_num()),
                bitrate, downloadDir, "", videosBean.getDateline());
        info.setTitle(videosBean.getTitle());
        if (!dbManager.isAddDownloading(videosBean.getPl_id()))  //查询数据库中是否已经添加
            dbManager.addDownloadingFile(info);
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videosBean.getPl_id(), bitrate);
        downloader.start();

        // The listener gets the entry's numeric vid for the notification id; the info holds the
        // pl_id and bitrate for the database.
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
        notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);

        // The notification id is the entry's vid parsed as an int, the same id mHandler uses for
        // updates of this video.
        notificationManager.notify(Integer.parseInt(videosBean.getVid()), downloadNotification);
        detailAdapter.notifyDataSetChanged();
    }

    private static final String VIDEO_SHARE_URL_PREFIX = "https://mobile.edu-site.example/#video?cid=";
    private static final int MSG_FINISHED = 2;
    private static final int MSG_FAILED = 3;
    private int statusBarHeight;
    private int videoWidthRatio;
    private int videoHeightRatio;
    private float videoHWRatio;
    private List<View> listViews;
    private VpVideoDetailAdapter vpVideoDetailAdapter;
    private int playingPosition;
    /**
     * videoList position of the row download, which showBitrateDialog uses for its record and
     * notification.
     */
    private int downloadPosition;
    private String courseDesc;
    private boolean prepared;
    /**
     * Whether the course is in the cart, from in_cart in the detail response or set after a
     * successful add. btnAddcart opens the cart when it is true.
     */
    private boolean addedToCart;


    private PolyvScreencastStatusLayout polyvScreencastStatusLayout;
    private boolean favorite;
    private PolyvScreencastSearchLayout screencastSearchLayoutLand;
    private AlertDialog playConfirmDialog;
    private AlertDialog downloadConfirmDialog;
    private boolean casting;
    private ImageView img_bg_land;
    private int currentBitrate;
    private ImageView img_bg_port;
    private int selectedTab;
    private long lastClickTime;
    private LinearLayoutManager layoutManager;
    private TextView commentsNumView;
    /**
     * Header row above the hot comments; shown when hot comments arrive and hidden when their
     * request fails.
     */
    private RelativeLayout hotCommentHeader;
    private String courseCover;
    /**
     * The comment list: the hot-comment view is its header and normalDiscussAdapter supplies its
     * rows.
     */
    private ListView listView;
    private String courseCid;
    /**
     * A face panel requested while the keyboard was up. The layout listener shows the panel and
     * clears this once the keyboard goes.
     */
    private boolean facePanelPending = false;
    private String lastVid = "-1";
    private int autoPlayPosition = -1;
    /**
     * The "vid" extra: the video to start at; the course's last-studied one when it is empty.
     */
    private String videoId = "-1";
    private boolean shopCarDialogShown = false;
    /**
     * Set after a cart add; onBackPressed turns it into result 1 for the caller.
     */
    private boolean shopCarChanged = false;
    private int downloadProgress = 0;
    private int requestCode = 291;
    private boolean receiverRegistered = false;
    private boolean danmuShown = false;
    private int currentCommentPage = 1;
    private boolean landscape = false;
    private boolean locked = false;

    public static int setAutoPlayPosition(VideoDetailActivity activity, int autoPlayPosition) {
        activity.autoPlayPosition = autoPlayPosition;
        return autoPlayPosition;
    }

    public static String setCurrentVideoTitle(VideoDetailActivity activity, String title) {
        activity.videoTitle = title;
        return title;
    }

    /**
     * Offers the video's bitrates; tapping one starts a single download. It reads downloadPlId and
     * downloadPosition, which downloadVideo(int, boolean) sets before the metadata load, so it
     * belongs to the single-row path. The width is 80% of the display: 1080 px gives 864.
     */
    private void showBitrateDialog(final Video video, List<CJKTVideo> list) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(com.valrira.dhjy.R.layout.alertdialog_singlechoice);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        window.setAttributes(attributes);
        ListView bitrateListView = (ListView) window.findViewById(com.valrira.dhjy.R.id.list_bitrate);
        bitrateListView.setAdapter(new ListViewVideoBitrateAdapter(mContext, list));
        bitrateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // bitrate levels are numbered from 1
                int bitrate = position + 1;
                // Bitrate numbers start at 1: the first row gives 1 and the third gives 3. The
                // record is keyed by downloadPlId and titled from the entry at downloadPosition.
                VideoDownloadInfo info = new VideoDownloadInfo(downloadPlId,
                        video.getDuration(), video.getFileSize(bitrate),
                        Integer.parseInt(videoList.get(downloadPosition).getQuestion_num()), bitrate,
                        downloadDir, "",
                        videoList.get(downloadPosition).getDateline());
                info.setTitle(videoList.get(downloadPosition).getTitle());
                if (!dbManager.isAddDownloading(video.getVid())) {
                    dbManager.addDownloadingFile(info);
                }
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(
                        videoList.get(downloadPosition).getPl_id(), bitrate);
                // Here the listener is attached before start(), and the new notification is stored
                // through setNotification so mHandler's getNotification finds it.
                setDownloadListener(polyvDownloader, info, videoList.get(downloadPosition).getVid());
                polyvDownloader.start();
                getDetailListAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                Toast.makeText(mContext,
                        "\u4e0b\u8f7d\u4efb\u52a1\u5df2\u7ecf\u589e\u52a0\u5230\u961f\u5217", Toast.LENGTH_SHORT).show();
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intent = new Intent(mContext, DownloadListActivity.class);
                pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
                setNotification(VideoDetailActivity.this, new Notification());
                getNotification(VideoDetailActivity.this).flags = Notification.FLAG_AUTO_CANCEL;
                remoteViews = new RemoteViews(getPackageName(), com.valrira.dhjy.R.layout.notification_layout);
                getNotification(VideoDetailActivity.this).contentView = remoteViews;
                getNotification(VideoDetailActivity.this).tickerText = "\u6b63\u5728\u4e0b\u8f7d";
                getNotification(VideoDetailActivity.this).icon = com.valrira.dhjy.R.mipmap.icon_logo;
                getNotification(VideoDetailActivity.this).contentIntent = pendingIntent;
                remoteViews.setTextViewText(com.valrira.dhjy.R.id.tv_title, videoList.get(downloadPosition).getTitle());
                remoteViews.setTextViewText(com.valrira.dhjy.R.id.tv_percent, "0%");
                remoteViews.setProgressBar(com.valrira.dhjy.R.id.notificationProgress, 100, 0, false);
                notificationManager.notify(Integer.parseInt(videoList.get(downloadPosition).getVid()),
                        getNotification(VideoDetailActivity.this));
                // The dialog closes only when a row is picked.
                dialog.dismiss();
            }
        });
    }

    public static RecycleVideoIndexAdapter getVideoIndexAdapter(VideoDetailActivity activity) {
        return activity.videoIndexAdapter;
    }

    /**
     * Posts a comment on commentVid, the video picked on the index strip, which need not be the
     * one playing.
     */
    private void submitComment(String content) {
        // commentVid must be numeric at this point. The "-1" default parses, but it names no video.
        mAPIService.submitVideoComment(Integer.parseInt(commentVid), content).enqueue(new HttpCallback<BaseResponse>() {
            // The send view was disabled on tap; both outcomes enable it again so the user can
            // retry or write the next comment.
            @Override
            public void onError(int code, String message) {
                commentSendView.setEnabled(true);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The empty placeholder is hidden because the list will now hold at least the new
                // comment.
                if (getNoCommentLayout(VideoDetailActivity.this).getVisibility() == View.VISIBLE) {
                    getNoCommentLayout(VideoDetailActivity.this).setVisibility(View.GONE);
                }
                commentInput.clearFocus();
                // Page 1 and a fresh load of both comment lists for the same video, so the new
                // comment appears.
                commentPage = 1;
                loadComments(Integer.parseInt(commentVid));
                commentInput.setText("");
                commentInput.clearFocus();
                InputMethodManager manager = inputMethodManager;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                }
                commentSendView.setEnabled(true);
            }
        });
    }

    public static List getVideoIndexList(VideoDetailActivity activity) {
        return activity.videoIndexList;
    }

    public static void callPlayVideoByVid(VideoDetailActivity activity, String s) {
        activity.playVideo(s);
    }

    public static LinearLayout getFaceDotsContainer(VideoDetailActivity activity) {
        return activity.faceDotsContainer;
    }

    public static NotificationManager getNotificationManager(VideoDetailActivity activity) {
        return activity.notificationManager;
    }

    public static List getHotComments(VideoDetailActivity activity) {
        return activity.hotComments;
    }

    public static boolean isAddedToCart(VideoDetailActivity activity) {
        return activity.addedToCart;
    }

    public static VideoDetailHotDiscussAdapter getHotDiscussAdapter(VideoDetailActivity activity) {
        return activity.hotDiscussAdapter;
    }

    public static boolean setAddedToCart(VideoDetailActivity activity, boolean addedToCart) {
        activity.addedToCart = addedToCart;
        return addedToCart;
    }

    /**
     * Reads currentCommentPage. The paging in loadComments and onLoadMore uses commentPage, which
     * getCurrentCommentPage returns.
     */
    public static int getCommentPage(VideoDetailActivity activity) {
        return activity.currentCommentPage;
    }

    public static NotificationManager setNotificationManager(VideoDetailActivity activity, NotificationManager notificationManager) {
        activity.notificationManager = notificationManager;
        return notificationManager;
    }

    public static int setCommentPage(VideoDetailActivity activity, int page) {
        activity.currentCommentPage = page;
        return page;
    }

    public static String getCourseId(VideoDetailActivity activity) {
        return activity.courseId;
    }

    public static TextView getCommentsNumView(VideoDetailActivity activity) {
        return activity.commentsNumView;
    }

    public static void callAddToShopCar(VideoDetailActivity activity, String courseId) {
        activity.addToShopCar(courseId);
    }

    /**
     * The one Handler for download messages and the countdown; removeCallbacks on it cancels a
     * pending countdown tick.
     */
    public static Handler getHandler(VideoDetailActivity activity) {
        return activity.mHandler;
    }

    public static int getSelectedTab(VideoDetailActivity activity) {
        return activity.selectedTab;
    }

    public static VpVideoDetailAdapter getVpVideoDetailAdapter(VideoDetailActivity activity) {
        return activity.vpVideoDetailAdapter;
    }

    public static long getLastClickTime(VideoDetailActivity activity) {
        return activity.lastClickTime;
    }

    public static ListView getListView(VideoDetailActivity activity) {
        return activity.listView;
    }

    public static long setLastClickTime(VideoDetailActivity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static void callLoadComments(VideoDetailActivity activity, int i) {
        activity.loadComments(i);
    }

    public static boolean isReceiverRegistered(VideoDetailActivity activity) {
        return activity.receiverRegistered;
    }

    public static boolean setShopCarChanged(VideoDetailActivity activity, boolean shopCarChanged) {
        activity.shopCarChanged = shopCarChanged;
        return shopCarChanged;
    }

    public static boolean setReceiverRegistered(VideoDetailActivity activity, boolean z) {
        activity.receiverRegistered = z;
        return z;
    }

    public static AlertDialog getPlayConfirmDialog(VideoDetailActivity activity) {
        return activity.playConfirmDialog;
    }

    public static List getVideoList(VideoDetailActivity activity) {
        return activity.videoList;
    }

    public static AlertDialog getDownloadConfirmDialog(VideoDetailActivity activity) {
        return activity.downloadConfirmDialog;
    }


    public static void callDownloadVideo(VideoDetailActivity activity, Video video, int i) {
        activity.downloadVideo(video, i);
    }

    public static PolyvPlayerDanmuFragment getDanmuFragment(VideoDetailActivity activity) {
        return activity.danmuFragment;
    }

    public static void callShowBitrateDialog(VideoDetailActivity activity, Video video, List list) {
        activity.showBitrateDialog(video, list);
    }

    public static boolean isBought(VideoDetailActivity activity) {
        return activity.isBought;
    }

    public static String getCourseCid(VideoDetailActivity activity) {
        return activity.courseCid;
    }

    /**
     * Database helper created in initData; null before that.
     */
    public static DBManager getDbManager(VideoDetailActivity activity) {
        return activity.dbManager;
    }

    public static String getLastVid(VideoDetailActivity activity) {
        return activity.lastVid;
    }

    public static int getPlayingPosition(VideoDetailActivity activity) {
        return activity.playingPosition;
    }

    public static RemoteViews getRemoteViews(VideoDetailActivity activity) {
        return activity.remoteViews;
    }

    public static boolean isFacePanelPending(VideoDetailActivity activity) {
        return activity.facePanelPending;
    }

    public static int getDownloadPosition(VideoDetailActivity activity) {
        return activity.downloadPosition;
    }

    public static int getScreenWidth(VideoDetailActivity activity) {
        return activity.screenWidth;
    }

    public static boolean isPrepared(VideoDetailActivity activity) {
        return activity.prepared;
    }

    public static int setPlayingPosition(VideoDetailActivity activity, int i) {
        activity.playingPosition = i;
        return i;
    }

    public static int setScreenWidth(VideoDetailActivity activity, int i) {
        activity.screenWidth = i;
        return i;
    }

    public static boolean setPrepared(VideoDetailActivity activity, boolean z) {
        activity.prepared = z;
        return z;
    }

    public static String getCourseCover(VideoDetailActivity activity) {
        return activity.courseCover;
    }

    public static RemoteViews setRemoteViews(VideoDetailActivity activity, RemoteViews remoteViews) {
        activity.remoteViews = remoteViews;
        return remoteViews;
    }

    public static void callSavePlayRecord(VideoDetailActivity activity, String s, long l, int i, int i1) {
        activity.reportPlayEnd(s, l, i, i1);
    }

    public static void callSetDownloadListener(VideoDetailActivity activity, PolyvDownloader downloader, VideoDownloadInfo info, String s) {
        activity.setDownloadListener(downloader, info, s);
    }

    public static int getScreenHeight(VideoDetailActivity activity) {
        return activity.screenHeight;
    }

    public static int getDownloadProgress(VideoDetailActivity activity) {
        return activity.downloadProgress;
    }

    public static PendingIntent getPendingIntent(VideoDetailActivity activity) {
        return activity.pendingIntent;
    }

    public static int setScreenHeight(VideoDetailActivity activity, int i) {
        activity.screenHeight = i;
        return i;
    }

    public static int setDownloadProgress(VideoDetailActivity activity, int downloadProgress) {
        activity.downloadProgress = downloadProgress;
        return downloadProgress;
    }

    public static PendingIntent setPendingIntent(VideoDetailActivity activity, PendingIntent pendingIntent) {
        activity.pendingIntent = pendingIntent;
        return pendingIntent;
    }

    public static boolean isLandscape(VideoDetailActivity activity) {
        return activity.landscape;
    }

    public static void callSwitchVideo(VideoDetailActivity activity, int i, boolean z) {
        activity.switchVideo(i, z);
    }

    /**
     * Forwards to switchVideo, as callSwitchVideo does.
     */
    public static void callPlayVideoAt(VideoDetailActivity activity, int i, boolean z) {
        activity.switchVideo(i, z);
    }

    public static boolean setLandscape(VideoDetailActivity activity, boolean z) {
        activity.landscape = z;
        return z;
    }

    public static EditText getCommentEditText(VideoDetailActivity activity) {
        return activity.commentInput;
    }

    /**
     * Adds the course to the cart with 0 as the second argument. On success addedToCart makes
     * btnAddcart open the cart, and shopCarChanged makes onBackPressed set result 1.
     */
    private void addToShopCar(String courseId) {
        mAPIService.postAddShopCar(courseId, 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(mContext,
                        "\u8bfe\u7a0b\u5df2\u6210\u529f\u52a0\u5165\u8d2d\u7269\u8f66", Toast.LENGTH_SHORT).show();
                addedToCart = true;
                btnAddcart.setText("\u524d\u5f80\u8d2d\u7269\u8f66");
                shopCarChanged = true;
            }
        });
    }

    public static int getStatusBarHeight(VideoDetailActivity activity) {
        return activity.statusBarHeight;
    }

    public static LinearLayout getCommentInputLayout(VideoDetailActivity activity) {
        return activity.commentInputLayout;
    }

    /**
     * Creates the danmu fragment. initVideoView calls it before adding the fragment to fl_danmu,
     * and the playback paths use the fragment afterwards, so it must run first.
     */
    private void initDanmuFragment() {
        danmuFragment = new PolyvPlayerDanmuFragment();
    }

    public static boolean isLocked(VideoDetailActivity activity) {
        return activity.locked;
    }

    public static TextView getCommentSendView(VideoDetailActivity activity) {
        return activity.commentSendView;
    }

    private String currentPlId2;
    private int currentIndex2;


    /**
     * Face panel below the comment input; back, outside taps and a tap on the input itself close
     * it.
     */
    private LinearLayout container;


    private FrameLayout frameContainer;


    /**
     * Vid whose comments are shown. loadVideoDetail sets it to currentVid and the index strip
     * changes it; switchVideo does not.
     */
    private String commentVid = "-1";
    private int currentPage = 0;




    /**
     * Submits an order for the course with two empty extra arguments, then opens
     * ConfirmOrderActivity with the returned order id as the "id" string.
     */
    private void submitOrder(String zt_id) {
        mAPIService.postSubmitOrder(zt_id, "", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int code, String msg) {
               Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, final BaseResponse<SubmitOrderBean> response) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(response.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public static boolean setFacePanelPending(VideoDetailActivity activity,boolean facePanelPending) {
        activity.facePanelPending = facePanelPending;
        return facePanelPending;
    }


    public static LinearLayout getContainer(VideoDetailActivity activity) {
        return activity.container;
    }

    public static VideoDetailListAdapter getDetailAdapter(VideoDetailActivity activity) {
        return activity.detailAdapter;
    }

    /**
     * Queues the whole course for download; it needs a bought course and a download folder. On
     * wifi it loads every entry's metadata at once, and with no connection it only shows a toast.
     * On other networks it behaves like wifi only when CARD_NET_SWITCH is on, and otherwise offers
     * the settings screen. Each loadVideo result goes through videoLoadedListener, which starts or
     * resumes the video in batch mode.
     */
    private void startDownload() {
        downloadAll = true;//用户已选择下载
        if (isBought) {
            if (downloadDir != null) {
                int netType = NetworkUtil.getNetworkType(mContext);
                boolean gprsDown = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
                switch (netType) {
                    default:
                        if (gprsDown) {
                            //设置流量下载了
                            Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                            // The loop only queues requests, so currentPlId2 and currentIndex2 end
                            // up holding the last entry.
                            for (int i=0;i<videoList.size();i++) {
                                String vid = videoList.get(i).getPl_id();
                                currentPlId2 = vid;
                                currentIndex2 = i;
                                PolyvVideoVO.loadVideo(vid, videoLoadedListener);
                            }
                        } else {
                            MyDailogBuilder builder = new MyDailogBuilder(mContext);
                            builder.setTitle("提示").setContent("当前无wifi，是否允许用流量下载")
                                    .addCancelBtn()
                                    .addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                                        @Override
                                        public void confirmBtnOnClick(AlertDialog dialog) {
                                            Intent intent = new Intent(mContext, SettingActivity.class);
                                            // Settings returns with request 39; onActivityResult
                                            // then loads downloadPlId if CARD_NET_SWITCH is on by
                                            // then.
                                            startActivityForResult(intent, 39);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        Toast.makeText(mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                        for (int i=0;i<videoList.size();i++) {
                            String vid = videoList.get(i).getPl_id();
                            currentPlId2 = vid;
                            currentIndex2 = i;
                            PolyvVideoVO.loadVideo(vid, videoLoadedListener);
                        }
                        break;
                    case -1:
                        Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else {
                Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    public static ImageView getScreencastSearchButton(VideoDetailActivity activity) {
        return activity.screencastSearchButton;
    }

    /**
     * Reports a finished or interrupted play for a bought course: vid, last position in seconds,
     * start time in epoch seconds, and seconds watched. The answer is ignored either way.
     */
    private void reportPlayEnd(String vid, long startTime, int position, int playLength) {
        if (isBought) {
            // The position and start time are sent as strings, for example position 42 becomes "42".
            mAPIService.postPlayEnd(vid, position + "", startTime + "", playLength).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                }
            });
        }
    }

    public static String getCourseName(VideoDetailActivity activity) {
        return activity.courseName;
    }



    public static PolyvScreencastSearchLayout getSearchLayout(VideoDetailActivity activity) {
        return activity.screencastSearchLayout;
    }

    public static PolyvScreencastSearchLayout getSecondSearchLayout(VideoDetailActivity activity){
        return activity.landScreencastSearchLayout;
    }

    /**
     * Loads both comment lists of one video at once: the hot list (type 1, page 1, 20 rows) and
     * the normal list (type 0, commentPage, commentPageSize). The hot list is emptied now, the
     * normal list only when its page-1 answer arrives, so old rows stay on screen until then. The
     * hot request's callbacks stop the refresh spinner.
     */
    private void loadComments(int video_id) {
        hotComments.clear();
        mAPIService.getVideoCommentData(video_id, 1, 1, 20).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int code, String msg) {
                getRefreshLayout(VideoDetailActivity.this).refreshComplete();
                getHotCommentHeader(VideoDetailActivity.this).setVisibility(View.GONE);
                getHotDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> data) {
                // The hot comments only grow when the server sends a non-null list.
                List<VideoCommentBeanNew.DataBean> commentList = data.getData().getData();
                if (commentList != null) {
                    getHotCommentHeader(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                    getHotComments(VideoDetailActivity.this).addAll(commentList);
                }
                getHotDiscussAdapter(VideoDetailActivity.this).setIsBuy(isBought(VideoDetailActivity.this));
                getHotDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                getRefreshLayout(VideoDetailActivity.this).refreshComplete();
                hideLoadWindow();
            }
        });

        // The two answers can arrive in either order; each one redraws only its own adapter.
        mAPIService.getVideoCommentData(video_id, 0, commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {

            @Override
            public void onError(int code, String msg) {
                // On failure the normal list shows its empty placeholder, and the comments tab
                // shows a total of 0.
                getNoCommentLayout(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                getComments(VideoDetailActivity.this).clear();
                getPagerAdapter(VideoDetailActivity.this).setPageTitle(mContext, tlTab, 2, "评论(" + 0 + ")");
                getCommentsNumView(VideoDetailActivity.this).setText(0 + "");
                getDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> data) {
                if (getCurrentCommentPage(VideoDetailActivity.this) == 1) {//刷新
                    getComments(VideoDetailActivity.this).clear();
                }
                VideoCommentBeanNew commentBean = data.getData();
                List<VideoCommentBeanNew.DataBean> comments = commentBean.getData();
                // The count view shows the raw total, and the tab title caps it: 42 gives "评论(42)"
                // and 1234 gives "评论(999+)".
                int total = commentBean.getPage().getTotal();
                getCommentsNumView(VideoDetailActivity.this).setText(total + "");
                if (total > 999) {
                    getPagerAdapter(VideoDetailActivity.this).setPageTitle(mContext, tlTab, 2, "评论(999+)");
                } else {
                    getPagerAdapter(VideoDetailActivity.this).setPageTitle(mContext, tlTab, 2, "评论(" + total + ")");
                }

                if (comments != null) {
                    getNoCommentLayout(VideoDetailActivity.this).setVisibility(View.GONE);
                    getComments(VideoDetailActivity.this).addAll(comments);
                }
                getDiscussAdapter(VideoDetailActivity.this).setIsBuy(isBought(VideoDetailActivity.this));
                getDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                // Scrolls the comment list back to the top after each answer.
                getCommentListView(VideoDetailActivity.this).setSelection(0);
                hideLoadWindow();
            }
        });
    }


    public static void callSubmitComment(VideoDetailActivity activity, String mCommentContent) {
        activity.submitComment(mCommentContent);
    }

    public static void callShowEvaluateDialog(VideoDetailActivity activity) {
        activity.showEvaluateDialog();
    }

    /**
     * Entry point for row and batch downloads. The dispatcher call checks the storage permissions,
     * and once they are granted it runs downloadVideo2, which passes these two values to
     * downloadVideo(int, boolean) as position and batch flag.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void handlePermissionResult(int requestCode, boolean cameraAccepted) {
        VideoDetailActivityPermissionsDispatcher.downloadVideo2WithPermissionCheck(this, requestCode, cameraAccepted);
    }



    /**
     * Question count of the whole-course exercise from q_num; 0 when missing.
     */
    private int exerciseTotal;
    /**
     * Connectivity receiver registered in initData and unregistered in onDestroy.
     */
    private NetWorkStateChangeReceiver networkReceiver;
    private String picUrl;
    private ImageView imageView;
    private TextView titleText;
    private AlwaysMarqueeTextView marqueeTextView;
    private ListView commentListView;
    /**
     * pl_id of the row download in progress. downloadVideo(int, boolean) sets it;
     * showBitrateDialog and the request-39 result read it.
     */
    private String downloadPlId;
    private int pageIndex;

    /**
     * First load of the course. The callback appends to videoList, which is empty at this point,
     * and picks the starting entry. It then fills the intro, the episode count, the exercise
     * footer and the index strip, sets up the bought or unbought UI, and loads the comments of
     * currentVid. It relies on the lists, adapters and holders that initView creates.
     */
    private void loadVideoDetail() {
        showLoadWindow("正在加载中...");
        mAPIService.getVideoDeatailData(courseId, videoId).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>> () {
            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                final VideoDetailBean data = response.getData();
                getVideoList(VideoDetailActivity.this).addAll(data.getVideos());
                setCourseName(VideoDetailActivity.this, data.getTitle());

                setPicUrl(VideoDetailActivity.this, data.getPic_url());

                int isBuy = data.getIs_buy();
                // Bought: the pager jumps to the video list. The start entry is the one whose vid
                // equals the vid extra, with the last match winning and the default 0 when none
                // matches, or last_study when the extra is null or empty. A null dateline becomes
                // "" during that scan.
                if (isBuy == 1) {
                    //已购买，切换到第二页并定位到要播放的视频，没有指定视频时取上次学习的位置
                    vpContainer.setCurrentItem(1);
                    setBought(VideoDetailActivity.this, true);
                    if (!TextUtils.isEmpty(getTargetVid(VideoDetailActivity.this))) {
                        int count;
                        if (getVideoList(VideoDetailActivity.this) == null) {
                            count = 0;
                        } else {
                            count = getVideoList(VideoDetailActivity.this).size();
                        }
                        for (int i = 0; i < count; i++) {
                            VideoDetailBean.VideosBean videos = (VideoDetailBean.VideosBean) getVideoList(
                                    VideoDetailActivity.this).get(i);
                            if (videos.getDateline() == null) {
                                videos.setDateline("");
                            }
                            if (getTargetVid(VideoDetailActivity.this).equals(videos.getVid())) {
                                setPlayingIndex(VideoDetailActivity.this, i);
                            }
                        }
                    } else {
                        setPlayingIndex(VideoDetailActivity.this, data.getLast_study());
                    }
                } else {
                    // Not bought: the first entry is selected, and the player later gets the trial
                    // video.
                    setBought(VideoDetailActivity.this, false);
                    setPlayingIndex(VideoDetailActivity.this, 0);
                }
                //绑定课程信息
                bindCourseInfo(VideoDetailActivity.this, data, isBuy);
                int videoNum;
                if (data.getVideo_num() == null) {
                    videoNum = 0;
                } else {
                    videoNum = Integer.parseInt(data.getVideo_num());
                }
                int totalVideoNum;
                if (data.getTotal_video_num() == null) {
                    totalVideoNum = 0;
                } else {
                    totalVideoNum = Integer.parseInt(data.getTotal_video_num());
                }
                // The smaller of video_num and total_video_num is the episode count and the larger
                // one the planned total; null counts read as 0. 8 and 12 give 8 episodes marked as
                // still updating; 12 and 12 give 12 marked complete.
                int epNum = 0, maxNum = 0;
                if (totalVideoNum > videoNum) {
                    epNum = videoNum;
                    maxNum = totalVideoNum;
                } else {
                    epNum = totalVideoNum;
                    maxNum = videoNum;
                }
                videoListHolder.tvEp.setText(epNum + "集");
                String statusText;
                if (epNum < maxNum) {
                    statusText = "（更新中）";
                } else {
                    statusText = "（已全部更新）";
                }
                videoListHolder.tvUpdateStatus.setText(statusText);
                if (tvVideoName.getVisibility() == View.GONE) {
                    tvVideoName.setVisibility(View.VISIBLE);
                }
                if (tvPlay.getVisibility() == View.GONE) {
                    tvPlay.setVisibility(View.VISIBLE);
                }
                llVideoContainer.setVisibility(View.GONE);
                tvWaiteTime.setVisibility(View.GONE);
                rlNextVideo.setVisibility(View.VISIBLE);
                // The whole-course exercise row joins the video list as a footer only when the
                // response has an exercise with a non-null id. Its click handler reads the id and
                // the counts stored below.
                if (data.getExercise() != null) {//综合练习存在
                    FrameLayout flContainer;
                    final View exerciseLayout = LayoutInflater.from(mContext).inflate(R.layout.video_all_exercise_layout,
                            null);
                    flContainer = (FrameLayout) exerciseLayout.findViewById(R.id.fl_container);
                    flContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBought(VideoDetailActivity.this)) {//已购买
                                // Opens the exercise only while done < total; once every question
                                // is done, the tap goes to showExerciseFinishedDialog instead. The
                                // exercise id must parse as an integer for the "vid" extra. 5008
                                // is the request code for the result.
                                if (getDoneExerciseNum(VideoDetailActivity.this)
                                        < getExerciseQuestionNum(VideoDetailActivity.this)) {
                                    //停止进度回调后进入综合练习
                                    getHandler(VideoDetailActivity.this)
                                            .removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                                    Intent intent = new Intent(mContext, ExerciseOnlineActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("vid", Integer.parseInt(getExerciseId(VideoDetailActivity.this)));
                                    bundle.putString("from", "课程");
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 5008);
                                } else {
                                    showExerciseFinishedDialog(VideoDetailActivity.this,
                                            getExerciseId(VideoDetailActivity.this));
                                }
                            } else {
                                Toast.makeText(mContext, "您尚未购买此课程，不能进行综合练习", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // q_num and doX are parsed as integers when present and read as 0 when null.
                    setExerciseId(VideoDetailActivity.this, data.getExercise().getId());
                    if (getExerciseId(VideoDetailActivity.this) != null) {
                        if (data.getExercise().getQ_num() != null) {
                            setExerciseQuestionNum(VideoDetailActivity.this,
                                    Integer.parseInt(data.getExercise().getQ_num()));
                        } else {
                            setExerciseQuestionNum(VideoDetailActivity.this, 0);
                        }
                        if (data.getExercise().getDoX() != null) {
                            setDoneExerciseNum(VideoDetailActivity.this,
                                    Integer.parseInt(data.getExercise().getDoX()));
                        } else {
                            setDoneExerciseNum(VideoDetailActivity.this, 0);
                        }
                        videoListHolder.lvVideo.addFooterView(exerciseLayout);
                    }
                }
                getDetailListAdapter(VideoDetailActivity.this).setIsBuy(isBought(VideoDetailActivity.this));
                int videoCount = getVideoList(VideoDetailActivity.this).size();

                // Labels start at 1 and get a leading zero below 10: 1 gives "01" and 12 gives
                // "12". For a bought course the selected flag goes to currentIndex; otherwise it
                // goes to the first item.
                for (int i = 1; i <= videoCount; i++) {//填充视频目录
                    RecycleVideoIndexAdapter.VideoIndexData videoIndexData = getIndexAdapter(VideoDetailActivity.this).new
                            VideoIndexData();
                    if (isBought(VideoDetailActivity.this)) {//已购买的
                        if ((i - 1) == getPlayingIndex(VideoDetailActivity.this)) {
                            videoIndexData.setSelected(true);
                        } else {
                            videoIndexData.setSelected(false);
                        }
                    } else {//没购买的就是第一个
                        if (i == 1) {
                            videoIndexData.setSelected(true);
                        } else {
                            videoIndexData.setSelected(false);
                        }
                    }
                    if (i < 10) {
                        videoIndexData.setIndexStr("0" + i);
                        getIndexList(VideoDetailActivity.this).add(videoIndexData);
                    } else {
                        videoIndexData.setIndexStr(i + "");
                        getIndexList(VideoDetailActivity.this).add(videoIndexData);
                    }
                }
                getIndexAdapter(VideoDetailActivity.this).upData(getIndexList(VideoDetailActivity.this));

                // Bought: the comment input shows, the buy bar hides, and the title, plId, vid,
                // exercise state, cover and like state come from the entry at currentIndex.
                if (isBought(VideoDetailActivity.this)) {
                    getCommentInputLayout(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                    layoutBtn.setVisibility(View.GONE);
                    VideoDetailBean.VideosBean vBean = (VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this)
                            .get(getPlayingIndex(VideoDetailActivity.this));
                    setCurrentVideoTitle(VideoDetailActivity.this, vBean.getTitle());
                    tvVideoName.setText("即将播放 : " + getCurrentVideoTitle(VideoDetailActivity.this));
                    setCurrentPlId(VideoDetailActivity.this, vBean.getPl_id());
                    setCurrentVid(VideoDetailActivity.this, vBean.getVid());
                    int questionNum;
                    if (vBean.getQuestion_num() == null) {
                        questionNum = 0;
                    } else {
                        questionNum = Integer.parseInt(vBean.getQuestion_num());
                    }
                    if (vBean.getComplete_question() < questionNum) {
                        setExerciseState(VideoDetailActivity.this, 1);
                    } else {
                        if (questionNum == 0) {
                            setExerciseState(VideoDetailActivity.this, -1);
                        } else {
                            setExerciseState(VideoDetailActivity.this, 0);
                        }
                    }
                    setVidCover(VideoDetailActivity.this, vBean.getImg());
                    getDetailListAdapter(VideoDetailActivity.this).setSelectedPosition(getPlayingIndex(VideoDetailActivity.this));
                    mediaController.setCanLikeVideo(isBought(VideoDetailActivity.this), vBean.getLiked() == 1, vBean
                            .getLike());
                } else {
                    getCommentInputLayout(VideoDetailActivity.this).setVisibility(View.GONE);
                    getDetailListAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                    MobclickAgent.onEvent(mContext, "videodetail_nobuy");
                    layoutBtn.setVisibility(View.VISIBLE);
                    // in_cart 0 leaves the button as it is; any other value marks the course as in
                    // the cart and relabels the button.
                    if (data.getIn_cart() == 0) {
                        setInCart(VideoDetailActivity.this, false);
                    } else {
                        setInCart(VideoDetailActivity.this, true);
                        btnAddcart.setText("前往购物车");
                    }
                    tvNowPrice.setText(data.getPrice());
                    tvOldPrice.setText(data.getYprice());
                    // The strike line under the old price is the width StringUtils.getViewWidth
                    // reports for llYpriceContainer plus 2.
                    tvOldPriceLine.setWidth(StringUtils.getViewWidth(llYpriceContainer) + 2);
                    // A trial video's pl_id goes to the player; without one, currentPlId keeps the
                    // subject_id extra from initData. Comments and exercises still use the first
                    // entry's vid.
                    if (data.getTry_video() != null) {
                        setCurrentPlId(VideoDetailActivity.this, data.getTry_video().getPl_id());
                    }
                    setCurrentVideoTitle(VideoDetailActivity.this, data.getTitle());
                    tvVideoName.setText("即将播放 : " + "预览视频");
                    setVidCover(VideoDetailActivity.this,
                            ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(0)).getImg());
                    mediaController.setCanLikeVideo(isBought(VideoDetailActivity.this), false, "0");
                    setCurrentVid(VideoDetailActivity.this,
                            ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(0)).getVid());
                }
                // The comments tab starts on the video the index strip has selected.
                commentVid = getCurrentVid(VideoDetailActivity.this);
                // commentVid must parse as an integer here, as in every comment request.
                loadComments(Integer.parseInt(commentVid));
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String getPicUrl(VideoDetailActivity videoDetailActivity) {
        return videoDetailActivity.picUrl;
    }

    public static List getComments(VideoDetailActivity videoDetailActivity) {
        return videoDetailActivity.pagedComments;
    }

    /**
     * Single-row download entry, reached through the permission check. isExercise becomes
     * downloadAll, and true hands over to startDownload for the whole course. Otherwise the
     * position and pl_id are stored for showBitrateDialog and onActivityResult, and the metadata
     * load starts depending on the network. Wifi (type 1) loads at once and no connection (-1)
     * never does. Other networks load only with CARD_NET_SWITCH on.
     */
    private void downloadVideo(int pos, boolean isExercise) {
        downloadAll = isExercise;
        if (isBought) {
            if (isExercise) {
                startDownload();
            } else if (downloadDir != null) {//下载视频
                int type = NetworkUtil.getNetworkType(mContext);
                boolean isCardNetSwitchChecked = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
                String polyvPid = videoList.get(pos).getPl_id();
                downloadPlId = polyvPid;
                downloadPosition = pos;
                switch (type) {
                    case 1:
                        PolyvVideoVO.loadVideo(polyvPid, videoLoadedListener);
                        break;
                    case -1:
                        Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (isCardNetSwitchChecked) {
                            PolyvVideoVO.loadVideo(polyvPid, videoLoadedListener);
                            Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                        } else {
                            new MyDailogBuilder(mContext).setTitle("提示")
                                    .setContent("当前无wifi，是否允许用流量下载")
                                    .addCancelBtn()
                                    .addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                                        @Override
                                        public void confirmBtnOnClick(AlertDialog dialog) {
                                            Intent intent = new Intent(mContext, SettingActivity.class);
                                            // Request 39 lets onActivityResult resume this
                                            // download from downloadPlId.
                                            startActivityForResult(intent, 39);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                        break;
                }
            } else {
                Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    public static String setPicUrl(VideoDetailActivity videoDetailActivity, String picUrl) {
        videoDetailActivity.picUrl = picUrl;
        return picUrl;
    }

    public static VideoDetailNormalDiscussAdapter getDiscussAdapter(VideoDetailActivity videoDetailActivity) {
        return videoDetailActivity.normalDiscussAdapter;
    }

    /**
     * Sizes the player and wires the controller. The portrait height is the screen width divided
     * by 16/9 and rounded up: 1080 px wide gives 607.5, stored as 608 in videoHeight, which
     * changeToPortrait reuses.
     */
    @SuppressLint("NewApi")
    private void initVideoView() {
        //屏幕的宽度来设定视频view的宽度，通过宽度和16：9的比例来计算出高度
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        float ratio = 16 / 9f;
        aspectRatio = ratio;
        videoHeight = (int) Math.ceil(screenWidth / aspectRatio);
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));
        //设置弹幕view
        initDanmuFragment();
        // The danmu fragment is added here, so initDanmuFragment must have run first; playVideo
        // and the lifecycle methods call into the fragment later.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_danmu, danmuFragment).commit();
        //设置缓冲时显示的进度视图
        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setOnShareListener(VideoDetailActivity.this);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(VideoDetailActivity.this);
        mediaController.setCanShowDanmu(false);//一开始是需要隐藏掉弹幕按钮的
        videoview.setNeedGestureDetector(true);
        // With the gesture detector on, the swipe and tap callbacks set in bindListener fire; this
        // is the controller that onPrepared and the gestures drive.
        videoview.setMediaController(mediaController);
        //开启预加载功能,并设置预加载时长
        videoview.setOpenPreload(true, 2);
        //开启自动续播
        videoview.setAutoContinue(true);


    }



    /**
     * Questions done in the whole-course exercise; the footer opens the exercise only while this
     * is below exerciseTotal.
     */
    private int doneExerciseNum;
    private String currentPlId3;
    private MyListView mListView;
    private IconTextView commentIcon;
    private String courseName1;
    /**
     * Star score 1 to 5 picked in the rating dialog; 0 until a star is tapped.
     */
    private int evaluateScore;

    public static Notification getNotification(VideoDetailActivity instance) {
        return instance.downloadNotification;
    }

    public static CanRefreshLayout getRefreshLayout(VideoDetailActivity instance) {
        return instance.refreshLayout;
    }

    /**
     * Starts vid on the player, binding the danmu fragment to the same vid first, and cancels any
     * countdown. Wifi (type 1) plays at PolyvBitRate.ziDong. Other networks play at
     * PolyvBitRate.liuChang with a toast only when CARD_NET_SWITCH is on; otherwise a dialog
     * offers cancel or settings. No connection (-1) only shows a toast.
     */
    private void playVideo(String vid) {
        mHandler.removeCallbacks(countdownRunnable);
        // -1: no network, 1: wifi
        int netType = NetworkUtil.getNetworkType(mContext);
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
                    videoview.setVid(vid, PolyvBitRate.liuChang.getNum());
                    Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    // Cancel resumes a countdown that was at 1 to 5. Settings returns with request
                    // 38, and onActivityResult then calls playVideo(currentPlId) again whatever
                    // the user changed there.
                    new MyDailogBuilder(mContext).setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放")
                            .addCancelBtn("取消", new MyDailogBuilder.OnCancelListener() {
                        @Override
                        public void cancelBtnOnClick(AlertDialog dialog) {
                            if (getWaitSeconds(VideoDetailActivity.this) > 0
                                    && getWaitSeconds(VideoDetailActivity.this) <= 5) {
                                getHandler(VideoDetailActivity.this)
                                        .post(getCountdownRunnable(VideoDetailActivity.this));
                            }
                            dialog.dismiss();
                        }
                    }).addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                        @Override
                        public void confirmBtnOnClick(AlertDialog dialog) {
                            Intent intent = new Intent(mContext, SettingActivity.class);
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


    /**
     * Refetch after exercises or a 5023 result. The list is replaced only when the response has
     * entries, and the exercise id and counts are refreshed. With playNext the selection then
     * moves to currentIndex + 1 and waits for a tap, or goes from the last entry back to entry 0
     * with a toast. onError makes the same move on the current list.
     */
    private void loadVideoDetail(final boolean playNext) {
        showLoadWindow("正在加载中...");
        mAPIService.getVideoDeatailData(courseId, videoId).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onError(int code, String errorMessage) {
                if (playNext) {
                    if (getPlayingIndex(VideoDetailActivity.this)
                            < getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this)
                                .setSelectedPosition(getPlayingIndex(VideoDetailActivity.this) + 1);
                        VideoDetailActivity activity = VideoDetailActivity.this;
                        switchVideoAt(activity, getPlayingIndex(activity) + 1, true);
                    } else if (getPlayingIndex(VideoDetailActivity.this)
                            == getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this).setSelectedPosition(0);
                        switchVideoAt(VideoDetailActivity.this, 0, true);
                        Toast.makeText(mContext, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                hideLoadWindow();
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                VideoDetailBean data = response.getData();
                if (data.getVideos() != null && data.getVideos().size() != 0) {
                    getVideoList(VideoDetailActivity.this).clear();
                    getVideoList(VideoDetailActivity.this).addAll(data.getVideos());
                    getDetailAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                }
                if (data.getExercise() != null) {
                    setExerciseId(VideoDetailActivity.this, data.getExercise().getId());
                }
                // Counts come from q_num and doX when present and are 0 when those are null.
                if (data.getExercise() != null && getCurrentVid(VideoDetailActivity.this) != null) {
                    if (data.getExercise().getQ_num() != null) {
                        setExerciseQuestionNum(VideoDetailActivity.this, Integer.parseInt(data.getExercise().getQ_num()));
                    } else {
                        setExerciseQuestionNum(VideoDetailActivity.this, 0);
                    }
                    if (data.getExercise().getDoX() != null) {
                        setDoneExerciseNum(VideoDetailActivity.this, Integer.parseInt(data.getExercise().getDoX()));
                    } else {
                        setDoneExerciseNum(VideoDetailActivity.this, 0);
                    }
                }
                if (playNext) {
                    if (getPlayingIndex(VideoDetailActivity.this)
                            < getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this)
                                .setSelectedPosition(getPlayingIndex(VideoDetailActivity.this) + 1);
                        VideoDetailActivity activity = VideoDetailActivity.this;
                        switchVideoAt(activity, getPlayingIndex(activity) + 1, true);
                    } else if (getPlayingIndex(VideoDetailActivity.this)
                            == getVideoList(VideoDetailActivity.this).size() - 1) {
                        getDetailAdapter(VideoDetailActivity.this).setSelectedPosition(0);
                        switchVideoAt(VideoDetailActivity.this, 0, true);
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


    public static String setCurrentPlId2(VideoDetailActivity instance, String plId) {
        instance.currentPlId2 = plId;
        return plId;
    }

    public static void bindCourseInfo(VideoDetailActivity instance, VideoDetailBean data, int i1) {
        instance.renderCourseInfo(data, i1);
    }

    /**
     * Likes the video with the given id; onLikeClick passes the entry's vid. On success the stored
     * count rises by one ("41" becomes "42") and shows on the controller, and liked is set to 1 so
     * the next tap gets the already-liked toast.
     */
    private void likeVideo(String pid) {
        mAPIService.postVideoLike(pid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                String like_num = ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this)
                        .get(getPlayingIndex(VideoDetailActivity.this))).getLike();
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

    /**
     * Connects a downloader to mHandler. Each callback packs what mHandler needs into a new
     * Message: the vid, which is the entry's numeric vid and the notification id. Progress
     * messages also carry pl_id, bitrate and title for the database and the notification text.
     */
    private void setDownloadListener(final PolyvDownloader videoDownloader, final VideoDownloadInfo downloadInfo, final String vid) {
        videoDownloader.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {
            private long total;

            @Override
            public void onDownloadSuccess() {
                // Success carries the info object itself, which mHandler writes to the
                // finished-download table.
                Message message = new Message();
                // Success carries downloadInfo as obj, unlike progress and failure.
                message.what = MSG_DOWNLOAD_SUCCESS;
                message.obj = downloadInfo;
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                message.setData(bundle);
                getHandler(VideoDetailActivity.this).sendMessage(message);
            }

            @Override
            public void onDownload(long current, long total) {
                // The total is kept on the listener and also sent in the message.
                this.total = total;
                Message message = new Message();
                message.what = MSG_DOWNLOAD_PROGRESS;
                Bundle bundle = new Bundle();
                bundle.putLong("current", current);
                bundle.putLong("total", total);
                bundle.putString("vid", vid);
                bundle.putString("pl_id", downloadInfo.getVid());
                bundle.putInt("bitrate", downloadInfo.getBitrate());
                bundle.putString("title", downloadInfo.getTitle());
                message.setData(bundle);
                getHandler(VideoDetailActivity.this).sendMessage(message);
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                Message message = new Message();
                message.what = MSG_DOWNLOAD_FAILURE;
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

    /**
     * Fills the intro page. Average stars come from star as a float: "3.5" gives 3 full stars, a
     * half star and the rest empty; "4.0" gives 4 full and the rest empty. For an enrolled user
     * (type 1) it also shows the user's own rating or the rating prompt and animates the video and
     * exercise progress bars.
     */
    private void renderCourseInfo(VideoDetailBean bean, int type) {
        courseIntroHolder.tvTitle.setText(bean.getTitle());
        courseIntroHolder.tvCourseIntro.setText(bean.getDesc());
        courseIntroHolder.tvLearnedNum.setText(bean.getBuyer_num()+"");
        courseIntroHolder.tvTeacherName.setText(bean.getAuthor());
        courseIntroHolder.tvVideoNum.setText(bean.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(bean.getStar());

        float avgStar = Float.parseFloat(bean.getStar());
        int starInt = (int) avgStar;
        int starFloat = 0;
        // A fractional average rounds up to the next star, which is drawn half filled.
        if (avgStar != (float) starInt) {
            starInt = starInt + 1;
            starFloat = 1;
        }
        for (int i = 0; i < starInt; i++) {
            if (i == starInt - 1 && starFloat == 1) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_half);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
            }
        }
        for (int i = starInt; i < courseIntroHolder.llEvaluateResultContainer.getChildCount(); i++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_not_choosed);
        }


        if (type == 1) {//已经报名
            // user_star 0 means not rated yet, so the prompt shows; otherwise the row shows N
            // filled stars and "N.0".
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
            // Percent watched: 3 of 12 gives 25, and a null total gives 0. A value above 0 and
            // below 1 is raised to 1 so a tiny share still moves the bar: 1 of 200 (0.5) shows 1.
            // The bar animates from 0 over 300 ms.
            float videoRate = bean.getTotal_video_num() == null ? 0
                    : ((float) videoLearned / Integer.parseInt(bean.getTotal_video_num())) * 100;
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
            // Same percent rule for questions: 30 of 120 gives 25. question_num must parse as an
            // integer here.
            float exerciseRate = ((float) exerciseLearned / Integer.parseInt(bean.getQuestion_num())) * 100;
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

    /**
     * Explains the storage request before the system prompt. proceed() continues the request;
     * cancel() drops it, and the download does not start.
     */
    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showStorageRationale(final PermissionRequest request) {
        new MyDailogBuilder(mContext).setTitle("温馨提示")
                .setContent("开启文件存储权限，允许视频下载到本地")
                .addConfirmBtn("开启", new MyDailogBuilder.OnConfirmListener() {
            @Override
            public void confirmBtnOnClick(AlertDialog dialog) {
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

    /**
     * Screencast button on a row; it needs a bought course or a free entry, and an entry with no
     * pl_id only gets a toast. With the cast status bar not shown, it plays currentPlId and clicks
     * the search button to open the device search. With the bar shown, it switches to the tapped
     * entry at once and tells the cast layout. Either way the cast list gets the position and
     * whether it is the last one.
     */
    @Override
    public void onItemScreenCastClick(int position) {
        if (isBought || videoList.get(position).getIsfree().equals("1")) {
            if (TextUtils.isEmpty(videoList.get(position).getPl_id())) {
                Toast.makeText(mContext, "视频正在研发中~", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!screencastStatusLayout.isShown()) {//如果投屏状态栏没有在显示
                isPlaying = true;
                playVideo(currentPlId);
                screencastSearchButton.performClick();//为了布局显示
            } else {
                isPlaying = true;
                switchVideo(position, false);
                screencastSearchLayout.changeScreenCastVideo();//选中的项目设置为正在播放
            }
            screencastSearchLayout.setCourseData(isBought,
                    position == videoList.size() - 1, position); // 更新投屏播放列表

        }
    }

    private TextView tvTitle;
    private MyListView hotDiscussListView;
    private IconTextView faceIcon;                   //表情按钮
    private ImageView landScreencastSearchButton;
    private LinearLayout faceContainer;
    private boolean isRefreshing;
    private int enterSchool;

    private String diagnosisContent;
    private int playingBitRate;
    private String had_pay;

    private String comment_id;                            //评论id，请求子评论
    private boolean isLoadingComment, isCommentLoadingMore;
    private boolean isLoading = false;
    private boolean isScreenCasting = false;
    private String selectedVideoId = "-1";
    private String moduleId = "-1";
    private int page = 0;
    private int seekPosition = 0;

    private int Rootview_H;                             //根视图高度

    //Ui处理
    @Override
    public void bindListener() {
        // Detects the soft keyboard by comparing the root view's height with the bottom of the
        // visible window frame. For example, a root 1800 px tall with a visible bottom of 1100
        // gives keyboardGap 700. The branch runs only while the keyboard flag is set or something covers
        // the bottom. This lets a steady layout with nothing covering it skip the work, while a
        // keyboard that has just closed still clears the flag.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int keyboardGap = rootView.getHeight() - rect.bottom;
                if (isKeyboardShown(VideoDetailActivity.this) || keyboardGap != 0) {
                    // A gap above keyboardHeightThreshold, a third of the screen height, counts as
                    // keyboard open. When the gap falls back, a face panel requested while the
                    // keyboard was up is shown now.
                    if (keyboardGap > getKeyboardHeightThreshold(VideoDetailActivity.this)) {
                        setKeyboardShown(VideoDetailActivity.this, true);
                    } else {
                        setKeyboardShown(VideoDetailActivity.this, false);
                        if(isFacePanelPending(VideoDetailActivity.this)){
                            getContainer(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                            setFacePanelPending(VideoDetailActivity.this,false);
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
        courseIntroHolder.itvToRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rank screen gets currentVid as "video_id".
                startActivity(new Intent(mContext, VideoRankActivity.class).putExtra("video_id", getCurrentVid(VideoDetailActivity.this)));
            }
        });
        // The course-level share buttons use the course name and picture; llShare below shares the
        // current video's title and cover.
        courseIntroHolder.itvDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCourse(VideoDetailActivity.this, getCourseName(VideoDetailActivity.this), getPicUrl(VideoDetailActivity.this));
            }
        });
        videoListHolder.tvVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCourse(VideoDetailActivity.this, getCourseName(VideoDetailActivity.this), getPicUrl(VideoDetailActivity.this));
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
                shareCourse(VideoDetailActivity.this, getCurrentVideoTitle(VideoDetailActivity.this), getVidCover(VideoDetailActivity.this));
            }
        });
        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before playing because onPrepared reads it to seek to 0 instead
                // of the saved position.
                setReplayFromStart(VideoDetailActivity.this, true);
                accessPlayVideo(VideoDetailActivity.this, getCurrentPlId(VideoDetailActivity.this));
            }
        });
        llDoExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses exerciseState as last set by switchVideo, loadVideoDetail or
                // onExerciseClick. -1 shows a toast and 0 the finished dialog; 1 cancels the
                // countdown and opens the exercise for currentVid with request 5008.
                switch (getExerciseState(VideoDetailActivity.this)) {
                    case -1: {
                        Toast.makeText(mContext, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    }
                    break;

                    case 0: {
                        showExerciseFinishedDialog(VideoDetailActivity.this, getCurrentVideoId(VideoDetailActivity.this));
                    }
                    break;

                    case 1: {
                        getHandler(VideoDetailActivity.this).removeCallbacks(getCountdownRunnable(VideoDetailActivity.this));
                        Intent intent = new Intent(mContext, ExerciseOnlineActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("vid", Integer.parseInt(getCurrentVideoId(VideoDetailActivity.this)));
                        bundle.putString("from", "视频");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 5008);
                    }
                    break;
                }
            }
        });
        // After a successful add, the button opens the cart instead of adding again.
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAddedToCart(VideoDetailActivity.this)) {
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
                // enterSchool 1 blocks ordering with a toast.
                if (getEnterSchool(VideoDetailActivity.this) == 1) {
                    ToastUtils.showToast(mContext, "请联系老师购买~", 0);
                } else {
                    submitOrder(VideoDetailActivity.this, getCourseId(VideoDetailActivity.this));
                }
            }
        });

        //视频交互UI事件
        videoview.setOnPreparedListener(new IPolyvOnPreparedListener2(){

            // Runs once the player has loaded a video. It stops SmallVideoService if it is running
            // and stamps playStartTime, then picks the start point. A replay seeks to 0 and a
            // bitrate change keeps the current position; otherwise playback resumes from the
            // entry's last_position.
            @Override
            public void onPrepared() {

                mediaController.preparedView();

                //如果在播放小窗则关闭小窗
                if (ServiceUtils.isServiceRunning(mContext, mContext.getPackageName() + ".service.SmallVideoService")) {
                    Intent videoIntent = new Intent(mContext, SmallVideoService.class);
                    stopService(videoIntent);
                }

                setPlaybackTimestamp(VideoDetailActivity.this,System.currentTimeMillis() / 1000);     //获取播放视频时间戳
                if (isReplayFromStart(VideoDetailActivity.this)  || isBitRateChanged(VideoDetailActivity.this)) {
                    if (isReplayFromStart(VideoDetailActivity.this) ) {
                        setReplayFromStart(VideoDetailActivity.this, false);
                        videoview.seekTo(0);
                    } else {
                        setBitRateChanged(VideoDetailActivity.this,false);
                    }
                } else {
                    // last_position is in seconds: "95" seeks to 95000 ms, clamped to the
                    // duration.
                    int lastPosition = 0;
                    if (((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(getPlayingIndex(VideoDetailActivity.this))).getLast_position() != null) {
                        lastPosition = Integer.parseInt(((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(getPlayingIndex(VideoDetailActivity.this))).getLast_position()); //最后播放位置(单位秒)
                    }
                    if (lastPosition > 0) {
                        int videoPosition = lastPosition * 1000;
                        if (videoPosition > videoview.getDuration()) {
                            videoview.seekTo(videoview.getDuration());
                        } else {
                            videoview.seekTo(videoPosition);
                        }
                    }
                }

                // The screencast paths set isPlaying; the controller's pause/resume toggle is then
                // called.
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

            // Buffering start pauses the danmu and buffering end resumes it.
            @Override
            public boolean onInfo(int what, int extra) {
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

            // On completion an unfinished entry (is_complete "0") sets result 5022 with the
            // caller's module_id, and landscape drops to portrait. For a bought course the last
            // entry shows the end message, while earlier ones start the five-second countdown.
            // Unbought users get the end panel without the exercise button or countdown text. The
            // play is reported with the full duration as its position.
            @Override
            public void onCompletion() {
                //未完成的视频看完后，返回刷新标识
                if (Integer.parseInt(((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(getPlayingIndex(VideoDetailActivity.this))).getIs_complete()) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("module_id", getCallerModuleId(VideoDetailActivity.this));
                    setResult(5022, intent);
                }
                //暂停弹幕
                getDanmuFragment(VideoDetailActivity.this).pause();
                if (isInLandscape(VideoDetailActivity.this)) {
                    changeToPortrait();
                }
                if (isBought(VideoDetailActivity.this)) {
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
                        setWaitSeconds(VideoDetailActivity.this,5);
                        String message = String.format(getString(R.string.wait_for_next_video), getWaitSeconds(VideoDetailActivity.this));
                        SpannableString spanStr = new SpannableString(message);
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color));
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
                        // The first tick is delayed one second, so 5 stays on screen that long.
                        getHandler(VideoDetailActivity.this).postDelayed(getCountdownRunnable(VideoDetailActivity.this), 1000);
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
                reportPlayEnd(VideoDetailActivity.this,getCurrentVideoId(VideoDetailActivity.this),getPlaybackTimestamp(VideoDetailActivity.this), videoview.getDuration() / 1000, (int) ((System.currentTimeMillis() / 1000) - getPlaybackTimestamp(VideoDetailActivity.this)));
            }
        });

        //向左滑动手势，视频快退5秒
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            // Swipe left rewinds. The first callback of a gesture captures the current position,
            // and every callback except the last moves the target back 5000 ms, the start callback
            // included, clamped at 0. The seek happens only at the end. From 30000 ms, a start and
            // two moves give 15000.
            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    // The stored value is the pending seek target in milliseconds, and swipeSeeking
                    // marks a gesture in progress. The current position is captured only on the
                    // first callback of a gesture.
                    if (!swipeSeeking) {
                        setSwipeSeekPosition(VideoDetailActivity.this, videoview.getCurrentPosition());
                        swipeSeeking = true;
                    }
                }
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                    // The seek happens once, when the gesture ends. Afterwards the gesture is
                    // cleared so the next one captures a fresh position.
                    videoview.seekTo(getSwipeSeekPosition(VideoDetailActivity.this));
                    getDanmuFragment(VideoDetailActivity.this).seekTo();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        getDanmuFragment(VideoDetailActivity.this).resume();
                    }
                    setSwipeSeekPosition(VideoDetailActivity.this,0);
                    swipeSeeking = false;
                } else {
                    setSwipeSeekPosition(VideoDetailActivity.this,getSwipeSeekPosition(VideoDetailActivity.this)-5000);
                    tvType.setText("快退");
                    if (getSwipeSeekPosition(VideoDetailActivity.this) < 0) {
                        setSwipeSeekPosition(VideoDetailActivity.this,0);
                    }
                    tvValue.setText(DateUtils.generateTime(getSwipeSeekPosition(VideoDetailActivity.this) / 1000) + "/" + DateUtils.generateTime(videoview.getDuration() / 1000));
                }
            }
        });

        //向右滑动手势，视频快进5秒
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (!swipeSeeking) {
                        setSwipeSeekPosition(VideoDetailActivity.this, videoview.getCurrentPosition());
                        swipeSeeking = true;
                    }
                }
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                    // A target exactly at the duration is pulled back 5000 ms, 600000 to 595000,
                    // so the seek lands five seconds before the end.
                    if (getSwipeSeekPosition(VideoDetailActivity.this) ==  videoview.getDuration()) {
                        setSwipeSeekPosition(VideoDetailActivity.this,videoview.getDuration() - 5000);
                    }
                    videoview.seekTo(getSwipeSeekPosition(VideoDetailActivity.this));
                    getDanmuFragment(VideoDetailActivity.this).seekTo();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        getDanmuFragment(VideoDetailActivity.this).resume();
                    }
                    setSwipeSeekPosition(VideoDetailActivity.this,0);
                    swipeSeeking = false;
                } else {
                    // Each callback other than the end moves the target forward 5000 ms, clamped
                    // at the duration.
                    setSwipeSeekPosition(VideoDetailActivity.this,getSwipeSeekPosition(VideoDetailActivity.this)+5000);
                    tvType.setText("快进");
                    if (getSwipeSeekPosition(VideoDetailActivity.this) > videoview.getDuration()) {
                        setSwipeSeekPosition(VideoDetailActivity.this,videoview.getDuration());
                    }
                    tvValue.setText(DateUtils.generateTime(getSwipeSeekPosition(VideoDetailActivity.this) / 1000) + "/" + DateUtils.generateTime(videoview.getDuration() / 1000));
                }
            }
        });

        //向左上滑动手势，亮度+5%
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            // Brightness goes up 5 per callback, capped at 100; left-down lowers it by 5, stopping
            // at 0.
            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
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

            // Volume moves by 10 per callback within 0 to 100; right-down is the mirror case.
            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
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
                // Taps toggle the controller only with a connection; without one they show a
                // toast.
                if (NetworkUtil.getNetworkType(mContext) != -1) {
                    mediaController.toggleVisiblity(false);
                } else if (NetworkUtil.getNetworkType(mContext) == -1) {
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //mediacontroller点击返回按钮
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void backclick() {
                if (isBought(VideoDetailActivity.this)) {
                    MobclickAgent.onEvent(mContext, "video_havebuy_back");
                } else {
                    MobclickAgent.onEvent(mContext, "video_nobuy_back");
                }
                onBackPressed();
            }
        });

        //横竖屏切换
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            // The controller's onLandscape leads to changeToPortrait, and onPortrait to
            // changeToLandscape.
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
                accessPlayVideo(VideoDetailActivity.this, getCurrentPlId(VideoDetailActivity.this));
            }
        });

        videoListHolder.ivDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Download-all goes through the permission check with position -1 and the batch
                // flag true.
                updateVideoState(VideoDetailActivity.this, -1, true);
            }
        });

        faceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the face panel: if the keyboard is up, the panel is marked pending, and
                // the layout listener shows it once the keyboard has gone. Either way the keyboard
                // is asked to hide. A tap while the panel is open closes it.
                if (getContainer(VideoDetailActivity.this).getVisibility() == View.GONE) {
                    getCommentEditText(VideoDetailActivity.this).requestFocus();  //获得焦点
                    //软键盘弹出时，等软键盘收起后再显示表情布局
                    if (!isKeyboardShown(VideoDetailActivity.this)) {
                        getContainer(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        setFacePanelPending(VideoDetailActivity.this,true);
                    }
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
        facePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Marks only the dot of the selected face page.
                for (int i = 0; i < getFaceDotsContainer(VideoDetailActivity.this).getChildCount(); i++) {
                    getFaceDotsContainer(VideoDetailActivity.this).getChildAt(i).setSelected(false);
                }
                getFaceDotsContainer(VideoDetailActivity.this).getChildAt(position).setSelected(true);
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
                // Disabled first so a second tap cannot send twice; each rejection path enables it
                // again, and submitComment's callbacks do so after sending. Text that is blank
                // after trimming is refused, and so is text over 100 characters counted before
                // trimming, such as 101.
                getCommentSendView(VideoDetailActivity.this).setEnabled(false);
                String content = getCommentEditText(VideoDetailActivity.this).getText().toString();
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

        screencastSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state follows the search layout's visibility through the
                // listener below, so the button toggles the layout open and closed.
                if (getScreencastSearchButton(VideoDetailActivity.this).isSelected()) {
                    getSearchLayout(VideoDetailActivity.this).hide(true);
                } else {
                    getSearchLayout(VideoDetailActivity.this).show();
                }
            }
        });

        screencastSearchLayout.setOnVisibilityChangedListener(new PolyvScreencastSearchLayout.OnVisibilityChangedListener() {

            @Override
            public void onVisibilityChanged(@NonNull View changedView, int visibility) {
                getScreencastSearchButton(VideoDetailActivity.this).setSelected(visibility == View.VISIBLE);
            }
        });
        landScreencastSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSecondSearchLayout(VideoDetailActivity.this).show();
            }
        });
    }



    private boolean isScreencasting;
    /**
     * Soft keyboard state kept by the root layout listener; dispatchTouchEvent and the face button
     * read it.
     */
    private boolean keyboardShown = false;


    /**
     * Enters landscape using the last sensor-derived orientation and records it as applied, so the
     * sensor listener does not request it again. The buy bar hides, and the controller shows the
     * video title, or a notice for an unbought course. The video area then fills its parent.
     */
    public void changeToLandscape() {
        appliedOrientation = sensorOrientation;
        inLandscape = !inLandscape;
        setRequestedOrientation(sensorOrientation);
        layoutBtn.setVisibility(View.GONE);
        if (isBought) {
            mediaController.changeToLandScape(videoTitle);
        } else {
            mediaController.changeToLandScape("您尚未购买该课程，只能观看预览视频");
        }
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Back to portrait at the size initVideoView computed; the buy bar returns for an unbought
     * course.
     */
    public void changeToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        inLandscape = !inLandscape;
        mediaController.changeToPortrait("");
        if (!isBought) {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only finger-down events are checked. A tap outside commentInputLayout that closes the
        // keyboard or the face panel is consumed and goes no further.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = commentInputLayout;
            //禁止事件分发并且隐藏输入框
            if (PolyvUtils.isShouldHideKeyboard(v, ev)) {
                // When keyboardShown is set, the tap hides the soft keyboard. Otherwise it
                // closes the face panel if it is showing. With no InputMethodManager the event is
                // dispatched normally.
                if (keyboardShown) {
                    // 点击输入框外 隐藏键盘
                    if (inputMethodManager != null) {
                        commentInput.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                        return true;
                    }
                } else {
                    if (container.getVisibility() == View.VISIBLE) {
                        commentInput.clearFocus();
                        container.setVisibility(View.GONE);
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the launch extras and registers the connectivity receiver, which onDestroy
     * unregisters. It prepares the download folder, the database and the keyboard threshold, then
     * starts loadVideoDetail.
     */
    @Override
    public void initData() {
        //注册广播接收者
        networkReceiver = new NetWorkStateChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // Stores 3 under APP_SHARE_KEY while the screen lives; onDestroy removes it.
        ValueStore.put(this, "APP_SHARE_KEY", 3);

        //获取Intent中传递的参数
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A present bundle overwrites all four fields, and a missing key leaves its field
                // null rather than "-1".
                courseId = bundle.getString("cid");
                videoId = bundle.getString("vid");
                currentPlId = bundle.getString("subject_id");
                callerModuleId = bundle.getString("module_id");
            }

        }
        // The download folder is read once here; the download paths check it for null.
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        dbManager = new DBManager(this);
        //手机屏幕高度的1/3
        keyboardHeightThreshold = ScreenUtils.getScreenHeight(mContext) / 3;
        //初始化数据
        loadVideoDetail();
    }

    /**
     * Builds the screen: keeps it awake, registers for Boolean events and starts the orientation
     * listener. It sizes the player, inflates the three pager pages with their adapters and wires
     * the screencast layouts. The comment list's header holds the index strip and the hot
     * comments.
     */
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, 0);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //注册EventBus
        EventBus.getBus().register(this, Boolean.class);
        // 根据传感器角度记录横屏方向，横屏时跟随切换
        orientationListener = new OrientationEventListener(mContext) {

            @Override
            public void onOrientationChanged(int rotation) {
                // Angles 46 to 134 map to reverse landscape and 226 to 314 to landscape; 90 gives
                // reverse, and other angles keep the last value. Orientation is requested again
                // only while the screen is already landscape and the sensor value differs from the
                // applied one.
                if ((rotation > 45) && (rotation < 135)) {
                    setSensorOrientation(VideoDetailActivity.this, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if ((rotation > 225) && (rotation < 315)) {
                    setSensorOrientation(VideoDetailActivity.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                if (VideoDetailActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && getAppliedOrientation(VideoDetailActivity.this) != getSensorOrientation(VideoDetailActivity.this)) {
                    setAppliedOrientation(VideoDetailActivity.this, getSensorOrientation(VideoDetailActivity.this));
                    setRequestedOrientation(getSensorOrientation(VideoDetailActivity.this));
                }
            }
        };
        orientationListener.enable();
        initVideoView();
        // 视频详情下面的v4.ViewPager
        pageViews = new ArrayList<>();
        View courseIntroView = LayoutInflater.from(mContext).inflate(R.layout.video_course_introduction_layout, null);
        courseIntroHolder = new CourseIntroHolder(courseIntroView);
        pageViews.add(courseIntroView);

        View videoListView = LayoutInflater.from(mContext).inflate(R.layout.video_detail_video_list_layout, null);
        videoListHolder = new VideoListHolder(videoListView);

        // videoList and detailAdapter share this list instance, which loadVideoDetail fills later.
        videoList = new ArrayList<>();
        detailAdapter = new VideoDetailListAdapter(mContext, videoList);
        detailAdapter.setOnDownloadClickListener(this);
        detailAdapter.setOnExerciseClickListener(this);
        detailAdapter.setOnItemClickListener(this);
        detailAdapter.setOnItemScreenCastClickListener(this);
        videoListHolder.lvVideo.setAdapter(detailAdapter);
        pageViews.add(videoListView);

        View discussView = LayoutInflater.from(mContext).inflate(R.layout.video_detail_discuss_list_layout, null);
        pageViews.add(discussView);
        View hotDiscussView = LayoutInflater.from(this).inflate(R.layout.video_hot_discuss_layout, null);

        videoIndexList = new ArrayList<>();
        videoIndexAdapter = new RecycleVideoIndexAdapter(mContext, videoIndexList);
        videoIndexAdapter.setOnItemClickListener(this);
        rvVideoIndex = (RecyclerView) hotDiscussView.findViewById(R.id.rv_video_index);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvVideoIndex.setLayoutManager(layoutManager);
        rvVideoIndex.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mContext, 8), Color.WHITE));
        rvVideoIndex.setAdapter(videoIndexAdapter);

        tvTitle = (TextView) hotDiscussView.findViewById(R.id.tv_video_index);
        marqueeTitle = (AlwaysMarqueeTextView) hotDiscussView.findViewById(R.id.tv_video_name);
        commentsNumView = (TextView) hotDiscussView.findViewById(R.id.tv_comments_num);
        hotComments = new ArrayList<>();
        pagedComments = new ArrayList<>();
        hotDiscussListView = (MyListView) hotDiscussView.findViewById(R.id.lv_hot_discuss);
        hotDiscussAdapter = new VideoDetailHotDiscussAdapter(mContext, hotComments);
        hotDiscussListView.setAdapter(hotDiscussAdapter);


        hotCommentHeader = (RelativeLayout) hotDiscussView.findViewById(R.id.rl_hot_discuss_line);

        refreshLayout = (CanRefreshLayout) discussView.findViewById(R.id.crl_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView = (ListView) discussView.findViewById(R.id.can_content_view);
        // The hot-comment view, index strip included, is the list header, so it scrolls with the
        // comments.
        listView.addHeaderView(hotDiscussView);
        normalDiscussAdapter = new VideoDetailNormalDiscussAdapter(mContext, pagedComments);
        listView.setAdapter(normalDiscussAdapter);
        noCommentLayout = (FrameLayout) discussView.findViewById(R.id.fl_no_discuss_container);

        commentInputLayout = (LinearLayout) discussView.findViewById(R.id.layout_input);
        faceIcon = (IconTextView) discussView.findViewById(R.id.icon_face);
        commentInput = (EditText) discussView.findViewById(R.id.et_discuss);
        container = (LinearLayout) discussView.findViewById(R.id.ll_face_container);
        facePager = (ViewPager) discussView.findViewById(R.id.face_viewpager);
        faceDotsContainer = (LinearLayout) discussView.findViewById(R.id.face_dots_container);
        commentSendView = (TextView) discussView.findViewById(R.id.tv_send_comment);
        pagerAdapter = new VpVideoDetailAdapter(pageViews, getResources().getStringArray(R.array.arrVideoDetail));
        // An offscreen limit of 2 keeps all three pages created while the user moves between tabs.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(pagerAdapter);
        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //表情处理类
        new FaceUtil(commentInput, mContext, facePager, faceDotsContainer);

        screencastSearchButton = (ImageView) mediaController.findViewById(R.id.iv_screencast_search);
        landScreencastSearchButton = (ImageView) mediaController.findViewById(R.id.iv_screencast_search_land);
        screencastSearchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.fl_screencast_search);
        landScreencastSearchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.fl_screencast_search_land);
        screencastStatusLayout = (PolyvScreencastStatusLayout) findViewById(R.id.fl_screencast_status);

        // The status layout gets both search layouts, the player and the controller, and both
        // search layouts share one screencast manager.
        screencastStatusLayout.setOnLandChangeListener(this);
        screencastStatusLayout.setScreencastSearchLayout(screencastSearchLayout);
        screencastStatusLayout.setLandScreencastSearchLayout(landScreencastSearchLayout);
        screencastStatusLayout.setVideoView(videoview);
        screencastStatusLayout.setMediaController(mediaController);

        screencastManager = PolyvScreencastManager.getInstance(this);
        screencastSearchLayout.setOnScreenCastVideoFinishListener(this);
        screencastSearchLayout.setScreencastHelper(screencastManager);
        landScreencastSearchLayout.setScreencastHelper(screencastManager);
        screencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        landScreencastSearchLayout.setScreencastStatusLayout(screencastStatusLayout);
        // enter_school from the "token" preferences; 1 hides the price and the add-to-cart button.
        SharedPreferences sp = mContext.getSharedPreferences("token", Context.MODE_PRIVATE);
        enterSchool = sp.getInt("enter_school", 0);
        if (enterSchool == 1) {
            llPriceContainer.setVisibility(View.GONE);
            btnAddcart.setVisibility(View.GONE);
        }
    }

    //把UM_ShareAPI传回的数据传送到分享界面中
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to UMShareAPI first, then handles this screen's codes. 5008 comes
        // back from the exercise screens, and resultCode 5023 from any request refreshes and
        // advances. 38 returns from settings for playback, and 39 from settings for a download.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 5008 is the exercise screen started in onExerciseClick. countdownRunnable was removed
        // before it opened and is posted again only when waitSeconds is 1 to 5.
        if (requestCode == 5008) {
            if (waitSeconds > 0 && waitSeconds <= 5) {
                mHandler.post(countdownRunnable);
            }
            // A finished exercise refreshes the detail without advancing and sets 5022 for the
            // caller.
            if (resultCode == ExerciseOnlineActivity.RESULT_EXERCISE_DONE) {
                refreshVideoDetail(false);
                Intent intent = new Intent();
                intent.putExtra("module_id", callerModuleId);
                setResult(5022, intent);
            }
        }
        if (resultCode == 5023) {
            refreshVideoDetail(true);
        }
        if (requestCode == 38) {
            playVideo(currentPlId);
        }
        if (requestCode == 39 && CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH")) {
            PolyvVideoVO.loadVideo(downloadPlId, videoLoadedListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // inLandscape flips on every changeToLandscape and changeToPortrait. In landscape, back
        // only returns to portrait and the screen stays open.
        if (inLandscape) {
            changeToPortrait();
        } else {
            // Result 1 tells the caller the cart changed.
            if (shopCarChanged) {
                setResult(1);
            }
            //判断是否结束播放
            if (videoList != null && videoList.size() != 0) {
                // An unfinished entry left with more than 1 ms and at most 60 s to go also sets
                // result 5022 with module_id, as onCompletion does: 50000 ms left of 600000
                // qualifies.
                if (Integer.parseInt(videoList.get(currentIndex).getIs_complete()) == 0 && videoview.getDuration() - videoview.getCurrentPosition() > 1 && videoview.getDuration() - videoview.getCurrentPosition() <= 60000) {
                    Intent intent = new Intent();
                    intent.putExtra("module_id", callerModuleId);
                    setResult(5022, intent);
                }
            }
            // An open face panel takes the back press for itself and the screen stays.
            if (container.getVisibility() == View.VISIBLE) {
                commentInput.clearFocus();
                container.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The flag makes the next onPrepared keep the current position.
     */
    @Override
    public void onBitRateChange() {
        bitRateChanged = true;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The controller redraws its layout for the new configuration.
        mediaController.resetControllerLayout();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initData and initView. Clearing the handler drops pending
        // countdown ticks and download messages, so none of them is handled afterwards. The player
        // is released, and the screencast layouts and manager shut down.
        unregisterReceiver(networkReceiver);
        EventBus.getBus().unRegister(this);
        ValueStore.remove(this, "APP_SHARE_KEY");
        orientationListener.disable();
        mHandler.removeCallbacksAndMessages(null);
        if (videoview != null) {
            videoview.release(true);
        }
        screencastSearchLayout.destroy();
        landScreencastSearchLayout.destroy();
        screencastManager.release();
    }

    @Override
    public void onDownloadClick(int position, boolean isDownloaded) {
        // The adapter's second argument becomes the batch flag of downloadVideo(int, boolean).
        handlePermissionResult(position, isDownloaded);
    }

    /**
     * Same exerciseState rule as switchVideo but for the tapped row; the result stays in the field
     * for later llDoExercise taps.
     */
    @Override
    public void onExerciseClick(int position) {
        VideoDetailBean.VideosBean vb = videoList.get(position);
        int questionNum = vb.getQuestion_num() == null ? 0 : Integer.parseInt(vb.getQuestion_num());
        if (vb.getComplete_question() < questionNum) {//未完成习题
            exerciseState = 1;
        } else if (questionNum == 0) {//该课程暂无习题
            exerciseState = -1;
        } else {//答过习题
            exerciseState = 0;
        }
        if (isBought) {//已经购买该课程可以做题
            switch (exerciseState) {
                case -1:
                    Toast.makeText(mContext, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    showExerciseFinishedDialog(vb.getVid());
                    break;
                case 1:
                    mHandler.removeCallbacks(countdownRunnable);
                    Intent intent = new Intent(mContext, ExerciseOnlineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("vid", Integer.parseInt(vb.getVid()));
                    bundle.putString("from", "视频");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5008);
                    break;
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能做题，快去购买吧", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Row taps need a bought course or an entry whose isfree is "1"; the switch then waits for
        // tvPlay.
        if (isBought || videoList.get(position).getIsfree().equals("1")) {
            switchVideo(position, true);
        }
    }

    @Override
    public void onLandscape() {
        changeToLandscape();
    }

    @Override
    public void onLikeClick() {
        // liked 0 sends the like; any other value only shows a toast.
        if (videoList.get(currentIndex).getLiked() == 0) {
            likeVideo(videoList.get(currentIndex).getVid());
        } else {
            Toast.makeText(mContext, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }



    private FrameLayout videoContainer;



    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of both lists for commentVid.
        commentPage=1;
        loadComments(Integer.parseInt(commentVid));
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request is sent, and a failed request steps it
        // back.
        commentPage++;
        mAPIService.getVideoCommentData(Integer.parseInt(commentVid), 0,  commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int ret, String msg) {
                commentPage--;
                getRefreshLayout(VideoDetailActivity.this).loadMoreComplete();
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                // A null page adds nothing but still ends the load-more spinner.
                List<VideoCommentBeanNew.DataBean> commentList=response.getData().getData();
                if (commentList!=null){
                    getComments(VideoDetailActivity.this).addAll(commentList);
                }

                getDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                getRefreshLayout(VideoDetailActivity.this).loadMoreComplete();
                hideLoadWindow();


            }
        });

    }






    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("视频详情页面");
        hideLoadWindow();
        super.onPause();
        // Pauses the video and the danmu and, for a bought course, reports the play so far;
        // reportPlayEnd checks isBought as well.
        if (videoview!=null){
            videoview.pause();
            danmuFragment.pause();
            if(isBought) {
                reportPlayEnd(currentVid, playStartTime, videoview.getCurrentPosition() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes only a paused player and restarts the play clock, so the next report counts time
        // from here.
        if (videoview.isPauseState()) {
            videoview.start();
            danmuFragment.resume();
            playStartTime=System.currentTimeMillis()/1000;
        }
        MobclickAgent.onPageStart("视频详情页面");
        super.onResume();

    }

    @Override
    public void onShare() {
        showShareDialog(videoTitle,vidCover);
    }

    @Override
    public void onPortrait() {
        changeToPortrait();
    }

    /**
     *
     * 自动切换选集
     */
    @Override
    public void screenCastVideoFinish(int pos) {
        // A finished cast moves to the next entry without waiting, then updates the cast list and
        // flags whether that entry is the last.
        int detailSelection=pos+1;
        detailAdapter.setSelectedPosition(detailSelection);
        isPlaying=true;
        switchVideo(detailSelection,false);

        screencastSearchLayout.setCourseData(isBought,pos+1==videoList.size()-1,pos+1);
        screencastSearchLayout.changeScreenCastVideo();
    }

    /**
     * Storage permission requests go through the dispatcher class generated for this annotation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Permanent denial leads to this app's details page in settings.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStoragePermissionDenied(){
        new MyDailogBuilder(mContext)
                .setTitle("温馨提示")
                .setContent("文件存储权限被拒绝，请前往设置页面手动为超级课堂开启权限。")
                .addConfirmBtn("去开启", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        Uri packageUri = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
    }


    /**
     * Any Boolean event on the bus hides the loading window, such as the one the share buttons
     * show.
     */
    @Override
    public void update(Event<Boolean> event) {
        hideLoadWindow();
    }













    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Target of the permission check; it runs only after storage access is granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void downloadVideo2(int status,boolean isNovel) {
        downloadVideo(status,isNovel);
    }

    /**
     * Retunes the player's bitrate when connectivity changes, but only while a video is playing.
     * Wifi gives PolyvBitRate.ziDong and mobile gives PolyvBitRate.liuChang; bitRateChanged keeps
     * onPrepared from seeking back to the saved position. The enclosing activity can call the
     * private constructor and does so in initData.
     */
    public class NetWorkStateChangeReceiver extends BroadcastReceiver{

        private NetWorkStateChangeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //android api 版本不低于5.0
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if(activeNetwork!=null){

                    if(activeNetwork.isConnected()){
                        if (activeNetwork.getType()== ConnectivityManager.TYPE_WIFI){
                            if (videoview!=null && videoview.isPlaying()){
                                setBitRateChanged(VideoDetailActivity.this, true);
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        }else if (activeNetwork.getType()== ConnectivityManager.TYPE_MOBILE){
                            if (videoview!=null && videoview.isPlaying()){
                                setBitRateChanged(VideoDetailActivity.this, true);
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    }else{
                        Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT ).show();
                    }

                }else{
                    // With no active network it checks again one second later: still none shows a
                    // toast, and a connected mobile network switches to PolyvBitRate.liuChang.
                    getHandler(VideoDetailActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConnectivityManager cm =(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo net = cm.getActiveNetworkInfo();
                            if(net==null){
                                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                            }else if(net.isConnected()&&net.getType()== ConnectivityManager.TYPE_MOBILE){
                                if (videoview!=null&& videoview.isPlaying()){
                                    setBitRateChanged(VideoDetailActivity.this, true);
                                    videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                                }
                            }
                        }
                    }, 1000);
                }
            }
            else{
                //android api 版本小于5.0

                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Before Lollipop the wifi and mobile states are read separately, and wifi wins
                // when both are connected.
                if(wifiInfo.isConnected()){
                    if (videoview!=null&& videoview.isPlaying()){
                        setBitRateChanged(VideoDetailActivity.this, true);
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }


                }
                else if(mobInfo != null && mobInfo.isConnected()){
                    if (videoview!=null&& videoview.isPlaying()){
                        setBitRateChanged(VideoDetailActivity.this, true);
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                }else{
                    Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT ).show();
                }

            }

        }
    }








    /**
     * Tapping an index-strip item centres it by scrolling by its left edge minus half the screen
     * plus half its width: 900 - 540 + 60 = 420 px for a 120 px item on a 1080 px screen. It then
     * shows that entry's label and title and switches the comments, not playback, to that entry.
     */
    @Override
    public void onItemClick(RecycleVideoIndexAdapter.ViewHolder holder) {
        rvVideoIndex.smoothScrollBy(holder.itemView.getLeft() - ScreenUtils.getScreenWidth(mContext) / 2 + holder.itemView.getWidth()/2, 0);
        tvTitle.setText(videoIndexList.get(holder.getAdapterPosition()).getIndexStr());
        marqueeTitle.setText(videoList.get(holder.getAdapterPosition()).getTitle());
        commentPage = 1;
        commentVid=videoList.get(holder.getAdapterPosition()).getVid();
        loadComments(Integer.parseInt(commentVid));
    }

    /**
     * Holds the course intro page's views inflated in initView; renderCourseInfo and the rating
     * dialog write into them.
     */
    public class CourseIntroHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.itv_to_rank)
        public IconTextView itvToRank;
        @BindView(R.id.itv_detail_share)
        public IconTextView itvDetailShare;
        @BindView(R.id.tv_course_intro)
        public TextView tvCourseIntro;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.pb_exercise_complete)
        public ProgressBar pbExerciseComplete;
        @BindView(R.id.tv_exercise_num)
        public TextView tvExerciseNum;
        @BindView(R.id.tv_exercise_total)
        public TextView tvExerciseTotal;
        @BindView(R.id.tv_exercise_complete)
        public TextView tvExerciseComplete;
        @BindView(R.id.ll_exercise_progress_container)
        public LinearLayout llExerciseProgressContainer;
        @BindView(R.id.pb_video_learn)
        public ProgressBar pbVideoLearn;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_video_total)
        public TextView tvVideoTotal;
        @BindView(R.id.tv_video_learned)
        public TextView tvVideoLearned;
        @BindView(R.id.ll_video_progress_container)
        public LinearLayout llVideoProgressContainer;
        @BindView(R.id.ll_evaluate_container)
        public LinearLayout llEvaluateContainer;
        @BindView(R.id.tv_evaluate_num)
        public TextView tvEvaluateNum;
        @BindView(R.id.ll_evaluate_result_container)
        public LinearLayout llEvaluateResultContainer;
        @BindView(R.id.ll_student_rank_container)
        public LinearLayout llStudentRankContainer;
        @BindView(R.id.tv_user_evaluate_num)
        public TextView tvUserEvaluateNum;
        @BindView(R.id.ll_user_evaluate_result_container)
        public LinearLayout llUserEvaluateResultContainer;
        @BindView(R.id.tv_learned_num)
        public TextView tvLearnedNum;
        @BindView(R.id.ll_user_evaluate_result_all_container)
        public LinearLayout llUserEvaluateResultAllContainer;
        @BindView(R.id.ll_evaluate_all_container)
        public LinearLayout llEvaluateAllContainer;
        /**
         * Binds the fields once per holder; they are read only after this call.
         */
        public CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
