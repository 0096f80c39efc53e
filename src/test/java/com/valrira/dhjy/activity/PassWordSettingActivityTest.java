/*
 * Robolectric tests of resetting the password by SMS code for the seed phone number. open() builds
 * the screen with the real and the masked number, requests a code, and waits for the success
 * toast, by which point the StandInServer has recorded the code. submit() enters the same password
 * twice and presses confirm. One test uses the recorded code and expects the password to change;
 * the other sends a wrong code and expects the seed password to stay.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;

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

@RunWith(RobolectricTestRunner.class)
public class PassWordSettingActivityTest {

    private static final String PHONE = "13800000001";

    @Rule
    public StandInServer server = new StandInServer();

    /** Opened from the settings screen with the real and the masked phone number. */
    private PassWordSettingActivity open() {
        Intent intent = new Intent().putExtra("true_phone", PHONE).putExtra("hide_phone", "138****0001");
        PassWordSettingActivity activity = Robolectric.buildActivity(PassWordSettingActivity.class, intent).setup().get();
        // The label shows the hide_phone extra as given; it is not derived from true_phone.
        assertEquals("138****0001", activity.tvPhoneNum.getText().toString());
        activity.tvSendCaptcha.performClick();
        // lastSms has a value only after the send succeeds, so tests must not read it before this
        // wait.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    private static void submit(PassWordSettingActivity activity, String code, String password) {
        activity.etVerificationCode.setText(code);
        activity.etNewPassword.setText(password);
        // Both fields get the same value so the mismatch check never fires, leaving only the code
        // under test.
        activity.etSurePassword.setText(password);
        activity.btnSure.performClick();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        PassWordSettingActivity activity = open();
        submit(activity, server.store().lastSms(PHONE), "newpass88");
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass88", server.store().userByPhone(PHONE).password);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() {
        PassWordSettingActivity activity = open();
        // Picks a code that always differs from the real one: if the server's code is 000000,
        // 111111 is sent instead.
        String wrong = server.store().lastSms(PHONE).equals("000000") ? "111111" : "000000";
        submit(activity, wrong, "newpass88");
        // The button becomes clickable again when the request ends, which marks completion since a
        // failure does not finish the screen.
        waitFor(activity.btnSure::isClickable);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        User user = server.store().userByPhone(PHONE);
        // dhjy2024 is the seed user's password.
        assertEquals("dhjy2024", user.password);
    }
}
