/*
 * Shows a web page in a WebView and links it to native screens. initView reads the launch extras,
 * sets up the WebView, adds the current token as a query parameter for certain hosts and loads the
 * URL. MyWebViewClient then decides which navigations stay in the view, turns learnhub pl_id links
 * into a video launch through checkNetworkAndPlay, and keeps the top bar title in step with the
 * page. Page script calls WebJavaScript under the name "android" to buy, pay, share, recharge or
 * open other screens, mostly by handing back to this activity. onActivityResult routes share
 * results, purchase success and the return from settings back into that flow.
 */
package com.valrira.dhjy.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.MineFragment;
import com.valrira.dhjy.javascript.BaseJavaScript;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.PhoneInfoUtils;
import com.valrira.dhjy.utils.ShareUtil;
import com.valrira.dhjy.utils.StringUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.TopBar;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;

/**
 * desc   : 展示网页的页面
 */
public class WebDisActivity extends ShareActivity {

    /**
     * Request code for the settings screen opened from the mobile-data dialog; when that screen
     * returns, onActivityResult runs checkNetworkAndPlay again.
     */
    private static final int REQUEST_CODE_SETTING = 38;
    @BindView(R.id.tb)
    public TopBar topbar;
    @BindView(R.id.wv)
    public WebView webView;

    /**
     * Bridge object injected as "android"; onActivityResult also uses it to tell the page that a
     * purchase succeeded.
     */
    private WebJavaScript webJavaScript;
    private String jumpUrl;
    private String description;
    private String title;
    private String imageUrl;
    /**
     * When empty, the top bar's right button is hidden. The value "invite" makes that button show
     * the QR code, and any other value opens the share dialog with title, description, jumpUrl and
     * imageUrl.
     */
    private String jumpType;
    /**
     * When true, onPageFinished leaves the top bar title unchanged.
     */
    private boolean jumpToView = false;
    /**
     * Kept so the click handlers of the three-argument share dialog can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Prefix for shared links; the course id is appended, so id "12" shares this URL followed by
     * 12.
     */
    public static final String SHARE_URL ="https://mobile.learnhub.example/#package-detail?id=";
    private String shareDescription = "我正在#学习乐园#学习 ，所谓才华撑不起梦想，不过是坚持的时间太短。我们和梦想之间，所缺的只是时间和套餐。";
    private String fromType;//从哪个界面跳过来的(回到那个界面)

    @Override
    public void initData() {
    }

    /**
     * Built in onPageStarted for a video link and launched by checkNetworkAndPlay, which may run
     * again after the settings screen returns, so it must still be set at that point.
     */
    private Intent playIntent;

    @Override
    public void initView() {
        // This loading window is hidden in onPageFinished.
        showLoadWindow("正在加载...");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                jumpUrl = bundle.getString("jump_url", "");
                title = bundle.getString("title", "");
                description = bundle.getString("description", "");
                imageUrl = bundle.getString("image_url", "");
                jumpType = bundle.getString("jump_type", "");
                jumpToView = bundle.getBoolean("jump_to_view", false);
                // Read without a default, so it stays null when absent; goCashBack handles null
                // the same way as a launch from MineFragment.
                fromType = bundle.getString("fromType");
                if (TextUtils.isEmpty(jumpType)) {
                    topbar.getTv_right().setVisibility(View.GONE);
                } else {
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                }

            }
        }
        /**提供给 javascript 调用的接口对象*/
        webJavaScript = new WebJavaScript(mContext, webView);

        /**在 webview 的 UA 后追加随机字符串*/
        String oldAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(oldAgent + StringUtils.getRandomString(500));

        /**设置webviewClient 处理各种问题*/
        webView.setWebViewClient(new MyWebViewClient());

        /**开启javascript支持*/
        webView.getSettings().setJavaScriptEnabled(true);
        /**开启javascript 的 window.open 功能*/
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        /**将  事先准备好的 javascript 类注入到h5页面*/
        webView.addJavascriptInterface(webJavaScript, "android");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                /**如果抓到的标题不包含 URL，那么设置为网页标题*/
                if (!title.contains(view.getUrl())) {
                    topbar.getTv_title().setText(title);
                }
            }
        });

