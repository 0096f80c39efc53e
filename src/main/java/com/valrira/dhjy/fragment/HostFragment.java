/*
 * Builds the app's home screen: an ad banner, a subject grid, three course lists and an
 * auto-scrolling notice strip. initData starts four independent network requests, and their
 * callbacks replace the list fields and pass the new lists to the adapters and views that
 * initHolder created. Those callbacks therefore rely on the adapters and the banner holder creator
 * already existing. The click handlers set up in bindListener read the same list fields by adapter
 * position and launch detail, web, video or chat screens. Pull-to-refresh and a login event both
 * rerun loadHostData, and hiding the fragment pauses the banner and notice auto-scrolling.
 */
package com.valrira.dhjy.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.APPShareActivity;
import com.valrira.dhjy.activity.CourseCenterActivity;
import com.valrira.dhjy.activity.MainActivity;
import com.valrira.dhjy.activity.PackageDetailActivity;
import com.valrira.dhjy.activity.PackageWebActivity;
import com.valrira.dhjy.activity.SearchActivity;
import com.valrira.dhjy.activity.SettingActivity;
import com.valrira.dhjy.activity.SyncCourseDetailActivity;
import com.valrira.dhjy.activity.VideoDetailActivity;
import com.valrira.dhjy.activity.VideoFullActivity;
import com.valrira.dhjy.activity.WebDisActivity;
import com.valrira.dhjy.adapter.RecycleHotCourseAdapter;
import com.valrira.dhjy.adapter.RecycleSpecialCourseAdapter;
import com.valrira.dhjy.adapter.RecycleTasteCourseAdapter;
import com.valrira.dhjy.adapter.RvIndexSubjectAdapter;
import com.valrira.dhjy.adapter.VpBaseAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.HostDataBean;
import com.valrira.dhjy.bean.IndexSubjectStudyData;
import com.valrira.dhjy.bean.InfomationBean;
import com.valrira.dhjy.bean.LastVideoSeeData;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.bean.recommendPackageBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.listener.OnRecylerViewItemClickListener;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.DateUtils;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.RecyclerViewDivider;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.DialogHelper;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.valrira.dhjy.view.AdsAutoScrollView;
import com.valrira.dhjy.view.RoundImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as a login-state observer and as the refresh listener of its own pull-to-refresh layout.
 * The list fields below are shared between the network callbacks that fill them and the click
 * handlers that index into them.
 */
