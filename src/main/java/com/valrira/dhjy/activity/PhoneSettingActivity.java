/*
 * Binds or changes the account's phone number with an SMS code. The "type" extra is read twice:
 * initView uses it for the title, and initData fetches the current number into oldPhone only when
 * it is "1". Otherwise oldPhone stays "" and is sent as that. The send button disables itself for
 * the request and then for a 60-second CountDownTimer, which onDestroy cancels. Submit checks the
 * input, sends oldPhone, the new phone and the code together, and closes the page on success.
 */
package com.valrira.dhjy.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * 更换绑定的手机号：给新号码发验证码，填对后换绑。extra type 为 "1" 时账号已有有效手机号（换绑），
 * "0" 时没有（绑定，不带原号码）
 */
public class PhoneSettingActivity extends BaseActivity {

    private TopBar topbar;
    private TextView tvOldPhone;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Holds "" until getPersonal succeeds. Submit sends whatever it holds, so a submit before that
     * reply sends "" even when type is "1".
     */
    private String oldPhone = "";
    /**
     * Null until the first code is sent successfully. Later sends replace it.
     */
    private CountDownTimer countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_setting;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        tvOldPhone = findViewById(R.id.tv_old_phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        // Any value other than "1", including a missing extra, is treated as an account without a
        // phone.
        boolean hasPhone = "1".equals(getIntent().getStringExtra("type"));
        topbar.setTitle(hasPhone ? "更换手机号" : "绑定手机号");
    }

    @Override
    public void initData() {
        if (!"1".equals(getIntent().getStringExtra("type"))) {
            return;
        }
        mAPIService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                oldPhone = response.getData().getPhone();
                tvOldPhone.setText("当前手机号：" + oldPhone);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                // A number that fails the check ends the tap here without any request.
                if (!CheckInputUtils.getInstance().judgephonenum(phone, mContext)) {
                    return;
                }
                // Disabled before the request so repeated taps cannot send twice. It is enabled
                // again on error, or by the timer's onFinish after success. That also means only
                // one timer runs at a time.
                tvSendCode.setEnabled(false);
                mAPIService.postSMS(phone).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                        startCountDown();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        tvSendCode.setEnabled(true);
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The phone is checked again because it may have been edited after the code was
                // sent. The code is checked only for being non-empty.
                if (!CheckInputUtils.getInstance().judgephonenum(phone, mContext)) {
                    return;
                }
                // Uses the trimmed text, so a code made only of spaces counts as empty.
                if (code.isEmpty()) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadWindow("提交中...");
                mAPIService.postUpdatePhone(oldPhone, phone, code).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideLoadWindow();
                        Toast.makeText(mContext, "手机号已更换", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadWindow();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void startCountDown() {
        // Counts down 60000 ms in 1000 ms ticks. For example, 45500 ms left gives 45500 / 1000 =
        // 45 and the label "45s后重发".
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Puts back the original label and allows a new send.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever sent. Cancelling stops ticks from updating views
        // of a destroyed activity.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
