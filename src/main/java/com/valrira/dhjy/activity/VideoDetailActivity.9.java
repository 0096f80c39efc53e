package com.valrira.dhjy.activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.PolyvPlayerDanmuFragment;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.eventBus.Event;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.umeng.analytics.MobclickAgent;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * Storage permission requests go through the dispatcher class generated for this annotation.
 * Adapter, player-controller and screencast callbacks are all handled here.
 */
@RuntimePermissions
public class VideoDetailActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, RecycleVideoIndexAdapter.OnItemClickListener, MediaController.OnBitRateChangeListener, MediaController.OnLikeClickListener, MediaController.OnShareListener, VideoDetailListAdapter.OnExerciseClickListener, VideoDetailListAdapter.OnDownloadClickListener, VideoDetailListAdapter.OnItemClickListener, EventObserver<Boolean>, VideoDetailListAdapter.OnItemScreenCastClickListener, PolyvScreencastStatusLayout.OnLandChangeListener, PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener {

    private PolyvPlayerDanmuFragment danmuFragment;
    private List<VideoDetailBean.VideosBean> videoList;
    private String currentVideoId2;
    private String courseId;
    private String shareUrl;
    private boolean isBought;
    private PolyvScreencastSearchLayout screencastSearchLayout;
    private boolean isPlaying;
    private long playStartTime;
    private RecyclerView rvVideoIndex;
    private List<RecycleVideoIndexAdapter.VideoIndexData> videoIndexList;
    private TextView tvTitle;
    private AlwaysMarqueeTextView marqueeTitle;
    private FrameLayout videoContainer;
    private VideoDetailListAdapter detailAdapter;
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    /**
     * Starts as "-1" and is passed through Integer.parseInt for comment requests, so it must
     * always hold a numeric vid; a non-numeric value throws NumberFormatException.
     */
    private String currentVid2 = "-1";

    private boolean downloadRequested=false;

    /**
     * 评论分页页码
     */
    private int commentPage=1;
    private int commentPageSize=20;

