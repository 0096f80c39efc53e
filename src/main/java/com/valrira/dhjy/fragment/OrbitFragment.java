/*
 * Runs the study-center screen: it inflates the layout, tints the status bar, fills a horizontal
 * course list from an asynchronous server call, and wires the buttons that open other activities.
 * The course list comes from one path, loadCourses, which is reached from initData, from a
 * pull-to-refresh gesture and from a login. initHolder must run before any load response arrives,
 * because the success callback hands the result to the adapter it creates. The customer-service
 * dialog is built on the first tap and kept for reuse. Building it also copies the service WeChat
 * id to the clipboard.
 */
package com.valrira.dhjy.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.ExerciseOnceDayActivity;
import com.valrira.dhjy.activity.FindMoreActivity;
import com.valrira.dhjy.activity.LearningPathActivity;
import com.valrira.dhjy.activity.MyCourseActivity;
import com.valrira.dhjy.adapter.RvTabStudyCenterMyCourseAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MyChapterBean;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as both the pull-to-refresh listener and a login-state observer, so both events lead back
 * to the same course load.
 */
public class OrbitFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener, LoginStateObserver {
    /**
     * ButterKnife assigns these view fields through the generated binding class, which is why they
     * cannot be private.
     */
    @BindView(R.id.study_center_myclass_rv)
    public RecyclerView rvMyCourse;

    @BindView(R.id.study_center_practice_btn)
    public Button btnEveryDayPractice;

    @BindView(R.id.study_center_route_rl)
    public RelativeLayout rlStudyRoute;

