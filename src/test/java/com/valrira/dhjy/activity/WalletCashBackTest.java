/*
 * Tests the wallet and cash-back screens against the server: a recharge card raises the balance,
 * an online recharge leaves an unpaid order in the history, cash-back needs an SMS code and an
 * invited friend, a withdrawal is checked against the cash balance and recorded as pending, and
 * the web view passes the token to one site's page but not to another's while its bridge opens app
 * screens. Server state is set directly through the WalletApi, CashBackApi and MallApi handlers
 * from server.api, and screens opened for a result are answered with receiveResult so the caller
 * reloads.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.MineFragment;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.CashBackApi;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.stubserver.WalletApi;
import com.valrira.dhjy.testing.StandInServer;
import com.valrira.dhjy.utils.cache.CacheUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, online recharge and its history, cash-back and withdrawals, and the web page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WalletCashBackTest {

    @Rule
    public StandInServer server = new StandInServer();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void theWalletShowsTheBalanceAfterACardAndListsBothRecharges() throws IOException {
        Screens.logIn(server, "13800000001");
        WalletActivity wallet = screens.open(WalletActivity.class, null);
        // A new user's balance reads "0" once loaded.
        waitFor(() -> "0".equals(wallet.tvBalanceValue.getText().toString()));

        wallet.tvOnlineRechargeCard.performClick();
        ShadowActivity.IntentForResult card = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(CardRechargeActivity.class.getName(), card.intent.getComponent().getClassName());
        // The card is issued and redeemed over the API directly; CardRechargeActivity itself is
        // never opened.
        server.api(WalletApi.class).issueCard("K7Q2M9X4P1R8T", 100);
        RetrofitClient.getAPIService().postRechargeCard("K7Q2M9X4P1R8T").execute();
        // Result code 1 tells the wallet a recharge happened; it reloads and shows the card's 100.
        shadowOf(wallet).receiveResult(card.intent, 1, null);
        waitFor(() -> "100".equals(wallet.tvBalanceValue.getText().toString()));

        wallet.tvOnlineRecharge.performClick();
        OnlineRechargeActivity online = screens.open(OnlineRechargeActivity.class, shadowOf(wallet).getNextStartedActivity());
        online.findViewById(R.id.rb_amount_30).performClick();
        online.findViewById(R.id.tv_recharge).performClick();
        Intent pay = shadowOf(online).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The chosen amount reaches PayActivity as the Integer extra "payMoney".
        assertEquals(Integer.valueOf(30), pay.getExtras().get("payMoney"));
        // The order is made; the payment never completes here.
        RetrofitClient.getAPIService().postRechargeOrder(30, "alipay", "", 30).execute();

        wallet.tvRechargeRecord.performClick();
        RechargeHistoryActivity history = screens.open(RechargeHistoryActivity.class, shadowOf(wallet).getNextStartedActivity());
        RecyclerView rows = history.findViewById(R.id.rv_list);
        // The card and the unpaid online order.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void joiningCashBackNeedsTheCodeAndAnInvitedFriend() {
        User user = Screens.logIn(server, "13800000001");
        CashBackActivity cashBack = screens.open(CashBackActivity.class, null);
        // The screen is ready once the user's data is cached under USER_DATA.
        waitFor(() -> CacheUtils.getObject(cashBack, "USER_DATA") != null);
        assertEquals(View.VISIBLE, cashBack.llNotGetQualification.getVisibility());
        cashBack.etPhone.setText("13800000001");
        cashBack.tvSendCaptcha.performClick();
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed in is the last SMS the server sent to that phone.
        cashBack.etVerificationCode.setText(server.store().lastSms("13800000001"));
        cashBack.tvGetQualification.performClick();
        // A right code is still refused while nobody has been invited, and a dialog offering to
        // invite appears.
        waitFor(() -> "邀请好友注册后才能开通返现".equals(ShadowToast.getTextOfLatestToast()));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing() && notice.findViewById(R.id.tv_to_invite) != null);
        notice.dismiss();

        User friend = server.store().addUser("13900000003");
        // invitedBy maps the friend's id to the inviter's id.
        server.api(CashBackApi.class).invitedBy.put(friend.id, user.id);
        // The server's clock and the main looper both move 61 s on, past the wait before another
        // code can be sent.
        server.store().advance(61_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        cashBack.tvSendCaptcha.performClick();
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        cashBack.etVerificationCode.setText(server.store().lastSms("13800000001"));
        cashBack.tvGetQualification.performClick();
        waitFor(() -> cashBack.rlGetQualification.getVisibility() == View.VISIBLE);
        assertEquals("1", cashBack.tvInviteNum.getText().toString());
        assertEquals("0.00", cashBack.tvCashBalance.getText().toString());
        // Qualifying sets is_rebate to 1 on the server's own user object.
        assertEquals(1, user.is_rebate);

        cashBack.findViewById(R.id.ll_invite).performClick();
        FriendsDetailActivity friends = screens.open(FriendsDetailActivity.class, shadowOf(cashBack).getNextStartedActivity());
        RecyclerView rows = friends.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aWithdrawalIsOnlyRecordedAsPendingWithinTheBalance() {
        User user = Screens.logIn(server, "13800000001");
        // The user is made a cash-back member directly, with a payout account and one 10.00
        // record, so the screen opens already qualified.
        user.is_rebate = 1;
        server.api(CashBackApi.class).rebatePhones.put(user.id, "13800000001");
        WalletApi wallet = server.api(WalletApi.class);
        // The array holds the payout account and the holder's name; the account reaches the
        // request screen as "aliAccount".
        wallet.accounts.put(user.id, new String[]{"pay@example.com", "张三"});
        wallet.rebates.put(user.id, new ArrayList<>());
        wallet.rebates.get(user.id).add(new WalletApi.Record("10.00", "好友购课返现", "1", server.store().now()));

        CashBackActivity cashBack = screens.open(CashBackActivity.class, null);
        waitFor(() -> "10.00".equals(cashBack.tvCashBalance.getText().toString()));
        cashBack.tvGoGetCash.performClick();
        ShadowActivity.IntentForResult request = shadowOf(cashBack).getNextStartedActivityForResult();
        assertEquals("pay@example.com", request.intent.getStringExtra("aliAccount"));
        RequestCashBackActivity apply = screens.open(RequestCashBackActivity.class, request.intent);
        EditText money = apply.findViewById(R.id.et_money);
        // 20 is more than the 10.00 balance, so the first submit below is refused.
        money.setText("20");
        apply.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.et_code)).setText(server.store().lastSms("13800000001"));
        apply.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // 6.5 fits the balance; the server stores it as "6.50" and the screen finishes with result
        // 1.
        money.setText("6.5");
        apply.findViewById(R.id.tv_submit).performClick();
        waitFor(apply::isFinishing);
        assertEquals(1, shadowOf(apply).getResultCode());
        assertEquals("6.50", wallet.withdrawals.get(user.id).get(0).money);

        shadowOf(cashBack).receiveResult(request.intent, 1, null);
        // The balance drops to 10.00 − 6.50 = 3.50, while the paid-out amount stays 0.00 because
        // the withdrawal is only pending.
        waitFor(() -> "3.50".equals(cashBack.tvCashBalance.getText().toString()));
        // Nothing was paid out.
        assertEquals("0.00", cashBack.tvAlreadyMoney.getText().toString());
    }

    @Test
    public void theWebPageGetsTheTokenAndItsBridgeOpensTheAppsScreens() {
        Screens.logIn(server, "13800000001");
        Bundle extras = new Bundle();
        extras.putString("jump_url", "https://activity.example/shareRebatesDian/#/");
        extras.putString("fromType", MineFragment.class.getSimpleName());
        WebDisActivity web = screens.open(WebDisActivity.class, new Intent().putExtras(extras));
        // This site's page gets the token appended as the apptoken query parameter.
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith("?apptoken=" + TokenStore.getTokenStore().getToken()));

        // The bridge is read from a private field, and its methods are called as the page would
        // call them.
        WebDisActivity.WebJavaScript bridge = ReflectionHelpers.getField(web, "webJavaScript");
        bridge.toRecharge();
        assertEquals(WalletActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        bridge.toCashBack(1);
        Intent cashBack = shadowOf(web).getNextStartedActivity();
        assertEquals(CashBackActivity.class.getName(), cashBack.getComponent().getClassName());
        // "jumpFrom" tells the cash-back screen it was opened from the web page.
        assertEquals("WebDisActivity", cashBack.getStringExtra("jumpFrom"));
        // A page's order of a course that doesn't exist is refused, and no order stays behind.
        bridge.goBuy("999");
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.api(MallApi.class).orders.isEmpty());
        bridge.saveToken2Client("token-from-page");
        // A token the page hands over replaces the app's stored token.
        assertEquals("token-from-page", TokenStore.getTokenStore().getToken());

        AdsActivity ads = screens.open(AdsActivity.class, null);
        // The ads screen lists one ad and hides its empty placeholder.
        waitFor(() -> ads.rvAds.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, ads.rlNoAds.getVisibility());
    }

    @Test
    public void anotherSitesPageGetsNoTokenAndItsLinksLeaveTheBridgedView() throws InterruptedException {
        Screens.logIn(server, "13800000001");
        Bundle extras = new Bundle();
        extras.putString("jump_url", "https://elsewhere.example/shareRebates/");
        WebDisActivity web = screens.open(WebDisActivity.class, new Intent().putExtras(extras));
        // A page on another site is loaded exactly as given, with no token added.
        assertEquals("https://elsewhere.example/shareRebates/", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());

        // Links on the page's own site stay in the view; a link to an unrelated site goes to the browser.
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "https://elsewhere.example/next"));
        // Returning true means the view does not load the link itself; an ACTION_VIEW intent
        // carries it instead.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://learnhub.example.unrelated.example/"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://learnhub.example.unrelated.example/", browser.getDataString());

        // The page calls buySuccess on the bridge's own thread; the script runs on the main thread.
        WebDisActivity.WebJavaScript bridge = ReflectionHelpers.getField(web, "webJavaScript");
        Thread bridgeThread = new Thread(bridge::buySuccess);
        bridgeThread.start();
        bridgeThread.join();
        // The bridge thread only posts the script, so until the main looper runs, the last loaded
        // URL is still the page itself.
        assertEquals("https://elsewhere.example/shareRebates/", shadowOf(web.webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:buySuccess()", shadowOf(web.webView).getLastLoadedUrl());
    }
}
