/*
 * Drives a two-step reset. sendCode asks the server to text a code to the phone and starts a
 * resend countdown. Once the code box is full, the next-step button opens a dialog for the new
 * password. resetPassword sends the phone, the code from the box and both password entries, and
 * closes the screen on success. The countdown runs through a main-thread Handler and the tick
 * Runnable, which onDestroy removes so that no tick fires after the screen is gone.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.VerificationBoxView;

import retrofit2.Call;

/**
 * Forgotten password: sends a code to the phone of extra "account"; with the code typed, the next
 * step asks for the new password twice and sets it.
 */
public class GetPasswordBackActivity extends BaseActivity {

    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.vb_verification)
    public VerificationBoxView vbVerification;
    @BindView(R.id.tv_next_step)
    public TextView tvNextStep;
    @BindView(R.id.btn_sendsms)
    public TextView btnSendsms;

    /**
     * Read from the "account" extra; used for both the code request and the reset.
     */
    private String phone;
    /**
     * Seconds until resending is allowed; tick lowers it first and then shows it.
     */
    private int countdown;
    private final Handler handler = new Handler();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 61, the first run fires at once and shows 60. At 0, sixty seconds
            // after the code was sent, the button comes back.
            countdown--;
            if (countdown > 0) {
                btnSendsms.setText(countdown + "秒后重新获取");
                // Reposts itself every second while time remains.
                handler.postDelayed(this, 1000);
            } else {
                btnSendsms.setText("重新获取");
                btnSendsms.setEnabled(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_password_back;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("account");
        tvPhoneNumber.setText(phone);
    }

    @Override
    public void bindListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box only has to be full before the dialog opens; the server checks the code
                // itself in resetPassword.
                if (vbVerification.isComplete()) {
                    askNewPassword();
                } else {
                    Toast.makeText(mContext, "请输入6位验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendCode() {
        // Disabled before the request so it cannot be sent twice. Only an error or the end of the
        // countdown turns it back on.
        btnSendsms.setEnabled(false);
        mAPIService.postSMSCodeFindPSW(phone).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                // 61 rather than 60 because tick decrements before it displays.
                countdown = 61;
                handler.post(tick);
            }

            @Override
            public void onError(int code, String msg) {
                btnSendsms.setEnabled(true);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void askNewPassword() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_password, null, false);
        final EditText etPassword = view.findViewById(R.id.et_new_password);
        final EditText etAgain = view.findViewById(R.id.et_new_password_again);
        new MyDailogBuilder(mContext)
                .setTitle("设置新密码")
                .setCustomView(view, false)
                .setEditable(true)
                .addCancelBtn()
                .addConfirmBtn("确定", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        String password = etPassword.getText().toString();
                        String again = etAgain.getText().toString();
                        CheckInputUtils check = CheckInputUtils.getInstance();
                        // dismiss runs only when both checks pass; otherwise the dialog is not
                        // dismissed here.
                        if (check.newJudgepasw(password, mContext) && check.judgeequalpasw(password, again, mContext)) {
                            dialog.dismiss();
                            resetPassword(password, again);
                        }
                    }
                })
                .create().show();
    }

    private void resetPassword(String password, String again) {
        showLoadWindow("正在提交...");
        // The code is read from the box at submit time and sent with both password entries.
        mAPIService.postChangePassWord(phone, vbVerification.getCode(), password, again).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoadWindow();
                Toast.makeText(mContext, "密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so that it cannot touch the button after the screen is destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
