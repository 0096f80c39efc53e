package com.valrira.dhjy.activity;

import android.view.View;

import com.valrira.dhjy.R;

/**
 * Invite friends: the invite button opens the share card with the app's QR code.
 */
public class APPShareActivity extends ShareActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_share;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQrCodeAndShow(mContext);
            }
        });
    }
}
