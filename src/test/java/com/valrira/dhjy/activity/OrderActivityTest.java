/*
 * Robolectric tests of the order list screen, run against the StandInServer rule, which keeps
 * orders in memory. Each test logs the seed user in by storing a freshly issued token in the
 * TokenStore singleton. It then creates orders through the real Retrofit APIService, builds
 * OrderActivity, and polls with waitFor until the screen's asynchronous loads have filled the
 * list. The first test checks the unpaid and paid tabs and the hand-off of an unpaid order to
 * ConfirmOrderActivity. The second drives a pull-up gesture that loads the next page.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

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

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Builds the row view at the position fresh from the adapter and reads its second text line,
     * which holds the price and status suffix the assertions match. It throws while the adapter is
     * still null, so callers wait for the adapter first.
     */
    private static String row(OrderActivity activity, int position) {
        return ((TextView) activity.lvOrders.getAdapter().getView(position, null, activity.lvOrders)
                .findViewById(android.R.id.text2)).getText().toString();
    }

    /** Opened from "me" on the unpaid ones (type "0"); a paid one (set so by the test) shows under the other tab. */
    @Test
    public void listsUnpaidAndPaidCourseOrders() throws Exception {
        // The order calls below run with no screen open, so the token must be in the TokenStore
        // before any request.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        String unpaid = RetrofitClient.getAPIService().postSubmitOrder("101", "", "").execute().body().getData().getId();
        String paid = RetrofitClient.getAPIService().postSubmitOrder("", "201", "").execute().body().getData().getId();
        // Marks the second order paid directly in the server's order map, so the paid tab has
        // content without any payment flow.
        server.api(MallApi.class).orders.get(paid).status = MallApi.PAID;

        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtras(bundle)).setup().get();
        // The adapter is set only when the first page arrives, so reading the count before this
        // wait would throw.
        waitFor(() -> activity.lvOrders.getAdapter() != null);
        assertEquals(1, activity.lvOrders.getAdapter().getCount());
        // Only the course-101 order is unpaid, which gives one row priced at 98.
        assertTrue(row(activity, 0).endsWith("98点化币  待付款"));

        activity.tvPaid.performClick();
        // The count is 1 both before and after the tab switch, so the wait keys on the status
        // suffix instead.
        waitFor(() -> row(activity, 0).endsWith("已付款"));
        assertEquals(1, activity.lvOrders.getAdapter().getCount());

        activity.tvUnpaid.performClick();
        waitFor(() -> row(activity, 0).endsWith("待付款"));
        // A null view still reaches the item listener. The started intent must carry the unpaid
        // order's id so the confirm screen can pay that order.
        activity.lvOrders.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(unpaid, started.getExtras().getString("id"));
    }

    /** The stand-in pages orders by four: pulling up at the end of the list appends the fifth. */
    @Test
    public void pullingUpAtTheEndShowsTheNextPage() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        // Five orders against a page size of four leave exactly one order for the second page.
        for (int i = 0; i < 5; i++) {
            RetrofitClient.getAPIService().postSubmitOrder("101", "", "").execute();
        }
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> activity.lvOrders.getAdapter() != null && activity.lvOrders.getAdapter().getCount() == 4);
        // A 300-pixel upward drag (y 400 to 100) on the refresh layout while the list shows its
        // last row, built with HomeTest's touch helper.
        HomeTest.touch(activity.crlRefresh, MotionEvent.ACTION_DOWN, 100, 400);
        HomeTest.touch(activity.crlRefresh, MotionEvent.ACTION_MOVE, 100, 300);
        HomeTest.touch(activity.crlRefresh, MotionEvent.ACTION_MOVE, 100, 100);
        HomeTest.touch(activity.crlRefresh, MotionEvent.ACTION_UP, 100, 100);
        // A count of 5 shows the fifth order was appended. If page two had replaced the list, the
        // count would be 1.
        waitFor(() -> activity.lvOrders.getAdapter().getCount() == 5);
    }
}
