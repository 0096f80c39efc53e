/*
 * Plays a single video in a landscape-locked page with the screen kept on, using the app's
 * MediaController over a PolyvVideoView. initView configures both views, initData starts the video
 * by id, and bindListener makes the controller's back button and its onLandscape callback close
 * the page. Playback pauses in onPause, and the player is released in onDestroy.
 */
package com.valrira.dhjy.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.utils.MediaController;

/**
 * Plays one video ("pl_id", titled "title") full screen, in landscape. Back, or leaving full
 * screen, closes it.
 */
public class VideoFullActivity extends BaseActivity {
    private PolyvVideoView videoview;
    private MediaController mediaController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_full;
    }

    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoview = (PolyvVideoView) findViewById(R.id.videoview);
        mediaController = (MediaController) findViewById(R.id.polyv_player_media_controller);
        // The layout's progress view is handed to the player as its buffering indicator.
        videoview.setMediaBufferingIndicator(findViewById(R.id.layout_progress));
        mediaController.setCanShowDanmu(false);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        // The screencast-search and share buttons are hidden inside the controller.
        mediaController.findViewById(R.id.iv_screencast_search_land).setVisibility(View.GONE);
        mediaController.findViewById(R.id.mc_share).setVisibility(View.GONE);
        // Switches the controller to its landscape form, titled with the "title" extra, to match
        // the locked orientation.
        mediaController.changeToLandScape(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        // The "pl_id" extra is the video id; the bitrate passed is the number of
        // PolyvBitRate.ziDong.
        videoview.setVid(getIntent().getStringExtra("pl_id"), PolyvBitRate.ziDong.getNum());
    }

    @Override
    public void bindListener() {
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void backclick() {
                finish();
            }
        });
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onLandscape() {
                finish();
            }

            @Override
            public void onPortrait() {
            }
        });
        videoview.setOnGestureClickListener(new com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // Any gesture click toggles the controller; the start and end flags are not used.
                mediaController.toggleVisiblity(false);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoview.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; release(true) frees the player when the page closes.
        videoview.release(true);
    }
}
