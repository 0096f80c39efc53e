/*
 * Robolectric test of the recharge screen with a payMoney of 30. Choosing WeChat is refused
 * locally because the app is not installed, and the empty order map confirms that nothing was
 * ordered. Choosing Alipay creates a charge order on the StandInServer and then reports a payment
 * failure. The order is read back from the server to check its kind, its amount and its unpaid
 * status.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;

import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** WeChat is not installed, so nothing is ordered; Alipay's stand-in answers unpaid. */
    @Test
    public void aRechargeStaysUnpaid() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("payMoney", 30)).setup().get();
        assertEquals("¥30", activity.tvPaymoney.getText().toString());
        MallApi mall = server.api(MallApi.class);

        activity.layoutWechatpay.performClick();
        activity.tvSurepay.performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // Nothing from the WeChat path reached the server.
        assertTrue(mall.orders.isEmpty());

        activity.layoutAlipay.performClick();
        activity.tvSurepay.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        // Exactly one order exists at this point, so the first map value is the Alipay charge.
        MallApi.Order order = mall.orders.values().iterator().next();
        assertEquals("charge", order.kind);
        assertEquals(30, order.amount.intValue());
        assertEquals(MallApi.UNPAID, order.status);
    }
}
