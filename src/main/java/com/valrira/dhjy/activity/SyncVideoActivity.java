/*
 * Plays one chapter's lesson video and shows the homework submitted for it. The chapter id comes
 * from the "vid" intent extra in initData. Every onResume calls loadChapterVideo, which fetches
 * the title, purchase flag, player id and homework list. It then hands the player id to
 * checkNetworkAndPlay, which decides from the connection type and the "CARD_NET_SWITCH" cache flag
 * whether to start the player and at which bit rate. Gesture callbacks on the player drive
 * seeking, brightness and volume through one shared overlay, and the fullScreen flag kept by
 * changeToLandscape and changeToPortrait decides what Back does. A connectivity receiver lowers or
 * raises the bit rate during playback, and onPause reports watch time for bought chapters.
 */
package com.valrira.dhjy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvSyncVideoHomeworkAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ChapterVideoBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.service.SmallVideoService;
import com.valrira.dhjy.utils.DateUtils;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.ServiceUtils;
import com.valrira.dhjy.utils.ValueStore;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.cast.PolyvScreencastManager;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.eventBus.Event;
import com.valrira.dhjy.utils.eventBus.EventBus;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.valrira.dhjy.view.TopBar;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;

/**
 * 同步课堂
 */
public class SyncVideoActivity extends BaseActivity implements EventObserver<Boolean>, MediaController.OnBitRateChangeListener, PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    /**
     * Player that the prepared, gesture and network callbacks all act on; it is released in
     * onDestroy.
     */
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;

    /**
     * Container sized to screenWidth by videoHeight in portrait and to match-parent in landscape.
     */
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;

    /**
     * Overlay shown while any swipe gesture is moving and hidden when the finger lifts; tvType
     * names the gesture and tvValue shows its value.
     */
    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;

    /**
     * Handed to the player in initVideoView as its buffering indicator.
     */
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;

    @BindView(R.id.tb_title)
    public TopBar tb_title;

    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;

    @BindView(R.id.rl_empty)
    public RelativeLayout rlEmpty;

    /**
     * Two-column grid of homework, visible only when the loaded list is non-empty; otherwise
     * rlEmpty is shown in its place.
     */
    @BindView(R.id.rv_homeworks)
    public RecyclerView rvHomeworks;

    private RvSyncVideoHomeworkAdapter homeworkAdapter;

    /**
     * Play button: before chapter data has loaded it triggers the fetch, afterwards it goes
     * straight to checkNetworkAndPlay; it is hidden once playback starts.
     */
    @BindView(R.id.tv_play)
    public TextView tvPlay;

    @BindView(R.id.tv_value)
    public TextView tvValue;

    @BindView(R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;

    /**
     * Opens the upload screen for this chapter; its label depends on whether any homework exists
     * yet.
     */
    @BindView(R.id.tv_upload)
    public TextView tvUpload;

    /**
     * Display size is measured once in initVideoView, and changeToPortrait reuses it to restore
     * the portrait video size.
     */
    private int screenWidth, screenHeight, videoHeight;

    /**
     * Flipped, not set, by both changeToLandscape and changeToPortrait, so the two calls must
     * alternate for it to match the screen; onBackPressed reads it.
     */
    private boolean fullScreen = false;
    private boolean bitRateChanged = false, pendingFlag;  // 更换码率完成标识
    /**
     * Target position in milliseconds of the drag in progress; it is reset to 0 when the finger
     * lifts.
     */
    private int seekPosition;
    private boolean seeking;  // 正在拖动进度
    /**
     * plId stays null until the first successful loadChapterVideo; vid is the chapter id used for
     * the API calls, the play-end report and the upload screen.
     */
    private String plId, videoTitle, vid, savedVid;
    /**
     * Set from have_buy == 1 in loadChapterVideo; it gates the play-end report and picks the
     * analytics event logged on back.
     */
    private boolean haveBuy;  // 已经购买
    /**
     * Set in screenCastVideoFinish; while it is true, each onPrepared toggles pause/resume after
     * preparing.
     */
    private boolean screenCastFinished; // 投屏切换视频完成

    /**
     * Main-thread handler used for the delayed network recheck; onDestroy clears its pending
     * posts.
     */
    private Handler handler = new Handler();
    private NetWorkStateChangeReceiver networkReceiver;
    /**
     * Whole seconds since the epoch, taken when the player is prepared or resumed; onPause
     * subtracts it to get the watch time.
     */
    private long playStartTime;

    /**
     * Landscape side last reported by the sensor listener, while lastOrientation is the side last
     * requested from the system.
     */
    private int orientation;
    /**
     * Request code for SettingActivity, which is opened from the mobile-data dialog.
     */
    private static final int REQUEST_SETTING = 0x26;
    private static final int REQUEST_CODE_SECOND = 0x27;
    private int lastOrientation;
    private OrientationEventListener orientationListener;
    private float aspectRatio;

    private ImageView screencastSearchButton;
    private ImageView landScreencastSearchButton;
    private PolyvScreencastStatusLayout statusLayout;
    private PolyvScreencastSearchLayout searchLayout;
    private PolyvScreencastSearchLayout landSearchLayout;
    private PolyvScreencastManager screencastManager;

    private AlertDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sync_video;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        networkReceiver = new NetWorkStateChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        // Read before onResume runs loadChapterVideo with it; a missing extra leaves it null.
        vid = getIntent().getStringExtra("vid");
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置屏幕常亮
        // Subscribes to Boolean events, which update() handles; onDestroy unregisters it.
        EventBus.getBus().register(this, Boolean.class);
        orientationListener = new android.view.OrientationEventListener(this.mContext) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The sensor angle is in degrees: 46 to 134 maps to reverse landscape and 226 to
                // 314 to landscape, while any other angle keeps the previous value. For example,
                // 90 gives reverse landscape.
                if (((rotation > 45) && (rotation < 135))) {
                    // 设置反向横屏
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (((rotation > 225) && (rotation < 315))) {
                    //设置横屏
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }

                // 竖屏状态下禁止重力旋转
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && lastOrientation != orientation) {
                    // 记录当前方向
                    lastOrientation = orientation;
                    // Applied only while the configuration is already landscape, so tilting
                    // switches between the two landscape sides but never leaves portrait;
                    // comparing with lastOrientation avoids repeating the same request.
                    setRequestedOrientation(orientation);
                }
            }
        };
        // Enabled here and disabled in onDestroy.
        orientationListener.enable();
        initVideoView();
        rvHomeworks.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        // Starts with no data; loadChapterVideo fills it through upData.
        homeworkAdapter = new RvSyncVideoHomeworkAdapter(mContext, null);
        rvHomeworks.setAdapter(homeworkAdapter);

        // Both screencast buttons sit inside the media controller's layout, so they are looked up
        // on the controller rather than on the activity.
        screencastSearchButton = (ImageView) mediaController.findViewById(R.id.iv_screencast_search);
        landScreencastSearchButton = (ImageView) mediaController.findViewById(R.id.iv_screencast_search_land);
        searchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.fl_screencast_search);
        landSearchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.fl_screencast_search_land);
        statusLayout = (PolyvScreencastStatusLayout) findViewById(R.id.fl_screencast_status);
        // The status layout holds references to both search layouts, the player and the
        // controller, and calls back into onLandscape and onPortrait.
        statusLayout.setOnLandChangeListener(this);
        statusLayout.setScreencastSearchLayout(searchLayout);
        statusLayout.setLandScreencastSearchLayout(landSearchLayout);
        statusLayout.setVideoView(videoview);
        statusLayout.setMediaController(mediaController);
        // One manager instance is shared by both search layouts and released in onDestroy.
        screencastManager = PolyvScreencastManager.getInstance(this);
        // Only the portrait search layout reports finished screencast switches to
        // screenCastVideoFinish.
        searchLayout.setOnScreenCastVideoFinishListener(this);
        searchLayout.setScreencastHelper(screencastManager);
        landSearchLayout.setScreencastHelper(screencastManager);
        searchLayout.setScreencastStatusLayout(statusLayout);
        landSearchLayout.setScreencastStatusLayout(statusLayout);
    }

    @SuppressLint("NewApi")
    private void initVideoView() {
        // 设置动态全屏高度
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        screenWidth = outSize.x;
        screenHeight = outSize.y;
        aspectRatio = 16 / 9f;
        // Portrait video height for a 16:9 picture at full width: for example, 1080 px wide gives
        // ceil(1080 / 1.777…) = ceil(607.5) = 608.
        videoHeight = (int) Math.ceil(screenWidth / aspectRatio);
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));

        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setCanShowDanmu(false);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
    }

    @Override
    public void bindListener() {

        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
                // The running check matches the service by its full class name, built from the app
                // package plus ".service.SmallVideoService"; a running service is stopped once the
                // player is ready.
                if (ServiceUtils.isServiceRunning(mContext, mContext.getPackageName() + ".service.SmallVideoService")) {
                    Intent smallVideoService = new Intent(mContext, SmallVideoService.class);
                    stopService(smallVideoService);
                }

                // Whole seconds; onPause subtracts this from the current second to get
                // watchSecond.
                playStartTime = System.currentTimeMillis() / 1000;
                // After a screencast switch, preparing the player also toggles pause/resume
                // through the controller.
                if (screenCastFinished)
                    mediaController.doPauseResume();
            }
        });
        // 屏幕左右滑动 快进/快退 正向：快进 反向：快退
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                if (moving) {
                    layoutChange.setVisibility(View.VISIBLE);
                    // seeking marks that a drag is in progress. The first move of a drag reads
                    // the current position and later moves step from there.
                    if (!seeking) {
                        seekPosition = videoview.getCurrentPosition();
                        seeking = true;
                    }
                }
                // On release it seeks once to the target, and if playback had already completed,
                // it restarts from the new position.
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                    videoview.seekTo(seekPosition);
                    if (videoview.isCompletedState())
                        videoview.start();
                    // Clearing the flag makes the next drag start again from the real position.
                    seekPosition = 0;
                    seeking = false;
                } else {
                    // Each callback without a release steps back 5000 ms, clamped at 0. Starting
                    // at 12000 ms, three moves give 7000, 2000 and then 0.
                    seekPosition -= 5000;
                    tvType.setText("快退");
                    if (seekPosition < 0)
                        seekPosition = 0;
                    // Shows target and total as formatted times, each first converted to whole
                    // seconds.
                    tvValue.setText(DateUtils.generateTime(seekPosition / 1000) + "/"
                            + DateUtils.generateTime(videoview.getDuration() / 1000));
                }
            }
        });

        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                if (moving) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (!seeking) {
                        seekPosition = videoview.getCurrentPosition();
                        seeking = true;
                    }
                }
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                    // A drag that ends exactly at the duration is pulled back 5000 ms; with a
                    // duration of 300000 it seeks to 295000.
                    if (seekPosition == videoview.getDuration())
                        seekPosition = videoview.getDuration() - 5000;
                    videoview.seekTo(seekPosition);
                    if (videoview.isCompletedState())
                        videoview.start();
                    seekPosition = 0;
                    seeking = false;
                } else {
                    // Each callback without a release steps forward 5000 ms, clamped to the
                    // duration.
                    seekPosition += 5000;
                    tvType.setText("快进");
                    if (seekPosition > videoview.getDuration())
                        seekPosition = videoview.getDuration();
                    tvValue.setText(DateUtils.generateTime(seekPosition / 1000) + "/"
                            + DateUtils.generateTime(videoview.getDuration() / 1000));
                }
            }
        });
        // 屏幕左侧向上滑动 增加亮度
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                if (moving) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each callback adds 5 to the current brightness, capped at 100, so 97 becomes
                // 100; the overlay shows the new value as a percent.
                int brightness = videoview.getBrightness(SyncVideoActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoview.setBrightness(SyncVideoActivity.this, brightness);
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // 屏幕左侧向下滑动 降低亮度
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                if (moving) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each callback subtracts 5, floored at 0, so 3 becomes 0.
                int brightness = videoview.getBrightness(SyncVideoActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoview.setBrightness(SyncVideoActivity.this, brightness);
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        // 屏幕右侧上下滑动 增加声音
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                if (moving) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each callback adds 10 to the volume, capped at 100, so 95 becomes 100.
                int volume = videoview.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // 屏幕右侧上下滑动 减低声音
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                if (moving) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each callback subtracts 10, floored at 0, so 4 becomes 0.
                int volume = videoview.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean moving, boolean up) {
                // A tap toggles the controller only when getNetworkType is not -1; -1 is treated
                // as no connection and shows a toast instead.
                if (NetworkUtil.getNetworkType(mContext) != -1) {
                    mediaController.toggleVisiblity(false);
                } else if (NetworkUtil.getNetworkType(mContext) == -1) {
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void backclick() {

                // Logs one of two analytics events depending on purchase, then goes through
                // onBackPressed, so a full-screen player returns to portrait before the activity
                // closes.
                if (haveBuy) {
                    MobclickAgent.onEvent(mContext, "video_havebuy_back");
                } else {
                    MobclickAgent.onEvent(mContext, "video_nobuy_back");
                }
                SyncVideoActivity.this.onBackPressed();
            }
        });

        // The controller's onLandscape callback runs changeToPortrait, and its onPortrait callback
        // runs changeToLandscape.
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
                // plId is null until chapter data has loaded, so an early tap fetches it, and
                // loadChapterVideo starts playback itself on success.
                if (plId == null) {
                    loadChapterVideo();
                    return;
                }
                checkNetworkAndPlay(plId);
            }
        });
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aiCameraIntent = new Intent(mContext, AiCameraActivity.class);
                // Passes the chapter id, not plId, to the upload screen.
                aiCameraIntent.putExtra("vid", vid);
                startActivity(aiCameraIntent);
            }
        });
        screencastSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The button's selected state mirrors the search layout's visibility through the
                // listener below, so one button both shows and hides the layout.
                if (screencastSearchButton.isSelected()) {
                    searchLayout.hide(true);
                } else {
                    searchLayout.show();
                }
            }
        });
        searchLayout.setOnVisibilityChangedListener(new PolyvScreencastSearchLayout.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(@NonNull View changedView, int visibility) {
                screencastSearchButton.setSelected(visibility == View.VISIBLE);
            }
        });
        landScreencastSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The landscape button only shows its layout; it never hides it.
                landSearchLayout.show();
            }
        });
    }

    /**
     * 改为横屏
     */
    public void changeToLandscape() {

        // Uses the landscape side last seen by the sensor. Before any reading, orientation is 0,
        // which equals SCREEN_ORIENTATION_LANDSCAPE.
        lastOrientation = orientation;
        fullScreen = !fullScreen;
        setRequestedOrientation(lastOrientation);
        // The landscape controller shows the video title, while the portrait switch passes an
        // empty string.
        mediaController.changeToLandScape(videoTitle);
        tb_title.setVisibility(View.GONE);
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 切换到竖屏
     */
    public void changeToPortrait() {
        // Once the configuration is portrait, the sensor listener stops requesting rotations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullScreen = !fullScreen;
        mediaController.changeToPortrait("");
        tb_title.setVisibility(View.VISIBLE);
        // Restores the portrait size computed in initVideoView.
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));
    }

    // 检查网络状态并加载视频
    private void checkNetworkAndPlay(String plId) {
        // With a connection there are three outcomes: Wi-Fi plays at the ziDong rate; mobile with
        // CARD_NET_SWITCH on plays at the liuChang rate with a toast; otherwise a dialog offers
        // the settings screen and nothing plays. With no connection, only a toast appears.
        final int netType = NetworkUtil.getNetworkType(mContext);
        boolean isUseCard = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");  // 是否使用流量
        if (netType != -1) {
            if (netType == ConnectivityManager.TYPE_WIFI) {
                // The name label and play button are hidden only on the paths that call setVid.
                if (tvVideoName.getVisibility() == View.VISIBLE)
                    tvVideoName.setVisibility(View.GONE);
                if (tvPlay.getVisibility() == View.VISIBLE)
                    tvPlay.setVisibility(View.GONE);
                videoview.setVid(plId, PolyvBitRate.ziDong.getNum());
            } else if (isUseCard == true) {// 可以使用流量
                if (tvVideoName.getVisibility() == View.VISIBLE)
                    tvVideoName.setVisibility(View.GONE);
                if (tvPlay.getVisibility() == View.VISIBLE)
                    tvPlay.setVisibility(View.GONE);
                videoview.setVid(plId, PolyvBitRate.liuChang.getNum());
                Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
            } else // 不能使用流量
                new MyDailogBuilder(mContext).setTitle("提示").setContent("当前无wifi，是否允许用流量播放")
                        .addCancelBtn("取消", new MyDailogBuilder.OnCancelListener() {
                            @Override
                            public void cancelBtnOnClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }).addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        Intent intent = new Intent(mContext, SettingActivity.class);
                        // Opened for a result under REQUEST_SETTING; the dialog is dismissed on
                        // both buttons.
                        startActivityForResult(intent, REQUEST_SETTING);
                        dialog.dismiss();
                    }
                }).create().show();
        } else {
            Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 设置全屏后，动态更改视频界面布局
        mediaController.resetControllerLayout();
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back returns to portrait instead of leaving the activity.
        if (fullScreen) {
            changeToPortrait();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down what initData and initView set up, namely the receiver, the event
        // subscription, the sensor listener, pending handler posts, the player, both search
        // layouts and the screencast manager, and also removes "APP_SHARE_KEY" from ValueStore.
        unregisterReceiver(networkReceiver);
        EventBus.getBus().unRegister(this);  // 取消事件订阅
        ValueStore.remove(this, "APP_SHARE_KEY");
        orientationListener.disable();
        // Drops any pending one-second network recheck, so it cannot run after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (videoview != null) {
            videoview.release(true);
        }
        searchLayout.destroy();
        landSearchLayout.destroy();
        screencastManager.release();
    }

    /**
     * Called by the screencast status layout.
     */
    @Override
    public void onLandscape() {
        changeToLandscape();
    }

    @Override
    public void onPortrait() {
        changeToPortrait();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("视频详情页面");
        hideLoadWindow();
        super.onPause();
        if (videoview != null) {
            // The player is paused before the report so the position read below stays fixed.
            videoview.pause();
            if (haveBuy) {
                // Both values are in seconds. For example, a start at 1000, a pause at 1130 and a
                // position of 95000 ms give watchSecond 130 and endTime 95.
                int watchSecond = (int) (System.currentTimeMillis() / 1000 - playStartTime);
                int endTime = videoview.getCurrentPosition() / 1000;
                reportPlayEnd(vid, playStartTime, endTime, watchSecond);
            }
        }
    }

    // 记录播放结束时间及时长
    private void reportPlayEnd(String lessonId, long startTime, int endTime, int watchSecond) {
        // Sends only for bought chapters; both callbacks ignore the result.
        if (haveBuy) {
            mAPIService.postPlayEnd(lessonId, endTime + "", startTime + "", watchSecond).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                }

                @Override
                public void onError(int errorCode, String errorMessage) {

                }
            });
        }
    }

    /**
     * 异步通知事件
     */
    @Override
    public void update(Event<Boolean> event) {
        // Any Boolean event only hides the loading window; its value is not read.
        hideLoadWindow();
    }


    private void loadChapterVideo() {
        // Runs on every onResume and from the play button. On success it stores the purchase flag,
        // title and plId and calls checkNetworkAndPlay, so each successful load sets up playback
        // again.
        mAPIService.getChapterVideo(vid).enqueue(new HttpCallback<BaseResponse<ChapterVideoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterVideoBean>> call, BaseResponse<ChapterVideoBean> response) {
                ChapterVideoBean bean = response.getData();
                haveBuy = bean.getHave_buy() == 1;
                videoTitle = bean.getTitle();
                tb_title.setTitle(videoTitle);
                plId = bean.getPl_id();
                checkNetworkAndPlay(plId);

                List<ChapterVideoBean.HomeworkBean> homeworks = bean.getHomework();
                // A non-empty list shows the grid and labels the upload button for further
                // uploads; a null or empty list shows rlEmpty instead.
                if (homeworks != null && homeworks.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    rvHomeworks.setVisibility(View.VISIBLE);
                    homeworkAdapter.upData(homeworks);
                    tvUpload.setText("继续上传");
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    rvHomeworks.setVisibility(View.GONE);
                    tvUpload.setText("上传作业");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onResume() {
        // A paused player is restarted and its start time reset, so the next onPause counts only
        // from this resume.
        if (videoview.isPauseState()) {
            videoview.start();
            playStartTime = System.currentTimeMillis() / 1000;
        }
        MobclickAgent.onPageStart("视频详情页面");
        super.onResume();
        loadChapterVideo();
    }

    @Override
    public void onBitRateChange() {
        // Sets the same flag that the network receiver sets before calling changeBitRate.
        bitRateChanged = true;
    }

    // 网络变化监听广播
    public class NetWorkStateChangeReceiver extends BroadcastReceiver {
        /**
         * The constructor is private, so only the enclosing activity creates the receiver.
         */
        private NetWorkStateChangeReceiver() {
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // From Lollipop the active network is checked; on older versions, the Wi-Fi and mobile
            // networks are queried separately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null)
                    if (info.isConnected()) {
                        // 连接到了网络
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (videoview != null && videoview.isPlaying()) {
                                bitRateChanged = true;
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (videoview != null && videoview.isPlaying()) {
                                bitRateChanged = true;
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                else {
                    // With no active network, it checks again after 1000 ms. If there is still
                    // none it shows a toast; only a newly connected mobile network changes the bit
                    // rate, and Wi-Fi is not handled in this recheck.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            NetworkInfo disconnectedInfo = ((ConnectivityManager) mContext
                                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                                    .getActiveNetworkInfo();
                            if (disconnectedInfo == null) {
                                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 连接到了网络
                            if (disconnectedInfo.isConnected()) {
                                if (disconnectedInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    if (videoview != null && videoview.isPlaying()) {
                                        bitRateChanged = true;
                                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                                    }
                                }
                            }

                        }
                    }, 1000);

                }
            } else {
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Wi-Fi takes priority over mobile when both report connected.
                if (wifiNetworkInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        bitRateChanged = true;
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        bitRateChanged = true;
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void screenCastVideoFinish(int bitrateIndex) {
        // Marks the switch as finished so the next onPrepared toggles pause/resume, then gives the
        // portrait search layout the purchase flag and a 1-based bit-rate index, so index 0
        // becomes 1.
        screenCastFinished = true;
        searchLayout.setCourseData(haveBuy, true, bitrateIndex + 1);
        searchLayout.changeScreenCastVideo();
    }
}
