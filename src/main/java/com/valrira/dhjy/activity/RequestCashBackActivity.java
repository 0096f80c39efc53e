/*
 * Collects a withdrawal amount and an SMS code, then posts them with the stored account and phone
 * number as a cash-back request. The account comes from the starting intent or, after a tap, from
 * the bind screen's result. The send-code label stays disabled while its request or the 60-second
 * countdown runs. Submitting needs an account and a non-empty amount, and the screen closes on
 * success.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.callback.HttpCallback;

import retrofit2.Call;

/**
 * 申请提现：从返现余额提到绑定的支付宝账号，需要返现手机号收到的验证码。extras 为 aliAccount、
 * cashBalance、phonenum；没有账号时先去绑定。提交成功返回 1
 */
public class RequestCashBackActivity extends BaseActivity {

    /**
     * Request code that onActivityResult uses to match the bind-account result.
     */
    private static final int REQUEST_ACCOUNT = 1;

    private TextView tvAccount;
    private EditText etMoney;
    private EditText etCode;
    private TextView tvSendCode;
    private String aliAccount;
    private String phone;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cash_back;
    }

    @Override
    public void initView() {
        tvAccount = findViewById(R.id.tv_account);
        etMoney = findViewById(R.id.et_money);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
    }

    @Override
    public void initData() {
        aliAccount = getIntent().getStringExtra("aliAccount");
        phone = getIntent().getStringExtra("phonenum");
        String balance = getIntent().getStringExtra("cashBalance");
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额：" + (balance == null ? "0" : balance) + "元");
        showAccount();
    }

    private void showAccount() {
        // An empty or null account turns the row into a prompt to bind one.
        tvAccount.setText(TextUtils.isEmpty(aliAccount) ? "绑定支付宝账号 >" : "支付宝：" + aliAccount);
    }

    @Override
    public void bindListener() {
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, AddAccountActivity.class), REQUEST_ACCOUNT);
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is disabled before the request so repeated taps send no second code;
                // only an error or the end of the countdown enables it again.
                tvSendCode.setEnabled(false);
                mAPIService.sendMessageCaptcha(phone).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                        // The countdown starts only after the server accepts the send, so a failed
                        // send never locks the label.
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
                // Only the account and the amount are checked here; the code is sent as typed.
                if (TextUtils.isEmpty(aliAccount)) {
                    Toast.makeText(mContext, "请先绑定支付宝账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String money = etMoney.getText().toString().trim();
                if (money.isEmpty()) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoadWindow("提交中...");
                // The amount is passed as trimmed text and is not parsed to a number.
                mAPIService.applyCashBack(phone, etCode.getText().toString().trim(), "alipay", aliAccount, money).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideLoadWindow();
                        Toast.makeText(mContext, "已提交，请等待审核", Toast.LENGTH_SHORT).show();
                        setResult(1);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The account changes only when the bind screen returns result 5031 with data; any other
        // result keeps the old account.
        if (requestCode == REQUEST_ACCOUNT && resultCode == 5031 && data != null) {
            aliAccount = data.getStringExtra("aliAccount");
            showAccount();
        }
    }

    private void startCountDown() {
        // Runs for 60 seconds with a tick each second; a tick with 42500 ms left shows 42s,
        // because the integer division drops the fraction.
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing into this screen's views after it is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
