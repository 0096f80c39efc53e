/*
 * Keeps the page's Context and WebView for subclasses that expose methods to JavaScript; it
 * declares none of its own.
 */
package com.valrira.dhjy.javascript;

import android.content.Context;
import android.webkit.WebView;

/**
 * 注入网页的 JavaScript 接口的基类：持有页面和它的 WebView，子类用 @JavascriptInterface 声明网页可调的方法
 */
public class BaseJavaScript {

    protected Context mContext;
    protected WebView mWebView;

    public BaseJavaScript(Context mContext, WebView mWebView) {
        this.mContext = mContext;
        this.mWebView = mWebView;
    }
}
