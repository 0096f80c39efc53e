package com.valrira.dhjy.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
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

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.PolyvPlayerDanmuFragment;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.StringUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import permissions.dispatcher.RuntimePermissions;
import retrofit2.Call;

@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout
        .OnLoadMoreListener, RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener,
        MediaController.OnLikeClickListener, MediaController.OnShareListener, VideoDetailListAdapter
        .OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener, VideoDetailListAdapter
        .OnItemClickListener,
        EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener,
        PolyvScreencastStatusLayout.OnLandChangeListener,
        PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    private String courseDesc;
    private OrientationEventListener orientationListener;
    private ViewPager viewPager;
    private int screenWidth;
    private int exerciseTotal;
    private int screenHeight;
    private NetWorkStateChangeReceiver networkReceiver;
    private int videoHeight;
    private float aspectRatio;
    private PolyvPlayerDanmuFragment danmuFragment;
    private List<VideoDetailBean.VideosBean> videoList;
    private List<VideoCommentBeanNew.DataBean> hotCommentList;
    private List<View> pageViews;
    private int downloadIndex;
    private String courseId;
    private String videoId;
    private String picUrl;
    private boolean bought;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    private AlertDialog bitrateDialog;
    private ImageView imageView;
    public VideoListHolder videoListHolder;
    @BindView(R.id.layout_btn)
    public LinearLayout layoutBtn;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.ll_video_container)
    public LinearLayout llVideoContainer;
    @BindView(R.id.ll_yprice_container)
    public LinearLayout llYpriceContainer;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    private Notification downloadNotification;
    private List<RecycleVideoIndexAdapter.VideoIndexData> videoIndexList;
    private TextView titleText;
    @BindView(R.id.rl_next_video)
    public RelativeLayout rlNextVideo;
    private AlwaysMarqueeTextView marqueeTextView;
    private FrameLayout frameContainer;
    @BindView(R.id.tv_now_price)
    public TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_old_price_line)
    public TextView tvOldPriceLine;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    @BindView(R.id.tv_waite_time)
    public TextView tvWaiteTime;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.vp_container)
    public ViewPager vpContainer;
    private CanRefreshLayout refreshLayout;
    private String downloadDir;
    private ListView commentListView;
    private String courseName;
    private String downloadPlId;
    private EditText commentInput;
    private int pageIndex;
    private boolean isDanmuEnabled = false;
    private String lastVid = "-1";
    private boolean downloadRequested = false;
    private boolean bitRateChanged = false;
    private boolean isDanmuShown = false;

    /**
     * Loads course detail for courseId and videoId, then fills the catalog, the index strip and
     * either the player (bought) or the purchase bar (not bought). The load window is hidden at
     * the end of onSuccess or in onError.
     */
    private void loadVideoDetail() {
        showLoadWindow("正在加载中...");
        mAPIService.getVideoDeatailData(courseId, videoId).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>> () {
            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                final VideoDetailBean data = response.getData();
                // Appends to the existing list rather than replacing it, so the list must be empty
                // before the first load.
                getVideoList(VideoDetailActivity.this).addAll(data.getVideos());
                setCourseTitle(VideoDetailActivity.this, data.getTitle());

                setPicUrl(VideoDetailActivity.this, data.getPic_url());

                int isBuy = data.getIs_buy();
                // Only is_buy == 1 counts as bought; any other value takes the preview path with
                // index 0.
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
                        // The loop has no break, so if several videos share the target vid the
                        // last match wins. If none matches, the playing index keeps its earlier
                        // value. Null datelines are set to "" here, but only on this path.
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
                        // last_study is used unchecked as the playing index; it must be a valid
                        // position in the video list because get() uses it below.
                        setPlayingIndex(VideoDetailActivity.this, data.getLast_study());
                    }
                } else {
                    setBought(VideoDetailActivity.this, false);
                    setPlayingIndex(VideoDetailActivity.this, 0);
                }
                //绑定课程信息
                bindCourseInfo(VideoDetailActivity.this, data, isBuy);
                int videoNum;
                if (data.getVideo_num() == null) {
                    videoNum = 0;
                } else {
                    // A non-null count must be a plain decimal integer string, otherwise parseInt
                    // throws NumberFormatException and the rest of the UI is not filled.
                    videoNum = Integer.parseInt(data.getVideo_num());
                }
                int totalVideoNum;
                if (data.getTotal_video_num() == null) {
                    totalVideoNum = 0;
                } else {
                    totalVideoNum = Integer.parseInt(data.getTotal_video_num());
                }
                // epNum is the smaller of the two counts and maxNum the larger. For example,
                // video_num "12" and total "20" show "12集（更新中）"; equal counts show "（已全部更新）".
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
                // The click listener reads isBought and the exercise counts when tapped, not when
                // attached, so it sees values set later in this callback.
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
                                // is done, the tap goes to handleCourseSelection instead. The
                                // exercise id must parse as an integer for the "vid" extra. 5008
                                // is the request code for the result.
                                if (getDoneExerciseNum(VideoDetailActivity.this)
                                        < getExerciseQuestionNum(VideoDetailActivity.this)) {
                                    //停止进度回调后进入综合练习
                                    getHandler(VideoDetailActivity.this)
                                            .removeCallbacks(getProgressRunnable(VideoDetailActivity.this));
                                    Intent intent = new Intent(mContext, ExerciseOnlineActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("vid", Integer.parseInt(getExerciseId(VideoDetailActivity.this)));
                                    bundle.putString("from", "课程");
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 5008);
                                } else {
                                    handleCourseSelection(VideoDetailActivity.this,
                                            getExerciseId(VideoDetailActivity.this));
                                }
                            } else {
                                Toast.makeText(mContext, "您尚未购买此课程，不能进行综合练习", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    setExerciseId(VideoDetailActivity.this, data.getExercise().getId());
                    // The footer is added only when the exercise has an id; with a null id, the
                    // counts stay unset and no footer appears.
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
                // Set before the index strip is built so the detail list renders with the right
                // purchase state.
                getDetailListAdapter(VideoDetailActivity.this).setIsBuy(isBought(VideoDetailActivity.this));
                int videoCount = getVideoList(VideoDetailActivity.this).size();

                // Labels are 1-based and zero-padded below ten: i = 1 gives "01", i = 10 gives
                // "10", i = 123 gives "123". When bought, the selected entry is the one whose
                // zero-based position equals the playing index; otherwise it is the first.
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

                if (isBought(VideoDetailActivity.this)) {
                    getCourseIntroLayout(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                    layoutBtn.setVisibility(View.GONE);
                    // Needs a valid playing index; a value outside the list throws
                    // IndexOutOfBoundsException.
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
                    // Exercise state is 1 while answered < question count, -1 when the video has
                    // no questions, and 0 when all are answered. For example, 3 of 5 gives 1, 5 of
                    // 5 gives 0, and null or "0" gives -1.
                    if (vBean.getComplete_question() < questionNum) {
                        setExerciseState(VideoDetailActivity.this, 1);
                    } else {
                        if (questionNum == 0) {
                            setExerciseState(VideoDetailActivity.this, -1);
                        } else {
                            setExerciseState(VideoDetailActivity.this, 0);
                        }
                    }
                    setCoverImage(VideoDetailActivity.this, vBean.getImg());
                    // Keeps the list highlight on the same video the player will start.
                    getDetailListAdapter(VideoDetailActivity.this).setSelectionId(getPlayingIndex(VideoDetailActivity.this));
                    // Only liked == 1 marks the video as liked.
                    mediaController.setCanLikeVideo(isBought(VideoDetailActivity.this), vBean.getLiked() == 1 ? true : false, vBean
                            .getLike());
                } else {
                    getCourseIntroLayout(VideoDetailActivity.this).setVisibility(View.GONE);
                    getDetailListAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                    MobclickAgent.onEvent(mContext, "videodetail_nobuy");
                    layoutBtn.setVisibility(View.VISIBLE);
                    // in_cart == 0 means not in cart. Any other value marks it in the cart and
                    // changes the button text; the text is not reset on the other branch.
                    if (data.getIn_cart() == 0) {
                        setInCart(VideoDetailActivity.this, false);
                    } else {
                        setInCart(VideoDetailActivity.this, true);
                        btnAddcart.setText("前往购物车");
                    }
                    tvNowPrice.setText(data.getPrice());
                    tvOldPrice.setText(data.getYprice());
                    // The strike-through line is made 2 px wider than the old-price container so
                    // it covers the whole price.
                    tvOldPriceLine.setWidth(StringUtils.getViewWidth(llYpriceContainer) + 2);
                    // Without a trial video the pl_id keeps whatever value it had before.
                    if (data.getTry_video() != null) {
                        setCurrentPlId(VideoDetailActivity.this, data.getTry_video().getPl_id());
                    }
                    setCurrentVideoTitle(VideoDetailActivity.this, data.getTitle());
                    tvVideoName.setText("即将播放 : " + "预览视频");
                    // The preview path reads the first video, so the video list must not be empty
                    // here.
                    setCoverImage(VideoDetailActivity.this,
                            ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(0)).getImg());
                    mediaController.setCanLikeVideo(isBought(VideoDetailActivity.this), false, "0");
                    setCurrentVid(VideoDetailActivity.this,
                            ((VideoDetailBean.VideosBean) getVideoList(VideoDetailActivity.this).get(0)).getVid());
                }
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The static accessors let code outside the activity reach its private fields through an
     * instance.
     */
    public static String getPicUrl(VideoDetailActivity videoDetailActivity) {
        return videoDetailActivity.picUrl;
    }

    public static List getComments(VideoDetailActivity videoDetailActivity) {
        return videoDetailActivity.hotCommentList;
    }

    /**
     * Only bought courses may download. Exercise downloads skip the network and download-path
     * checks; video downloads need a download directory.
     */
    private void downloadVideo(int pos, boolean isExercise) {
        // Recorded before any check, so the flag changes even when the download is refused.
        downloadRequested = isExercise;
        if (bought) {
            if (isExercise) {
                startDownload();
            } else if (downloadDir != null) {//下载视频
                // Type 1 loads immediately and -1 only shows the no-network toast. Any other type
                // loads only when CARD_NET_SWITCH is on; otherwise a dialog offers the settings
                // screen, with request code 39.
                int type = NetworkUtil.GetNetype(mContext);
                boolean isCardNetSwitchChecked = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
                String polyvPid = videoList.get(pos).getPl_id();
                // Stored before the network switch, so these fields hold the last requested video
                // even when nothing is loaded.
                downloadPlId = polyvPid;
                downloadIndex = pos;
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

    /**
     * Returns the value it stored, so a call can also serve as an expression.
     */
    public static String setPicUrl(VideoDetailActivity videoDetailActivity, String picUrl) {
        videoDetailActivity.picUrl = picUrl;
        return picUrl;
    }

    public static VideoDetailNormalDiscussAdapter getDiscussAdapter(VideoDetailActivity videoDetailActivity) {
        return videoDetailActivity.normalDiscussAdapter;
    }

    @SuppressLint("NewApi")
    private void initVideoView() {
        //屏幕的宽度来设定视频view的宽度，通过宽度和16：9的比例来计算出高度
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        // The 9f keeps this a float division; 16 / 9 in ints would give 1.
        float ratio = 16 / 9f;
        aspectRatio = ratio;
        // Rounds up so the view is never shorter than 16:9. For example, a width of 1080 gives
        // 1080 / 1.777… = 607.5, which becomes 608.
        videoHeight = (int) Math.ceil(screenWidth / aspectRatio);
        layoutVideo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, videoHeight));
        //设置弹幕view
        initDanmuFragment();
        //设置缓冲时显示的进度视图
        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setOnShareListener(VideoDetailActivity.this);
        // Listeners are attached before the controller is handed to the video view, so they are in
        // place when playback controls first appear.
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(VideoDetailActivity.this);
        mediaController.setCanShowDanmu(false);//一开始是需要隐藏掉弹幕按钮的
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        //开启预加载功能,并设置预加载时长
        videoview.setOpenPreload(true, 2);
        //开启自动续播
        videoview.setAutoContinue(true);


    }


}
