/*
 * Lets the user bind a cash-back account by entering an account and a real name, and offers a
 * customer-service dialog. bindListener wires the interactions: the back icon finishes the screen,
 * and the service icon lazily builds and then reuses one dialog that copies the WeChat service ID
 * to the clipboard and can jump to WeChat or QQ. Two mirrored text watchers keep the confirm
 * button enabled only while both fields hold text. The confirm button submits both fields through
 * mAPIService, and on success returns the account to the caller under "aliAccount" with result
 * code 5031 before finishing.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;

public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    @BindView(R.id.tv_bind_sure)
    public TextView tvBindSure;

    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_true_name)
    public EditText etTrueName;

    /**
     * Built on the first click of the service icon and kept afterwards, so later clicks re-show
     * the same dialog instead of inflating a new one.
     */
    private AlertDialog serviceDialog;//客服弹出框

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击打开客服弹出框
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All the setup in this branch, including the clipboard copy, runs only while the
                // dialog is still null; once it is built, the else branch just shows it again, so
                // the ID is copied on the first open only.
                if (serviceDialog == null) {
                    View customView = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);

                    ImageView iv_close = (ImageView) customView.findViewById(R.id.iv_close);
                    TextView tv_wechat_id = (TextView) customView.findViewById(R.id.tv_wechat_id);
                    tv_wechat_id.setText("微信号：" + ConstantData.Wechat_Service_ID+" 已复制");
                    LinearLayout ll_jump_qq = (LinearLayout) customView.findViewById(R.id.ll_jump_qq);
                    LinearLayout ll_jump_wechat = (LinearLayout) customView.findViewById(R.id.ll_jump_wechat);

                    //把微信号添加到剪贴板
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
                    cmb.setPrimaryClip(clipData);
                    //关闭弹出框
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // serviceDialog is assigned at the end of this branch, before the
                            // dialog is shown, so it is non-null by the time any of these click
                            // handlers can run.
                            serviceDialog.dismiss();
                        }
                    });

                    //跳转到微信
                    ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new API handle is created on each click and used only to ask
                            // whether WeChat is installed; nothing else is done with it.
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID",true);
                            boolean b = api.isWXAppInstalled();
                            if (b) {
                                // Launches WeChat's launcher activity by explicit component, as a
                                // home-screen tap would; FLAG_ACTIVITY_NEW_TASK starts it in its
                                // own task rather than on top of this one.
                                Intent intent = new Intent();
                                //此处打开微信的类名和包名
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                // The dialog is dismissed only when the jump was attempted; if
                                // WeChat is missing, it stays open and a toast is shown.
                                serviceDialog.dismiss();
                            } else {
                                ToastUtils.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                            }
                        }
                    });

                    //跳转QQ
                    ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                            // Either the QQ or the TIM package being installed is enough; the
                            // mqqwpa URI is then handed to whichever app resolves ACTION_VIEW for
                            // it.
                            if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq")|| ApkUtils.checkApkExist(mContext, "com.tencent.tim")){
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                serviceDialog.dismiss();
                            }else{
                                Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // The result of show() is stored, so the dialog built here is the one that
                    // later clicks re-show and the inner listeners dismiss.
                    serviceDialog = new MyDailogBuilder(mContext)
                            .setCustomView(customView, true)
                            .setWidth(0.86f)
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    serviceDialog.show(); // 显示提示框
                }
            }
        });

        // Each watcher checks the edited field together with the other field and changes the
        // button only on a transition. Example: typing "a" into the account while the name is
        // empty leaves the button disabled; typing "b" into the name then enables it. Emptiness is
        // length-based, so a field holding only spaces counts as filled.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher enables the button while both fields are non-empty and disables
                // it again as soon as either one is cleared.
                if (tvBindSure.isEnabled()) {
                    if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etTrueName.getText().toString())){
                        tvBindSure.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etTrueName.getText().toString())){
                        tvBindSure.setEnabled(true);
                    }
                }
            }
        });

        // Mirror of the account watcher with the two fields swapped; both watchers are needed
        // because either field can be the last one filled or the first one cleared.
        etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvBindSure.isEnabled()) {
                    if (TextUtils.isEmpty(s) || TextUtils.isEmpty(etAccount.getText().toString())){
                        tvBindSure.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etAccount.getText().toString())){
                        tvBindSure.setEnabled(true);
                    }
                }
            }
        });

        tvBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading window is shown before the request and hidden in both callbacks, so
                // it is cleared whichever way HttpCallback reports the outcome.
                showLoadWindow("绑定中...");
                // The field text is sent untrimmed; the button's enabled state is the only check
                // here that both values are non-empty.
                mAPIService.bindCashBackAccount(etAccount.getText().toString(),etTrueName.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(mContext, "绑定成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The account is re-read from the field when the reply arrives rather than
                        // captured at click time, so the returned value is whatever the field
                        // holds at that moment.
                        bundle.putString("aliAccount", etAccount.getText().toString());
                        intent.putExtras(bundle);
                        // The caller receives result code 5031, with the bound account under the
                        // "aliAccount" key.
                        setResult(5031, intent);
                        finish();
                        // finish() only schedules the activity's teardown, so this call still runs
                        // within the same callback.
                        hideLoadWindow();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        hideLoadWindow();
                        // On failure the activity stays open with both fields intact, so the user
                        // can retry.
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
