/*
 * Shows the about screen on the shared text-page layout. The top bar is retitled, then the content
 * string resource is formatted with three arguments in this order: the app name, the installed
 * version name from PhoneInfoUtils, and the WeChat customer-service ID constant.
 */
package com.valrira.dhjy.activity;

import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.utils.PhoneInfoUtils;
import com.valrira.dhjy.view.TopBar;

/**
 * 关于我们：应用名称、版本和客服微信
 */
public class AboutCJKTActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.about_content, getString(R.string.app_name), PhoneInfoUtils.getAppVersionName(this), ConstantData.Wechat_Service_ID));
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }
}
