package com.valrira.dhjy.activity;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.fragment.HaveAccountBindFragment;

/**
 * Binds a third-party sign-in (extras "openid", "type", "access_token", read by the fragment) to
 * an existing account, through HaveAccountBindFragment.
 */
public class BindAccountActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new HaveAccountBindFragment())
                    .commitNow();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }
}
