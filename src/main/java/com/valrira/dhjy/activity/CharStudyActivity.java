/*
 * Shows one character's study page: a video player in a 16:9 box, a price and buy bar, a related
 * course card and a course list. initData asks the API about the character named in the intent's
 * "word" extra. The response sets wordId, which buyChar needs before it can submit an order, and
 * unlocks the video when the character is bought. Full screen is toggled through changeToLandscape
 * and changeToPortrait, which share isFullScreen, currentOrientation and the stored portrait size.
 * An orientation listener keeps landscape matched to how the device is held.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.CharCoursesAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.bean.WordDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.valrira.dhjy.view.TopBar;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

import retrofit2.Call;

public class CharStudyActivity extends BaseActivity {
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.tb)
    public TopBar tb;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_buy_char)
    public TextView tvBuyChar;
    @BindView(R.id.ll_buy_word)
    public LinearLayout llBuyWord;
    @BindView(R.id.tv_not_buy)
    public TextView tvNotBuy;
    @BindView(R.id.img_course)
    public ImageView imgCourse;
    @BindView(R.id.tv_course_title)
    public TextView tvCourseTitle;
    @BindView(R.id.tv_contains)
    public TextView tvContains;
    @BindView(R.id.tv_course_buy)
    public TextView tvCourseBuy;
    @BindView(R.id.rv_courses)
    public RecyclerView rvCourses;

    /**
     * Enabled in initView and disabled in onDestroy.
     */
    private OrientationEventListener orientationListener;
    /**
     * Portrait size of the video box: computed once in initView and restored by changeToPortrait.
     */
    private int screenWidth;
    private int videoHeight;
    /**
     * Landscape side chosen from the last sensor reading. It starts at 0, the value of
     * SCREEN_ORIENTATION_LANDSCAPE, so normal landscape is used until the device is tilted.
     */
    private int landscapeOrientation;
    /**
     * Last landscape side actually requested. It is compared with landscapeOrientation so the same
     * request is not repeated.
     */
    private int currentOrientation;

    /**
     * Flipped by both changeToLandscape and changeToPortrait. While it is true, back returns to
     * portrait instead of closing the page.
     */
    private boolean isFullScreen;
    /**
     * Null until the detail request succeeds.
     */
    private String wordId;

    private CharCoursesAdapter charCoursesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_char_study;
    }

    @Override
    public void initView() {
        // 使用自定义状态栏
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);

        // 获得屏幕宽度，并设置播放器布局的宽高
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        // Height for a 16:9 box: a width of 1080 gives about 607.5, which is rounded up to 608.
        videoHeight = (int) Math.ceil(screenWidth / 1.77777778f);
        ViewGroup.LayoutParams layoutParams = layoutVideo.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = videoHeight;
        layoutVideo.setLayoutParams(layoutParams);

        // 设置缓冲提示视图
        videoview.setMediaBufferingIndicator(layoutProgress);
        // 隐藏弹幕按钮
        mediaController.setCanShowDanmu(false);
        // 开启手势识别
        videoview.setNeedGestureDetector(true);
        // 设置视频控制器
        videoview.setMediaController(mediaController);
        // 开启预加载
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);

        //隐藏投屏按钮和返回按钮
        mediaController.findViewById(R.id.iv_screencast_search).setVisibility(View.GONE);
        mediaController.findViewById(R.id.iv_screencast_search_land).setVisibility(View.GONE);
        mediaController.findViewById(R.id.image_back).setVisibility(View.GONE);
        // 监听屏幕方向变化
        orientationListener = new OrientationEventListener(mContext) {
            // Readings are degrees from 0 to 359, or -1 when unknown. A reading of 46 to 134 picks
            // reverse landscape and 226 to 314 picks normal landscape. Others, such as 0 or 180,
            // keep the previous choice; for example, a reading of 90 selects reverse landscape.
            @Override
            public void onOrientationChanged(int orientation) {
                // 屏幕顺时针旋转更改横屏方向
                if (orientation > 45 && orientation < 135) {
                    landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation > 225 && orientation < 315) {// 屏幕逆时针旋转更改横屏方向
                    landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // A request is made only while the activity is already in landscape, so tilting in
                // portrait never enters full screen; it only updates which side to use later.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (currentOrientation != landscapeOrientation) {
                        currentOrientation = landscapeOrientation;
                        setRequestedOrientation(landscapeOrientation);
                    }
                }
            }
        };
        // Readings are delivered to the listener from now until disable in onDestroy.
        orientationListener.enable();

        rvCourses.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; initData fills it through upData when the detail arrives.
        charCoursesAdapter = new CharCoursesAdapter(mContext, null);
        rvCourses.setAdapter(charCoursesAdapter);
    }


    @Override
    public void initData() {
        // The character comes from the launching intent and serves both as the title and as the
        // API query.
        String word = getIntent().getStringExtra("word");
        tb.setTitle(word);
        showLoadWindow("加载中...");
        mAPIService.getWordDetail(word).enqueue(new HttpCallback<BaseResponse<WordDetailBean>>() {
            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<WordDetailBean>> call, BaseResponse<WordDetailBean> response) {
                WordDetailBean data = response.getData();
                WordDetailBean.WordBean wordBean = data.getWord();
                // Stored for buyChar, whose order request needs it.
                wordId = data.getWord().getId();
                tvPrice.setText(String.valueOf(wordBean.getPrice()));
                // Only when is_buy is 1 does the player get the video id, at the liuChang bit
                // rate, and the buy bar is hidden. Otherwise the player has no video and the price
                // bar stays.
                if (wordBean.getIs_buy() == 1) {
                    tvNotBuy.setVisibility(View.GONE);
                    videoview.setVid(wordBean.getPl_id(), PolyvBitRate.liuChang.getNum());
                    llBuyWord.setVisibility(View.GONE);
                }
                WordDetailBean.CourseBean course = data.getCourse();
                Glide.with(mContext).load(course.getPic_url()).into(imgCourse);
                tvCourseTitle.setText(course.getTitle());
                tvContains.setText("包含" + word + "字");
                // The button label depends on whether the course is bought, but a click opens the
                // course detail either way.
                if (course.getIs_buy() == 1) {
                    tvCourseBuy.setText("去学习");
                } else {
                    tvCourseBuy.setText("购买");
                }
                tvCourseBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // A course mid of "7" opens SyncCourseDetailActivity and any other value
                        // opens VideoDetailActivity; both receive the course id under "cid".
                        if (course.getMid().equals("7")) {
                            intent = new Intent(mContext, SyncCourseDetailActivity.class);
                        } else {
                            intent = new Intent(mContext, VideoDetailActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", course.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // course_rels fills the list, replacing the adapter's empty start.
                charCoursesAdapter.upData(data.getCourse_rels());

                hideLoadWindow();
            }
        });
    }

    @Override
    public void bindListener() {
        // 监听点击手势，切换mediaController的显示
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            // A tap toggles the controller only when NetworkUtil reports a type other than -1; for
            // -1 a toast is shown instead.
            @Override
            public void callback(boolean start, boolean end) {
                // 判断有无网络
                if (NetworkUtil.getNetworkType(mContext) != -1) {
                    mediaController.toggleVisiblity(false);
                } else if (NetworkUtil.getNetworkType(mContext) == -1) {
                    // 判断网络
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Wired crosswise: the controller's onLandscape runs changeToPortrait, and its onPortrait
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

        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
            }
        });
    }

    @OnClick(R.id.tv_buy_char)
    public void buyChar() {
        // wordId is still null before the detail response arrives, so a tap at that point does
        // nothing.
        if (wordId == null) {
            return;
        }
        showLoadWindow("请稍后");
        // Submits an order for this character alone, with the first two arguments as empty
        // strings. The returned order id goes to ConfirmOrderActivity as "id" with type
        // "onDemand", which is started for a result with request code 0.
        mAPIService.postSubmitOrder("", "", wordId).enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(response.getData().getId()));
                bundle.putString("type", "onDemand");
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                hideLoadWindow();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5019 re-runs initData's request, so is_buy and the video are read from
        // the server again.
        if (resultCode == 5019) {
            initData();
        }
    }
    public void changeToLandscape() {
        // Uses the sensor-chosen side and records it, so the orientation listener does not request
        // the same value again.
        currentOrientation = landscapeOrientation;
        isFullScreen = !isFullScreen;
        setRequestedOrientation(currentOrientation);
        mediaController.changeToLandScape("");
        mediaController.findViewById(R.id.layout_top_land).setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = layoutVideo.getLayoutParams();
        // The video container fills the screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutVideo.setLayoutParams(layoutParams);
        tb.setVisibility(View.GONE);
        // Black status bar to match the full-screen video; changeToPortrait restores white.
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
    }

    public void changeToPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = !isFullScreen;
        ViewGroup.LayoutParams layoutParams = layoutVideo.getLayoutParams();
        // Restores the portrait size saved in initView instead of computing it again.
        layoutParams.width = screenWidth;
        layoutParams.height = videoHeight;
        layoutVideo.setLayoutParams(layoutParams);
        tb.setVisibility(View.VISIBLE);
        // 使用自定义状态栏
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
    }


    @Override
    public void onBackPressed() {
        // While in full screen, back leaves full screen instead of finishing the activity.
        if (isFullScreen) {
            changeToPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops sensor readings so the listener no longer calls setRequestedOrientation after the
        // activity is destroyed.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDestroy();
    }
}