    @BindView(R.id.study_center_myclass_all_tv)
    public TextView tvMyCourseAll;

    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;

    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.study_center_user_name_tv)
    public TextView tvUserNick;

    @BindView(R.id.tv_topbar_title)
    public TextView tvTopbarTitle;
    @BindView(R.id.ll_topbar)
    public RelativeLayout llTopbar;//标题栏容器

    @BindView(R.id.study_center_studyroute_tv)
    public TextView studyCenterStudyrouteTv;
    @BindView(R.id.study_center_myclass_iv)
    public ImageView studyCenterMyclassIv;
    @BindView(R.id.study_center_myclass_tv)
    public TextView studyCenterMyclassTv;
    @BindView(R.id.study_center_mypractice_iv)
    public ImageView studyCenterMypracticeIv;
    @BindView(R.id.study_center_mypractice_tv)
    public TextView studyCenterMypracticeTv;
    @BindView(R.id.iv_to_find_more)
    public ImageView ivToFindMore;
    @BindView(R.id.can_content_view)
    public NestedScrollView canContentView;
    /**
     * Handed to the adapter when it is built, then replaced by the server's list on each
     * successful load.
     */
    private List<MyChapterBean.CourseBean> courseList = new ArrayList<>();
    private RvTabStudyCenterMyCourseAdapter adapter;
    /**
     * Stays null until the service icon is first tapped. After that the same dialog is shown
     * again, so its views, listeners and clipboard copy are set up once only.
     */
    private AlertDialog customServiceDialog;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // onHiddenChanged applies the same color again whenever the fragment becomes visible.
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.theme_color));
        return inflater.inflate(R.layout.fragment_study_center, container, false);
    }

    @Override
    public void initData() {
        // onLoginStateChanged also calls this, so a login reloads the courses.
        loadCourses();
    }


    @Override
    public void initHolder(View view) {
        adapter = new RvTabStudyCenterMyCourseAdapter(mContext, courseList);
        // Switched off so the horizontal list does not take part in the vertical nested scrolling
        // of the enclosing scroll view.
        rvMyCourse.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvMyCourse.setLayoutManager(linearLayoutManager);
        rvMyCourse.setAdapter(adapter);
        // A pull gesture calls onRefresh, which runs loadCourses. Each outcome of that load calls
        // refreshComplete to end the gesture.
        crlRefresh.setOnRefreshListener(this);
        canRefreshHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));

        // If no user is cached under this key, the greeting keeps whatever text the layout gives
        // it.
        PersonalBean personalBean = (PersonalBean) CacheUtils.getObject(mContext, "USER_DATA");
        if (personalBean != null) {
            // A nick that is null, or the literal text "null", falls back to a greeting built from
            // the uid. For example, a nick of "null" with uid 42 gives the fixed prefix followed
            // by 42.
            if (personalBean.getNick() == null || personalBean.getNick().equals("null")) {
                tvUserNick.setText("Hello 超级学员" + personalBean.getUid());
            } else {
                tvUserNick.setText("Hello " + personalBean.getNick());
            }
        }
    }

    @Override
    public void bindListener() {
        btnEveryDayPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExerciseOnceDayActivity.class);
                startActivity(intent);
            }
        });
        rlStudyRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LearningPathActivity.class);
                startActivity(intent);
            }
        });
        tvMyCourseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCourseActivity.class);
                startActivity(intent);
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap only. Later taps go to the else branch and
                // show the stored instance.
                if (customServiceDialog == null) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    TextView tvWeChatId = view.findViewById(R.id.tv_wechat_id);
                    // The label says the id has been copied, and the clipboard write follows at
                    // once. It is not repeated when the dialog is shown again later.
                    tvWeChatId.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");
                    LinearLayout llJumpQQ = view.findViewById(R.id.ll_jump_qq);
                    LinearLayout llJumpWeChat = view.findViewById(R.id.ll_jump_wechat);
                    // copy the service WeChat id to the clipboard
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
                    clipboardManager.setPrimaryClip(mClipData);

                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built with setCancelable(false), so this close icon
                            // and the two jump actions are the only ways to dismiss it.
                            customServiceDialog.dismiss();
                        }
                    });

                    llJumpWeChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This API instance is used only to check whether WeChat is installed.
                            // Nothing is registered or sent through it.
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                            boolean installed = wxApi.isWXAppInstalled();
                            if (installed) {
                                Intent intent = new Intent();
                                // Opens WeChat's launcher activity by explicit component as a new
                                // task. The dialog is dismissed only after a launch is started.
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
                    llJumpQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either the QQ package or the TIM package is enough to try the chat
                            // link.
                            if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq") || ApkUtils.checkApkExist(mContext, "com.tencent.tim")) {
                                // The mqqwpa scheme opens a chat in whichever of those apps
                                // handles it. It is started from mContext, not from the fragment.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001"));
                                mContext.startActivity(intent);
                                customServiceDialog.dismiss();
                            } else {
                                Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // The builder chain returns the dialog already shown, and that dialog is
                    // stored so later taps reuse it.
                    customServiceDialog = (new MyDailogBuilder(mContext)).setCustomView(view, true)
                            .setWidth(0.86f)
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    customServiceDialog.show();
                }
            }
        });
        ivToFindMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟发送事件 : 进入更多应用的燃点
                MobclickAgent.onEvent(mContext, "find_app");

                Intent intent = new Intent(mContext, FindMoreActivity.class);
                startActivity(intent);
            }
        });
    }

    private void loadCourses() {
        // Every outcome of the request hides this loading window and ends the refresh gesture,
        // whether the load came from initData or from a pull.
        showLoadWindow("正在加载中....");
        // The call is enqueued asynchronously. HttpCallback reports the result through exactly one
        // of onError or onSuccess below.
        Call<BaseResponse<MyChapterBean>> call = mAPIService.getAllMyChapter(-1, -1, "android");
        call.enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onError(int error, String msg) {
                hideLoadWindow();
                crlRefresh.refreshComplete();
                // The server's error message is shown as it comes. The list keeps the courses from
                // the last successful load.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                MyChapterBean myChapterBean = response.getData();
                // The field now points at the server's list.
                courseList = myChapterBean.getCourse();
                // A null or empty list leaves the adapter's data untouched and only shows a notice
                // that no courses were bought.
                if (courseList != null && courseList.size() != 0) {
                    // The adapter created in initHolder must already exist when a response
                    // arrives.
                    adapter.upData(courseList);
                } else {
                    Toast.makeText(mContext, "您没有购买课程", Toast.LENGTH_SHORT).show();
                }
                hideLoadWindow();
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Shown again after being hidden, so the theme status-bar color is applied again.
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.theme_color));
        }
    }

    @Override
    public void onLoginStateChanged(boolean isLogined) {
        //登录状态改变时 刷新数据
        if (isLogined) {
            // Only a login triggers a reload. A logout leaves the displayed courses in place.
            initData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same load as the first display, so the loading window appears
        // on each pull as well.
        loadCourses();
    }

    private void noOp() {}
}
