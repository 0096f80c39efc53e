/*
 * Robolectric test that follows a paper-book purchase from BuyPaperFragment, hosted in a bare
 * FragmentActivity, through PaperOrderActivity to a payment attempt. It first stores an address
 * through the API. It then raises the quantity by clicks and checks the price and free-shipping
 * text. Next it builds the order screen from the Intent that BuyPaperFragment starts. Finally it
 * reads the StandInServer's order map to confirm the quantity and the linked address, and that the
 * failed payment left the order unpaid.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.BuyPaperFragment;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.RetrofitClient;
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaperOrderActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The book is bought in a quantity; the order shows the default address, ships free above the threshold, and stays unpaid. */
    @Test
    public void theBookIsOrderedAndConfirmedWithTheDefaultAddress() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        // Adds the address that the order screen later shows; the test expects the screen to pick
        // it up without any address being chosen.
        RetrofitClient.getAPIService().postAddress("mobile/credits/add_address", "11", "1101", "110101",
                "景山街2号", "李四", "13900000003", "0").execute();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        BuyPaperFragment buy = new BuyPaperFragment();
        // commitNow attaches the fragment synchronously, so getView and the bound fields exist on
        // the following lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, buy).commitNow();
        // The title is filled only once the book details arrive from the server.
        waitFor(() -> buy.tvTitle.getText().length() > 0);
        assertEquals("单本12.5元，满30元包邮", buy.tvShipping.getText().toString());
        View root = buy.getView();
        // Two clicks raise the quantity from one to three, so the price is 3 × 12.5 = 37.5.
        root.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        root.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥37.5元", buy.tvPrice.getText().toString());
        root.findViewById(R.id.tv_buy).performClick();
        // tv_buy submits an order first, so the activity starts only after the response. peek
        // leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PaperOrderActivity.class.getName(), started.getComponent().getClassName());

        // Reusing the started Intent gives the screen the order_id extra that is read back at the
        // end.
        PaperOrderActivity activity = Robolectric.buildActivity(PaperOrderActivity.class, started).setup().get();
        waitFor(() -> activity.tvMoney1.getText().length() > 0);
        assertEquals("x3", activity.tvQuantity.getText().toString());
        // 37.50 is above the 30 threshold, so postage is zero and the total equals the goods
        // price.
        assertEquals("￥0.00", activity.tvPostage.getText().toString());
        assertEquals("￥37.50", activity.tvMoney.getText().toString());
        assertEquals("李四", activity.tvRealname.getText().toString());
        assertEquals("地址：北京市北京市东城区景山街2号", activity.tvAddress.getText().toString());

        activity.tvBuy.performClick();
        // String.valueOf keeps the check from failing on a null latest toast before any toast has
        // appeared.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        // The order_id extra that BuyPaperFragment passed on is the key of the server's order.
        MallApi.Order order = server.api(MallApi.class).orders.get(started.getStringExtra("order_id"));
        assertEquals(3, order.quantity);
        assertEquals(MallApi.UNPAID, order.status);
        assertNotNull(order.addressId);
    }
}
