/*
 * Shows the cash-back screen. It loads the user's profile, and if that profile marks the user as
 * joined it fetches the cash-back figures and switches the layout from the join form to the
 * balance panel. A user who has not joined enters a phone number, requests a verification code and
 * submits both through joinCashBack, and success runs the same loadCashBackInfo path. The captcha
 * button is disabled while a request is out and is then driven by MyHandler, which ticks
 * captchaCountdown once a second through a weak reference. The phone, balance and account stored
 * by loadCashBackInfo are passed to RequestCashBackActivity, and result code 1 from it reloads the
 * figures.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.CashBackInfoBean;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import retrofit2.Call;

/**
 * 返现页面
 */
public class CashBackActivity extends ShareActivity {
    public static final String TAG = CashBackActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.ll_check_invite)
    public LinearLayout llCheckInvite;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.tv_send_captcha)
    public TextView tvSendCaptcha;
    @BindView(R.id.tv_get_qualification)
    public TextView tvGetQualification;
    @BindView(R.id.ll_info_container)
    public LinearLayout llInfoContainer;
    @BindView(R.id.fl_dot)
    public FrameLayout flDot;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    @BindView(R.id.ll_not_get_qualification)
    public LinearLayout llNotGetQualification;
    @BindView(R.id.tv_indirect)
    public TextView tvIndirect;
    @BindView(R.id.tv_invite_num)
    public TextView tvInviteNum;
    @BindView(R.id.tv_go_get_cash)
    public TextView tvGoGetCash;
    @BindView(R.id.tv_invite_again)
    public TextView tvInviteAgain;
    @BindView(R.id.rl_get_qualification)
    public RelativeLayout rlGetQualification;
    @BindView(R.id.tv_check_cash_detail)
    public TextView tvCheckCashDetail;
    @BindView(R.id.tv_cash_balance)
    public TextView tvCashBalance;
    @BindView(R.id.tv_already_money)
    public TextView tvAlreadyMoney;
    @BindView(R.id.tv_freeze_money)
    public TextView tvFreezeMoney;

    /**
     * Starts one above the shown count because each tick decrements before display, so 61 first
     * shows as 60s. It is read and changed only by MyHandler, which resets it to 61 when it
     * reaches zero.
     */
    private int captchaCountdown=61;
    /**
     * aliAccount, cashBalance and phone stay null until loadCashBackInfo succeeds, and they are
     * read only when building the extras for RequestCashBackActivity.
     */
    private String aliAccount;
    private String cashBalance;
    private String phone;
    /**
     * Weak, so that messages queued on the static MyHandler do not keep a finished activity
     * strongly reachable.
     */
    private WeakReference<CashBackActivity> activityRef;
    /**
     * Created in initView with the no-argument Handler constructor, so its messages run on the
     * looper of the thread that called initView. The captcha success callback posts to it.
     */
    private MyHandler handler;

    private AlertDialog serviceDialog;//客服弹框
    private AlertDialog noticeDialog;//提示弹窗

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect each time the layout id is requested.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
        return R.layout.activity_cash_back;
    }

    /**
     * Fetches the profile and caches it under "USER_DATA". Cash-back info is loaded only when
     * getIs_rebate() is 1 (joined). Otherwise the layout keeps whatever visibility it was inflated with.
     */
    @Override
    public void initData() {
        // Both callback paths close this loading window, so it never stays open after the profile
        // request ends.
        showLoadWindow("加载中...");
        mAPIService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onError(int status, String msg) {
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean personalBean = response.getData();
                // Cached on every success and before the joined check, so the profile is stored
                // whether or not the user has joined.
                CacheUtils.putObject(mContext, "USER_DATA", personalBean);
                if (personalBean.getIs_rebate() == 1) {
                    loadCashBackInfo();
                }
                // Runs right after loadCashBackInfo has only enqueued its request, so
                // hideLoadWindow is called before the cash-back data arrives.
                hideLoadWindow();
            }
        });
    }

    @Override
    public void initView() {
        activityRef = new WeakReference<CashBackActivity>(this);
        // The handler receives only the weak reference and never the activity itself.
        handler = new MyHandler(activityRef);
    }

    @Override
    public void bindListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });

        llCheckInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page with jump_type "invite". The notice dialog's invite button
                // builds the same extras.
                Intent intent=new Intent(mContext,WebDisActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("jump_url", "https://activity.valrira.com/shareRebates/#/");
                bundle.putString("jump_type", "invite");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the local phone check fails, no request is sent and the label and
                // clickability are left unchanged, so the button can be pressed again.
                boolean isLocalRight = CheckInputUtils.getInstance().judgephonenum(etPhone.getText().toString(), mContext);
                if (!isLocalRight) {
                    return;
                }
                tvSendCaptcha.setText("发送中…");
                // 不可重复点击
                tvSendCaptcha.setClickable(false);
                mAPIService.sendMessageCaptcha(etPhone.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int status, String msg) {
                        // A failed send restores the label and re-enables the button without
                        // starting a countdown.
                        tvSendCaptcha.setText("发送验证码");
                        tvSendCaptcha.setClickable(true);
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // Only success starts the countdown. Message 1, delivered after one
                        // second, is the first tick MyHandler handles, and the button stays
                        // unclickable until that countdown ends.
                        handler.sendEmptyMessageDelayed(1, 1000);
                        Toast.makeText(mContext, "发送成功！", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        tvGetQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone and code are sent exactly as typed; this handler does no local check
                // on them.
                showLoadWindow("提交中...");
                mAPIService.joinCashBack(etPhone.getText().toString(), etVerificationCode.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int status, String msg) {
                        // Status 41000 also opens the notice dialog. Every error still shows the
                        // server message and closes the loading window.
                        if (status == 41000) {
                            showNoticeDialog();
                        }
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        hideLoadWindow();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // There is no hideLoadWindow call here. loadCashBackInfo finds the submit
                        // window still showing, opens no second one, and hides it when the info
                        // request finishes.
                        loadCashBackInfo();
                    }
                });
            }
        });

        tvCheckCashDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,WithdrawalRecordActivity.class));
            }
        });

        tvGoGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the values last stored by loadCashBackInfo; they are null if that load
                // has not yet succeeded.
                Intent intent = new Intent(mContext, RequestCashBackActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("aliAccount",aliAccount);
                bundle.putString("cashBalance",cashBalance);
                bundle.putString("phonenum",phone);
                intent.putExtras(bundle);
                // onActivityResult matches request code 5017 to decide when to reload the figures.
                startActivityForResult(intent, 5017);
            }
        });

        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQrCodeAndShow(mContext);
            }
        });
    }

    //----------------------------------【以下是方法】-----------------------

    private void loadCashBackInfo() {
        // Opens a loading window only if the inherited loadingDialog exists, is not already
        // showing and the activity is not finishing. A caller that already shows one, such as the
        // join submit, keeps using it. If loadingDialog is null, no window is opened here.
        if(loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()){
            showLoadWindow("加载中...");
        }
        mAPIService.getCashBackInfo().enqueue(new HttpCallback<BaseResponse<CashBackInfoBean>>() {

            @Override
            public void onError(int status, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CashBackInfoBean>> call, BaseResponse<CashBackInfoBean> response) {
                CashBackInfoBean cashBackInfoBean=response.getData();
                // phone and cashBalance are kept for the withdraw button's extras, and the balance
                // string is also shown on screen as is.
                phone=cashBackInfoBean.getPhone();
                cashBalance=cashBackInfoBean.getBalance();
                // tvIndirect shows invite_num2 and tvInviteNum shows invite_num, each turned into
                // text with String.valueOf.
                tvIndirect.setText(String.valueOf(cashBackInfoBean.getInvite_num2()));
                tvInviteNum.setText(String.valueOf(cashBackInfoBean.getInvite_num()));
                tvCashBalance.setText(cashBalance);
                tvAlreadyMoney.setText(String.valueOf(cashBackInfoBean.getAlready_money()));
                tvFreezeMoney.setText(String.valueOf(cashBackInfoBean.getFreeze_money()));
                aliAccount=cashBackInfoBean.getAlipay_account();
                //已经申请
                rlGetQualification.setVisibility(View.VISIBLE);
                // After any successful load the joined panel is shown and the join form is hidden,
                // whichever state the layout was in before.
                llNotGetQualification.setVisibility(View.GONE);
                hideLoadWindow();
            }
        });

    }

    /**
     * 显示客服弹框
     */
    private void showServiceDialog() {
        // The dialog is built once and cached in serviceDialog. Later calls only show it again, so
        // the inflating, listener setup and clipboard copy below run on the first call only.
        if (serviceDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = view.findViewById(R.id.iv_close);

            TextView tvWechatId = view.findViewById(R.id.tv_wechat_id);
            tvWechatId.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");
            LinearLayout ll_jump_qq = view.findViewById(R.id.ll_jump_qq);
            LinearLayout ll_jump_wechat = view.findViewById(R.id.ll_jump_wechat);

            // Copies the service id to the clipboard while the dialog is first built, matching the
            // label text that says it has already been copied.
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
            cm.setPrimaryClip(mClipData);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners read serviceDialog when clicked, which is after the assignment
                    // at the end of this branch has run.
                    serviceDialog.dismiss();
                }
            });

            ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The API object is used only for the install check. The app itself is started
                    // through an explicit launcher intent.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);//这里的APP_ID就是用于启动微信
                    if (api.isWXAppInstalled()) {//检测是否有微信
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK starts the other app in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        // The dialog is dismissed only when the launch is made. Otherwise a toast
                        // asks the user to install the app and the dialog stays open.
                        serviceDialog.dismiss();
                    } else {
                        ToastUtils.showToast(mContext,"请先安装微信应用",Toast.LENGTH_SHORT);
                    }
                }
            });

            ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either of the two packages counts as installed. The chat is then opened by
                    // viewing a custom-scheme URI.
                    if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq") || ApkUtils.checkApkExist(mContext, "com.tencent.tim")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10001"));
                        mContext.startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The returned dialog is stored, so the next call goes to the else branch and only
            // re-shows it.
            serviceDialog = new MyDailogBuilder(mContext).setCustomView(view, true).setWidth(0.86f).setCancelable(false).create().show();

        } else {
            serviceDialog.show();
        }

    }

    /**
     * 显示提示弹框，可跳转到邀请页面
     */
    private void showNoticeDialog(){
        // Follows the same build-once pattern as the service dialog: the first call inflates and
        // wires the layout, and later calls re-show the cached noticeDialog.
        if (noticeDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.notice_dialog_layout, null, false);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            TextView tvToInvite = view.findViewById(R.id.tv_to_invite);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                }
            });

            tvToInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "https://activity.valrira.com/shareRebates/#/");
                    bundle.putString("jump_type", "invite");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Dismissed after startActivity, so the dialog is already closed when the user
                    // comes back.
                    noticeDialog.dismiss();
                }
            });
            noticeDialog = new MyDailogBuilder(mContext).setCustomView(view, true).setWidth(0.8f).setCancelable(false).create().show();
        } else {
            noticeDialog.show();
        }
    }

    /**
     * 跳转到好友详情页
     * @param view
     */
    @OnClick({R.id.ll_invite, R.id.ll_indirect})
    public void jumpPage(View view) {
        // One intent serves both rows, and only the "indirect" extra differs: 0 for ll_invite and
        // 1 for ll_indirect.
        Intent intent = new Intent(mContext, FriendsDetailActivity.class);
        switch (view.getId()) {
            case R.id.ll_invite:
                intent.putExtra("indirect", 0);
                startActivity(intent);
                break;
            case R.id.ll_indirect:
                intent.putExtra("indirect", 1);
                startActivity(intent);
                break;
            // Any other id starts nothing.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 5017 with result code 1. Any other result, including a cancel,
        // leaves the shown figures unchanged.
        if (requestCode == 5017 && resultCode == 1) {
            loadCashBackInfo();
        }
    }

    /**
     * 验证码发送倒计时
     */
    public static class MyHandler extends Handler{
        /**
         * Resolved from the weak reference on each message.
         */
        private final WeakReference<CashBackActivity> activity;
        /**
         * Stores the activity's weak reference rather than the activity, so the static handler
         * holds no strong link to it.
         */
        public MyHandler(WeakReference<CashBackActivity> activityRef){
            activity=activityRef;
        }
        @Override
        public void handleMessage(Message msg) {
            CashBackActivity activity = this.activity.get();
            // Messages that arrive after the activity is collected or while it is finishing are
            // dropped. This also ends the chain, because no further tick is posted.
            if (activity == null || activity.isFinishing()) {
                //过滤
                return;
            }
            // Only what == 1 is handled; both the send-captcha callback and this method post that
            // value.
            if (msg.what == 1) {
                activity.captchaCountdown--;
                // For example, 61 becomes 60 and the label shows "60s后重发"; the last tick takes 1
                // to 0.
                activity.tvSendCaptcha.setText(activity.captchaCountdown + "s后重发");
                // While the count is positive, another tick is queued one second later. At zero
                // the label and clickability are restored and the counter is reset to 61 for the
                // next send, so 60 ticks follow the first one-second delay.
                if (activity.captchaCountdown > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.tvSendCaptcha.setText("发送验证码");
                    activity.tvSendCaptcha.setClickable(true);
                    activity.captchaCountdown = 61;
                }
            }

        }
    }

}
