/*
 * Robolectric tests of changing the password with the old one, including how the session token is
 * handled. logIn issues a token for the seed user and stores it in the TokenStore singleton, from
 * which the client takes the token for each request. changePassword fills the three fields on
 * PassWordSetting and presses confirm. The tests cover a successful change, the local refusal of
 * an empty field, the renewal of an expired token followed by a retry, and the server's refusal
 * when no session is stored.
 */
package com.valrira.dhjy.activity;

import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PassWordSettingTest {

    @Rule
    public StandInServer server = new StandInServer();

    private User user() {
        return server.store().userByPhone("13800000001");
    }

    /**
     * Returns the issued token so a test can compare it later with the renewed one.
     */
    private String logIn() {
        String token = server.store().issueToken(user());
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(token, null));
        return token;
    }

    private static PassWordSetting changePassword(String old, String password, String again) {
        PassWordSetting activity = Robolectric.setupActivity(PassWordSetting.class);
        activity.editOldpassword.setText(old);
        activity.editNewpassword.setText(password);
        activity.editSurepassword.setText(again);
        activity.btnSure.performClick();
        return activity;
    }

    @Test
    public void changesThePasswordWithTheOldOne() {
        logIn();
        PassWordSetting activity = changePassword("dhjy2024", "newpass88", "newpass88");
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass88", user().password);
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        logIn();
        PassWordSetting activity = changePassword("", "newpass88", "newpass88");
        // Checked right after the click, with no waitFor, because the refusal comes before any
        // request; the button label is still unchanged.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals("确认修改", activity.btnSure.getText().toString());
        assertEquals("dhjy2024", user().password);
    }

    /** The token is sent as a header; an expired one is renewed through token/refresh and the call retried. */
    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRetried() {
        String old = logIn();
        // Moves the server clock forward 31 days (31 × 86,400,000 ms), past the token lifetime
        // this test relies on, without sleeping.
        server.store().advance(31L * 86_400_000L);
        PassWordSetting activity = changePassword("dhjy2024", "newpass88", "newpass88");
        waitFor(activity::isFinishing);
        assertEquals("newpass88", user().password);
        // The refresh writes the new token into the TokenStore, so reading it back gives the
        // renewed token.
        String renewed = TokenStore.getTokenStore().getToken();
        assertNotEquals(old, renewed);
        assertEquals(user(), server.store().userForToken(renewed));
        // After the refresh, the old token no longer maps to any user.
        assertNull(server.store().userForToken(old));
    }

    /** Without a session the server's 401 envelope reaches the screen with its own message. */
    @Test
    public void loggedOutTheServersRefusalIsShown() {
        // Clearing the refresh data sends the request with no session.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        PassWordSetting activity = changePassword("dhjy2024", "newpass88", "newpass88");
        waitFor(activity.btnSure::isClickable);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("dhjy2024", user().password);
        // After the refusal, the store yields an empty string rather than null.
        assertEquals("", TokenStore.getTokenStore().getToken());
    }
}
