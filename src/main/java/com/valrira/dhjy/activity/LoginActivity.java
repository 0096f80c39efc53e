/*
 * Runs the sign-in screen. It has a password form and an SMS-code form that share one view, and
 * the typed phone number is copied across when the user switches between them. It also offers
 * third-party sign-in through the Umeng share SDK. Each sign-in path sends a Retrofit request and,
 * on success, caches the account and user id, writes the returned token into the shared TokenStore
 * record, opens MainActivity and finishes this screen. A CSRF value fetched when the screen starts
 * goes into the same record, and MyHandler drives the resend countdown through a weak reference to
 * the screen.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.dhjy.R;
import com.valrira.dhjy.application.MyApplication;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.CsrfTokenBean;
import com.valrira.dhjy.bean.LoginResponseBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.utils.APPUtils;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.utils.MD5Util;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.PolyvUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.valrira.dhjy.view.IconTextView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * 登录界面
 * 使用permissioDispatcher注解权限处理框架，编译后生成LoginActivityPermissionsDispatcher类
 */
@RuntimePermissions
public class LoginActivity extends BaseActivity {

    /**
     * Appended to the typed password before MD5 hashing in loginByPassword. Changing it changes
     * the hash sent for every password.
     */
    private final static String PASSWORD_SALT = "YOUR_PASSWORD_SALT";  //密码盐值

