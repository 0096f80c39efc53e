/*
 * Hosts the app's four bottom tabs and coordinates the startup work around them. initView asks for
 * READ_PHONE_STATE through MainActivityPermissionsDispatcher, whose outcomes come back to the
 * annotated methods here, then builds the tab switcher and shows the host tab. initData may show a
 * once-a-day login reward dialog when opened from the splash screen, and fetches contact info into
 * ConstantData.Wechat_Service_ID. onNewIntent uses tabSwitcher without a null check, so it assumes
 * initView has already run.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.application.MyApplication;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ContactBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.fragment.HostFragment;
import com.valrira.dhjy.fragment.MallFragment;
import com.valrira.dhjy.fragment.MineFragment;
import com.valrira.dhjy.fragment.WorksFragment;
import com.valrira.dhjy.utils.FragmentSwitchTool;
import com.valrira.dhjy.utils.cache.CacheUtils;

import java.util.Calendar;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * RuntimePermissions pairs this class with MainActivityPermissionsDispatcher, which calls the
 * NeedsPermission, OnShowRationale, OnPermissionDenied and OnNeverAskAgain methods below.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {
    @BindView(R.id.ll_host)
    public LinearLayout llHost;
    @BindView(R.id.ll_my_works)
    public LinearLayout llMyWorks;
    @BindView(R.id.ll_orbit)
    public LinearLayout llOrbit;
    @BindView(R.id.ll_mine)
    public LinearLayout llMine;
    @BindView(R.id.view_read)
    public View viewRead;
    private FragmentSwitchTool tabSwitcher;
    private long lastBackPressTime = 0; //上一次点击返回键的时间
    /**
     * Holds the most recently built login tip dialog; the delayed dismiss in showLoginTipDialog
     * reads it back through getLoginTipDialog.
     */
    private AlertDialog loginTipDialog;


    public static AlertDialog getLoginTipDialog(MainActivity context) {
        return context.loginTipDialog;
    }

    /**
     * 获得权限后初始化SDK
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE
    })
    public void initSdkWithPermission() {
        MyApplication.getInstance().initSDK();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("from") != null) {
            String from = bundle.getString("from");
            // Only a launch from SplashActivity with loginCode 0 qualifies; a missing loginCode
            // reads as -1 and is skipped.
            if (from != null && from.equals("SplashActivity") && bundle.getInt("loginCode", -1) == 0) {
                int days = bundle.getInt("days");
                int credits = bundle.getInt("credits");
                if (days > 1) {//  登录天数大于1才会展示
                    // Limits the dialog to one showing per day by comparing the day of the month:
                    // stored 14 and today 14 means it is skipped, while today 15 shows it and
                    // stores 15.
                    int lastTipsShowDay = CacheUtils.getInt(mContext, "LAST_TIPS_SHOW_TIME");
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    if (today != lastTipsShowDay) {
                        showLoginTipDialog(days, credits);
                        CacheUtils.putInt(mContext, "LAST_TIPS_SHOW_TIME", today);
                    }
                }
            }
        }
        // Runs whatever the launch extras were. A successful response with non-null data copies
        // its wx value into the shared constant, and an error leaves that constant unchanged.
        mAPIService.getContactInfo().enqueue(new HttpCallback<BaseResponse<ContactBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ContactBean>> call, BaseResponse<ContactBean> response) {
                ContactBean contactBean = response.getData();
                if (contactBean != null) {
                    ConstantData.Wechat_Service_ID = contactBean.getWx();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void initView() {
        // Granted, denied and never-ask-again all end in MyApplication.initSDK(), so the SDK
        // starts even without the permission.
        MainActivityPermissionsDispatcher.initSdkWithPermissionCheck(this);
        tabSwitcher = new FragmentSwitchTool(getSupportFragmentManager(), R.id.flContainer);
        // The four tab views and the four fragment classes are passed in the same order, and
        // setBundles in onNewIntent follows that order too.
        tabSwitcher.setClickableViews(llHost, llMyWorks, llOrbit, llMine);
        tabSwitcher.setFragments(HostFragment.class, WorksFragment.class, MallFragment.class, MineFragment.class);
        tabSwitcher.changeTag(llHost);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. A second press
        // within 2000 ms, for example 1500 ms later, exits through MyApplication. A press after
        // 2500 ms shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any TabFragment value other than -1 switches to the works tab. Missing subject and
        // needSelect extras default to 0 and false.
        int tabIndex = intent.getIntExtra("TabFragment", -1);
        if (tabIndex != -1) {
            Bundle worksBundle = new Bundle();
            worksBundle.putInt("subject", intent.getIntExtra("subject", 0));
            worksBundle.putBoolean("needSelect", intent.getBooleanExtra("needSelect", false));
            // Only the second slot gets a bundle, which is the WorksFragment position in
            // setFragments.
            tabSwitcher.setBundles(null, worksBundle, null, null);
            tabSwitcher.changeTag(llMyWorks);
        }
    }

    public void changeToMyWorksTab() {
        // The null check lets callers use this before initView has created the switcher.
        if (tabSwitcher != null)
            tabSwitcher.changeTag(llMyWorks);
    }

    /**
     * 需要说明原因时不做说明，直接继续请求权限
     */
    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    public void showPermissionRationale(PermissionRequest request) {
        // Asks the system again straight away instead of showing an explanation first.
        request.proceed();
    }

    /**
     * 权限被拒绝，记录拒绝时间并初始化SDK
     */
    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void handlePermissionDenied() {
        //记录点击拒绝的时间
        CacheUtils.putLong(mContext, "READ_PHONE_STATE", System.currentTimeMillis());
        MyApplication.getInstance().initSDK();
    }

    /**
     * 权限被拒绝并选择了不再提示
     */
    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void initSdkWhenNeverAskAgain() {
        MyApplication.getInstance().initSDK();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match request code 3 and call the matching
        // handler above.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showLoginTipDialog(int days, int credits) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.dialog_center);
        loginTipDialog = builder.create();
        Window window = loginTipDialog.getWindow();
        // show() runs before setContentView so the custom layout replaces the content the dialog
        // installs when first shown. findViewById then searches that layout.
        loginTipDialog.show();
        window.setContentView(R.layout.alertdialog_logintip);
        TextView tvDays = (TextView) window.findViewById(R.id.tv_days);
        TextView tvCredits = (TextView) window.findViewById(R.id.tv_cridits);
        tvDays.setText(days + "");
        tvCredits.setText(credits + "");
        // The Handler posts to the calling thread's looper. After 3500 ms it dismisses whatever
        // dialog the field holds at that moment.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              MainActivity.getLoginTipDialog(MainActivity.this).dismiss();
            }
        }, 3500);
    }

    public void setPoint() {
    }

    public void removePoint() {
    }
}
