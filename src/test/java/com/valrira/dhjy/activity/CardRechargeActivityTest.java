/*
 * Exercises card recharge end to end against the server rule. Each test logs in a fixed phone
 * user, stores a token for the app's network layer and issues one 100-coin card before any screen
 * is built. Tests then type or scan a card key, press pay, and check the toast, the result code
 * and the coin balance the server keeps for that user.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valrira.dhjy.R;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.stubserver.WalletApi;
import com.valrira.dhjy.testing.StandInServer;
import com.valrira.dhjy.zxing.view.SingleEditTextViewGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardRechargeActivityTest {

    /** A card that logIn issues, worth 100 coins. */
    private static final String CARD = "K7Q2M9X4P1R8T";

    @Rule
    public StandInServer server = new StandInServer();
    private User user;

    @Before
    public void logIn() {
        // Every test builds its screens after this method, so the stored token is already in place
        // when they start.
        user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        server.api(WalletApi.class).issueCard(CARD, 100);
    }

    /**
     * Builds a fresh screen, types the key and presses pay. It returns as soon as the click is
     * handled, before any server answer, so callers wait on the outcome they expect.
     */
    private CardRechargeActivity recharge(String card) {
        CardRechargeActivity activity = Robolectric.buildActivity(CardRechargeActivity.class).setup().get();
        activity.editPassword.setText(card);
        activity.btnPay.performClick();
        return activity;
    }

    @Test
    public void anIssuedCardAddsItsCoinsOnce() {
        CardRechargeActivity activity = recharge(CARD);
        waitFor(activity::isFinishing);
        assertEquals("增加点化币100", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(100, server.api(WalletApi.class).coins(user));

        // The same key a second time must be refused and leave the balance at 100, so a card
        // counts only once.
        CardRechargeActivity again = recharge(CARD);
        waitFor(() -> "该学习卡已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(100, server.api(WalletApi.class).coins(user));
    }

    @Test
    public void aWrongCardOrAnEmptyFieldIsRefused() {
        // The empty field is checked with no wait because its refusal toast is already there when
        // the click returns. The wrong key has to be refused by the server, so that check waits
        // for the toast.
        CardRechargeActivity empty = recharge("");
        assertEquals("学习卡密码不能为空！", ShadowToast.getTextOfLatestToast());
        CardRechargeActivity wrong = recharge("A000000000001");
        waitFor(() -> "学习卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal closes its screen, and the balance stays at 0 since no card was
        // accepted.
        assertFalse(empty.isFinishing() || wrong.isFinishing());
        assertEquals(0, server.api(WalletApi.class).coins(user));
    }

    @Test
    public void theScanFillsInACardKeyAndRejectsOtherCodes() {
        CardRechargeActivity activity = Robolectric.buildActivity(CardRechargeActivity.class).setup().get();
        // Scanning first shows a confirm dialog; only its confirm button starts the capture screen
        // for a result.
        activity.tvScan.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // A scanned text that is not a card key, here a web address, is rejected with a toast and
        // leaves the key field empty; a real key is then copied into the field.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ScanResult", "https://example.org"));
        assertEquals("未扫描到充值卡信息", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.editPassword.getText().toString());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ScanResult", CARD));
        assertEquals(CARD, activity.editPassword.getText().toString());
    }

    @Test
    public void cardInputSendsTheThirteenBoxes() {
        CardInputActivity activity = Robolectric.buildActivity(CardInputActivity.class).setup().get();
        SingleEditTextViewGroup boxes = activity.findViewById(R.id.setv);
        // Only boxes 0 to 11 are filled, one character each, so the 13-character key is incomplete
        // and pressing charge is refused at once with a toast.
        for (int i = 0; i < 12; i++) {
            ((EditText) boxes.getChildAt(i)).setText(CARD.substring(i, i + 1));
        }
        activity.findViewById(R.id.btn_charge).performClick();
        assertEquals("请输入正确的卡密~", ShadowToast.getTextOfLatestToast());

        ((EditText) boxes.getChildAt(12)).setText(CARD.substring(12));
        // With the 13th box filled, the group's text is the boxes joined in order, which equals
        // the whole key.
        assertEquals(CARD, boxes.getText());
        activity.findViewById(R.id.btn_charge).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(100, server.api(WalletApi.class).coins(user));
    }
}
