/*
 * Lets the user change the password by entering the old, new and confirm values, checking them
 * locally and posting all three to the server. The button listener runs the checks and, when they
 * pass, starts the request and locks the button with a progress label. Both callbacks restore the
 * button, and success also closes the screen. onResume and onPause report page start and end to
 * analytics.
 */
package com.valrira.dhjy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class PassWordSetting extends BaseActivity {

    @BindView(R.id.edit_oldpassword)
    public EditText editOldpassword;
    @BindView(R.id.edit_newpassword)
    public EditText editNewpassword;
    @BindView(R.id.edit_surepassword)
    public EditText editSurepassword;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    /**
     * Sends the three fields as typed. On error the server's message is shown as-is and the screen
     * stays open, so the user can correct the input and retry.
     */
    private void requestPasswordReset() {
        mAPIService.postResetPasword(editOldpassword.getText().toString(),
                editNewpassword.getText().toString(),
                editSurepassword.getText().toString())
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        btnSure.setClickable(true);
                        btnSure.setText(R.string.sure_reset);
                        Toast.makeText(mContext, "密码修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        btnSure.setClickable(true);
                        btnSure.setText(R.string.sure_reset);
                        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passwordsetting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CheckInputUtils checkInputUtils = CheckInputUtils.getInstance();
                // Every field must pass newJudgepasw, then the new and confirm values must match
                // through judgeequalpasw; && stops at the first failing check, so the later checks
                // are skipped.
                if (checkInputUtils.newJudgepasw(editOldpassword.getText().toString(), PassWordSetting.this) &&
                        checkInputUtils.newJudgepasw(editNewpassword.getText().toString(), PassWordSetting.this) &&
                        checkInputUtils.newJudgepasw(editSurepassword.getText().toString(), PassWordSetting.this) &&
                        checkInputUtils.judgeequalpasw(editNewpassword.getText().toString(), editSurepassword.getText().toString(), PassWordSetting.this)) {
                    requestPasswordReset();
                    // The callback arrives later, so locking the button here blocks a second
                    // request while the first is pending.
                    btnSure.setText("正在修改…");
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Uses the same page name as onPageStart in onResume so the two calls pair up.
        MobclickAgent.onPageEnd("密码修改页面"); // 统计页面
        super.onPause();

    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("密码修改页面"); //统计页面
        super.onResume();
    }
}
