/*
 * A fixed text page: it sets the top bar title and fills tv_content from the string resource
 * paper_content. It loads nothing from the network and binds no listeners.
 */
package com.valrira.dhjy.activity;

import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.view.TopBar;

/**
 * 评测练习纸：要写的字和书写、拍摄的要求
 */
public class PaperActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("获取练习纸");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.paper_content));
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }
}
