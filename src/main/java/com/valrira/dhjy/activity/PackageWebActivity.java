package com.valrira.dhjy.activity;

import android.webkit.WebViewClient;

/**
 * A web page of courses or packages (extra "jump_url"), opened from a home banner; its links open
 * in the same view.
 */
public class PackageWebActivity extends LoadAssetHtmlActivity {

    @Override
    public void initView() {
        super.initView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
