/*
 * Shows the coupon screen's layout only; the data, view and listener hooks are empty, so nothing
 * loads or responds.
 */
package com.valrira.dhjy.activity;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;

public class MyCouponActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListener() {

    }
}
