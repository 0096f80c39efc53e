/*
 * Tests of password recovery with an SMS code against the StandInServer rule, for the seed user's
 * phone. openAndSendCode opens the screen with the phone as the "account" extra and asks for a
 * code. setPassword then types a code and, in the dialog this opens, the new password twice. The
 * server's store supplies the code it last sent and shows whether the password changed.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.valrira.dhjy.R;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GetPasswordBackActivityTest {

    /**
     * The seed user's phone; its starting password is dhjy2024.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public StandInServer server = new StandInServer();

    /** Opened from the login screen's "forgot password" with the typed phone. */
    private GetPasswordBackActivity openAndSendCode() {
        // The intent names no component; buildActivity sets the activity class.
        Intent intent = new Intent().putExtra("account", PHONE);
        GetPasswordBackActivity activity = Robolectric.buildActivity(GetPasswordBackActivity.class, intent).setup().get();
        assertEquals(PHONE, activity.tvPhoneNumber.getText().toString());
        activity.btnSendsms.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the send button stays off.
        assertFalse(activity.btnSendsms.isEnabled());
        return activity;
    }

    private static void setPassword(GetPasswordBackActivity activity, String code, String password) {
        activity.vbVerification.setText(code);
        activity.tvNextStep.performClick();
        // Assumes the code was accepted on the device; without a dialog, findViewById throws
        // NullPointerException.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_new_password_again)).setText(password);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void setsANewPasswordWithTheSmsCode() {
        GetPasswordBackActivity activity = openAndSendCode();
        // Uses the code the server sent last, so the change must go through.
        setPassword(activity, server.store().lastSms(PHONE), "newpass66");
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass66", server.store().userByPhone(PHONE).password);
    }

    @Test
    public void aShortOrWrongCodeSetsNothing() {
        GetPasswordBackActivity activity = openAndSendCode();
        // Clearing the dialog record lets the null check below show that a short code opens no
        // dialog.
        ShadowAlertDialog.reset();
        activity.vbVerification.setText("123");
        activity.tvNextStep.performClick();
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());

        // Choosing between two codes guarantees one that differs from whatever was sent.
        String wrong = server.store().lastSms(PHONE).equals("000000") ? "111111" : "000000";
        setPassword(activity, wrong, "newpass66");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The server kept the old password.
        assertEquals("dhjy2024", server.store().userByPhone(PHONE).password);
    }
}
