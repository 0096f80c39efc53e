/*
 * Resets the account password with an SMS verification code. initData reads the real phone number
 * and a masked copy from the launching intent's extras. The send-code label requests a code, and
 * when the server confirms, it starts a once-per-second countdown driven by countdownHandler. The
 * confirm button checks the two password fields locally, then posts the phone, code and both
 * passwords. Each button is made unclickable while its request runs and is restored in the
 * callbacks; onDestroy drops any pending countdown ticks.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.CheckInput;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;

import retrofit2.Call;

public class PassWordSettingActivity extends BaseActivity {

    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;                      //显示手机号
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;              //输入验证码
    @BindView(R.id.tv_send_captcha)
    public TextView tvSendCaptcha;                   //发送验证码
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;                   //输入新密码
    @BindView(R.id.et_sure_password)
    public EditText etSurePassword;                  //输入确认密码
    @BindView(R.id.btn_sure)
    public Button btnSure;                           //确认重置密码
    private String phoneNumber;
    /**
     * Starts at 61 because the handler decrements before it displays, so the first tick shows 60s;
     * it is set back to 61 when the countdown ends.
     */
    private int countdownSeconds = 61;
    @Override
    public int getLayoutId() {
        // Sets a white status bar as a side effect of supplying the layout id.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        return R.layout.activity_passwordsetting_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListener() {
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSmsCode();
                // Clicks are disabled as soon as the request is enqueued so that a second tap
                // cannot send another code; onError restores both the text and clickability.
                tvSendCaptcha.setText("发送中…");
                tvSendCaptcha.setClickable(false);
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckInput checkInput = CheckInput.getInstance();
                // Because && short-circuits, the equality check runs only when the new password
                // passes newJudgepasw, and the request is sent only if both pass.
                if(checkInput.newJudgepasw(etNewPassword.getText().toString(), mContext)  &&   checkInput.judgeequalpasw(etNewPassword.getText().toString(), etSurePassword.getText().toString(), mContext)){
                    changePassword();
                    btnSure.setText("正在修改…");
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // If the extras are missing, phoneNumber stays null and is passed unchanged to
                // both requests.
                phoneNumber = bundle.getString("true_phone");
                tvPhoneNum.setText(bundle.getString("hide_phone"));
            }
        }
    }
    private void requestSmsCode() {
        mAPIService.postSMSCodeFindPSW(phoneNumber).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                tvSendCaptcha.setTextColor(Color.parseColor("#999999"));
                // The countdown starts only after the server reports success, so the label keeps
                // its sending text until the first tick one second later.
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                tvSendCaptcha.setText("发送验证码");
                tvSendCaptcha.setClickable(true);
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void changePassword(){
        mAPIService.postChangePassWord(phoneNumber, etVerificationCode.getText().toString(),etNewPassword
                .getText().toString(),   etSurePassword.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The button is restored before finish(), the same as in onError, so both outcomes
                // leave it clickable.
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(mContext,"密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(mContext,errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Each message with what == 1 lowers countdownSeconds by one, shows it, and posts itself again
     * after 1000 ms while the count is above zero. Example: from 61 the first tick shows 60s and
     * the 60th shows 1s. The 61st tick reaches 0, writes "0s后重发" and at once replaces it with
     * "验证码", restores the colour and clickability, and resets the count to 61.
     */
    public final Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                countdownSeconds --;
                tvSendCaptcha.setText(countdownSeconds + "s后重发");
                if(countdownSeconds > 0){
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
                else{
                    tvSendCaptcha.setTextColor(ContextCompat.getColor(mContext, R.color.font_22));
                    tvSendCaptcha.setText("验证码");
                    tvSendCaptcha.setClickable(true);
                    countdownSeconds = 61;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every queued tick; otherwise the handler could keep updating this activity's
        // views for up to 61 seconds after it is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
