package com.valrira.dhjy.activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.adapter.ListViewVideoBitrateAdapter;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailHotDiscussAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.adapter.VpVideoDetailAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.CJKTVideo;
import com.valrira.dhjy.bean.ShopCarAddData;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.bean.VideoDownloadInfo;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.PolyvPlayerDanmuFragment;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.cast.PolyvScreencastManager;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * Static accessors below take the activity as an explicit argument, so anonymous callbacks and
 * helper classes can read and write its private state. Each setter returns the value it assigned,
 * so a call can also be used inside an expression.
 */
@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener,
        RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener,
        MediaController.OnShareListener, VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener,
        VideoDetailListAdapter.OnItemClickListener, EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener,
        PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener
{

    /**
     * The prefix ends with the "cid=" query parameter, so a course id is appended directly, e.g.
     * prefix + "123".
     */
    private static final String VIDEO_SHARE_URL_PREFIX = "https://mobile.edu-site.example/#video?cid=";
    private static final int PLAY_PROGRESS_MSG_WHAT = 38;
    private static final int DOWNLOAD_PROGRESS_MSG_WHAT = 39;
    /**
     * Codes 1 to 3 must stay distinct from each other so messages carrying them can be told apart.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FINISHED = 2;
    private static final int MSG_FAILED = 3;
    private LinearLayout commentInputLayout;
    private String currentVideoTitle;
    private LinearLayout courseIntroLayout;
    private int screenWidth;
    private TextView commentSendView;
    private int screenHeight;
    private int statusBarHeight;
    private int videoWidthRatio;
    private NetWorkStateChangeReceiver netWorkStateChangeReceiver;
    private int videoHeightRatio;
    private float videoHWRatio;
    private PolyvPlayerDanmuFragment danmuFragment;
    private List<VideoDetailBean.VideosBean> videoList;
    private List<VideoCommentBeanNew.DataBean> commentList;
    private List<VideoCommentBeanNew.DataBean> hotCommentList;
    private List<View> listViews;
    private VpVideoDetailAdapter vpVideoDetailAdapter;
    private int playingPosition;
    private int downloadPosition;
    private String courseId;
    private String courseTitle;
    private String courseDesc;
    private String shareTitle;
    private String shareDescription;
    private String shareImageUrl;
    private String shareUrl;
    private boolean prepared;
    private boolean addedToCart;

    @BindView(com.valrira.dhjy.R.id.btn_addcart)
    public Button btnAddcart;

    private PolyvScreencastStatusLayout polyvScreencastStatusLayout;
    private boolean favorite;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout screencastSearchLayoutLand;
    private AlertDialog playConfirmDialog;
    private PolyvScreencastManager screencastManager;
    private AlertDialog downloadConfirmDialog;
    private boolean casting;
    private ImageView img_bg_land;
    private int currentBitrate;
    private ImageView img_bg_port;
    private int selectedTab;
    private long lastClickTime;
    public CourseIntroHolder courseIntroHolder;
    public VideoListHolder videoListHolder;
    private NotificationManager notificationManager;
    private LinearLayoutManager layoutManager;
    private Notification notification;
    private RecycleVideoIndexAdapter videoIndexAdapter;
    private RemoteViews remoteViews;
    private PendingIntent pendingIntent;
    private List<RecycleVideoIndexAdapter.VideoIndexData> videoIndexList;
    private DBManager dbManager;
    private FrameLayout containerLayout;
    private TextView commentsNumView;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private RelativeLayout commentBarLayout;
    private String courseCover;
    private ListView listView;
    private String courseCid;
    private EditText commentEditText;
    private boolean fullscreen = false;
    /**
     * Kept as the string "-1" so it still parses as an integer before any video has been chosen.
     */
    private String lastVid = "-1";
    /**
     * -1 lies outside every valid list index.
     */
    private int autoPlayPosition = -1;
    /**
     * Starts as "-1" because submitComment passes videoId to Integer.parseInt. Any value stored
     * here must be numeric, or parsing throws.
     */
    private String videoId = "-1";
    private boolean shopCarDialogShown = false;
    private boolean shopCarChanged = false;
    private int downloadProgress = 0;
    private int requestCode = 291;
    private boolean bought = false;
    private boolean receiverRegistered = false;
    private boolean danmuShown = false;
    private int retryCount = 3;
    /**
     * Comment pages are numbered from 1. A successful comment submission resets this to 1 before
     * reloading.
     */
    private int currentCommentPage = 1;
    private int commentPageSize = 20;
    public InputMethodManager inputMethodManager = null;
    private boolean landscape = false;
    private boolean locked = false;

    /**
     * Returns the value it assigned, like every setter in this group.
     */
    public static int setAutoPlayPosition(VideoDetailActivity activity, int autoPlayPosition) {
        activity.autoPlayPosition = autoPlayPosition;
        return autoPlayPosition;
    }

    public static String setCurrentVideoTitle(VideoDetailActivity activity, String title) {
        activity.currentVideoTitle = title;
        return title;
    }

    /**
     * Builds the bitrate picker. Tapping a row queues a download of the video at downloadPosition
     * at that bitrate and posts a progress notification for it. downloadPosition is read when the
     * row is tapped, not when the dialog opens, so it must not change while the dialog is showing.
     */
    private void showBitrateDialog(final Video video, List<CJKTVideo> list) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        Window window = dialog.getWindow();
        // The dialog must be shown before setContentView. Otherwise AlertDialog installs its
        // default layout during show and replaces the custom one.
        dialog.show();
        window.setContentView(com.valrira.dhjy.R.layout.alertdialog_singlechoice);
        // A transparent window background lets the custom layout's own background show instead of
        // the dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the display width, e.g. 1080 px gives 864 px.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        window.setAttributes(attributes);
        ListView bitrateListView = (ListView) window.findViewById(com.valrira.dhjy.R.id.list_bitrate);
        bitrateListView.setAdapter(new ListViewVideoBitrateAdapter(mContext, list));
        bitrateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // bitrate levels are numbered from 1
                int bitrate = position + 1;
                // getQuestion_num must hold a numeric string, or Integer.parseInt throws inside
                // the click handler.
                VideoDownloadInfo info = new VideoDownloadInfo(courseCid,
                        video.getDuration(), video.getFileSize(bitrate),
                        Integer.parseInt(videoList.get(downloadPosition).getQuestion_num()), bitrate,
                        courseCover, "",
                        videoList.get(downloadPosition).getDateline());
                info.setTitle(videoList.get(downloadPosition).getTitle());
                // Only adds a database row when this vid is not already queued, so tapping again
                // does not create duplicate entries.
                if (!dbManager.isAddDownloading(video.getVid())) {
                    dbManager.addDownloadingFile(info);
                }
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(
                        videoList.get(downloadPosition).getPl_id(), bitrate);
                // The listener is attached before start() so no early progress callback is lost.
                setDownloadListener(polyvDownloader, info, videoList.get(downloadPosition).getVid());
                polyvDownloader.start();
                // Refreshes the video list so its rows reflect the newly started download.
                getDetailListAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                Toast.makeText(mContext,
                        "\u4e0b\u8f7d\u4efb\u52a1\u5df2\u7ecf\u589e\u52a0\u5230\u961f\u5217", 0).show();
                // "notification" is the value of Context.NOTIFICATION_SERVICE.
                notificationManager = (NotificationManager) getSystemService("notification");
                Intent intent = new Intent(mContext, DownloadListActivity.class);
                // Request code 0 and flags 0 make every download notification share the same
                // PendingIntent. All of them open DownloadListActivity.
                pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
                // Each tap builds a fresh notification and overwrites the remoteViews and
                // pendingIntent fields. Those fields therefore always refer to the most recently
                // started download.
                setNotification(VideoDetailActivity.this, new Notification());
                // 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification also dismisses
                // it.
                getNotification(VideoDetailActivity.this).flags = 16;
                remoteViews = new RemoteViews(getPackageName(), com.valrira.dhjy.R.layout.notification_layout);
                getNotification(VideoDetailActivity.this).contentView = remoteViews;
                getNotification(VideoDetailActivity.this).tickerText = "\u6b63\u5728\u4e0b\u8f7d";
                getNotification(VideoDetailActivity.this).icon = com.valrira.dhjy.R.mipmap.icon_logo;
                getNotification(VideoDetailActivity.this).contentIntent = pendingIntent;
                remoteViews.setTextViewText(com.valrira.dhjy.R.id.tv_title, videoList.get(downloadPosition).getTitle());
                remoteViews.setTextViewText(com.valrira.dhjy.R.id.tv_percent, "0%");
                // The progress bar runs from 0 to 100 and starts empty, matching the "0%" label.
                remoteViews.setProgressBar(com.valrira.dhjy.R.id.notificationProgress, 0, 100, false);
                // The notification id is the numeric vid. Each video gets its own notification,
                // and downloading the same vid again replaces the earlier one. A non-numeric vid
                // throws here.
                notificationManager.notify(Integer.parseInt(videoList.get(downloadPosition).getVid()),
                        getNotification(VideoDetailActivity.this));
                dialog.dismiss();
            }
        });
    }

    public static String getVideoId(VideoDetailActivity activity) {
        return activity.videoId;
    }

    public static RecycleVideoIndexAdapter getVideoIndexAdapter(VideoDetailActivity activity) {
        return activity.videoIndexAdapter;
    }

    /**
     * Posts a comment on the current video. The send view is re-enabled on both the error and the
     * success path, so a finished request never leaves it disabled.
     */
    private void submitComment(String content) {
        // videoId must be numeric at this point. The "-1" default parses, but it names no video.
        mAPIService.submitVideoComment(Integer.parseInt(videoId), content).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String message) {
                commentSendView.setEnabled(true);
                Toast.makeText(mContext, message, 0).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // 0 is View.VISIBLE and 8 is View.GONE. The empty placeholder is hidden because
                // the list will now hold at least the new comment.
                if (getNoCommentLayout(VideoDetailActivity.this).getVisibility() == 0) {
                    getNoCommentLayout(VideoDetailActivity.this).setVisibility(8);
                }
                commentEditText.clearFocus();
                // Reset to the first page before reloading, so the new comment is fetched from the
                // top instead of being appended after later pages.
                currentCommentPage = 1;
                loadComments(Integer.parseInt(videoId));
                commentEditText.setText("");
                commentEditText.clearFocus();
                // inputMethodManager starts as null, so the keyboard is only hidden once it has
                // been set.
                InputMethodManager manager = inputMethodManager;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                }
                commentSendView.setEnabled(true);
            }
        });
    }

    public static String setVideoId(VideoDetailActivity activity, String videoId) {
        activity.videoId = videoId;
        return videoId;
    }

    public static List getVideoIndexList(VideoDetailActivity activity) {
        return activity.videoIndexList;
    }

    public static void callPlayVideoByVid(VideoDetailActivity activity, String s) {
        activity.playVideoByVid(s);
    }

    public static LinearLayout getCommentInputLayout(VideoDetailActivity activity) {
        return activity.commentInputLayout;
    }

    public static Runnable getProgressRunnable(VideoDetailActivity activity) {
        return activity.progressRunnable;
    }

    public static RelativeLayout getCommentBarLayout(VideoDetailActivity activity) {
        return activity.commentBarLayout;
    }

    public static NotificationManager getNotificationManager(VideoDetailActivity activity) {
        return activity.notificationManager;
    }

    public static List getCommentList(VideoDetailActivity activity) {
        return activity.commentList;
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

    public static void callAddToShopCar(VideoDetailActivity activity, String s) {
        activity.addToShopCar(s);
    }

    public static Handler getHandler(VideoDetailActivity activity) {
        return activity.handler;
    }

    public static int getSelectedTab(VideoDetailActivity activity) {
        return activity.selectedTab;
    }

    public static VpVideoDetailAdapter getVpVideoDetailAdapter(VideoDetailActivity activity) {
        return activity.vpVideoDetailAdapter;
    }

    public static void callLoadCourseData(VideoDetailActivity activity, String s) {
        activity.loadCourseData(s);
    }

    public static FrameLayout getContainerLayout(VideoDetailActivity activity) {
        return activity.containerLayout;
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

    public static boolean isCasting(VideoDetailActivity activity) {
        return activity.casting;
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
        return activity.bought;
    }

    public static String getCourseCid(VideoDetailActivity activity) {
        return activity.courseCid;
    }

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

    public static boolean isFullscreen(VideoDetailActivity activity) {
        return activity.fullscreen;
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
        activity.savePlayRecord(s, l, i, i1);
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

    public static void callPlayVideoAt(VideoDetailActivity activity, int i, boolean z) {
        activity.playVideoAt(i, z);
    }

    public static boolean setLandscape(VideoDetailActivity activity, boolean z) {
        activity.landscape = z;
        return z;
    }

    public static EditText getCommentEditText(VideoDetailActivity activity) {
        return activity.commentEditText;
    }

    /**
     * Adds the course to the shopping cart. On success the button text changes and both flags are
     * set: addedToCart marks this course as in the cart, and shopCarChanged records that the cart
     * was modified from this screen.
     */
    private void addToShopCar(String s) {
        mAPIService.postAddShopCar(s, 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onError(int code, String message) {
                // Toast duration 0 is Toast.LENGTH_SHORT. On error the flags and button are left
                // unchanged.
                Toast.makeText(mContext, message, 0).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(mContext,
                        "\u8bfe\u7a0b\u5df2\u6210\u529f\u52a0\u5165\u8d2d\u7269\u8f66", 0).show();
                addedToCart = true;
                btnAddcart.setText("\u524d\u5f80\u8d2d\u7269\u8f66");
                shopCarChanged = true;
            }
        });
    }

    public static int getStatusBarHeight(VideoDetailActivity activity) {
        return activity.statusBarHeight;
    }

    public static LinearLayout getCourseIntroLayout(VideoDetailActivity activity) {
        return activity.courseIntroLayout;
    }

    /**
     * Only creates the fragment. Attaching it to a container happens elsewhere.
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
}
