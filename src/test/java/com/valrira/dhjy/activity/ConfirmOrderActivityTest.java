/*
 * Checks paying for orders in coins. Orders are created through the app's Retrofit service after
 * the login token is stored, then the confirm screen is opened on the order id with the extras a
 * web page uses. One test has too few coins and must be sent to recharge for the shortfall. The
 * other funds the wallet with a study card and must mark the order paid, grant the course and
 * empty the cart.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.stubserver.WalletApi;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Rule
    public StandInServer server = new StandInServer();
    private User user;
    private APIService api;

    @Before
    public void logIn() {
        user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        // Used to set up cards, carts and orders through the same API the screens call.
        api = RetrofitClient.getAPIService();
    }

    /** Started as the web page's intentOrderWindow starts it (id, type "web"). */
    private ConfirmOrderActivity open(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        bundle.putString("type", "web");
        ActivityController<ConfirmOrderActivity> controller =
                Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent().putExtras(bundle)).setup();
        ConfirmOrderActivity activity = controller.get();
        // The list adapter is set only once the order details have come back, so returning here
        // means the screen has loaded.
        waitFor(() -> activity.lvConfirmorder.getAdapter() != null);
        return activity;
    }

    /** Without enough coins the order stays unpaid and the shortfall is offered as a recharge. */
    @Test
    public void tooFewCoinsLeadToARecharge() throws Exception {
        // Courses 101 and 102 are ordered together, and the screen totals them at 186 coins.
        String id = api.postSubmitOrder("101,102", "", "").execute().body().getData().getId();
        ConfirmOrderActivity activity = open(id);
        assertEquals(2, activity.lvConfirmorder.getAdapter().getCount());
        assertEquals("186点化币", activity.tvPrice.getText().toString());

        activity.tvSubmitOrder.performClick();
        // The user starts at 0 coins, so paying opens the recharge screen with payMoney 186, the
        // whole price, and the order stays unpaid.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("点化币余额不足", ShadowToast.getTextOfLatestToast());
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(186, recharge.getExtras().get("payMoney"));
        assertEquals(MallApi.UNPAID, server.api(MallApi.class).orders.get(id).status);
    }

    /** Coins from a study card pay the course: the caller gets 30 and the course is owned. */
    @Test
    public void enoughCoinsPayTheOrder() throws Exception {
        // The card adds 100 coins, then course 103 is put in the cart and ordered. The 32 coins
        // left at the end mean the order took 68 (100 − 68 = 32).
        server.api(WalletApi.class).issueCard("K7Q2M9X4P1R8T", 100);
        api.postRechargeCard("K7Q2M9X4P1R8T").execute();
        api.postAddShopCar("103", 0).execute();
        String id = api.postSubmitOrder("103", "", "").execute().body().getData().getId();
        ConfirmOrderActivity activity = open(id);
        activity.tvSubmitOrder.performClick();
        waitFor(activity::isFinishing);
        // The screen closes with result code 30 once payment succeeds.
        assertEquals(30, shadowOf(activity).getResultCode());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        MallApi mall = server.api(MallApi.class);
        assertEquals(MallApi.PAID, mall.orders.get(id).status);
        assertTrue(mall.owned.get(user.id).contains("c103"));
        // Paying also empties the cart the course was added to.
        assertTrue(mall.carts.get(user.id).isEmpty());
        assertEquals(32, server.api(WalletApi.class).coins(user));
    }
}
