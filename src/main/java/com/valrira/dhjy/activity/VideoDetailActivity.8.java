package com.valrira.dhjy.activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.FaceUtil;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.PolyvUtils;
import com.valrira.dhjy.utils.RecyclerViewDivider;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.ValueStore;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.cast.PolyvScreencastManager;
import com.valrira.dhjy.utils.eventBus.EventBus;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyListView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.valrira.dhjy.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

/**
 * Video detail screen: a player on top and tabbed pages below for the course intro and video list,
 * plus a discussion list with its face panel. It also handles landscape switching, screencasting
 * and the results from screens it starts. Everything registered in initView and initData is
 * released again in onDestroy.
 */
@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener ,
        CanRefreshLayout.OnLoadMoreListener, RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener, MediaController.OnShareListener, VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener ,VideoDetailListAdapter.OnItemClickListener,EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener, PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    @BindView(R.id.layout_btn)
    public LinearLayout layoutBtn;
    @BindView(R.id.vp_container)
    public ViewPager vpContainer;
    @BindView(R.id.tl_tab)
    public TabLayout tlTab;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    @BindView(R.id.ll_price_container)
    public LinearLayout llPriceContainer;
    private boolean isDanmuEnabled = false;

    private OrientationEventListener orientationListener;
    private DBManager dbManager;
    private String currentVideoId = "-1";//当前播放的Id,默认-1
    private String currentameOfvideo;

    private LinearLayout courseIntroLayout;
    private LinearLayout container;
    private LinearLayout bottomContainer;
    private ViewPager viewPager;
    private int autoPlayDelay;
    private TextView commentSendView;
    private int bitrateIndex;
    private int downloadQueueSize;
    private int videoHeight;
    private List<VideoDetailBean.VideosBean> videoList;
    private List<VideoCommentBeanNew.DataBean> commentList;
    private List<VideoCommentBeanNew.DataBean> hotCommentList;
    private VpVideoDetailAdapter pagerAdapter;
    private int currentIndex;
    private String shareText;
    private String videoId;
    private String currentPlId;
    private boolean isBought;
    private PolyvScreencastStatusLayout screencastStatusLayout;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;
    private PolyvScreencastManager screencastManager;
    private boolean isScreencasting;
    private ImageView coverImage;
    private int commentPageNumber;
    private ImageView coverImage2;
    private int currentPageIndex;
    private RecyclerView rvVideoIndex;
    private LinearLayoutManager layoutManager;
    private RecycleVideoIndexAdapter videoIndexAdapter;
    private List<RecycleVideoIndexAdapter.VideoIndexData> videoIndexList;
    private TextView tvTitle;
    private AlwaysMarqueeTextView marqueeTitle;
    private FrameLayout containerLayout;
    private TextView commentsNumView;
    private VideoDetailListAdapter detailAdapter;
    private MyListView hotDiscussListView;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private RelativeLayout commentBarLayout;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    private CanRefreshLayout refreshLayout;
    private ListView listView;
    private String playVideoId;
    private IconTextView faceIcon;
    private String currentPlId2;
    private EditText commentInput;
    private boolean isNextScheduled = false;
    private boolean bitRateChanged = false;
    public InputMethodManager inputMethodManager = null;
    private boolean isCommentLoading = false;

    //v4包下的ViewPage中视图集合
    private List<View> pageViews;
    public VideoListHolder videoListHolder;
    public CourseIntroHolder courseIntroHolder;
    private int curPage;
    private String downloadDir; //下载路径
    private int exerciseState = -1;//-1代表此次视频没有习题，0代表已经答过习题，1代表没有答过习题
    private NetWorkStateChangeReceiver networkReceiver;

    public void changeToLandscape() {
        bitrateIndex = autoPlayDelay;
        isDanmuEnabled = !isDanmuEnabled;
        setRequestedOrientation(autoPlayDelay);
        layoutBtn.setVisibility(View.GONE);
        // Non-buyers see a fixed notice instead of the video title in landscape.
        if (isBought) {
            mediaController.changeToLandScape(currentameOfvideo);
        } else {
            mediaController.changeToLandScape("您尚未购买该课程，只能观看预览视频");
        }
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void changeToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isDanmuEnabled = !isDanmuEnabled;
        mediaController.changeToPortrait("");
        // The buy bar hidden in landscape comes back only for non-buyers.
        if (!isBought) {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        // Restores the player to its stored portrait size, undoing the MATCH_PARENT set in
        // changeToLandscape.
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(curPage, videoHeight));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN outside the input area is intercepted. Returning true swallows that
        // tap, so the first tap outside only closes the keyboard or the face panel and does not
        // reach the view underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = courseIntroLayout;
            //禁止事件分发并且隐藏输入框
            if (PolyvUtils.isShouldHideKeyboard(v, ev)) {
                // When isCommentLoading is set, the tap hides the soft keyboard. Otherwise it
                // closes the face panel if it is showing. With no InputMethodManager the event is
                // dispatched normally.
                if (isCommentLoading) {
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

    @Override
    public void initData() {
        //注册广播接收者
        networkReceiver = new NetWorkStateChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so this has to run before the screen is
        // destroyed.
        registerReceiver(networkReceiver, filter);

        // Removed again in onDestroy.
        ValueStore.put(this, "APP_SHARE_KEY", 3);

        //获取Intent中传递的参数
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getString returns null for a missing key, so a bundle without module_id replaces
                // the default "-1" with null. Without any extras the defaults stay.
                shareText = bundle.getString("cid");
                videoId = bundle.getString("vid");
                currentPlId = bundle.getString("subject_id");
                currentVideoId = bundle.getString("module_id");
            }

        }
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        dbManager = new DBManager(this);
        //手机屏幕高度的1/3
        downloadQueueSize = ScreenUtils.getScreenHeight(mContext) / 3;
        //初始化数据
        loadVideoDetail();
    }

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
                // Only 46 to 134 degrees is recorded as reverse landscape and only 226 to 314 as
                // landscape. The boundaries, the portrait ranges and ORIENTATION_UNKNOWN (-1)
                // record nothing, so the sensor never forces portrait.
                if ((rotation > 45) && (rotation < 135)) {
                    setVideoIndexPosition(VideoDetailActivity.this, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if ((rotation > 225) && (rotation < 315)) {
                    setVideoIndexPosition(VideoDetailActivity.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // The orientation is requested again only while already in landscape and only when
                // the recorded side differs from the stored one. This avoids calling
                // setRequestedOrientation on every sensor tick.
                if (VideoDetailActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && getBitrateIndex(VideoDetailActivity.this) != getVideoIndexPosition(VideoDetailActivity.this)) {
                    setBitrateIndex(VideoDetailActivity.this, getVideoIndexPosition(VideoDetailActivity.this));
                    setRequestedOrientation(getVideoIndexPosition(VideoDetailActivity.this));
                }
            }
        };
        orientationListener.enable();
        initVideoView();
        // 视频详情下面的v4.ViewPager
        pageViews = new ArrayList<>();
        View curseIntroductionView = LayoutInflater.from(mContext).inflate(R.layout.video_course_introduction_layout, null);
        courseIntroHolder = new CourseIntroHolder(curseIntroductionView);
        pageViews.add(curseIntroductionView);

        View videoListView = LayoutInflater.from(mContext).inflate(R.layout.video_detail_video_list_layout, null);
        videoListHolder = new VideoListHolder(videoListView);

        videoList = new ArrayList<>();
        detailAdapter = new VideoDetailListAdapter(mContext, videoList);
        detailAdapter.setOnDownloadClickListener(this);
        detailAdapter.setOnExerciseClickListener(this);
        detailAdapter.setOnItemClickListener(this);
        detailAdapter.setOnItemScreenCastClickListener(this);
        videoListHolder.lvVideo.setAdapter(detailAdapter);
        pageViews.add(videoListView);

        View discussView = LayoutInflater.from(mContext).inflate(R.layout.video_detail_discuss_list_layout, null);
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
        commentList = new ArrayList<>();
        hotCommentList = new ArrayList<>();
        hotDiscussListView = (MyListView) hotDiscussView.findViewById(R.id.lv_hot_discuss);
        hotDiscussAdapter = new VideoDetailHotDiscussAdapter(mContext, commentList);
        hotDiscussListView.setAdapter(hotDiscussAdapter);


        commentBarLayout = (RelativeLayout) hotDiscussView.findViewById(R.id.rl_hot_discuss_line);

        refreshLayout = (CanRefreshLayout) discussView.findViewById(R.id.crl_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView = (ListView) discussView.findViewById(R.id.can_content_view);
        // The header is added before setAdapter. On older Android versions, adding a header after
        // the adapter is set throws.
        listView.addHeaderView(hotDiscussView);
        normalDiscussAdapter = new VideoDetailNormalDiscussAdapter(mContext, hotCommentList);
        listView.setAdapter(normalDiscussAdapter);
        containerLayout = (FrameLayout) discussView.findViewById(R.id.fl_no_discuss_container);

        courseIntroLayout = (LinearLayout) discussView.findViewById(R.id.layout_input);
        faceIcon = (IconTextView) discussView.findViewById(R.id.icon_face);
        commentInput = (EditText) discussView.findViewById(R.id.et_discuss);
        container = (LinearLayout) discussView.findViewById(R.id.ll_face_container);
        viewPager = (ViewPager) discussView.findViewById(R.id.face_viewpager);
        bottomContainer = (LinearLayout) discussView.findViewById(R.id.face_dots_container);
        commentSendView = (TextView) discussView.findViewById(R.id.tv_send_comment);
        // Tab titles come from arrVideoDetail by position, so the order in which views are added
        // to pageViews must match that array.
        pagerAdapter = new VpVideoDetailAdapter(pageViews, getResources().getStringArray(R.array.arrVideoDetail));
        // Keeps up to two pages on each side alive, so switching tabs does not rebuild the
        // holders' views.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(pagerAdapter);
        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //表情处理类
        new FaceUtil(commentInput, mContext, viewPager, bottomContainer);

        coverImage = (ImageView) mediaController.findViewById(R.id.iv_screencast_search);
        coverImage2 = (ImageView) mediaController.findViewById(R.id.iv_screencast_search_land);
        screencastSearchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.fl_screencast_search);
        landScreencastSearchLayout = (PolyvScreencastSearchLayout) findViewById(R.id.fl_screencast_search_land);
        screencastStatusLayout = (PolyvScreencastStatusLayout) findViewById(R.id.fl_screencast_status);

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
        SharedPreferences sp = mContext.getSharedPreferences("token", Context.MODE_PRIVATE);
        currentPageIndex = sp.getInt("enter_school", 0);
        // With enter_school set to 1, the price and add-to-cart views stay hidden for the whole
        // screen.
        if (currentPageIndex == 1) {
            llPriceContainer.setVisibility(View.GONE);
            btnAddcart.setVisibility(View.GONE);
        }
    }

    //把UM_ShareAPI传回的数据传送到分享界面中
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so share callbacks reach UMShareAPI whatever the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 5008 is the exercise screen started in onExerciseClick. countdownRunnable was removed
        // before it opened and is posted again only when commentPageNumber is 1 to 5.
        if (requestCode == 5008) {
            if (commentPageNumber > 0 && commentPageNumber <= 5) {
                mHandler.post(countdownRunnable);
            }
            // A 5022 result from the exercise screen refreshes the details and passes module_id on
            // to this screen's caller.
            if (resultCode == 5022) {
                refreshVideoDetail(false);
                Intent intent = new Intent();
                intent.putExtra("module_id", currentVideoId);
                setResult(5022, intent);
            }
        }
        // Handled for any request code, not only 5008.
        if (resultCode == 5023) {
            refreshVideoDetail(true);
        }
        if (requestCode == 38) {
            playVideo(playVideoId);
        }
        // Reloads only when CARD_NET_SWITCH is on. Otherwise the request 39 result is ignored.
        if (requestCode == 39 && CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH")) {
            PolyvVideoVO.loadVideo(currentPlId2, videoLoadedListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // isDanmuEnabled flips on every changeToLandscape and changeToPortrait, so here it means
        // landscape. In landscape, back only returns to portrait and the screen stays open.
        if (isDanmuEnabled) {
            changeToPortrait();
        } else {
            if (isNextScheduled) {
                // setResult keeps only the last call, so the 5022 result set below replaces this 1
                // when both apply.
                setResult(1);
            }
            //判断是否结束播放
            if (videoList != null && videoList.size() != 0) {
                // Marks the video as watched to the end for the caller only if it is not complete
                // yet and between 1 ms and 60000 ms remain. For example, with a duration of 600000
                // and a position of 550000, 50000 remain and 5022 is returned with module_id.
                // parseInt throws if is_complete is not numeric.
                if (Integer.parseInt(videoList.get(currentIndex).getIs_complete()) == 0 && videoview.getDuration() - videoview.getCurrentPosition() > 1 && videoview.getDuration() - videoview.getCurrentPosition() <= 60000) {
                    Intent intent = new Intent();
                    intent.putExtra("module_id", currentVideoId);
                    setResult(5022, intent);
                }
            }
            // An open face panel takes the back press first, so the screen finishes only when the
            // panel is already hidden.
            if (container.getVisibility() == View.VISIBLE) {
                commentInput.clearFocus();
                container.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onBitRateChange() {
        bitRateChanged = true;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The controller layout is rebuilt after every configuration change, including rotation.
        mediaController.resetControllerLayout();

    }


    @Override
    public void onDestroy() {
        // Pending handler posts are cleared so no queued runnable runs after the screen is gone.
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getBus().unRegister(this);
        ValueStore.remove(this, "APP_SHARE_KEY");
        // Paired with enable() in initView. The listener would otherwise keep receiving sensor
        // updates.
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
        downloadVideo(position, isDownloaded);
    }

    @Override
    public void onExerciseClick(int position) {
        VideoDetailBean.VideosBean vb = videoList.get(position);
        // A null question count counts as 0. A non-numeric count, or a non-numeric vid below,
        // throws NumberFormatException.
        int questionNum = vb.getQuestion_num() == null ? 0 : Integer.parseInt(vb.getQuestion_num());
        // The unfinished check comes first, so 0 questions with 0 completed falls through to -1
        // (no exercises).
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
                    // Cancelled before leaving. onActivityResult posts it again for request 5008.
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
        // Without a purchase only items whose isfree is "1" switch. Other taps are ignored without
        // a message.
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
        // Only a liked value of 0 sends a like. Any other value shows the already-liked notice.
        if (videoList.get(currentIndex).getLiked() == 0) {
            likeVideo(videoList.get(currentIndex).getVid());
        } else {
            Toast.makeText(mContext, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the views of the video list page, bound with ButterKnife from the inflated layout.
     */
    public class VideoListHolder {
        @BindView(R.id.lv_video)
        public ListView lvVideo;
        @BindView(R.id.iv_download_all)
        public ImageView ivDownloadAll;
        @BindView(R.id.tv_update_status)
        public TextView tvUpdateStatus;
        @BindView(R.id.tv_ep)
        public TextView tvEp;
        @BindView(R.id.tv_video_share)
        public IconTextView tvVideoShare;

        public VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
