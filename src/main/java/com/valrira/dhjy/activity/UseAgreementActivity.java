package com.valrira.dhjy.activity;

/**
 * The user agreement, from the page the app ships.
 */
public class UseAgreementActivity extends LoadAssetHtmlActivity {

    public static final String AGREEMENT_URL = "file:///android_asset/user_agreement.html";

    @Override
    public void initData() {
        topbar.setTitle("用户协议");
        webView.loadUrl(AGREEMENT_URL);
    }
}
