/*
 * Shows one work with an author header, a praise or share button, two tabs holding a comparison
 * fragment and the original image, and a Polyv video player that appears only in landscape.
 * initView configures the player and starts an orientation sensor listener, bindListener wires the
 * player callbacks, and initData loads the work by the "cp_id" extra and fills the screen. For the
 * owner's work, a share card is filled so share() can snapshot it into a preview that leads to
 * posting to the square or sending the picture to WeChat. changeToLandscape and changeToPortrait
 * switch between the player and the normal layout.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvCharsAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.PraiseBean;
import com.valrira.dhjy.bean.WorksDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.ContrastFragment;
import com.valrira.dhjy.fragment.ImageFragment;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.ShareUtil;
import com.valrira.dhjy.utils.SimpleUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WorksDetailActivity extends BaseActivity{

    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.stl_tab)
    public SlidingTabLayout stlTab;
    @BindView(R.id.tv_rate)
    public TextView tvRate;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.img_avatar)
    public ImageView imgAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_zan)
    public TextView tvZan;

    /**
     * Both share dialogs are built on first use and reused on later clicks.
     */
    private AlertDialog shareDialog;
    private AlertDialog shareSelectDialog;
    private ImageView shareImage;
    private View shareView;
    private WorksDetailBean worksDetail;
    private ContrastFragment contrastFragment;
    /**
     * True while the video player is shown in landscape; onBackPressed reads it to leave the
     * player instead of the activity.
     */
    private boolean isLandscape;
    private OrientationEventListener orientationListener;
    /**
     * Landscape side last derived from the sensor angle; its default 0 equals
     * SCREEN_ORIENTATION_LANDSCAPE until a reading arrives.
     */
    private int targetOrientation;
    /**
     * Orientation last requested, compared with targetOrientation so the listener requests a
     * change only when the side flips.
     */
    private int lastOrientation;
    /**
     * Id sent to the share and praise calls, set from the loaded detail rather than from the
     * intent.
     */
    private String worksId;


    /**
     * 转横屏
     */
    public void changeToLandscape(String vid, int position) {
        // Recording the requested value here stops the sensor listener from requesting the same
        // orientation again right after the switch.
        lastOrientation=targetOrientation;
        isLandscape = true;
        // Uses whichever side the sensor last reported, so the video opens the right way up for
        // how the device is held.
        setRequestedOrientation(targetOrientation);
        layoutVideo.setVisibility(View.VISIBLE);
        // The video is loaded by vid at the liuChang bit rate and then moved to the caller's
        // position.
        videoview.setVid(vid, PolyvBitRate.liuChang.getNum());
        videoview.seekTo(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_works_detail;
    }

    /**
     * 填充分享视图
     */
    private void fillShareView() {
        // The share card is part of the activity layout; it is filled only for the owner's work
        // and is later captured as a bitmap by share and by the WeChat options.
        shareView = findViewById(R.id.rl_share);
        ImageView imgAvatar = (ImageView) shareView.findViewById(R.id.img_avatar_share);//头像
        Glide.with(mContext).load(worksDetail.getUser().getAvatar()).into(imgAvatar);
        ImageView imgQrcode = (ImageView) shareView.findViewById(R.id.img_qrcode);//二维码
        Glide.with(mContext).load(worksDetail.getQrcode_img()).placeholder(R.mipmap.ai_qrcode).error(R.mipmap.ai_qrcode).into(imgQrcode);
        TextView tvName = (TextView) shareView.findViewById(R.id.tv_name_share);//昵称
        tvName.setText(worksDetail.getUser().getName());
        TextView tvScore = (TextView) shareView.findViewById(R.id.tv_score_share);//得分
        tvScore.setText(worksDetail.getAi_points());
        TextView tvPercent = (TextView) shareView.findViewById(R.id.tv_percent);//得分比例
        tvPercent.setText(worksDetail.getDefeat());
        TextView tvChars = (TextView) shareView.findViewById(R.id.tv_chars);//参与评测字
        tvChars.setText("评测字：" + worksDetail.getChars());

        RecyclerView rvChars = (RecyclerView) shareView.findViewById(R.id.rv_chars);//各字得分rv
        try {
            ArrayList<JSONObject> arrayList = new ArrayList<>();
            // The singles object is serialized with Gson and reparsed so its entries can be walked
            // by key, with each value cast to a JSON object. For example, two keys with getCols()
            // of 3 give a list of two objects shown in one row of three columns.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(worksDetail.getSingles()));
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                arrayList.add((JSONObject) jsonObject.get((String) object));
            }
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, worksDetail.getCols(), LinearLayoutManager.VERTICAL, false);
            rvChars.setLayoutManager(layoutManager);
            rvChars.setAdapter(new RvCharsAdapter(mContext,arrayList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示分享选择弹窗
     */
    private void showShareSelectDialog() {
        // The dialog and its three listeners are built once; later calls only show it again.
        if (shareSelectDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.alertdialog_works_share_select, null, false);
            dialogView.findViewById(R.id.layout_square).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadWindow("正在加载...");
                    // Posting to the square goes through the API with worksId. Success and failure
                    // both close the loading window and the dialog, and failure shows the server
                    // message.
                    mAPIService.share(worksId).enqueue(new HttpCallback<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                            ToastUtils.showToast(mContext,"分享成功",Toast.LENGTH_SHORT);
                            hideLoadWindow();
                            shareSelectDialog.dismiss();
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.showToast(mContext,message,Toast.LENGTH_SHORT);
                            hideLoadWindow();
                            shareSelectDialog.dismiss();
                        }
                    });
                }
            });

            dialogView.findViewById(R.id.layout_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each WeChat option captures the share card at click time, so the picture
                    // matches the card's current content. The two options differ only in the
                    // seventh argument and the analytics event name.
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    ShareUtil.sharePicToWeChat(WorksDetailActivity.this, null, null, 0, bitmap, null, 1, 5);
                    MobclickAgent.onEvent(mContext, "微信分享");
                    shareSelectDialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.layout_moment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
                    ShareUtil.sharePicToWeChat(WorksDetailActivity.this, null, null, 0, bitmap, null, 0, 5);
                    MobclickAgent.onEvent(mContext, "朋友圈分享");
                    shareSelectDialog.dismiss();
                }
            });

            // The builder chain ends with show, whose returned dialog is kept in the field for
            // reuse.
            shareSelectDialog = new MyDailogBuilder(mContext)
                    .setCustomView(dialogView, true)
                    .setWidth(1)
                    .setCancelable(true)
                    .create()
                    .show();

        } else {
            shareSelectDialog.show();
        }
    }

    @Override
    public void initData() {
        // The intent id lives in this local only for the request, and a missing extra gives 0; the
        // field is filled from the response instead.
        int worksId=getIntent().getIntExtra("cp_id",0);
        showLoadWindow("请稍后");
        mAPIService.getWorksDetail(worksId).enqueue(new HttpCallback<BaseResponse<WorksDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<WorksDetailBean>> call, BaseResponse<WorksDetailBean> response) {
                // Views are filled only if the activity is not finishing, so a late response does
                // not update a screen that is closing. The loading window is hidden either way.
                if (!isFinishing()){
                    worksDetail=response.getData();
                    WorksDetailActivity.this.worksId=worksDetail.getId();
                    WorksDetailBean.UserBean userBean=worksDetail.getUser();
                    //填充头像、昵称、本次评分、占比、赞数、分享布局
                    Glide.with(mContext).load(userBean.getAvatar()).into(imgAvatar);
                    tvName.setText(userBean.getName());
                    tvScore.setText(worksDetail.getAi_points());
                    tvRate.setText(worksDetail.getRate());
                    tvZan.setText(worksDetail.getPraise_amount()+"");
                    // is_praised of 1 gives the pink style and any other value the grey one; zan
                    // applies the same rule to its responses.
                    if (worksDetail.getIs_praised()==1){
                        tvZan.setTextColor(Color.parseColor("#FF5E62"));
                        tvZan.setBackgroundResource(R.mipmap.works_zanpink);
                    }else {
                        tvZan.setTextColor(Color.parseColor("#999999"));
                        tvZan.setBackgroundResource(R.mipmap.works_zangrey);
                    }
                    // Owners get the share button and never the praise button, and only their
                    // share card is filled, which share relies on when it captures shareView.
                    if (worksDetail.getIs_mine()==1){
                        tvShare.setVisibility(View.VISIBLE);
                        tvZan.setVisibility(View.GONE);
                        fillShareView();
                    }else {
                        tvShare.setVisibility(View.GONE);
                        tvZan.setVisibility(View.VISIBLE);
                    }
                    //填充ViewPager
                    ArrayList<Fragment> mFragments = new ArrayList<>();
                    // contrastFragment is kept in a field because changeToPortrait later hands it
                    // the playback position.
                    contrastFragment = new ContrastFragment();
                    contrastFragment.setData(worksDetail);
                    mFragments.add(contrastFragment);
                    ImageFragment imageFragment = new ImageFragment();
                    imageFragment.setData(worksDetail.getPic_url());
                    mFragments.add(imageFragment);

                    // Titles pair with fragments by index, so the comparison tab comes first and
                    // the original picture second.
                    stlTab.setViewPager(vpContent, new String[]{"对比图", "原图"}, WorksDetailActivity.this, mFragments);
                }
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String message) {
                hideLoadWindow();
            }
        });

    }

    @Override
    public void initView() {

        // The player uses the progress layout as its buffering indicator and the bound
        // MediaController for its controls, with gestures and auto-continue turned on.
        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setCanShowDanmu(false);//禁用弹幕
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
        // Screencast buttons in both controller layouts and the controller's own back button are
        // hidden.
        mediaController.findViewById(R.id.iv_screencast_search).setVisibility(View.GONE);
        mediaController.findViewById(R.id.iv_screencast_search_land).setVisibility(View.GONE);
        mediaController.findViewById(R.id.image_back).setVisibility(View.GONE);

        orientationListener = new OrientationEventListener(mContext) {//注册旋转方向监听者
            @Override
            public void onOrientationChanged(int i) {
                // Angles strictly between 45 and 135 select reverse landscape, and angles strictly
                // between 225 and 315 select normal landscape. Other readings, including the
                // unknown value reported when the device lies flat, keep the previous choice. For
                // example, 100 gives reverse landscape and 270 gives landscape.
                if (i > 45 && i < 135) {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (i > 225 && i < 315) {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // The listener follows the device only while the screen is already landscape, so a
                // portrait screen is never rotated from here. Comparing with lastOrientation
                // avoids requesting the same orientation on every reading.
                if (WorksDetailActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//当是横屏时才执行
                    if (lastOrientation!=targetOrientation){
                        lastOrientation = targetOrientation;
                        WorksDetailActivity.this.setRequestedOrientation(targetOrientation);//锁定横屏模式为正向或反向
                    }
                }
            }
        };
        // The sensor listener stays enabled until onDestroy disables it.
        orientationListener.enable();
    }

    /**
     * 转竖屏
     */
    public void changeToPortrait() {
        isLandscape = false;
        // The video is paused before its position is read and passed to contrastFragment, so the
        // handed-over position is where landscape playback stopped.
        videoview.pause();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        layoutVideo.setVisibility(View.GONE);
        contrastFragment.changeToPortrait(videoview.getCurrentPosition());
    }

    @Override
    protected void onDestroy() {
        // Disabling the listener first stops sensor callbacks from requesting orientations on a
        // destroyed activity.
        orientationListener.disable();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to the portrait layout instead of closing the activity.
        if (isLandscape) {
            changeToPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void bindListener() {
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // A tap on the video toggles the controller only when NetworkUtil reports a type
                // other than -1; with -1 it shows a no-connection toast instead.
                if (NetworkUtil.getNetworkType(mContext) != -1) {
                    mediaController.toggleVisiblity(false);
                } else if (NetworkUtil.getNetworkType(mContext) == -1) {
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {
            }

            @Override
            public void onLandscape() {
                // The controller's landscape callback leads back to portrait by the same path as
                // the back key, while onPortrait does nothing.
                changeToPortrait();
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
            }
        });
    }

    /**
     * 分享按钮点击
     */
    @OnClick(R.id.tv_share)
    public void share() {
        // The card is captured on every click before the dialog is created or reused, so a
        // reopened preview shows a fresh snapshot rather than the first one.
        final Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
        if (shareDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View dialogView = inflater.inflate(R.layout.alertdialog_works_share, null, false);
            shareImage = (ImageView) dialogView.findViewById(R.id.img_share);
            shareImage.setImageBitmap(bitmap);
            // Confirming in the preview opens the share select dialog and then closes the preview.
            dialogView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WorksDetailActivity.this.showShareSelectDialog();
                    shareDialog.dismiss();
                }
            });

            shareDialog = new MyDailogBuilder(mContext)
                    .setCustomView(dialogView, true)
                    .setWidth(0.6f)
                    .setCancelable(true)
                    .create()
                    .show();

        } else {
            // On reuse only the image is swapped for the new snapshot before the same dialog is
            // shown again.
            shareImage.setImageBitmap(bitmap);
            shareDialog.show();
        }
    }

    /**
     * 赞点击
     */
    @OnClick(R.id.tv_zan)
    public void zan(){
        // The server returns the new praise count and state, so the button is redrawn from the
        // response rather than toggled locally, using the same styling rule as initData.
        mAPIService.praise(worksId).enqueue(new HttpCallback<BaseResponse<PraiseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PraiseBean>> call, BaseResponse<PraiseBean> response) {
                PraiseBean bean=response.getData();
                tvZan.setText(bean.getPraise_amount()+"");
                if (bean.getIs_praised()==1){
                    tvZan.setTextColor(Color.parseColor("#FF5E62"));
                    tvZan.setBackgroundResource(R.mipmap.works_zanpink);
                }else {
                    tvZan.setTextColor(Color.parseColor("#999999"));
                    tvZan.setBackgroundResource(R.mipmap.works_zangrey);
                }
            }

            // Errors are ignored, leaving the button as it was.
            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
