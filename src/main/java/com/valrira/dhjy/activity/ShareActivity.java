/*
 * Base activity for screens that pop up a share card: a quiz-result card, a ranking card or a
 * QR-code card. Each show method inflates its layout and binds it through a view holder extending
 * ShareLayoutViewHolder. It then fills the card, forces the card's RelativeLayout to a fixed 290 x
 * 350 dp size for capture, shows the AlertDialog and hands the holder to bindShareClicks. Each
 * platform button snapshots the card into a bitmap, passes it to ShareUtil, logs a Umeng event and
 * dismisses the dialog. The QR path needs getQrCodeAndShow to fetch and store shareUrl before the
 * dialog encodes it, and share results come back through onActivityResult.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ExcersizeResultBean;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.bean.RankBean;
import com.valrira.dhjy.bean.ShareUrlBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.ShareUtil;
import com.valrira.dhjy.utils.ZXingUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.google.zxing.WriterException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;

public abstract class ShareActivity extends BaseActivity {
    /**
     * Header picture of the QR-code card; Glide loads it each time that dialog opens. The setting
     * "dhjy.assets.address" points it at another host (ConstantData.assetsAddress).
     */
    private final String SHARE_IMG_URL = ConstantData.assetsAddress("https://assets.share-demo.example/") + "img/mobile/app_share_img.png";
    /**
     * Static entry that lets callers holding a ShareActivity open the private QR-code dialog;
     * getQrCodeAndShow uses it once shareUrl has been fetched.
     */
    public static void openQrCodeDialog(ShareActivity shareActivity, Context context) {
        shareActivity.showQrCodeDialog(context);
    }

    /**
     * Wires the five platform buttons that every card has. Each handler snapshots shareContentRl
     * into a bitmap, hands it to ShareUtil together with null and constant arguments, records a
     * Umeng event named after the platform, and dismisses the dialog. The loading window shown in
     * these handlers is not hidden here; onPause hides it once the activity is paused.
     */
    private void bindShareClicks(ShareLayoutViewHolder shareLayoutViewHolder, AlertDialog shareDialog, RelativeLayout shareContentRl) {
        //qq分享截图
        shareLayoutViewHolder.layoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                // The bitmap is taken before dismiss(), so the card still has the size fixed by
                // the measure and layout step of the calling show method.
                Bitmap bitmap = mImageManager.getBitmapFromView(shareContentRl);
                // QQ and Qzone go through the same sharePicToQQ call and differ only in the 1 or 0
                // passed as the seventh argument.
                ShareUtil.sharePicToQQ(ShareActivity.this, null, null, 0,
                        bitmap, null, 1, 5);
                MobclickAgent.onEvent(mContext, "QQ分享");
                shareDialog.dismiss();
            }
        });
        //qq空间分享截图
        shareLayoutViewHolder.layoutQonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                Bitmap bitmap = mImageManager.getBitmapFromView(shareContentRl);
                ShareUtil.sharePicToQQ(ShareActivity.this, null, null, 0,
                        bitmap, null, 0, 5);
                MobclickAgent.onEvent(mContext, "QQ空间分享");
                shareDialog.dismiss();
            }
        });
        //微博分享截图
        shareLayoutViewHolder.layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                Bitmap bitmap = mImageManager.getBitmapFromView(shareContentRl);
                // Weibo has its own ShareUtil method, which takes one argument fewer; the trailing
                // 5 matches the other four calls.
                ShareUtil.sharePicToWeibo(ShareActivity.this, null, null, 0,
                        bitmap, null, 5);
                MobclickAgent.onEvent(mContext, "微博分享");
                shareDialog.dismiss();
            }
        });
        //微信好友分享截图
        shareLayoutViewHolder.layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                Bitmap bitmap = mImageManager.getBitmapFromView(shareContentRl);
                // WeChat friends and Moments share sharePicToWeChat and, as with QQ, differ only
                // in the 1 or 0 passed seventh.
                ShareUtil.sharePicToWeChat(ShareActivity.this, null, null, 0,
                        bitmap, null, 1, 5);
                MobclickAgent.onEvent(mContext, "微信分享");
                shareDialog.dismiss();
            }
        });
        //微信朋友圈分享截图
        shareLayoutViewHolder.layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                Bitmap bitmap = mImageManager.getBitmapFromView(shareContentRl);
                ShareUtil.sharePicToWeChat(ShareActivity.this, null, null, 0,
                        bitmap, null, 0, 5);
                MobclickAgent.onEvent(mContext, "朋友圈分享");
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Builds and shows the QR-code card: the header picture, a QR code of shareUrl, then the same
     * capture preparation, dialog window setup and share buttons as the other cards. shareUrl must
     * already hold the link, which getQrCodeAndShow ensures before calling in.
     */
    private void showQrCodeDialog(Context context) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.alertdialog_share_with_qrcode, null, false);
        SharWithQRCodeViewHolder shareWithQRCodeViewHolder = new SharWithQRCodeViewHolder(view);
        final AlertDialog shareDialog = new AlertDialog.Builder(context).create();


        // Glide fetches SHARE_IMG_URL asynchronously, so the header picture may arrive after the
        // card is shown, and a quick share can capture the card without it.
        Glide.with(context).load(SHARE_IMG_URL).into(shareWithQRCodeViewHolder.imgShare);

        shareWithQRCodeViewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs only while the dialog is showing, so a tap while it is already
                // closed does nothing.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });


        //生成二维码
        Bitmap qrcode = null;
        try {
            // The QR code is encoded at 80 dp square, converted to pixels for this screen; if
            // encoding throws WriterException, qrcode stays null and the image view is left
            // without a picture.
            qrcode = ZXingUtils.Create2DCode(shareUrl, DensityUtil.dp2px(context, 80), DensityUtil.dp2px(context, 80));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        shareWithQRCodeViewHolder.ivQRCode.setImageBitmap(qrcode);

        //分享截屏准备
        shareWithQRCodeViewHolder.rlShareContent.measure(
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(context, 290),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(context, 350),
                        View.MeasureSpec.EXACTLY));
        // The card is measured at exactly 290 x 350 dp and laid out at the origin before the
        // dialog exists, so getBitmapFromView sees a fixed size on any screen; the other two show
        // methods repeat these steps.
        shareWithQRCodeViewHolder.rlShareContent.layout(0, 0, shareWithQRCodeViewHolder.rlShareContent.getMeasuredWidth(),
                shareWithQRCodeViewHolder.rlShareContent.getMeasuredHeight());
        // The drawing cache is turned on at high quality for the snapshot that the share handlers
        // take.
        shareWithQRCodeViewHolder.rlShareContent.setDrawingCacheEnabled(true);
        shareWithQRCodeViewHolder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //分享弹框
        shareWithQRCodeViewHolder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));
        // show() must come before setContentView, because the AlertDialog installs its own content
        // when first shown and setting the card view afterwards replaces it.
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setContentView(view);

        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Decor padding is removed, width and height on the window attributes are set to
        // MATCH_PARENT, and the background is made transparent, so only the card layout is drawn
        // without the default dialog frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //分享
        bindShareClicks(shareWithQRCodeViewHolder, shareDialog, shareWithQRCodeViewHolder.rlShareContent);
    }

    /**
     * Fetches the share link from the server, then opens the QR-code dialog; a loading window
     * covers the request and is hidden on both outcomes.
     */
    public void getQrCodeAndShow(final Context context){
        showLoadWindow("正在加载...");
        Call<BaseResponse<ShareUrlBean>> call = mAPIService.getShareUrl();
        call.enqueue(new HttpCallback<BaseResponse<ShareUrlBean>>() {
            @Override
            public void onError(int status_code, String msg) {
                // On failure the server's message is toasted and no dialog opens.
                hideLoadWindow();
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ShareUrlBean>> call, BaseResponse<ShareUrlBean> response) {
                ShareUrlBean shareUrlBean = response.getData();
                // shareUrl is stored before openQrCodeDialog because showQrCodeDialog reads it to
                // build the QR code.
                shareUrl = shareUrlBean.getShare_url();
                openQrCodeDialog(ShareActivity.this, context);
                hideLoadWindow();
            }
        });
    }


    /**
     * 显示排行榜分享排行
     *
     * @param context        分享所在的上下文
     * @param mMyBean        排行榜中我的数据
     * @param isOutRanking   true表示打败了xx%的用户，false表示本周打败了xx%的用户
     */
    public void showRankShareDialog(Context context, RankBean.MyBean mMyBean, boolean isOutRanking) {

        // Fills the ranking card from mMyBean and the cached user profile, fixes the card's size
        // for capture, shows the dialog and wires the share buttons.
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.alertdialog_share_rank, null, false);
        ShareRankViewHolder shareRankViewHolder = new ShareRankViewHolder(view);
        final AlertDialog shareDialog = new AlertDialog.Builder(context).create();
        shareRankViewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });

        //打败百分比
        final String percent;
        //积分
        final int credits;
        //排名
        final int rank;
        // isOutRanking picks the all-time beat, credits and rank; otherwise the weekly fields are
        // used. Both branches build the same kind of sentence with the percentage coloured, and
        // write credits and rank as plain numbers.
        if (isOutRanking) {//总排行
            // Example: a beat of 87.5 formats to "87.50", giving 我打败了全球87.50%的用户！; "87.50%" starts
            // at index 6 and ends at 12, and that range is coloured theme_orange.
            percent = String.format("%.2f", mMyBean.getBeat());
            credits = mMyBean.getCredits();
            rank = mMyBean.getRank();
            String content = "我打败了全球" + percent + "%的用户！";
            int startIndex = content.indexOf(percent + "%");
            int endIndex = startIndex + (percent + "%").length();
            SpannableStringBuilder share_str = new SpannableStringBuilder(content);
            share_str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            shareRankViewHolder.tvContent.setText(share_str);
            shareRankViewHolder.tvCridits.setText(credits + "");
            shareRankViewHolder.tvRank.setText(rank + "");
        } else {//本周排行
            percent = String.format("%.2f", mMyBean.getWeek_beat());
            credits = mMyBean.getWeek_credits();
            rank = mMyBean.getWeek_rank();
            String content = "我本周打败了全球" + percent + "%的用户！";
            // The weekly prefix 我本周打败了全球 is eight characters, so the same 87.50 would be coloured
            // from index 8 to 14.
            int startIndex = content.indexOf(percent + "%");
            int endIndex = startIndex + (percent + "%").length();
            SpannableStringBuilder share_str = new SpannableStringBuilder(content);
            share_str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            shareRankViewHolder.tvContent.setText(share_str);
            shareRankViewHolder.tvCridits.setText(credits + "");
            shareRankViewHolder.tvRank.setText(rank + "");
        }

        //从缓存中 获取个人信息
        String userNick = "星河学堂用户";
        String userAvatar = "";
        // The profile comes from the object cache under "USER_DATA"; without it the nick stays
        // 星河学堂用户 and the avatar keeps its initial value.
        PersonalBean userData = (PersonalBean) CacheUtils.getObject(context, "USER_DATA");
        if (userData != null) {
            userAvatar = userData.getAvatar();
            userNick = userData.getNick();
        }
        mImageManager.loadCircleImageWithBorder(
                userAvatar,
                shareRankViewHolder.ivAva,
                Color.parseColor("#ccd7e1")
        );
        shareRankViewHolder.userName.setText(userNick);


        //分享截屏准备
        shareRankViewHolder.rlShareContent.measure(
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(context, 290),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(context, 350),
                        View.MeasureSpec.EXACTLY));
        // Same fixed 290 x 350 dp measure and layout as the QR card, so every shared image has the
        // same size.
        shareRankViewHolder.rlShareContent.layout(0, 0, shareRankViewHolder.rlShareContent.getMeasuredWidth(),
                shareRankViewHolder.rlShareContent.getMeasuredHeight());
        shareRankViewHolder.rlShareContent.setDrawingCacheEnabled(true);
        shareRankViewHolder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //分享弹框
        shareRankViewHolder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setContentView(view);

        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //分享
        bindShareClicks(shareRankViewHolder, shareDialog, shareRankViewHolder.rlShareContent);
    }


    /**
     * 显示分享题目完成后的分享弹框
     *
     * @param context        分享所在的上下文
     * @param showIsFromRank 是否要显示从排行榜中分享
     * @param data 完成题目后返回的信息实体
     * @param videoOrCourseStr 分享对象类型，"课程"表示课程，其余表示视频
     */
    public void showShareDialog(Context context,
                                boolean showIsFromRank,
                                ExcersizeResultBean data,
                                String videoOrCourseStr
    ) {
        // Fills the quiz-result card from data, the type word and the cached profile, then follows
        // the same capture, window and share-button steps as the other two cards.
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.alertdialog_share_do_question_result, null, false);
        ShareDialogViewHolder shareDialogViewHolder = new ShareDialogViewHolder(view);
        final AlertDialog shareDialog = new AlertDialog.Builder(context).create();

        shareDialogViewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });

        // tv_from_rank is shown only when the caller asks for it; GONE also removes it from the
        // measured layout.
        shareDialogViewHolder.tvFromRank.setVisibility(showIsFromRank ? View.VISIBLE : View.GONE);


        String title = data.getVideo().getTitle();
        int winPercent = data.getDefeat();
        String credits = data.getCredits();
        int correct_rate = data.getCorrect_rate();

        //"课程"对应门课程，其余对应集视频
        String typeStr=( "课程".equals(videoOrCourseStr) )?"门课程":"集视频";
        // Titles longer than nine characters keep only their first six plus "...": a ten-character
        // title becomes six characters and an ellipsis, while a nine-character one is kept whole.
        if (title.length() > 9) {
            title = title.substring(0, 6) + "...";
        }

        String contStr = "我在《" + title + "》这" + typeStr + "中击败了"
                + "全球" + winPercent + "%的用户！";
        // Unlike the ranking card, the percentage here is an int with no decimals: a defeat of 75
        // colours "75%", three characters long, from its first occurrence in the sentence.
        int startIndex = contStr.indexOf(winPercent + "%");
        int endIndex = startIndex + (winPercent + "%").length();
        SpannableStringBuilder share_str = new SpannableStringBuilder(contStr);
        share_str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        shareDialogViewHolder.tvContent.setText(share_str);
        // credits is already a String in this bean, so it is set directly, while the correct rate
        // gets a % appended.
        shareDialogViewHolder.tvCridits.setText(credits);
        shareDialogViewHolder.tvCorrectDegree.setText(correct_rate + "%");

        //从缓存中 获取个人信息
        String userNick = "星河学堂用户";
        String userAvatar = "";
        // Same cached profile lookup and default nick as the ranking card.
        PersonalBean userData = (PersonalBean) CacheUtils.getObject(context, "USER_DATA");
        if (userData != null) {
            userAvatar = userData.getAvatar();
            userNick = userData.getNick();
        }
        mImageManager.loadCircleImageWithBorder(
                userAvatar,
                shareDialogViewHolder.ivAva,
                Color.parseColor("#ccd7e1")
        );
        shareDialogViewHolder.userName.setText(userNick);

        //分享图类型
        int index=data.getEx();
        int[] resIds=new int[]{R.drawable.share_sxyj,
                R.drawable.share_zjzl,R.drawable.share_zjkj,R.drawable.share_jbpc,R.drawable.share_qsws};
        shareDialogViewHolder.ivTag.setImageResource(resIds[index]);


        //分享截屏准备
        shareDialogViewHolder.rlShareContent.measure(
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(context, 290),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(context, 350),
                        View.MeasureSpec.EXACTLY));
        // Fixed-size measure and layout for capture, as in the other cards.
        shareDialogViewHolder.rlShareContent.layout(0, 0, shareDialogViewHolder.rlShareContent.getMeasuredWidth(),
                shareDialogViewHolder.rlShareContent.getMeasuredHeight());
        shareDialogViewHolder.rlShareContent.setDrawingCacheEnabled(true);
        shareDialogViewHolder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //分享弹框
        shareDialogViewHolder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setContentView(view);

        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口背景为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //分享
        bindShareClicks(shareDialogViewHolder, shareDialog, shareDialogViewHolder.rlShareContent);
    }

    /**
     * Holds the five platform buttons every share card has; it makes no binding call of its own,
     * so the subclasses' ButterKnife.bind fills these fields through the parent binding.
     */
    public static class ShareLayoutViewHolder {
        @BindView(R.id.layout_wechat)
        public LinearLayout layoutWechat;
        @BindView(R.id.layout_moment)
        public LinearLayout layoutMoment;
        @BindView(R.id.layout_qq)
        public LinearLayout layoutQq;
        @BindView(R.id.layout_qonze)
        public LinearLayout layoutQonze;
        @BindView(R.id.layout_weibo)
        public LinearLayout layoutWeibo;
    }

    /**
     * Views of the quiz-result card; its close control is a TextView under btn_cancel.
     */
    public static class ShareDialogViewHolder extends ShareLayoutViewHolder{
        @BindView(R.id.iv_ava)
        public ImageView ivAva;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_cridits)
        public TextView tvCridits;
        @BindView(R.id.tv_correct_degree)
        public TextView tvCorrectDegree;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_from_rank)
        public TextView tvFromRank;
        @BindView(R.id.rl_share_content)
        public RelativeLayout rlShareContent;
        @BindView(R.id.tv_share_title)
        public TextView tvShareTitle;
        @BindView(R.id.btn_cancel)
        public TextView btnCancel;
        @BindView(R.id.iv_tag)
        public ImageView ivTag;

        /**
         * ButterKnife.bind(this, view) uses the binding for this subclass, which binds the
         * inherited platform buttons first, so the view must come from a layout containing all of
         * them.
         */
        public ShareDialogViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Views of the ranking card, which shows a rank number where the quiz card shows a correct
     * rate and a tag image.
     */
    public static class ShareRankViewHolder extends ShareLayoutViewHolder {
        @BindView(R.id.iv_ava)
        public ImageView ivAva;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_cridits)
        public TextView tvCridits;
        @BindView(R.id.tv_rank)
        public TextView tvRank;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_from_rank)
        public TextView tvFromRank;
        @BindView(R.id.rl_share_content)
        public RelativeLayout rlShareContent;
        @BindView(R.id.tv_share_title)
        public TextView tvShareTitle;
        @BindView(R.id.btn_cancel)
        public TextView btnCancel;

        public ShareRankViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the QR-code card; unlike the other two holders, its close control is an ImageView
     * under iv_cancel and it has no user profile views.
     */
    public static class SharWithQRCodeViewHolder extends ShareLayoutViewHolder {
        @BindView(R.id.rl_share_content)
        public RelativeLayout rlShareContent;
        @BindView(R.id.iv_user_qrcode)
        public ImageView ivQRCode;
        @BindView(R.id.tv_share_title)
        public TextView tvShareTitle;
        @BindView(R.id.iv_cancel)
        public ImageView btnCancel;
        @BindView(R.id.img_share)
        public ImageView imgShare;

        public SharWithQRCodeViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 公用字段设置
     */
    public String shareUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hides any loading window left open by a share button or the share-link request before the
     * activity pauses.
     */
    @Override
    public void onPause() {
        hideLoadWindow();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 处理分享回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result returned to this activity is passed to the Umeng share API, whatever its
        // request code.
        UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode, resultCode, data);
    }


}
