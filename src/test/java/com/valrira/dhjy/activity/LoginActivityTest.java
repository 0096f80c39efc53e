/*
 * Drives LoginActivity and BindAccountActivity under Robolectric against the StandInServer rule,
 * whose account store each test checks afterwards. Each test opens a screen through StartTest,
 * fills its fields and clicks. It then uses waitFor to let the server's answer land before
 * asserting on dialogs, toasts, started activities and the token held by TokenStore. The @After
 * hook closes whatever StartTest opened, so a screen from one test does not carry into the next.
 * Tests that expect no login assert that the token is the empty string.
 */
package com.valrira.dhjy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.fragment.HaveAccountBindFragment;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.activity.StartTest.assertStarted;
import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * An account the server store already holds; with password "dhjy2024" it logs in, and any
     * other password gets the error dialog.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void closeAll() {
        StartTest.closeOpened();
    }

    /**
     * The agreement box is set before any click, because the login and third-party buttons check
     * it first, as the agreement test shows.
     */
    private static LoginActivity open(boolean agreed) {
        LoginActivity login = StartTest.open(LoginActivity.class, null);
        login.cbAgreement.setChecked(agreed);
        return login;
    }

    /**
     * Finds, in the server's store, the user owning the token the app saved, which is the account
     * the app is actually signed in as.
     */
    private User loggedInUser() {
        return server.store().userForToken(TokenStore.getTokenStore().getToken());
    }

    @Test
    public void aWrongPasswordOffersTheCodeLogin() {
        LoginActivity login = open(true);
        login.etSecondPhone.setText(PHONE);
        login.etPassword.setText("wrong-one");
        login.tvLogin.performClick();
        // The error dialog appears only after the server answers, so the test waits for a dialog
        // holding tv_content before reading it.
        waitFor(() -> StartTest.dialogWith(R.id.tv_content) != null);
        Dialog dialog = StartTest.dialogWith(R.id.tv_content);
        assertEquals("该手机号未设置密码或密码错误", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the dialog must switch to the code-login panel with the typed phone carried
        // over, and no token may have been saved.
        dialog.findViewById(R.id.ll_comfirm).performClick();
        assertEquals(View.VISIBLE, login.llCaptchaLogin.getVisibility());
        assertEquals(PHONE, login.etPhone.getText().toString());
        assertEquals("", TokenStore.getTokenStore().getToken());
    }

    @Test
    public void anSmsCodeLogsInAndRegistersANewPhone() {
        LoginActivity login = open(true);
        // Switches from password login to SMS-code login.
        login.tvLoginType.performClick();
        login.etPhone.setText("13900000002");
        login.btnSendsms.performClick();
        waitFor(() -> !login.btnSendsms.isClickable()); // only the app's handling of the SMS answer does this
        // The code is taken from what the server recorded as the last SMS to that number, so the
        // test needs no fixed code.
        login.etCaptcha.setText(server.store().lastSms("13900000002"));
        login.tvLoginRegister.performClick();
        // The number had no account, so signing in with its code must both register it and finish
        // the login screen after starting MainActivity.
        waitFor(login::isFinishing);
        assertStarted(login, MainActivity.class);
        assertEquals("13900000002", loggedInUser().phone);
    }

    @Test
    public void withoutTheAgreementNothingIsSentAndWeChatNeedsItsApp() {
        // With the box unticked, both the password login and the third-party button stop at the
        // same toast, and the screen stays open.
        LoginActivity login = open(false);
        login.etSecondPhone.setText(PHONE);
        login.etPassword.setText("dhjy2024");
        login.tvLogin.performClick();
        assertEquals("请先勾选用户协议和隐私保护政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.img_wechat).performClick();
        assertEquals("请先勾选用户协议和隐私保护政策", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login.cbAgreement.setChecked(true);
        // Runs pending main-thread work from the tick before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.img_wechat).performClick();
        // Robolectric has no chat app installed, so once past the agreement check the button
        // reports the missing app, and still no token is saved.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        assertEquals("", TokenStore.getTokenStore().getToken());
    }

    @Test
    public void theLinksOpenTheAgreementThePolicyOfflineAndThePasswordReset() {
        LoginActivity login = open(false);
        login.tvUserAagreement.performClick();
        assertStarted(login, UseAgreementActivity.class);
        // With no active network, the policy link opens the bundled asset page in
        // LoadAssetHtmlActivity instead of a remote one.
        shadowOf((ConnectivityManager) login.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.tvPolice.performClick();
        Intent policy = shadowOf(login).getNextStartedActivity();
        assertEquals(LoadAssetHtmlActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/policy.html", policy.getStringExtra("jump_url"));
        login.etSecondPhone.setText(PHONE);
        // The reset page receives the phone typed in the password form as the "account" extra.
        login.tvForgetPassword.performClick();
        Intent reset = shadowOf(login).getNextStartedActivity();
        assertEquals(GetPasswordBackActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(PHONE, reset.getStringExtra("account"));
    }

    @Test
    public void aDebugBuildSendsTheLoginWhereTheAddressBoxSays() {
        // Marks the app debuggable, which is what makes the screen show the address box.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        System.clearProperty("dhjy.api.address"); // as on a device; the rule puts it back
        ConstantData.MAIN_ADDRESS = "http://127.0.0.1:9/";
        LoginActivity login = open(true);
        assertEquals(View.VISIBLE, login.etUrlChange.getVisibility());
        // Before switching, the label shows the production-server text; tapping it with the
        // server's address typed switches to the test-server text.
        assertEquals("正式服", login.tvUrlChange.getText().toString());
        login.etUrlChange.setText(server.address());
        login.tvUrlChange.performClick();
        assertEquals("测试服", login.tvUrlChange.getText().toString());
        login.etSecondPhone.setText(PHONE);
        login.etPassword.setText("dhjy2024");
        login.tvLogin.performClick();
        waitFor(login::isFinishing);
        // The login reached the typed address, since the account signed in is PHONE's.
        assertEquals(PHONE, loggedInUser().phone);
    }

    @Test
    public void bindingAThirdPartySignInToAnAccountLogsIn() {
        // The extras a third-party sign-in hands over: openid, provider type and access token.
        Intent intent = new Intent().putExtra("openid", "wx-openid-1").putExtra("type", "weixin").putExtra("access_token", "at");
        BindAccountActivity bind = StartTest.open(BindAccountActivity.class, intent);
        HaveAccountBindFragment form = (HaveAccountBindFragment) bind.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        form.etPhone.setText(PHONE);
        form.etPassword.setText("dhjy2024");
        form.tvBindLogin.performClick();
        waitFor(() -> !TokenStore.getTokenStore().getToken().isEmpty());
        assertStarted(bind, MainActivity.class);
        // The store keys bindings as "type:openid"; the value is the id of PHONE's account.
        assertEquals(Integer.valueOf(10001), server.store().bindings.get("weixin:wx-openid-1"));
        // The bind button is clickable again once the request has finished.
        assertTrue(form.tvBindLogin.isClickable());
    }
}
