package com.valrira.dhjy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.valrira.dhjy.R;

/**
 * The player's controls, laid over the video: play/pause and time, full screen, the bit rate, the
 * like and share buttons and, in landscape, a top bar with the title. The screen that holds it is
 * told of back, rotation, bit rate, like and share through the listeners below.
 */
public class MediaController extends PolyvBaseMediaController implements View.OnClickListener {

    public interface OnBitRateChangeListener {
        void onBitRateChange();
    }

    public interface OnLikeClickListener {
        void onLikeClick();
    }

    public interface OnShareListener {
        void onShare();
    }

    public interface OnBackClickListener {
        void backclick();
    }

    /**
     * onPortrait is told when the full-screen button is pressed in portrait, onLandscape when it is
     * pressed in landscape.
     */
    public interface OnBoardChangeListener {
        void onLandscape();

        void onPortrait();
    }

    private final View layoutTopLand;
    private final View layoutBottom;
    private final TextView tvTitleLand;
    private final TextView tvPlay;
    private final TextView tvTime;
    private final TextView tvBitrate;
    private final TextView tvLike;
    private final TextView tvDanmu;
    private OnBitRateChangeListener onBitRateChangeListener;
    private OnLikeClickListener onLikeClickListener;
    private OnShareListener onShareListener;
    private OnBackClickListener onBackClickListener;
    private OnBoardChangeListener onBoardChangeListener;
    private boolean landscape;
    private boolean shown = true;
    private int bitRate = 1;

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_media_controller, this, true);
        layoutTopLand = findViewById(R.id.layout_top_land);
        layoutBottom = findViewById(R.id.mc_bottom);
        tvTitleLand = (TextView) findViewById(R.id.mc_title_land);
        tvPlay = (TextView) findViewById(R.id.mc_play);
        tvTime = (TextView) findViewById(R.id.mc_time);
        tvBitrate = (TextView) findViewById(R.id.mc_bitrate);
        tvLike = (TextView) findViewById(R.id.mc_like);
        tvDanmu = (TextView) findViewById(R.id.mc_danmu);
        int[] clickable = {R.id.image_back, R.id.mc_back_land, R.id.mc_play, R.id.mc_fullscreen, R.id.mc_bitrate,
                R.id.mc_like, R.id.mc_share};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        tvBitrate.setText(BitRateEnum.getBitRateNameArray(bitRate)[bitRate - 1]);
        tvLike.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_back) {
            if (onBackClickListener != null) {
                onBackClickListener.backclick();
            }
        } else if (id == R.id.mc_back_land || id == R.id.mc_fullscreen) {
            if (onBoardChangeListener != null) {
                if (landscape) {
                    onBoardChangeListener.onLandscape();
                } else {
                    onBoardChangeListener.onPortrait();
                }
            }
        } else if (id == R.id.mc_play) {
            doPauseResume();
        } else if (id == R.id.mc_bitrate) {
            changeBitRate();
        } else if (id == R.id.mc_like) {
            if (onLikeClickListener != null) {
                onLikeClickListener.onLikeClick();
            }
        } else if (id == R.id.mc_share) {
            if (onShareListener != null) {
                onShareListener.onShare();
            }
        }
    }

    /**
     * Moves to the next definition (after the highest comes the lowest) and reloads the video at it.
     */
    private void changeBitRate() {
        String[] names = BitRateEnum.getBitRateNameArray(Integer.MAX_VALUE);
        bitRate = bitRate % names.length + 1;
        tvBitrate.setText(names[bitRate - 1]);
        if (onBitRateChangeListener != null) {
            onBitRateChangeListener.onBitRateChange();
        }
        if (mediaPlayer != null) {
            mediaPlayer.changeBitRate(bitRate);
        }
    }

    public void setOnBitRateChangeListener(OnBitRateChangeListener listener) {
        onBitRateChangeListener = listener;
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        onLikeClickListener = listener;
    }

    public void setOnShareListener(OnShareListener listener) {
        onShareListener = listener;
    }

    public void setonbackclickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener listener) {
        onBoardChangeListener = listener;
    }

    public void setCanShowDanmu(boolean canShow) {
        tvDanmu.setVisibility(canShow ? VISIBLE : GONE);
    }

    /**
     * Shows the like button (only where liking is allowed) with the count, marked when the user has
     * liked the video already.
     */
    public void setCanLikeVideo(boolean canLike, boolean liked, String likeNum) {
        tvLike.setVisibility(canLike ? VISIBLE : GONE);
        tvLike.setSelected(liked);
        tvLike.setText(likeNum);
    }

    /** The video has just been liked: shows the new count, marked. */
    public void setVideoLikedNum(String likeNum) {
        setCanLikeVideo(true, true, likeNum);
    }

    /** Called when the video is ready: the controls show its length and play state. */
    public void preparedView() {
        shown = true;
        applyLayout();
        updatePlayState();
    }

    public void doPauseResume() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        updatePlayState();
    }

    /** Hides shown controls and shows hidden ones; with alwaysShow they are shown either way. */
    public void toggleVisiblity(boolean alwaysShow) {
        shown = alwaysShow || !shown;
        applyLayout();
        updatePlayState();
    }

    public void changeToLandScape(String title) {
        landscape = true;
        tvTitleLand.setText(title);
        applyLayout();
    }

    public void changeToPortrait(String title) {
        landscape = false;
        tvTitleLand.setText(title);
        applyLayout();
    }

    /** Lays the controls out again for the current orientation, after a configuration change. */
    public void resetControllerLayout() {
        applyLayout();
        requestLayout();
    }

    private void applyLayout() {
        layoutBottom.setVisibility(shown ? VISIBLE : GONE);
        layoutTopLand.setVisibility(shown && landscape ? VISIBLE : GONE);
        findViewById(R.id.layout_top_port).setVisibility(shown && !landscape ? VISIBLE : GONE);
    }

    private void updatePlayState() {
        if (mediaPlayer == null) {
            return;
        }
        tvPlay.setText(mediaPlayer.isPlaying() ? R.string.mc_pause : R.string.mc_play);
        tvTime.setText(DateUtils.generateTime(mediaPlayer.getCurrentPosition() / 1000) + "/"
                + DateUtils.generateTime(mediaPlayer.getDuration() / 1000));
    }
}