//      开启 DOM storage API，否则h5存储功能无效
        webView.getSettings().setDomStorageEnabled(true);

        // 1024*1024*8 = 8,388,608 bytes of application cache, stored under the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // 5.0以上不加载 https 页面里的 http 内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }

        // 4.4以上优先使用缓存
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Cached resources are used even when they are stale, and the network is used only
            // when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }


        if (isHostOf(jumpUrl, "studyportal.example")) {
            if (jumpUrl.contains("?")) {
                jumpUrl = jumpUrl + "&&token=" + TokenStore.getTokenStore().getToken();
            } else {
                jumpUrl = jumpUrl + "?token=" + TokenStore.getTokenStore().getToken();
            }
        }
        // Activity pages get the token, under the name apptoken, only when their URL also contains
        // shareRebates or lopolovelogodetail.
        if ((isHostOf(jumpUrl, "activity.example") || isHostOf(jumpUrl, "activity.valrira.com"))
                && (jumpUrl.contains("shareRebates")||jumpUrl.contains("lopolovelogodetail"))) {
            if (jumpUrl.contains("?")) {
                jumpUrl = jumpUrl + "&&apptoken=" + TokenStore.getTokenStore().getToken();
            } else {
                jumpUrl = jumpUrl + "?apptoken=" + TokenStore.getTokenStore().getToken();
            }
        }
        String urlLog = "url" + jumpUrl;

        webView.loadUrl(jumpUrl);
    }

    /**
     * Matches the host exactly, or as a subdomain, ignoring case. For "learnhub.example", both
     * "m.learnhub.example" and "LEARNHUB.example" match, but "xlearnhub.example" does not, because
     * a suffix match must start with a dot. A URL with no host, such as a relative path, returns
     * false.
     */
    private static boolean isHostOf(String url, String domain) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @Override
    public void bindListener() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(jumpType)) {
                    if (jumpType.equals("invite")) {
                        getQrCodeAndShow(mContext);
                    } else {
                        showshareWindow(title,
                                description,
                                jumpUrl,
                                imageUrl
                        );
                    }

                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handed to the share SDK first, so share results reach its callbacks whatever the other
        // codes are.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Checked on the result code alone, so any screen that returns 30 makes the page run its
        // buySuccess script.
        if (resultCode == 30) {//购买成功
            webJavaScript.buySuccess();
        }
        // Returning from settings reads the network type and the cached mobile-data switch again,
        // and may start the video.
        if (requestCode == REQUEST_CODE_SETTING) {
            checkNetworkAndPlay();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**处理页面加载与跳转*/
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            /**未指定 jump_to_view 时使用网页标题*/
            if (!jumpToView && !view.getTitle().contains(url)) {
                topbar.setTitle(view.getTitle());
            }
            // After each finished page, hides the loading window opened in initView and then runs
            // the page's tooltip_bar_close function; exceptions from either call are caught and
            // ignored.
            try {
                hideLoadWindow();
                /**执行js关闭页面中的 tooltip_bar*/
                view.loadUrl("javascript:tooltip_bar_close()");
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Video links are caught before they load. The WebView is hidden, the text after
            // "pl_id=" becomes the id (for "...?pl_id=42" it is "42"), and the title of the page
            // still showing is passed as the video title. checkNetworkAndPlay then decides whether
            // to launch the player or ask first. super is still called, so the load goes on behind
            // the hidden view.
            if ((url.contains("learnhub.example"))&&(url.contains("pl_id"))){
                webView.setVisibility(View.GONE);
                String[] s = url.split("pl_id=");
                String pl_id = s[1];
                playIntent = new Intent(mContext, VideoFullActivity.class);
                String videoTitle = view.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("pl_id",pl_id);
                bundle.putString("title",videoTitle);
                bundle.putBoolean("canShare",false);
                playIntent.putExtras(bundle);
                checkNetworkAndPlay();

            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of going ahead.
            handler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer platforms pass a request object; both entry points share the string-based
            // rules below.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the URL; false lets it load. The rules
            // apply in order: a URL with no scheme is blocked, and so is the custom cjkt scheme.
            // learnhub.example and its subdomains load here. On a pad everything else is blocked.
            // On a phone, http or https links to a host other than jumpUrl's open in an outside
            // app.
            Uri uri = Uri.parse(url);
            // 预先约定的自定义协议不交给 WebView 加载
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (TextUtils.isEmpty(scheme)) {
                return true;
            }
            if (scheme.equals("cjkt") ) {
                return true;
            } else if (scheme.equals("http") || scheme.equals("https")) {

            }
            if(host != null && isHostOf(url, "learnhub.example")){
                return false;
            }
            else if (PhoneInfoUtils.isPad(mContext)) {
                return true;
            } else if ((scheme.equals("http") || scheme.equals("https")) && !TextUtils.equals(host, Uri.parse(jumpUrl).getHost())) {
                // 手机上别的站点交给浏览器打开，不在挂着 android 接口的 WebView 里加载
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
            // On phones, same-host http(s) links and schemes other than cjkt load in the WebView.
            return false;
        }


    }

    private void checkNetworkAndPlay() {

        // A network type of -1 means no connection and has its own case. Java picks a matching
        // case before default whatever the order, so only types other than Wi-Fi and -1 reach the
        // mobile-data branch.
        int netType = NetworkUtil.getNetworkType(mContext);
        // Cached user setting that allows playback over mobile data without asking.
        boolean cardNetSwitch = CacheUtils.getBoolean(mContext, "CARD_NET_SWITCH");
        switch (netType){
            case ConnectivityManager.TYPE_WIFI://如果是wifi，那么直接播放
                startActivity(playIntent);
                // Each branch that starts the player also finishes this activity, so returning
                // from the player does not land on the hidden WebView.
                finish();
                break;
            default://如果是移动数据
                if (cardNetSwitch) {
                    startActivity(playIntent);
                    Toast.makeText(mContext, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    // Without that setting, the user either cancels, which closes this page, or
                    // opens settings for a result. The check then runs again from onActivityResult
                    // with REQUEST_CODE_SETTING.
                    new MyDailogBuilder(mContext)
                            .setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放")
                            .addCancelBtn("取消",new MyDailogBuilder.OnCancelListener(){

                                @Override
                                public void cancelBtnOnClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            } )
                            .addConfirmBtn("前往设置",new MyDailogBuilder.OnConfirmListener(){

                                @Override
                                public void confirmBtnOnClick(AlertDialog dialog) {
                                    Intent intent = new Intent(mContext, SettingActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SETTING);
                                    dialog.dismiss();
                                }
                            } ).create().show();



                }
                break;
            case -1://无网络
                Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    public class WebJavaScript extends BaseJavaScript {

        public WebJavaScript(Context mContext, WebView mWebView) {
            super(mContext, mWebView);
        }

        @JavascriptInterface
        public void saveToken2Client(String token) {
            // Stores the token sent by the page without refresh data; later initView loads put it
            // into the token parameter.
            TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(token, null));
        }

        @JavascriptInterface
        public void buySuccess() {
            // 网页经接口调来时在接口线程上，WebView 只能在主线程上调用
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    // Calls the page's buySuccess function. onActivityResult also reaches this on
                    // the main thread, where posting just queues the call.
                    mWebView.loadUrl("javascript:buySuccess()");
                }
            });
        }

        @JavascriptInterface
        public void goBuy(String packageId) {
            createOrder(packageId);
        }

        @JavascriptInterface
        public void toPayOrder(String courseOrderNo) {
            // The literal string "undefined", which is how a missing script value can arrive,
            // opens nothing.
            if (!courseOrderNo.equals("undefined")) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", courseOrderNo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        }

        @JavascriptInterface
        public void toRecharge() {
            ((WebDisActivity) mContext).toRecharge();
        }

        @JavascriptInterface
        public void goShare(String courseTitle, String courseImgs, String courseId) {
            ((WebDisActivity) mContext).showshareWindow(courseTitle, courseId,courseImgs
            );
        }
        @JavascriptInterface
        public void intentOrderWindow(String courseId) {//跳转界面到订单
            // Opened with request code 35, which onActivityResult does not check; only the result
            // code matters there.
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            bundle.putString("type", "web");
            intent.putExtras(bundle);
            ((Activity) mContext).startActivityForResult(intent, 35);
        }

        @JavascriptInterface
        public void showToast() {
            Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void toCashBack(int type) {
            ((WebDisActivity) mContext).goCashBack(type);
        }

        @JavascriptInterface
        public void toInviteGetCash(int type) {
            ((WebDisActivity) mContext).goInviteGetCash(type);
        }

        @JavascriptInterface
        public void goToCourseDetail(String cid) {
            Intent intent = new Intent(mContext, VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cid", cid);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goInvite(String uid) {
            getQrCodeAndShow(mContext);
        }
    }


    /**
     * 生成订单并打开确认订单界面
     */
    private void createOrder(String packageId) {
        // Only packageId is sent; the other two arguments are empty strings. On success, the new
        // order's id, turned into a string, opens ConfirmOrderActivity; on failure, the server
        // message is shown as a toast.
        mAPIService.postSubmitOrder("", packageId, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {

            @Override
            public void onError(int code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                String id = String.valueOf(response.getData().getId());
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * 重写系统返回键 实现webview的web界面回退到上一个界面的功能
     */

    @Override
    public void onBackPressed() {
        // Back moves through the WebView history first and leaves the activity only when there is
        // no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 弹出分享窗口，通过 ShareUtil 分享
     */
    public void showshareWindow(final String title, final String description, final String targetUrl, final String imgsUrl) {
        // The dialog is pinned to the bottom at full screen width. Its height is the layout's size
        // measured with unspecified limits through measure(0, 0).
        final Dialog vednio_share = new Dialog(this, R.style.dialog_common);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_share, null);
        LinearLayout wechat = view.findViewById(R.id.layout_wechat);
        LinearLayout moments = view.findViewById(R.id.layout_moment);
        LinearLayout qq = view.findViewById(R.id.layout_qq);
        LinearLayout qzone = view.findViewById(R.id.layout_qonze);
        LinearLayout weibo = view.findViewById(R.id.layout_weibo);
        vednio_share.setContentView(view);
        Window dialogwindow = vednio_share.getWindow();
        dialogwindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        DisplayMetrics d = getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();
        dialogwindow.setAttributes(lp);
        vednio_share.show();
        // WeChat and Moments both call shareToWeChat and differ only in the flag: 1 for the WeChat
        // layout and 0 for Moments. QQ and Qzone follow the same pattern with shareToQQ. This
        // dialog is not dismissed after a tap.
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareToWeChat(WebDisActivity.this, title, description, targetUrl, imgsUrl, 1, 5);
            }
        });

        moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareToWeChat(WebDisActivity.this, title, description, targetUrl, imgsUrl, 0, 5);
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareToQQ(WebDisActivity.this, title, description, targetUrl, imgsUrl, 1, 5);
            }
        });

        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareToQQ(WebDisActivity.this, title, description, targetUrl, imgsUrl, 0, 5);
            }
        });


        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareToWeiBo(WebDisActivity.this, title, description, targetUrl, imgsUrl, 5);
            }
        });
    }

    /**
     * 跳转到支付界面
     */
    public void toRecharge() {
        Intent intent = new Intent(mContext, WalletActivity.class);
        startActivity(intent);
    }

    /**
     * 去返现界面
     */
    public void goCashBack(int type) {
        // A null fromType and MineFragment both open CashBackActivity with jumpFrom set to this
        // class. Coming from CashBackActivity just finishes this page to return there, and any
        // other fromType does nothing.
        if (fromType != null) {//这种方便 其他界面跳转过来的
            if (fromType.equals(MineFragment.class.getSimpleName())) {
                Intent intent = new Intent(mContext, CashBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jumpFrom", WebDisActivity.class.getSimpleName());
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (fromType.equals(CashBackActivity.class.getSimpleName())) {//返现界面
                finish();
            }
        } else {
            Intent intent = new Intent(mContext, CashBackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("jumpFrom", WebDisActivity.class.getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }


    /**
     * 去邀请得现金界面
     */
    public void goInviteGetCash(int type) {
        // Shows the same QR code as the top bar's invite button.
        getQrCodeAndShow(mContext);
    }

    public void showshareWindow(String title, String courseId, String courseImgs) {
        // Used by the page's goShare. It shares a fixed description and the link SHARE_URL +
        // courseId, not the page URL.
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_common).create();
        Window window = alertDialog.getWindow();
        alertDialog.show();
        // The content view is set after show(), because an AlertDialog installs its own layout
        // when first shown, which would replace a view set earlier.
        window.setContentView(R.layout.alertdialog_share);
        // 获取和mContext关联的当前屏幕的管理类
        WindowManager windowManager = WebDisActivity.this.getWindowManager();
        // 得到当前屏幕的宽度
        Display defaultDisplay = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置控件宽度
        params.width = defaultDisplay.getWidth();
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        LinearLayout wechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout wechatMoment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout QQ = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout Qzone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button shows the loading window, shares, then dismisses the
                // dialog; the loading window is not hidden here.
                showLoadWindow("正在加载...");
                ShareUtil.shareToWeChat(WebDisActivity.this, title, shareDescription, SHARE_URL+courseId, courseImgs, 1, 5);
                alertDialog.dismiss();
            }
        });
        wechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                ShareUtil.shareToWeChat(WebDisActivity.this, title, shareDescription, SHARE_URL+courseId, courseImgs, 0, 5);
                alertDialog.dismiss();
            }
        });
        QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                ShareUtil.shareToQQ(WebDisActivity.this, title, shareDescription, SHARE_URL+courseId, courseImgs, 1, 5);
                alertDialog.dismiss();
            }
        });
        Qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadWindow("正在加载...");
                ShareUtil.shareToQQ(WebDisActivity.this, title, shareDescription, SHARE_URL+courseId, courseImgs, 0, 5);
                alertDialog.dismiss();

            }
        });
    }

}
