/*
 * Links an existing phone-and-password account to a third-party login and signs the user in.
 * initData reads openid, type and access token from the hosting activity's intent extras. The
 * button handler checks both inputs, locks the button and shows a loading window, and then
 * bindAccount posts the credentials together with those three values. The password is sent as an
 * MD5 hash of the typed text with md5Salt appended. Both callbacks restore the button and hide the
 * window, and success also stores the new token and opens MainActivity.
 */
package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.MainActivity;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.LoginResponseBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.utils.MD5Util;

import retrofit2.Call;

public class HaveAccountBindFragment extends BaseFragment {
    /**
     * Appended to the typed password before hashing, so changing it changes every hash this screen
     * sends.
     */
    private static final String md5Salt="@@dianhua#$!";
    /**
     * openId, loginType and accessToken are filled from intent extras in initData. They stay null
     * when the intent has no extras and are passed to the request unchanged.
     */
    private String openId;
    private String loginType;
    @BindView(R.id.et_phone)
    public EditText etPhone;
//输入密码
    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.tv_bind_login)
    public TextView tvBindLogin;
    private String accessToken;


    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with a null parent, so the root element's layout parameters are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_haveaccount,null);
    }
    @Override
    public void bindListener() {
        //绑定已有账号
        tvBindLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits, so the password is checked only after the account passes.
                // Nothing is sent if either check fails.
                if( CheckInputUtils.getInstance().judgeAccount(etPhone.getText().toString(),mContext) &&
                        CheckInputUtils.getInstance().newJudgepasw(etPassword.getText().toString(),mContext)) {
                    tvBindLogin.setText("绑定中");
                    // The button stays unclickable until a callback turns it back on, so repeated
                    // taps cannot start a second request while one is pending.
                    tvBindLogin.setClickable(false);
                    showLoadWindow("绑定登录中....");
                    bindAccount(loginType,accessToken,openId);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The values come from the activity's intent, not from the fragment's arguments.
        Bundle bundle=getActivity().getIntent().getExtras();
        if(bundle!=null) {
            openId = bundle.getString("openid");
            loginType = bundle.getString("type");
            accessToken=bundle.getString("access_token");
        }

    }

    @Override
    public void initHolder(View view) {

    }

    /**
     * type, accessToken and openId are passed straight through. The phone and password are read
     * from the input fields at the moment of the call.
     */
    public void bindAccount(final String type, String accessToken, String openId){

        // Stays 0 when the package lookup throws NameNotFoundException, and 0 is then sent as the
        // version.
        int versionCode = 0;
        try {
            PackageInfo packageInfo=getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // "android", "username" and 4 are fixed values sent with every bind. A typed password
        // "abc" is sent as md5 of "abc" followed by md5Salt.
        mAPIService.postUserNameLogin("android","username",etPhone.getText().toString(),
                MD5Util.md5(etPassword.getText().toString()+ HaveAccountBindFragment.md5Salt),versionCode,accessToken,openId,type,4).
                enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {

                    @Override
                    public void onError(int status, String msg) {
                        // On error the button gets its label and clickability back and the
                        // server's message is shown.
                        tvBindLogin.setText("绑定账号");
                        tvBindLogin.setClickable(true);
                        hideLoadWindow();
                        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        String token = response.getData().getToken();
                        int credit=response.getData().getCridits();
                        response.getData().getUser_id();
                        //更新本地用户token
                        RefreshTokenData data= TokenStore.getTokenStore().getRefreshTokenData();
                        data.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(data);
                        // A positive credit is added to the success text: a credit of 5 shows "+5"
                        // points, while 0 shows the plain success message.
                        if(credit>0)
                        {
                            Toast.makeText(mContext,"登录成功,+"+credit+"积分",Toast.LENGTH_SHORT).show();
                        }else
                        {
                            Toast.makeText(mContext,"登录成功",Toast.LENGTH_SHORT).show();
                        }
                        hideLoadWindow();
                        tvBindLogin.setText("绑定账号");
                        tvBindLogin.setClickable(true);
                        Intent mainIntent=new Intent(mContext, MainActivity.class);
                        // Opens MainActivity; this activity is not finished here.
                        startActivity(mainIntent);
                    }
                });

    }
}
