/*
 * Shows the photo-assessment settings as read-only text on the shared text-page layout. The
 * content string resource takes one argument, the image directory path returned by
 * FileUtils.getImageFileDir.
 */
package com.valrira.dhjy.activity;

import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.utils.FileUtils;
import com.valrira.dhjy.view.TopBar;

/**
 * 拍照评测的设置：评测的字和照片保存的位置
 */
public class AiSttingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("拍照设置");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.ai_setting_content, FileUtils.getImageFileDir()));
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }
}
