/*
 * Runs the settings screen: it saves two switches, shows and clears the cache size, opens other
 * screens, and logs out. Personal data comes either from a serialized "UserData" intent extra or
 * from a getPersonal request, and refreshPersonalInfo copies it into the version and phone rows
 * and into phoneValid, which the change-phone screen receives. Account cancellation chains two
 * dialogs: confirming the first opens a service dialog that copies a WeChat ID to the clipboard
 * and offers to open WeChat or QQ. Both dialogs are built once and reused. Personal data is loaded
 * again on restart and when the login state changes.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.dhjy.R;
import com.valrira.dhjy.application.MyApplication;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.utils.PhoneInfoUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.cache.CacheManager;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.PersonalItemView;
import com.valrira.dhjy.view.SwitchButton;
import com.valrira.dhjy.view.TopBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;

public class SettingActivity extends BaseActivity implements LoginStateObserver {
    @BindView(R.id.tb)
    public TopBar tb;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.piv_dir_store)
    public PersonalItemView pivDirStore;
    @BindView(R.id.sb_net_set)
    public SwitchButton sbNetSet;
    @BindView(R.id.rl_net)
    public RelativeLayout rlNet;
    @BindView(R.id.sb_push)
    public SwitchButton sbPush;
    @BindView(R.id.rl_push)
    public RelativeLayout rlPush;
    @BindView(R.id.piv_cancellation)
    public PersonalItemView pivCancellation;
    @BindView(R.id.piv_clear_cache)
    public PersonalItemView pivClearCache;
    @BindView(R.id.piv_feedback)
    public PersonalItemView pivFeedback;
    @BindView(R.id.piv_about)
    public PersonalItemView pivAbout;
    @BindView(R.id.piv_check_updata)
    public PersonalItemView pivCheckUpdata;
    @BindView(R.id.piv_change_phone)
    public PersonalItemView pivChangePhone;
    @BindView(R.id.piv_evaluate)
    public PersonalItemView pivEvaluate;
    @BindView(R.id.piv_change_password)
    public PersonalItemView pivChangePassword;
    @BindView(R.id.cv_logout)
    public CardView cvLogout;

    /**
     * Built on first use and kept, so later opens reuse the same view and listeners instead of
     * inflating again.
     */
    private AlertDialog serviceDialog;
    private AlertDialog cancellationDialog;

    private PersonalBean personal;
    /**
     * 1 when refreshPersonalInfo judged the phone number valid, 0 otherwise; it starts at 1, so
     * before any personal data arrives the change-phone screen receives "1".
     */
    private int phoneValid = 1;


    @Override
    public void bindListener() {
        // Each change is written at once under the key that initView reads back when the screen is
        // next opened.
        sbNetSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheUtils.putBoolean(mContext, "CARD_NET_SWITCH", isChecked);
            }
        });

        sbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheUtils.putBoolean(mContext, "PUSH_SWITCH", isChecked);
            }
        });
        pivCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancellationDialog();
            }
        });
        pivFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedbackActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * The clipboard copy happens only while the dialog is first being built; later calls just show
     * the stored dialog, so the ID is copied again only if this activity is recreated.
     */
    private void showServiceDialog() {
        if (serviceDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);
            final ImageView iv_close = view.findViewById(R.id.iv_close);
            TextView tv_wechat_id = view.findViewById(R.id.tv_wechat_id);
            // The text already says the ID was copied; the copy itself runs a few lines below,
            // before the dialog is first shown.
            tv_wechat_id.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");

            final LinearLayout ll_jump_qq = view.findViewById(R.id.ll_jump_qq);
            final LinearLayout ll_jump_wechat = view.findViewById(R.id.ll_jump_wechat);

            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID));
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceDialog.dismiss();
                }
            });
            ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WeChat is launched through its launcher component with
                    // FLAG_ACTIVITY_NEW_TASK, and the dialog is dismissed only after startActivity
                    // returns; otherwise a toast asks the user to install WeChat and the dialog
                    // stays open.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    if (iwxapi.isWXAppInstalled()) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        ToastUtils.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });

            ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断用户是否安装qq
                    if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq")
                            || ApkUtils.checkApkExist(mContext, "com.tencent.tim")) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + "100000000";
                        // The URI is opened with ACTION_VIEW, and the dialog is dismissed only
                        // after that call returns.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        serviceDialog.dismiss();
                    } else {
                        Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The AlertDialog returned by show is stored in serviceDialog; the click listeners
            // above read that field only when tapped, after this assignment has run.
            serviceDialog = new MyDailogBuilder(mContext)
                    .setCustomView(view, true)
                    .setWidth(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            serviceDialog.show();
        }
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, and then the data is
        // requested from the server.
        this.personal = (PersonalBean) getIntent().getSerializableExtra("UserData");
        if (this.personal != null) {
            refreshPersonalInfo();
        } else {
            this.fetchPersonal();
        }
    }

    @Override
    public void initView() {
        boolean isChecked = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
        sbNetSet.setChecked(isChecked);
        isChecked = CacheUtils.getBoolean(mContext, "PUSH_SWITCH");
        sbPush.setChecked(isChecked);
        try {
            // If reading the cache size throws, the exception is printed and the row keeps its
            // previous text.
            pivClearCache.setTvDescribe("" + CacheManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取个人信息
     */
    private void fetchPersonal() {
        // On success personal is replaced even when getData is null; a null result leaves personal
        // null, so the change-password row does nothing until a later fetch fills it.
        Call<BaseResponse<PersonalBean>> call = mAPIService.getPersonal();
        call.enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                personal = response.getData();
                if (personal != null) {
                    refreshPersonalInfo();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    /**
     * Same reuse pattern as showServiceDialog: views and listeners are set up once, and later
     * calls only show the stored dialog.
     */
    private void showCancellationDialog() {
        if (cancellationDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.cancellation_dialog_layout, null, false);
            final TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            final TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancellationDialog.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The service dialog is shown first and the cancellation dialog is dismissed
                    // afterwards.
                    showServiceDialog();
                    cancellationDialog.dismiss();
                }
            });
            cancellationDialog = new MyDailogBuilder(this)
                    .setCustomView(view, true)
                    .setWidth(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            cancellationDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_systemsetting;
    }

    /**
     * initData reads the original intent extra again, so when "UserData" was passed the rows are
     * refreshed from that saved object rather than from the server.
     */
    @Override
    public void onLoginStateChanged(boolean status) {
        initData();
    }

    /**
     * Reloads personal data whenever the user returns to this screen from another activity, for
     * example after changing the phone number.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        fetchPersonal();
    }

    @OnClick({R.id.piv_check_updata, R.id.piv_change_phone, R.id.piv_clear_cache, R.id.piv_evaluate, R.id.piv_change_password, R.id.cv_logout, R.id.piv_about, R.id.piv_dir_store})
    public void onViewClicked(View view) {
        // One bundle is created per click, but only the change-phone and change-password cases put
        // values into it.
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.piv_check_updata:
                checkUpdate();
                break;
            case R.id.piv_about:
                Intent intent0 = new Intent(mContext, AboutCJKTActivity.class);
                startActivity(intent0);
                break;
            case R.id.piv_change_phone:
                Intent intent2 = new Intent(mContext, PhoneSettingActivity.class);
                // Passed as a string, "1" for a valid phone and "0" otherwise, under the key
                // "type".
                String number = "" + phoneValid;
                bundle.putString("type", number);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.piv_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.piv_evaluate:
                try {
                    // If no app handles the market URI, startActivity throws and the catch shows a
                    // toast instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                } catch (Exception e) {
                    Toast.makeText(mContext, "未检测到应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.piv_change_password:
                // Does nothing until personal data has been loaded, since the phone number is
                // needed below.
                if (personal == null) {
                    break;
                }
                Intent intent3 = new Intent(this, PassWordSettingActivity.class);
                bundle.putString("true_phone", personal.getPhone());
                bundle.putString("hide_phone", personal.getPhone());
                intent3.putExtras(bundle);
                startActivity(intent3);
                break;
            case R.id.cv_logout:
                logout();
                break;
            case R.id.piv_dir_store:
                Intent intent = new Intent(mContext, SetDownloadPathActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void checkUpdate() {

    }

    private void logout() {
        // Clears the stored refresh token, sets result code 1, closes every activity tracked by
        // MyApplication, then opens the login screen and finishes this one.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        setResult(1);
        MyApplication.getInstance().removeAllActivity();
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);//进入登陆界面
        finish();
    }

    private void showClearCacheDialog() {
        new MyDailogBuilder(mContext, R.style.dialog_center)
                .setTitle("清除缓存")
                .setContent("确认清除所有缓存？")
                .addCancelBtn()
                .addConfirmBtn("确定", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        // The cache is cleared before the size is read again, so the row shows the
                        // size left after clearing.
                        CacheManager.clearAllCache(mContext);
                        dialog.dismiss();
                        try {
                            pivClearCache.setTvDescribe("" + CacheManager.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create()
                .show();
    }

    private void refreshPersonalInfo() {
        // The version name gets a "V" prefix, so "2.3.1" is shown as "V2.3.1".
        pivCheckUpdata.setTvDescribe("V" + PhoneInfoUtils.getAppVersionName(this));
        pivChangePhone.setTvDescribe(personal.getPhone());
        // The check does not show a toast, and its result is stored as 1 or 0 in phoneValid for
        // the change-phone screen.
        boolean b = CheckInputUtils.getInstance().judgePhonenumNoToast(personal.getPhone());
        phoneValid = b ? 1 : 0;
    }
}