    /**
     * Phone field of the SMS-code form. Its validity enables tvLoginRegister, and its text is the
     * number that sendSmsCode and loginBySmsCode send.
     */
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_send_captcha)
    public TextView btnSendsms;
    @BindView(R.id.et_captcha)
    public EditText etCaptcha;
    @BindView(R.id.ll_captcha_login)
    public LinearLayout llCaptchaLogin;
    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAagreement;
    @BindView(R.id.tv_police_agreement)
    public TextView tvPolice;
    /**
     * Phone field of the password form. The login-type toggle copies its text to and from etPhone,
     * and its validity, with spaces removed, enables tvLogin.
     */
    @BindView(R.id.et_second_phone)
    public EditText etSecondPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.ll_password_login)
    public LinearLayout llPasswordLogin;
    @BindView(R.id.itv_second_delete)
    public IconTextView itvSecondDelete;
    /**
     * Shows the name of the form the user would switch to, not the one on screen; the toggle
     * listener flips both this text and the form visibility.
     */
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;             //切换登录类型
    @BindView(R.id.tv_login_forget_password)
    public TextView tvForgetPassword;       //忘记密码
    @BindView(R.id.tv_login)
    public TextView tvLogin;                //登录
    @BindView(R.id.tv_login_register)
    public TextView tvLoginRegister;        //注册新账号
    @BindView(R.id.cb_user_agreement)
    public CheckBox cbAgreement;            //用户协议CheckBox
    /**
     * Only visible when APPUtils.isDebug() is true. Its text ("测试服" or "正式服") doubles as the state
     * that the click listener flips.
     */
    @BindView(R.id.tv_url_change)
    public TextView tvUrlChange;            //切换服务器地址
    @BindView(R.id.et_url_change)
    public EditText etUrlChange;            //手动输入的服务器地址
    @BindView(R.id.itv_delete)
    public IconTextView itvDelete;

    /**
     * Created in initView. sendSmsCode starts it after a code is accepted, and it then ticks once
     * a second to update btnSendsms.
     */
    private MyHandler handler;
    private boolean isAgreed = false;
    /**
     * One more than the seconds shown, because each tick decrements before drawing. The first
     * label reads 60, and the value goes back to 61 when it reaches 0.
     */
    private int countdown = 61;       //倒计时
    /**
     * Read from the package info in initData and sent with the password and third-party login
     * requests. It stays 0 if the package lookup throws.
     */
    public int versionCode = 0;       //app版本号
    private WeakReference<LoginActivity> activityRef;
    /**
     * Built on the first failed password login and kept. Later failures only refresh its title and
     * show it again.
     */
    private AlertDialog dialog;   //密码错误弹出框

    /**
     * Drops an insertion equal to the one-space string by returning an empty replacement.
     * Returning null tells the framework to keep the inserted text unchanged.
     */
    public InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned
                dest, int dstart, int dend) {
            if (source.equals(" ")) return "";
            return null;
        }
    };

    /**
     * Taken in initData. loginByWeChat uses it to check the WeChat app and to start authorisation,
     * whose result arrives in authListener.
     */
    private UMShareAPI shareApi;


    @Override
    public int getLayoutId() {
        // Side effect of supplying the layout: the status bar is made transparent before the view
        // is built.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT); //设置透明
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        shareApi = UMShareAPI.get(this);
        try {
            // The lookup is for this app's own package name. If it throws, the stack trace is
            // printed and versionCode keeps 0.
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = pInfo.versionCode;        //获取AndroidManifest.xml中的值
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //传递过来的account
        Bundle bundle;
        String account = "";
        Intent intent = getIntent();
        // The assignment inside the condition reads the extras once. A missing "account" extra
        // yields null, which TextUtils.isEmpty below treats the same as an empty string.
        if(intent!=null && (bundle = intent.getExtras())!= null){
            account = bundle.getString("account");
        }

        //CacheUtils保存的account
        if(TextUtils.isEmpty(account)){
            String savedAccount = CacheUtils.getString(mContext, "account");
            // A cached value of "0" is taken as "no saved account". Any other value prefills both
            // phone fields and moves focus to the password.
            if (!savedAccount.equals("0")) {
                etPhone.setText(savedAccount);
                etSecondPhone.setText(savedAccount);
                etPassword.requestFocus();
            } else {  //没有保存的账号时按钮不可点
                // Both buttons stay off until a phone watcher in bindListener sees a valid number
                // and turns them on.
                tvLogin.setEnabled(false);
                tvLoginRegister.setEnabled(false);
            }
        }else {
            // An account passed in by the starting intent takes precedence over the cached one.
            etPhone.setText(account);
            etSecondPhone.setText(account);
            etPassword.requestFocus();
        }

        // Fire-and-forget: the result is written into TokenStore in the callback, and a failure is
        // ignored.
        fetchCsrfToken();
    }


    @Override
    public void initView() {
        // MyHandler keeps only this weak reference, so queued countdown messages do not hold the
        // screen in memory.
        activityRef = new WeakReference<LoginActivity>(this);
        handler = new MyHandler(activityRef);
        forbidScreenShotListener(true);
        // setFilters replaces the field's whole filter array, so after this the space filter is
        // the only filter on the password field.
        etPassword.setFilters(new InputFilter[]{spaceFilter});

        //如果DebugMode,就能够切换地址
        if (APPUtils.isDebug()) {
            // The label reflects the server choice saved by APPUtils.setDebugUrl in the toggle
            // listener below.
            if (APPUtils.isDebugUrl()) {  //是否是测试服务器
                tvUrlChange.setText("测试服");
            } else {
                tvUrlChange.setText("正式服");
            }
            tvUrlChange.setVisibility(View.VISIBLE);
            etUrlChange.setVisibility(View.VISIBLE);
        } else {
            tvUrlChange.setVisibility(View.GONE);
            etUrlChange.setVisibility(View.GONE);
        }

        //已同意用户协议时初始化MyApplication的SDK
        if (CacheUtils.getBoolean(mContext, "IS_AGREE_USERAGREEMRNT")) {
            cbAgreement.setChecked(true);
            MyApplication.getInstance().initSDK();
        }
    }

    @Override
    public void bindListener() {

        // Every change writes the cached flag that the login buttons check. Ticking also starts
        // the SDK, but unticking only clears the flag.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    CacheUtils.putBoolean(mContext, "IS_AGREE_USERAGREEMRNT", true);
                    MyApplication.getInstance().initSDK();
                } else {
                    CacheUtils.putBoolean(mContext, "IS_AGREE_USERAGREEMRNT", false);
                }
            }
        });


        //跳转用户隐私保护政策
        tvPolice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.getNetworkType(mContext) == -1) {  //没有网络时加载asset中的html
                    // With no network, a copy of the policy page bundled in the app's assets is
                    // opened instead of the online page.
                    Intent intent = new Intent(mContext, LoadAssetHtmlActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/policy.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "https://www.edu-portal.example/policy/policy.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        //事件监听
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //依据手机号是否有效判断“注册新的”是否可点
                if (CheckInputUtils.getInstance().judgeAccountNotoast(etPhone.getText().toString())) {
                    tvLoginRegister.setEnabled(true);
                } else {
                    tvLoginRegister.setEnabled(false);
                }
            }
        });
        etSecondPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //依据手机号是否有效判断“登录”是否可点
                if (CheckInputUtils.getInstance().judgeAccountNotoast(etSecondPhone.getText().toString().replaceAll(" ", ""))) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }
        });
        tvUserAagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UseAgreementActivity.class);
                startActivity(intent);
            }
        });
        itvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the etPhone watcher. The explicit disable keeps the
                // button off after the field is cleared.
                etPhone.setText("");
                tvLoginRegister.setEnabled(false);
            }
        });
        itvSecondDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSecondPhone.setText("");
                tvLogin.setEnabled(false);
            }
        });

        //切换登录方式
        tvLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of llPasswordLogin is the only record of which form is showing.
                // Each tap swaps the two layouts and copies the number into the field that becomes
                // visible.
                if (llPasswordLogin.getVisibility() == View.VISIBLE) {                //如果当前为密码登录，切换为快捷登录
                    tvLoginType.setText("密码登录");
                    tvForgetPassword.setVisibility(View.GONE);
                    llPasswordLogin.setVisibility(View.GONE);
                    llCaptchaLogin.setVisibility(View.VISIBLE);
                    // Setting the text fires that field's watcher, so the button for the newly
                    // shown form is enabled or disabled to match the copied number.
                    etPhone.setText(etSecondPhone.getText().toString());     //切屏时transform数据
                    // Places the cursor after the copied number.
                    etPhone.setSelection(etPhone.length());
                } else {                                                          //如果当前是快捷登录，切换为密码登陆
                    tvLoginType.setText("验证码登录");
                    tvForgetPassword.setVisibility(View.VISIBLE);
                    llPasswordLogin.setVisibility(View.VISIBLE);
                    llCaptchaLogin.setVisibility(View.GONE);
                    etSecondPhone.setText(etPhone.getText().toString());    //切屏时transform数据
                    etSecondPhone.setSelection(etSecondPhone.length());
                }
            }
        });


        //点击循环切换服务器地址（仅调试模式可见）
        tvUrlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the label and the saved debug-server flag. The address is taken
                // from the manual field when it has text and otherwise set to the built-in
                // default; for example, with an empty field a tap while the label reads "测试服" sets
                // the default address and the label "正式服".
                if (tvUrlChange.getText().toString().equals("测试服")) {
                    tvUrlChange.setText("正式服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ConstantData.MAIN_ADDRESS = etUrlChange.getText().toString();
                    } else {
                        ConstantData.MAIN_ADDRESS = "https://api.edu-portal.example/";
                    }
                    APPUtils.setDebugUrl(false);
                } else if (tvUrlChange.getText().toString().equals("正式服")) {
                    tvUrlChange.setText("测试服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ConstantData.MAIN_ADDRESS = etUrlChange.getText().toString();
                    } else {
                        ConstantData.MAIN_ADDRESS = "https://api.edu-portal.example/";
                    }
                    APPUtils.setDebugUrl(true);

                }
            }
        });

        //手动输入服务器地址（仅调试模式可见）
        etUrlChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke overwrites the global base address, so a half-typed address is
                // in effect while the user is still typing.
                ConstantData.MAIN_ADDRESS = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {             //密码登录
                // Checks the cached flag rather than the checkbox. The checkbox listener writes
                // the flag on every change, so the two agree.
                if (CacheUtils.getBoolean(mContext, "IS_AGREE_USERAGREEMRNT")) {
                    loginByPassword();
                } else {
                    hideKeyboard();
                    Toast.makeText(mContext, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvLoginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {           //注册新账号
                if (CacheUtils.getBoolean(mContext, "IS_AGREE_USERAGREEMRNT")) {
                    // The loading window is shown here, and loginBySmsCode hides it in both of its
                    // callbacks.
                    showLoadWindow("登录中...");
                    loginBySmsCode();
                } else {
                    hideKeyboard();
                    Toast.makeText(mContext, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {           //发送短信验证码
                // sendSmsCode ignores taps while a request is still in flight.
                sendSmsCode();
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {            //跳转到忘记密码界面
                Intent intent = new Intent(LoginActivity.this, GetPasswordBackActivity.class);
                // Validates the password-form number as typed. It is passed as the "account" extra
                // only when valid; otherwise a toast is shown and no screen opens.
                if (CheckInputUtils.getInstance().judgeAccountNotoast(etSecondPhone.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("account", etSecondPhone.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(LoginActivity.this, "手机号有误，请重新输入！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Bound by ButterKnife. The checks run in order (agreement, WeChat installed, WeChat
     * supported) and stop at the first failure; only then does authorisation start, with its
     * result arriving in authListener.
     */
    @OnClick(R.id.img_wechat)
    public void loginByWeChat() {                    //微信登录
        if (cbAgreement.isChecked()) {
            if (!shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
                return;
            } else if (!shareApi.isSupport(this, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
                return;
            } else {
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            }
        } else {
            Toast.makeText(mContext, "请先勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
        }

    }


    private long lastBackPressTime = 0; //上次按下back的时间戳

    @Override
    public void onBackPressed() {             //连续点击两次返回键退出整个应用
        // The first press always shows the toast because the stored time starts at 0. For example,
        // a press at 10,000 ms stores that time, a press at 11,500 ms (1,500 ms later) exits, and
        // a press at 12,500 ms (2,500 ms later) shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            //退出
            MyApplication.getInstance().exit();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The page start is recorded before super.onResume, mirroring onPause, which ends the page
        // before super.onPause.
        MobclickAgent.onPageStart("LoginScreen"); //统计页面开始
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("LoginScreen"); //统计页面结束，在super.onPause之前调用
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 使用手机号+密码登录
     */
    private void loginByPassword() {
        showLoadWindow("登录中...");
        // Arguments in order: client type "android", grant type "username", the password-form
        // number, MD5 of the password plus salt, versionCode, three nulls for the third-party
        // fields, and 4. For example, typing "abc" sends md5("abc" + PASSWORD_SALT).
        RetrofitClient.getAPIService().postUserNameLogin("android", "username", etSecondPhone.getText().toString(), MD5Util.md5(etPassword.getText().toString() + PASSWORD_SALT), versionCode, null, null, null, 4)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        hideLoadWindow();
                        PolyvUtils.closeKeybord(etPassword, mContext);
                        // Saving the account lets initData prefill the phone fields on the next
                        // visit.
                        CacheUtils.putString(mContext, "account", etSecondPhone.getText().toString());
                        LoginResponseBean responseBean = response.getData();
                        int cridits = responseBean.getCridits();
                        // The credit count is added to the toast only when it is positive; zero or
                        // a negative value shows the plain message.
                        if (cridits > 0) {
                            Toast.makeText(mContext, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        String token = responseBean.getToken();
                        String userId = responseBean.getUser_id();
                        CacheUtils.putString(LoginActivity.this.mContext, "USER_ID", userId);
                        // Read, modify, write on the shared token record, so the CSRF value stored
                        // by fetchCsrfToken stays beside the new token.
                        RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        tokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(tokenData);

                        //保存token信息
                        SharedPreferences preferences = getSharedPreferences("token", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("token", response.getData().getToken());
                        editor.putInt("enter_school", response.getData().getEnter_school());
                        editor.apply();

                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so Back in
                        // MainActivity does not return here.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Whatever code or message arrives, the dialog below is shown with the
                        // typed number as its title.
                        PolyvUtils.closeKeybord(etSecondPhone, mContext);
                        hideLoadWindow();
                        if (dialog == null) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.passwordwrong_dialog_layout, null, false);
                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                            LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
                            LinearLayout llCommit = (LinearLayout) view.findViewById(R.id.ll_comfirm);
                            tvTitle.setText(etSecondPhone.getText().toString());
                            tvContent.setText("该手机号未设置密码或密码错误");
                            // The cancel button only closes the dialog; the fields keep their
                            // text.
                            llCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            llCommit.setOnClickListener(new View.OnClickListener() {
                                // Confirm switches to the SMS form with the same steps as the
                                // login-type toggle, carrying the number over, then closes the
                                // dialog.
                                @Override
                                public void onClick(View v) {
                                    tvLoginType.setText("密码登录");
                                    tvForgetPassword.setVisibility(View.GONE);
                                    llPasswordLogin.setVisibility(View.GONE);
                                    llCaptchaLogin.setVisibility(View.VISIBLE);
                                    etPhone.setText(etSecondPhone.getText().toString());
                                    etPhone.setSelection(etPhone.length());
                                    dialog.dismiss();
                                }
                            });
                            // 82% of the screen width and not cancelable, so only the two buttons
                            // in the custom view close it. The reference is kept for reuse.
                            dialog = new MyDailogBuilder(mContext).setCustomView(view, true).setWidth(0.82f).setCancelable(false).create().show();
                        } else {
                            ((TextView) dialog.findViewById(R.id.tv_title)).setText(etSecondPhone.getText().toString());
                            // On reuse only the title is refreshed. The button listeners from the
                            // first build read the fields when tapped, so they see current values.
                            dialog.show();
                        }
                    }
                });
    }


    /**
     * 使用手机号+手机验证码方式注册或登录
     */
    private void loginBySmsCode() {
        // The install channel from the analytics config is sent with the registration.
        String channel = AnalyticsConfig.getChannel(this);
        // One request both registers a new number and logs in an existing one, using the SMS-form
        // number and the typed code.
        RetrofitClient.getAPIService().postReg(etPhone.getText().toString(), etCaptcha.getText().toString(), "!", channel, 4, "Province", "City", "District").enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                hideLoadWindow();
                // A response that reaches onSuccess is checked again for code 0; any other code
                // shows the server's message and leaves the screen open.
                if (response.getCode() == 0) {
                    PolyvUtils.closeKeybord(etCaptcha, mContext);
                    CacheUtils.putString(mContext, "account", etPhone.getText().toString());
                    LoginResponseBean responseBean = response.getData();
                    int cridits = responseBean.getCridits();
                    if (cridits > 0) {
                        Toast.makeText(mContext, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                    }
                    String token = responseBean.getToken();
                    String userId = responseBean.getUser_id();
                    CacheUtils.putString(LoginActivity.this.mContext, "USER_ID", userId);
                    // Only this path resets these two cached course flags to false.
                    CacheUtils.putBoolean(LoginActivity.this.mContext, "isOrderCourse", false);
                    CacheUtils.putBoolean(LoginActivity.this.mContext, "isOrderCourseInoutCodeSuccess", false);
                    RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                    tokenData.setToken(token);
                    TokenStore.getTokenStore().setRefreshTokenData(tokenData);
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                // On the error path a fixed message is shown; the code and message passed in are
                // not used.
                Toast.makeText(mContext, "注册失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 使用第三方账号登录
     */
    private void loginByThirdParty(final String type, final String accessToken, final String openid) {
        // Grant type "openid": the username and password slots are null, and the platform token,
        // openid and type string fill the last fields.
        RetrofitClient.getAPIService().postUserNameLogin("android", "openid", null, null, versionCode, accessToken, openid, type, 4)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        hideLoadWindow();
                        PolyvUtils.closeKeybord(etPassword, mContext);
                        CacheUtils.putString(mContext, "account", etSecondPhone.getText().toString());
                        LoginResponseBean responseBean = response.getData();
                        int cridits = responseBean.getCridits();
                        if (cridits > 0) {
                            Toast.makeText(mContext, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        String token = responseBean.getToken();
                        String userId = responseBean.getUser_id();
                        CacheUtils.putString(LoginActivity.this.mContext, "USER_ID", userId);
                        RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        tokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(tokenData);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadWindow();
                        // Error code 40001 opens BindAccountActivity with the openid, type and
                        // access token as extras. Any other error shows the message passed in.
                        if (code == 40001) {
                            Intent intent = new Intent(mContext, BindAccountActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("openid", openid);
                            bundle.putString("type", type);
                            bundle.putString("access_token", accessToken);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取csrf token并保存到TokenStore
     */
    private void fetchCsrfToken() {
        // Runs once from initData. On success the value is merged into the TokenStore record; an
        // error leaves the record unchanged.
        RetrofitClient.getAPIService().getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                // The CSRF value is read from the response wrapper itself, not from getData().
                tokenData.setCsrf_code_value(response.getCsrf_token());
                TokenStore.getTokenStore().setRefreshTokenData(tokenData);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /** True while a code request is on its way, so a second tap sends no second code. */
    private boolean smsSending;

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        if (smsSending) {
            return;
        }
        // Set before the request is queued and cleared in both callbacks, so a failed or rejected
        // request allows another tap.
        smsSending = true;
        RetrofitClient.getAPIService().postSMSCode(etPhone.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                smsSending = false;
                if (response.getCode() == 0) {
                    // The button stays unclickable for the whole countdown. The first tick arrives
                    // one second later and shows 60.
                    btnSendsms.setClickable(false);
                    handler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    // A rejected request restores the resend label, the dark text colour and the
                    // click handling, then shows the server's message.
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#222222"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                smsSending = false;
                // A transport or HTTP failure resets the button the same way as a rejected
                // response.
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#222222"));
                btnSendsms.setClickable(true);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives the result of shareApi.getPlatformInfo. onComplete maps the platform to the type
     * string the server expects; a platform other than QQ, WeChat or Sina starts no login.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The token and openid are read from the "accessToken" and "uid" keys of the SDK's
            // result map.
            String accessToken = data.get("accessToken");
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            String openid = data.get("uid");
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginByThirdParty("qq_app", accessToken, openid);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                loginByThirdParty("weixin", accessToken, openid);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                loginByThirdParty("weibo_app", accessToken, openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消授权", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 隐藏虚拟键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when a view has focus and that view has a window token.
        // Otherwise it does nothing.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher generated from the annotations below, which calls the
        // matching granted, denied or never-ask method.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void onPhoneStateGranted() {
        // The SDK is started whether the permission is granted, denied or permanently refused;
        // only the denied case also records a time.
        MyApplication.getInstance().initSDK();
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void onPhoneStateNeverAskAgain() {
        MyApplication.getInstance().initSDK();
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void onPhoneStateDenied() {
        // The denial time is stored so that requestPhonePermissionIfNeeded waits two days before
        // asking again.
        CacheUtils.putLong(mContext, "READ_PHONE_STATE", System.currentTimeMillis());
        MyApplication.getInstance().initSDK();
    }

    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    public void onPhoneStateRationale(PermissionRequest request) {
        // Continues to the system prompt at once, without showing an explanation first.
        request.proceed();
    }

    /**
     * 申请初始化Application权限
     */
    private void requestPhonePermissionIfNeeded() {
        long timestamp = CacheUtils.getLong(mContext, "READ_PHONE_STATE");
        // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, or two days. For example, a denial at time T
        // skips the prompt and starts the SDK directly until T + 172,800,000; after that the
        // permission is requested again.
        if (timestamp + 2 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            LoginActivityPermissionsDispatcher.onPhoneStateGrantedWithPermissionCheck(this);
        } else {
            MyApplication.getInstance().initSDK();
        }
    }


    /**
     * Static, so it holds no implicit reference to the screen. Only the weak reference is kept
     * while delayed messages wait in the queue.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<LoginActivity> activity;

        public MyHandler(WeakReference<LoginActivity> wActivity) {
            activity = wActivity;
        }

        @Override
        public void handleMessage(final Message msg) {
            final LoginActivity activity = this.activity.get();
            // If the screen is gone or finishing, the message is dropped and no further tick is
            // posted, which ends the countdown.
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == 1) {
                    // Trace: 61 becomes 60 and the label reads "60秒后重新获取". After 60 more ticks the
                    // count reaches 0, so no message is posted, the resend label and blue colour
                    // return, the button is clickable again, and the count resets to 61 for the
                    // next send.
                    activity.countdown--;
                    activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                    activity.btnSendsms.setText(activity.countdown + "秒后重新获取");
                    if (activity.countdown > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        activity.btnSendsms.setText("重新获取");
                        activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                        activity.btnSendsms.setClickable(true);
                        activity.countdown = 61;
                    }

                }
            }
        }
    }

}
