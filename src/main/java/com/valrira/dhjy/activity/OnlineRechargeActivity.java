/*
 * Opens PayActivity with the amount from the radio button checked in rg_amount, passed as the
 * Integer extra "payMoney".
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;

/**
 * 在线充值：选一个金额，到支付页付款
 */
public class OnlineRechargeActivity extends BaseActivity {

    private RadioGroup rgAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_recharge;
    }

    @Override
    public void initView() {
        rgAmount = findViewById(R.id.rg_amount);
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio button's tag must be a decimal string, for example "50" gives
                // payMoney 50. With no button checked the id is -1 and no view is found.
                View checked = findViewById(rgAmount.getCheckedRadioButtonId());
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("payMoney", Integer.valueOf((String) checked.getTag()));
                startActivity(intent);
            }
        });
    }
}
