package com.valrira.dhjy.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.adapter.RecycleVideoIndexAdapter;
import com.valrira.dhjy.adapter.VideoDetailListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.AlwaysMarqueeTextView;
import com.valrira.dhjy.view.PolyvScreencastSearchLayout;
import com.valrira.dhjy.view.PolyvScreencastStatusLayout;
import com.valrira.dhjy.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import java.util.List;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

@RuntimePermissions
public class VideoDetailActivity extends BaseActivity
        implements
        CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener,
        RecycleVideoIndexAdapter.OnItemClickListener,
        MediaController.OnBitRateChangeListener,
        MediaController.OnLikeClickListener,
        MediaController.OnShareListener, VideoDetailListAdapter.OnExerciseClickListener,
        VideoDetailListAdapter.OnDownloadClickListener,
        VideoDetailListAdapter.OnItemClickListener,
        EventObserver<Boolean>,VideoDetailListAdapter.OnItemScreenCastClickListener,
        PolyvScreencastStatusLayout.OnLandChangeListener,
        PolyvScreencastSearchLayout.OnScreenCastVideoFinishListener{

    private String currentPlId2;
    private int currentIndex2;


    private LinearLayout container;

    @BindView(com.valrira.dhjy.R.id.tl_tab)
    public TabLayout tlTab;

    private LinearLayoutManager layoutManager;
    private NotificationManager notificationManager;
    private PendingIntent notificationIntent;
    private RemoteViews notificationView;
    private Notification downloadNotification;
    private VideoDetailListAdapter detailAdapter;
    private RecycleVideoIndexAdapter videoIndexAdapter;
    private FrameLayout frameContainer;


    private ImageView coverImage;
    private AlwaysMarqueeTextView marqueeTitle;
    private List<VideoDetailBean.VideosBean> videoList;
    private List<VideoCommentBeanNew.DataBean> commentList;
    private RecyclerView rvVideoIndex;
    /**
     * Starts as "-1" before any value is assigned.
     */
    private String currentVid2 = "-1";
    private int currentPage = 0;
    private String courseName;
    private boolean isBought;
    private List<RecycleVideoIndexAdapter.VideoIndexData> videoIndexList;
    private boolean downloadRequested = false;

    private int retryCount = 3;
    private String downloadDir;
    private DBManager dbManager;

    /**
     * Comment paging starts at page 1 with 20 items per page; page 1 is treated as a refresh.
     */
    private int commentPage = 1;
    private int commentPageSize = 20;

    public InputMethodManager inputMethodManager = null;

    /**
     * Asks the server to create an order for zt_id, then opens ConfirmOrderActivity with the new
     * order id as a string under "id". Errors are only shown as a toast.
     */
    private void submitOrder(String zt_id) {
        mAPIService.postSubmitOrder(zt_id, "", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int code, String msg) {
               Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, final BaseResponse<SubmitOrderBean> response) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // The order id comes from response data; this line assumes the data is present on
                // success.
                bundle.putString("id", String.valueOf(response.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Writes the field and echoes the argument back, so the call can be used as a value.
     */
    public static boolean setFullscreen(VideoDetailActivity activity,boolean fullscreen) {
        activity.fullscreen = fullscreen;
        return fullscreen;
    }

    private boolean fullscreen = false;

    public static LinearLayout getContainer(VideoDetailActivity activity) {
        return activity.container;
    }

    public static VideoDetailListAdapter getDetailAdapter(VideoDetailActivity activity) {
        return activity.detailAdapter;
    }

    private void startDownload() {
        // The flag is set before the purchase, path and network checks, so it stays true even when
        // one of them stops the download.
        downloadRequested = true;//用户已选择下载
        if (isBought) {
            if (downloadDir != null) {
                int netType = NetworkUtil.GetNetype(mContext);
                boolean gprsDown = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
                // Java matches cases wherever they sit, so default only takes types other than
                // TYPE_WIFI and -1, such as mobile data, even though it comes first.
                switch (netType) {
                    default:
                        // A stored setting decides whether downloading over mobile data is
                        // allowed; if it is, the same queueing as on wifi runs after a warning
                        // toast.
                        if (gprsDown) {
                            //设置流量下载了
                            Toast.makeText(mContext, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                            // Every video in videoList is queued with one shared listener. The two
                            // fields are overwritten on each pass, so after the loop they hold the
                            // last entry's id and index.
                            for (int i=0;i<videoList.size();i++) {
                                String vid = videoList.get(i).getPl_id();
                                currentPlId2 = vid;
                                currentIndex2 = i;
                                PolyvVideoVO.loadVideo(vid, videoLoadedListener);
                            }
                        } else {
                            MyDailogBuilder builder = new MyDailogBuilder(mContext);
                            builder.setTitle("提示").setContent("当前无wifi，是否允许用流量下载")
                                    .addCancelBtn()
                                    .addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                                        @Override
                                        public void confirmBtnOnClick(AlertDialog dialog) {
                                            Intent intent = new Intent(mContext, SettingActivity.class);
                                            // Opens settings with request code 39 so the result
                                            // can be matched when it comes back here.
                                            startActivityForResult(intent, 39);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        Toast.makeText(mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                        for (int i=0;i<videoList.size();i++) {
                            String vid = videoList.get(i).getPl_id();
                            currentPlId2 = vid;
                            currentIndex2 = i;
                            PolyvVideoVO.loadVideo(vid, videoLoadedListener);
                        }
                        break;
                    // -1 is the network type that means no connection; nothing is queued.
                    case -1:
                        Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else {
                Toast.makeText(mContext, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    public static ImageView getCoverImage(VideoDetailActivity activity) {
        return activity.coverImage;
    }

    private void reportPlayEnd(String mCategory, long mCategoryId, int video_id, int time) {
        // Play-end reports are sent only for bought courses. Both callbacks are empty, so a failed
        // report is dropped without a retry or a message.
        if (isBought) {
            // The ids are sent as strings, for example video_id 42 becomes "42".
            mAPIService.postPlayEnd(mCategory, video_id + "", mCategoryId + "", time).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                }
            });
        }
    }

    /**
     * Despite the name, this reads and writes courseName.
     */
    public static String getVideoId(VideoDetailActivity activity) {
        return activity.courseName;
    }

    public static String setVideoId(VideoDetailActivity activity, String videoId) {
        activity.courseName = videoId;
        return videoId;
    }

    private PolyvScreencastSearchLayout screencastSearchLayout;
    private PolyvScreencastSearchLayout landScreencastSearchLayout;

    public static PolyvScreencastSearchLayout getSearchLayout(VideoDetailActivity activity) {
        return activity.screencastSearchLayout;
    }

    public static PolyvScreencastSearchLayout getSecondSearchLayout(VideoDetailActivity activity){
        return activity.landScreencastSearchLayout;
    }

    private void loadComments(int video_id) {
        // Only the first request's list is cleared up front; the paged list is cleared in the
        // second request's callback.
        commentList.clear();
        // Two comment requests run at once: this one always asks for type 1, page 1, 20 items. The
        // second one pages with commentPage and commentPageSize. Each hides the load window on its
        // own completion.
        mAPIService.getVideoCommentData(video_id, 1, 1, 20).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int code, String msg) {
                getRefreshLayout(VideoDetailActivity.this).refreshComplete();
                getBottomBarLayout(VideoDetailActivity.this).setVisibility(View.GONE);
                getHotDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> data) {
                // This local name shadows the field; the field is reached through getCommentList
                // and only grows when the server sends a non-null list.
                List<VideoCommentBeanNew.DataBean> commentList = data.getData().getData();
                if (commentList != null) {
                    getBottomBarLayout(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                    getCommentList(VideoDetailActivity.this).addAll(commentList);
                }
                getHotDiscussAdapter(VideoDetailActivity.this).setIsBuy(isAutoPlayEnabled(VideoDetailActivity.this));
                getHotDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                getRefreshLayout(VideoDetailActivity.this).refreshComplete();
                hideLoadWindow();
            }
        });

        mAPIService.getVideoCommentData(video_id, 0, commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {

            @Override
            public void onError(int code, String msg) {
                getPlayerContainer(VideoDetailActivity.this).setVisibility(View.VISIBLE);
                getComments(VideoDetailActivity.this).clear();
                // On failure the tab title and count fall back to 0, and the list is emptied.
                getPagerAdapter(VideoDetailActivity.this).setPageTitle(mContext, tlTab, 2, "评论(" + 0 + ")");
                getTitleTextView(VideoDetailActivity.this).setText(0 + "");
                getDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> data) {
                // Page 1 means a refresh, so earlier items are dropped. Later pages are appended
                // to what is already there.
                if (getCurrentCommentPage(VideoDetailActivity.this) == 1) {//刷新
                    getComments(VideoDetailActivity.this).clear();
                }
                VideoCommentBeanNew commentBean = data.getData();
                List<VideoCommentBeanNew.DataBean> comments = commentBean.getData();
                int total = commentBean.getPage().getTotal();
                getTitleTextView(VideoDetailActivity.this).setText(total + "");
                // The tab title is capped: a total of 1500 shows as "评论(999+)", while 999 shows as
                // "评论(999)". The count text view still gets the exact total.
                if (total > 999) {
                    getPagerAdapter(VideoDetailActivity.this).setPageTitle(mContext, tlTab, 2, "评论(999+)");
                } else {
                    getPagerAdapter(VideoDetailActivity.this).setPageTitle(mContext, tlTab, 2, "评论(" + total + ")");
                }

                if (comments != null) {
                    getPlayerContainer(VideoDetailActivity.this).setVisibility(View.GONE);
                    getComments(VideoDetailActivity.this).addAll(comments);
                }
                getDiscussAdapter(VideoDetailActivity.this).setIsBuy(isAutoPlayEnabled(VideoDetailActivity.this));
                getDiscussAdapter(VideoDetailActivity.this).notifyDataSetChanged();
                // Scrolls the list back to the top after every successful load, including appended
                // pages.
                getCommentListView(VideoDetailActivity.this).setSelection(0);
                hideLoadWindow();
            }
        });
    }


    public static void callSubmitComment(VideoDetailActivity activity, String mCommentContent) {
        activity.submitComment(mCommentContent);
    }

    public static void callShowEvaluateDialog(VideoDetailActivity activity) {
        activity.showEvaluateDialog();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void handlePermissionResult(int requestCode, boolean cameraAccepted) {
        // PermissionsDispatcher generates this class from the @RuntimePermissions annotation. It
        // checks the permission before the request runs.
        VideoDetailActivityPermissionsDispatcher.requestWithPermissionCheck(this, requestCode, cameraAccepted);
    }


}