    @Override
    public void onRefresh() {
        commentPage=1;
        loadComments(Integer.parseInt(currentVid2));
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request is sent, so a failed request still leaves
        // it advanced.
        commentPage++;
        mAPIService.getVideoCommentData(Integer.parseInt(currentVid2), 0,  commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int ret, String msg) {
                getRefreshLayout(VideoDetailActivity.this).loadMoreComplete();
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                // Results are appended to the comments already shown. A null list adds nothing,
                // but the adapter is still notified and load-more still ends.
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
        if (videoview!=null){
            videoview.pause();
            danmuFragment.pause();
            if(isBought) {
                // The position is in milliseconds and becomes seconds. The duration is also in
                // seconds, because playStartTime is stored as epoch seconds: started at 1000 and
                // paused at 1090 reports 90.
                reportPlayEnd(currentVid2, playStartTime, videoview.getCurrentPosition() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
            }
        }
    }

    @Override
    public void onResume() {
        if (videoview.isPauseState()) {
            videoview.start();
            danmuFragment.resume();
            // Stored in seconds to match the subtraction in onPause; it is reset only when a
            // paused video resumes.
            playStartTime=System.currentTimeMillis()/1000;
        }
        MobclickAgent.onPageStart("视频详情页面");
        super.onResume();

    }

    @Override
    public void onShare() {
        showShareDialog(currentVideoId2,shareUrl);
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
        // pos is the episode that just finished, so playback moves on to the next index.
        int detailSelection=pos+1;
        detailAdapter.setSelectionId(detailSelection);
        isPlaying=true;
        switchVideo(detailSelection,false);

        // The second argument marks the new episode as the last one. With 5 videos and pos 3, the
        // next index is 4, which equals size - 1, so it is true.
        screencastSearchLayout.setCourseData(isBought,pos+1==videoList.size()-1,pos+1);
        screencastSearchLayout.changeScreenCastVideo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, methods marked @NeedsPermission never run after the user
        // answers the permission prompt.
        VideoDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called once the user has chosen not to be asked again. The system will no longer prompt, so
     * the only route left is the app's settings page.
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


    @Override
    public void update(Event<Boolean> event) {
        hideLoadWindow();
    }













    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * The dispatcher calls this only after both storage permissions are granted, so downloadVideo
     * always runs with storage access.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void downloadVideo2(int status,boolean isNovel) {
        downloadVideo(status,isNovel);
    }

    public class NetWorkStateChangeReceiver extends BroadcastReceiver{

        /**
         * The constructor is private, so only the enclosing activity can create and register this
         * receiver.
         */
        private NetWorkStateChangeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //android api 版本不低于5.0
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if(activeNetwork!=null){

                    if(activeNetwork.isConnected()){
                        // Wi-Fi switches the running video to the automatic bit rate, and mobile
                        // data switches it to liuChang. A paused or stopped video is left alone.
                        if (activeNetwork.getType()== ConnectivityManager.TYPE_WIFI){
                            if (videoview!=null && videoview.isPlaying()){
                                setDownloadDialogShowing(VideoDetailActivity.this, true);
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        }else if (activeNetwork.getType()== ConnectivityManager.TYPE_MOBILE){
                            if (videoview!=null && videoview.isPlaying()){
                                setDownloadDialogShowing(VideoDetailActivity.this, true);
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    }else{
                        Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT ).show();
                    }

                }else{
                    // With no active network reported, the check is repeated after one second.
                    // Only the mobile-data case changes the bit rate on this second pass.
                    getHandler(VideoDetailActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConnectivityManager cm =(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo net = cm.getActiveNetworkInfo();
                            if(net==null){
                                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                            }else if(net.isConnected()&&net.getType()== ConnectivityManager.TYPE_MOBILE){
                                if (videoview!=null&& videoview.isPlaying()){
                                    setDownloadDialogShowing(VideoDetailActivity.this, true);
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
                // Wi-Fi is checked first, so when both Wi-Fi and mobile are connected, the Wi-Fi
                // rate applies.
                if(wifiInfo.isConnected()){
                    if (videoview!=null&& videoview.isPlaying()){
                        setDownloadDialogShowing(VideoDetailActivity.this, true);
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }


                }
                else if(mobInfo.isConnected()){
                    if (videoview!=null&& videoview.isPlaying()){
                        setDownloadDialogShowing(VideoDetailActivity.this, true);
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                }else{
                    Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT ).show();
                }

            }

        }
    }








    @Override
    public void onItemClick(RecycleVideoIndexAdapter.ViewHolder holder) {
        // Scrolls so the tapped item is centred on screen: its left edge minus half the screen
        // width plus half its own width. With left 600, width 200 and screen 1080, it scrolls 600
        // - 540 + 100 = 160 px.
        rvVideoIndex.smoothScrollBy(holder.itemView.getLeft() - ScreenUtils.getScreenWidth(mContext) / 2 + holder.itemView.getWidth()/2, 0);
        // videoIndexList and videoList are read at the same adapter position, so both lists must
        // keep the same order and length.
        tvTitle.setText(videoIndexList.get(holder.getAdapterPosition()).getIndexStr());
        marqueeTitle.setText(videoList.get(holder.getAdapterPosition()).getTitle());
        // The page is reset before switching vid so comments for the new video start from the
        // first page.
        commentPage = 1;
        currentVid2=videoList.get(holder.getAdapterPosition()).getVid();
        loadComments(Integer.parseInt(currentVid2));
    }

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
         * Binds the annotated views from the given course-intro layout; the fields stay null until
         * this runs.
         */
        public CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class VideoListHolder {
        @BindView(R.id.lv_video)
        public ListView lvVideo;
        @BindView(R.id.tv_ep)
        public TextView tvEp;
        @BindView(R.id.tv_update_status)
        public TextView tvUpdateStatus;
        @BindView(R.id.iv_download_all)
        public ImageView ivDownloadAll;
        @BindView(R.id.tv_video_share)
        public IconTextView tvVideoShare;

        /**
         * Binds the annotated views from the given video-list layout.
         */
        public VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
