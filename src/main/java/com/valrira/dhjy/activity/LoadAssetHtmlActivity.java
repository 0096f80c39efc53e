package com.valrira.dhjy.activity;

import android.webkit.WebView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.view.TopBar;

/**
 * Shows a page the app ships (extra "jump_url", e.g. file:///android_asset/policy.html) under
 * the title of extra "title"; it needs no network.
 */
public class LoadAssetHtmlActivity extends BaseActivity {

    protected TopBar topbar;
    protected WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_asset_html;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        if (title != null) topbar.setTitle(title);
        String url = getIntent().getStringExtra("jump_url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void bindListener() {
    }
}