public class HostFragment extends BaseFragment implements LoginStateObserver, CanRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife binds these fields from the inflated layout by view id, so they must stay
     * non-private.
     */
    @BindView(R.id.cb_fragment_my_index)
    public ConvenientBanner cbFragmentMyIndex;
    @BindView(R.id.rv_index_subject)
    public RecyclerView rvIndexSubject;
    @BindView(R.id.rv_taste_course)
    public RecyclerView rvTasteCourse;
    @BindView(R.id.rv_specials_course)
    public RecyclerView rvSpecialsCourse;
    @BindView(R.id.rv_hot_course)
    public RecyclerView rvHotCourse;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    @BindView(R.id.iv_free_course)
    public ImageView ivFreeCourse;
    @BindView(R.id.ll_to_search)
    public LinearLayout llToSearch;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    public NestedScrollView canContentView;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_to_invite)
    public ImageView ivToInvite;
    /**
     * Notice strip that is filled from infoList and flips through items by itself; onHiddenChanged
     * pauses and resumes it.
     */
    @BindView(R.id.aasv_noti_info)
    public AdsAutoScrollView aasvNotiInfo;
    /**
     * Anchor layout for the resume-watching Snackbar shown by loadLastVideoSeen.
     */
    @BindView(R.id.cl_snackbar)
    public CoordinatorLayout clSnackbar;
    @BindView(R.id.ll_free_course_container)
    public FrameLayout llFreeCourseContainer;

    private List<View> pageViews;
    private VpBaseAdapter pagerAdapter;

    /**
     * Created once in initHolder and passed again on every setPages call, so each banner page gets
     * a fresh MyBannerViewHolder.
     */
    private CBViewHolderCreator bannerHolderCreator;
    private RvIndexSubjectAdapter indexSubjectAdapter;
    private RecycleTasteCourseAdapter tasteCourseAdapter;
    private RecycleSpecialCourseAdapter specialCourseAdapter;
    private RecycleHotCourseAdapter hotCourseAdapter;

    /**
     * The data lists start empty and are handed to the adapters in initHolder. loadHostData then
     * replaces each field with the list from the response and calls upData, so the click handlers
     * index the same list the adapter shows.
     */
    private List<IndexSubjectStudyData.SubjectBean> subjectList = new ArrayList<>();
    private List<HostDataBean.FreesBean> freeCourseList = new ArrayList<>();
    private List<HostDataBean.TemaisBean> specialCourseList = new ArrayList<>();
    private List<HostDataBean.HotsBean> hotCourseList = new ArrayList<>();
    /**
     * When the server sends no ads, this list holds a single local entry carrying only a drawable
     * resource id.
     */
    private List<HostDataBean.AdsBean> bannerAdList = new ArrayList<>();

    /**
     * Holds the dialog that is showing, so its close button can dismiss it; each qualifying
     * response overwrites it with a new dialog.
     */
    private AlertDialog recommendDialog;    //推荐套餐弹窗
    /**
     * Built lazily on the first tap of the free-course image, then reused for every later tap.
     */
    private MyDailogBuilder tipDialogBuilder;   //提示弹窗
    /**
     * Built on the first tap of the service icon and only re-shown afterwards, so the clipboard
     * copy inside the build branch happens just once.
     */
    private AlertDialog customServiceDialog;
    /**
     * Replaced by each successful notice request and handed straight to the notice strip.
     */
    private List<InfomationBean.DataBeanX.DataBean> infoList = new ArrayList<>();

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // The status bar is set to white here when the view is created, and again in
        // onHiddenChanged each time the fragment is shown.
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.white));
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_host, container, false);
    }

    @Override
    public void initData() {
        // The four loads run in parallel with no order between their callbacks. Only loadHostData
        // controls the loading window and the refresh spinner.
        loadPersonalInfo(); //加载个人信息
        loadHostData(); //加载首页数据
        loadLastVideoSeen();    //加载最后播放进度
        loadRecommendPackage(); //加载推荐套餐
    }

    private void openMiniProgram() {
        // Creates a WeChat SDK handle for the given app id. sendReq hands the launch request to
        // the installed WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID_PLACEHOLDER");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = "/pages/actives/actives?url=https://activity.example/activePro";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Opens the released build of the mini program rather than a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 加载首页的数据
     */
    private void loadHostData() {
        // The loading window is hidden only by the first of the three requests below, in both its
        // success and error paths. The notice and subject requests do not touch it.
        showLoadWindow("正在加载中...");
        mAPIService.getHostDataInfo(4)
                .enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                        HostDataBean data = response.getData();
                        // A null data object skips every section, but the loader is still hidden
                        // and the refresh spinner stopped below.
                        if (data != null) {
                            //广告Banner
                            bannerAdList = data.getAds();
                            if (bannerAdList != null) {
                                // For an empty list, one local placeholder entry is added so the
                                // banner still has a page. Looping and dots are turned off because
                                // there is nothing to page through. MyBannerViewHolder.UpdateUI
                                // sees a resId other than -1 and loads this drawable.
                                if (bannerAdList.size() == 0) {
                                    HostDataBean.AdsBean adsBean = new HostDataBean.AdsBean();
                                    adsBean.setResId(R.drawable.img_holder_rect);
                                    bannerAdList.add(adsBean);
                                    cbFragmentMyIndex.setCanLoop(false);
                                    cbFragmentMyIndex.setPointViewVisible(false);
                                } else if (bannerAdList.size() == 1) {
                                    cbFragmentMyIndex.setCanLoop(false);
                                    cbFragmentMyIndex.setPointViewVisible(false);
                                } else {
                                    cbFragmentMyIndex.setCanLoop(true);
                                    cbFragmentMyIndex.setPointViewVisible(true);
                                }
                                // Reuses the holder creator from initHolder and replaces the
                                // banner's pages with the new list.
                                cbFragmentMyIndex.setPages(bannerHolderCreator, bannerAdList);
                            }

                            //免费专区：免费体验更多
                            freeCourseList = data.getFrees();
                            if (freeCourseList != null) {
                                tasteCourseAdapter.upData(freeCourseList);
                            }

                            //同步课堂
                            specialCourseList = data.getTemais();
                            if (specialCourseList != null) {
                                specialCourseAdapter.upData(specialCourseList);
                            }

                            //人气爆款：热门推荐
                            hotCourseList = data.getHots();
                            if (hotCourseList != null) hotCourseAdapter.upData(hotCourseList);

                        }
                        // Runs after any successful response, empty or not. refreshComplete ends a
                        // pull-to-refresh gesture that may have started this load.
                        hideLoadWindow();
                        crlRefresh.refreshComplete();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the spinner and loader are cleared the same way as on
                        // success, and the server's message is shown as a toast.
                        crlRefresh.refreshComplete();
                        hideLoadWindow();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
        // A separate request whose result only feeds the notice strip. It does not affect the
        // loading window.
        mAPIService.getInfoListData(10, 1)
                .enqueue(new HttpCallback<BaseResponse<InfomationBean.DataBeanX>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<InfomationBean.DataBeanX>> call, BaseResponse<InfomationBean.DataBeanX> response) {
                        InfomationBean.DataBeanX infoPage = response.getData();
                        // The strip receives the new list directly. Its click listener gets the
                        // tapped bean as a parameter and does not read infoList.
                        infoList = infoPage.getData();
                        aasvNotiInfo.setData(infoList);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

        // Reads the channel name from the app's manifest meta-data. channel stays empty when the
        // package manager, the application info or the meta-data bundle is missing. If the bundle
        // exists but lacks the key, String.valueOf turns the null into the text "null".
        PackageManager packageManager = mContext.getPackageManager();
        String channel= "";
        if (packageManager != null) {
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // Looking up the app's own package name; if it fails, the trace is printed and
                // applicationInfo stays null, so channel stays empty.
                e.printStackTrace();
            }
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    channel = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        }

        // Sends a fixed version string and the channel, and fills the three-column subject grid
        // from the result.
        mAPIService.getIndexSubjectStudyData("1.3.8",channel)
                .enqueue(new HttpCallback<BaseResponse<IndexSubjectStudyData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<IndexSubjectStudyData>> call, BaseResponse<IndexSubjectStudyData> response) {
                        IndexSubjectStudyData data = response.getData();

                        // The field is replaced before the adapter update so the subject click
                        // handler indexes the same list.
                        subjectList = data.getSubject();
                        if (subjectList != null) indexSubjectAdapter.upData(subjectList);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public void initHolder(View rootView) {
        // A pull gesture calls onRefresh, which reruns loadHostData; that method's callbacks call
        // refreshComplete.
        crlRefresh.setOnRefreshListener(this);

        // Sets the banner height to 386/750 of the screen width minus 32dp. For example, a
        // 1080px-wide screen at density 3 gives 1080 - 96 = 984px wide and 984 * 386 / 750 =
        // 506.4, so 506px high. The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cbFragmentMyIndex.getLayoutParams();
        int displayWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 32));
        double height = displayWidth * 386.0 / 750.0;
        layoutParams.height = (int) height;

        //初始化广告栏
        cbFragmentMyIndex.setPointViewVisible(true)
                .startTurning(3000L)
                .setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //初始化广告适配器
        bannerHolderCreator = new CBViewHolderCreator() {
            @Override
            public Holder createHolder() {
                return new MyBannerViewHolder();
            }
        };
        // The first call shows the still-empty list; loadHostData supplies the real pages.
        cbFragmentMyIndex.setPages(bannerHolderCreator, bannerAdList);

        //初始化主页解锁更多 专区适配与数据填充
        indexSubjectAdapter = new RvIndexSubjectAdapter(mContext, subjectList);
        // The subject grid has three columns and scrolls vertically.
        rvIndexSubject.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        rvIndexSubject.setAdapter(indexSubjectAdapter);

        //初始化专属工厂推荐 适配与数据填充
        specialCourseAdapter = new RecycleSpecialCourseAdapter(mContext, specialCourseList);
        rvSpecialsCourse.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A 12dp white divider separates the cards of the horizontal list; the free-course list
        // below uses the same spacing.
        rvSpecialsCourse.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mContext, 12), Color.WHITE));
        rvSpecialsCourse.setAdapter(specialCourseAdapter);

        //初始化免费专区 免费体验更多 适配与数据填充
        tasteCourseAdapter = new RecycleTasteCourseAdapter(mContext, freeCourseList);
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTasteCourse.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mContext, 12), Color.WHITE));
        rvTasteCourse.setAdapter(tasteCourseAdapter);

        //热门推荐 热门爆款推荐 适配与数据填充
        hotCourseAdapter = new RecycleHotCourseAdapter(mContext, hotCourseList);
        // Hot courses are stacked vertically, unlike the two horizontal lists above.
        rvHotCourse.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvHotCourse.setAdapter(hotCourseAdapter);


    }

    @Override
    public void bindListener() {
        //免费课示例
        ivFreeCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before handing off to the mini program.
                showMiniProgramTipDialog();
            }
        });

        //搜索
        llToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });

        //自定义客服
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap, builds the dialog, copies the service id to the clipboard and
                // wires up its buttons. Later taps only re-show the cached dialog.
                if (customServiceDialog == null) {
                    View customServiceView = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivClose = customServiceView.findViewById(R.id.iv_close);
                    TextView tvWechatId = customServiceView.findViewById(R.id.tv_wechat_id);
                    // The label already says "copied" because the copy to the clipboard happens a
                    // few lines below in the same branch.
                    tvWechatId.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");
                    LinearLayout llJumpqq = customServiceView.findViewById(R.id.ll_jump_qq);
                    LinearLayout llJumpwechat = customServiceView.findViewById(R.id.ll_jump_wechat);
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData clipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
                    cm.setPrimaryClip(clipData);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customServiceDialog.dismiss();
                        }
                    });
                    llJumpwechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If WeChat is installed, starts its launcher activity by explicit
                            // component in a new task and closes the dialog. Otherwise it shows a
                            // toast and leaves the dialog open.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID_PLACEHOLDER", true);
                            boolean isWxAppInstalled = msgApi.isWXAppInstalled();
                            if (isWxAppInstalled) {
                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                customServiceDialog.dismiss();
                            } else {
                                ToastUtils.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                    llJumpqq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens a chat by a VIEW intent on a custom URI only when either of
                            // two package names is installed. Otherwise it shows a toast and keeps
                            // the dialog open.
                            if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq") || ApkUtils.checkApkExist(mContext, "com.tencent.tim")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001"));
                                mContext.startActivity(intent);
                                customServiceDialog.dismiss();
                            } else {
                                Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // The dialog cannot be cancelled by back or an outside tap, so it closes only
                    // through the close icon or a successful jump. The field is assigned before
                    // any of those listeners can run.
                    customServiceDialog = new MyDailogBuilder(mContext)
                            .setCustomView(customServiceView, true)
                            .setWidth(0.86f)
                            .setCancelable(false)
                            .create().show();
                } else {
                    customServiceDialog.show();
                }
            }
        });

        //轮播 广告栏监听
        cbFragmentMyIndex.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //position为view的序号
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The ad's type string picks the target: "package" opens package details with the
                // id as sid, and "chapter" opens video details with the id as cid. "webpage" takes
                // the URL handling below, and any other type does nothing.
                switch (bannerAdList.get(position).getType()) {
                    case "package":
                        intent.setClass(getActivity(), PackageDetailActivity.class);
                        bundle.putString("sid", bannerAdList.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "chapter":
                        intent.setClass(getActivity(), VideoDetailActivity.class);
                        bundle.putString("cid", bannerAdList.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "webpage":
                        // A URL that passes either URLUtil or the WEB_URL pattern opens in
                        // PackageWebActivity. The device and token parameters are appended to it,
                        // each with a leading "&".
                        if (URLUtil.isValidUrl(bannerAdList.get(position).getUrl()) ||
                                (bannerAdList.get(position).getUrl() != null && Patterns.WEB_URL.matcher(bannerAdList.get(position).getUrl()).matches())) {
                            intent.setClass(mContext, PackageWebActivity.class);
                            bundle.putString("jump_url", bannerAdList.get(position).getUrl() + "&user_device=4" + "&token=" + TokenStore.getTokenStore().getToken());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            // Otherwise the URL field is read as JSON, and the class named by the
                            // Android object's className is started with no extras.
                            try {
                                JSONObject androidJson = (new JSONObject(bannerAdList.get(position).getUrl())).getJSONObject("Android");
                                intent.setClass(mContext, Class.forName(androidJson.getString("className")));
                                startActivity(intent);
                            } catch (JSONException e) {
                                String[] content = (bannerAdList.get(position).getUrl()).split("/");
                                if (content.length == 2) {
                                    String head = content[0];
                                    if (head.equals("packagedetail")) {
                                        intent.setClass(mContext, PackageDetailActivity.class);
                                        bundle.putString("sid", content[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else if (head.equals("coursedetail")) {
                                        intent.setClass(mContext, VideoDetailActivity.class);
                                        bundle.putString("cid", content[1]);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            } catch (ClassNotFoundException e) {

                            }
                        }
                        break;
                }
            }
        });

        //解锁更多专区 的监听
        rvIndexSubject.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvIndexSubject) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes subjectList, the same list object last passed to
                // indexSubjectAdapter.
                int position = vh.getAdapterPosition();
                IndexSubjectStudyData.SubjectBean subjectBean = subjectList.get(position);
                // An id containing "weidian" is treated as a URL and opened with a VIEW intent.
                // Any other id is passed to CourseCenterActivity as the "subject" extra.
                if (subjectBean.getId().contains("weidian")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(subjectBean.getId());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseCenterActivity.class);
                    intent.putExtra("subject", subjectBean.getId());
                    startActivity(intent);
                }
            }
        });

        //专属工厂推荐 专区监听
        rvSpecialsCourse.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvSpecialsCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                Bundle bundle = new Bundle();
                Intent intent;
                HostDataBean.TemaisBean temaisBean = specialCourseList.get(position);
                // An mid of "7" routes to SyncCourseDetailActivity and any other mid to
                // VideoDetailActivity; both receive the id as cid. Comparing from the constant
                // sends a null mid to VideoDetailActivity.
                if ("7".equals(temaisBean.getMid())) {
                    intent = new Intent(mContext, SyncCourseDetailActivity.class);
                } else {
                    intent = new Intent(mContext, VideoDetailActivity.class);
                }
                bundle.putString("cid", temaisBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //热门推荐 专区监听
        rvHotCourse.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvHotCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                Bundle bundle = new Bundle();
                Intent intent;
                HostDataBean.HotsBean hotsBean = hotCourseList.get(position);
                // Uses the same routing rule as the special-course list: mid "7" goes to the
                // sync-course screen.
                if (hotsBean.getMid().equals("7")) {
                    intent = new Intent(mContext, SyncCourseDetailActivity.class);
                } else {
                    intent = new Intent(mContext, VideoDetailActivity.class);
                }
                bundle.putString("cid", hotsBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //免费课程监听 视频播放
        rvTasteCourse.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvTasteCourse) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                final Intent intent = new Intent(mContext, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                // The player gets the entry's pl_id, its id as shareId, its title and its image
                // URL.
                bundle.putString("pl_id", freeCourseList.get(position).getPl_id());
                bundle.putString("shareId", freeCourseList.get(position).getId());
                bundle.putString("title", freeCourseList.get(position).getTitle());
                bundle.putString("picUrl", freeCourseList.get(position).getImg());
                intent.putExtras(bundle);

                // On WiFi, playback starts at once, and a type of -1 is treated as no connection.
                // Any other network checks the cached CARD_NET_SWITCH flag: false shows a dialog
                // offering settings, and true plays and warns that mobile data is in use.
                int NetType = NetworkUtil.getNetworkType(mContext);
                boolean isCardNetPlayable = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
                switch (NetType) {
                    case ConnectivityManager.TYPE_WIFI:
                        startActivity(intent);
                        break;
                    case -1:
                        Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (!isCardNetPlayable) {
                            // Playback does not start from this dialog. Confirming opens
                            // SettingActivity and closes the dialog, and cancelling just closes
                            // it.
                            new MyDailogBuilder(mContext)
                                    .setTitle("提示")
                                    .setContent("当前无wifi，是否允许用流量播放")
                                    .addCancelBtn()
                                    .addConfirmBtn("前往设置", new MyDailogBuilder.OnConfirmListener() {
                                        @Override
                                        public void confirmBtnOnClick(AlertDialog dialog) {
                                            Intent intent = new Intent(mContext, SettingActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            startActivity(intent);
                            Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

        //邀请好友
        ivToInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, APPShareActivity.class);
                startActivity(intent);
            }
        });

        //公告信息
        aasvNotiInfo.setOnItemClickListener(new AdsAutoScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, InfomationBean.DataBeanX.DataBean dataBean) {
                // Notices without a link are ignored. Otherwise the link, title, description and
                // image are passed to WebDisActivity with the jump_type "info_type".
                if (dataBean != null && dataBean.getLink() != null) {
                    Intent intent = new Intent(mContext, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", dataBean.getLink());
                    bundle.putString("title", dataBean.getTitle());
                    bundle.putString("jump_type", "info_type");
                    bundle.putString("description", dataBean.getDescription());
                    bundle.putString("image_url", dataBean.getImage());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * notes : 播放顶部广告栏轮播图的ViewHolder
     */
    public class MyBannerViewHolder implements Holder<HostDataBean.AdsBean> {
        /**
         * Created in createView and reused by UpdateUI, so the banner must call createView on a
         * holder before UpdateUI.
         */
        private RoundImageView bannerImage;

        private MyBannerViewHolder() {
        }

        @Override
        public View createView(Context context) {
            // Converts 10dp to pixels and passes that same value for all eight radius entries, so
            // every corner is rounded equally.
            int cornerRadius = DensityUtil.dip2px(mContext, 10);    //10dp的圆角
            bannerImage = new RoundImageView(context, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            bannerImage.setScaleType(ImageView.ScaleType.CENTER);
            bannerImage.setAdjustViewBounds(true);

            return bannerImage;
        }

        @Override
        public void UpdateUI(Context context, final int position, HostDataBean.AdsBean data) {
            // An entry reporting resId -1 loads its img URL. Any other value, such as the
            // placeholder drawable set for an empty ad list, is loaded as a local resource.
            if (data.getResId() == -1) mImageManager.loadUrlImage(data.getImg(), bannerImage);
            else mImageManager.loadResImage(data.getResId(), bannerImage);
        }
    }

    /**
     * Offers to resume the last-watched video through a long Snackbar whose action opens the video
     * details screen.
     */
    private void loadLastVideoSeen() {
        mAPIService.getLastVideoSee()
                .enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {
                        final LastVideoSeeData seeData = response.getData();
                        // The Snackbar appears only when a record exists and its saved position is
                        // non-zero. The action passes the chapter and video ids as strings in cid
                        // and vid.
                        if (seeData.getHave() != 0) {
                            if (seeData.getPosition() != 0) {
                                Snackbar bar = Snackbar.make(clSnackbar, "您上次退出时正在观看《" + seeData.getVideo_title() + "》，继续观看?", Snackbar.LENGTH_LONG)
                                        .setAction("继续", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("cid", String.valueOf(seeData.getChapter_id()));
                                                bundle.putString("vid", String.valueOf(seeData.getVideo_id()));
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });

                                // The background is changed on the Snackbar's own view before it
                                // is shown.
                                View view = bar.getView();
                                view.setBackgroundResource(R.color.snk_bg);
                                bar.show();
                            }
                        } else {
                            LastVideoSeeData.AdBean ad = seeData.getAd();
                            if(ad!=null){
                                String img = ad.getImg();
                                if(img!=null){
                                    String linkurl = ad.getLinkurl();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 加载个人信息数据
     */
    private void loadPersonalInfo() {
        mAPIService.getPersonal()
                .enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                        PersonalBean personalBean = response.getData();

                        // The profile is cached under USER_DATA before the detach check, so the
                        // cache is updated even when the fragment has no activity.
                        CacheUtils.putObject(mContext, "USER_DATA", personalBean);
                        // The streak dialog and the MainActivity calls below need a live activity,
                        // so a detached fragment stops here.
                        if (getActivity() == null) return;
                        // The streak dialog is shown when the count exceeds 1 and today's day
                        // number differs from the stored one. The day is stored afterwards, which
                        // limits it to once a day. For example, count "3" on day N with N-1 stored
                        // shows the dialog and stores N, and a second load that day skips it.
                        PersonalBean.TaskBean taskBean = personalBean.getTask();

                        //连续学习打卡
                        if (taskBean != null &&
                                (Integer.parseInt(taskBean.getCount()) > 1) &&
                                (DateUtils.getCurrentDays() != CacheUtils.getInt(mContext, "SHOW_TASKSUC_DIALOG_LASTDAY"))) {
                            DialogHelper helper = new DialogHelper(mContext);
                            helper.showTipWindow(Integer.parseInt(taskBean.getCount()), Integer.parseInt(taskBean.getCredits()));
                            CacheUtils.putInt(mContext, "SHOW_TASKSUC_DIALOG_LASTDAY", DateUtils.getCurrentDays());
                        }

                        // A non-zero unread count shows the dot on MainActivity, and zero removes
                        // it. The cast assumes the host activity is MainActivity.
                        if (personalBean.getUnread() != 0) ((MainActivity) getActivity()).setPoint();
                        else ((MainActivity) getActivity()).removePoint();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 加载课程中心推荐的套餐信息
     */
    private void loadRecommendPackage() {
        mAPIService.getRecommendPackage()
                .enqueue(new HttpCallback<BaseResponse<recommendPackageBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<recommendPackageBean>> call, BaseResponse<recommendPackageBean> response) {
                        final recommendPackageBean recommendPackage = response.getData();
                        // A detached fragment skips the dialog, since inflating and showing it
                        // needs the activity.
                        if (getActivity() == null) return;
                        // A new dialog is built on every response with isDump set, overwriting
                        // recommendDialog. The close icon dismisses whichever dialog the field
                        // holds.
                        if (recommendPackage.isDump()) {

                            View dialogRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recommend_package, null, false);
                            View ivRecommend = dialogRootView.findViewById(R.id.iv_recommend);
                            View ivClose = dialogRootView.findViewById(R.id.iv_close);

                            ivRecommend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opening package details passes the id as a string sid, like
                                    // the other package launches, and leaves the dialog open.
                                    String packageId = String.valueOf(recommendPackage.getPackage_id());
                                    Intent intent = new Intent(mContext, PackageDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("sid", packageId);
                                    intent.putExtras(extras);
                                    mContext.startActivity(intent);
                                }
                            });
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    recommendDialog.dismiss();
                                }
                            });
                            recommendDialog = new MyDailogBuilder(mContext)
                                    .setCustomView(dialogRootView, true)
                                    .setWidth(0.86f)
                                    .setCancelable(false)
                                    .create().show();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 显示小程序的提示弹窗
     */
    private void showMiniProgramTipDialog() {
        // Built on the first call only. Confirming launches the mini program and then dismisses;
        // refusing just dismisses.
        if (tipDialogBuilder == null) {
            tipDialogBuilder = new MyDailogBuilder(mContext)
                    .setTitle("温馨提示")
                    .setContent("即将打开星辰学堂小程序")
                    .addConfirmBtn("确认", new MyDailogBuilder.OnConfirmListener() {
                        @Override
                        public void confirmBtnOnClick(AlertDialog dialog) {
                            openMiniProgram();
                            dialog.dismiss();
                        }
                    })
                    .addCancelBtn("拒绝", new MyDailogBuilder.OnCancelListener() {
                        @Override
                        public void cancelBtnOnClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        tipDialogBuilder.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, stops the notice flipping and banner turning, each only if running. When
        // shown, resets the status bar colour and restarts both, the banner with the same 3000 ms
        // interval used in initHolder.
        if (hidden) {
            if (aasvNotiInfo.isFlipping()) aasvNotiInfo.stopFlipping();
            if (cbFragmentMyIndex.isTurning()) cbFragmentMyIndex.stopTurning();
        } else {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.white));
            if (!aasvNotiInfo.isFlipping()) aasvNotiInfo.startFlipping();
            if (!cbFragmentMyIndex.isTurning())
                cbFragmentMyIndex.startTurning(3000L);
        }
    }

    @Override
    public void onLoginStateChanged(boolean isLoggedIn) {
        // Only a login reloads data here, and only the profile and home content. The resume prompt
        // and the recommendation dialog are not requested again, and a logout changes nothing.
        if (isLoggedIn) {
            loadPersonalInfo();
            loadHostData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the banner, course lists, notices and subject grid. The first request's
        // callback ends the spinner on success or error.
        loadHostData();
    }
}
