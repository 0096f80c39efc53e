/*
 * Checks the mall order list. Orders are placed straight through RetrofitClient's API service with
 * the test's token, and two are then moved to paid and shipped by editing the records held in the
 * server's MallApi. MallOrderActivity must list the three orders newest first. Rows are read only
 * after waitFor sees three items and MallFragmentTest.layout has laid the list out. Paying from
 * the unpaid row must start SkuOrderActivity with that order's id.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.MallFragmentTest;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallOrderActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Places one unit of the SKU with a blocking call and returns the new order id from the
     * response body; the token must be stored first.
     */
    private String order(String skuId) throws Exception {
        return RetrofitClient.getAPIService().submitSkuOrder(skuId, 1).execute().body().getData().getId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Newest first: an unpaid order offers to pay; paid ones (set so by the test) show their shipping. */
    @Test
    public void listsTheOrdersWithTheirStates() throws Exception {
        // The token is stored before any order call, because order relies on it.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        MallApi mall = server.api(MallApi.class);
        String unpaid = order("21");
        // Status is changed on the server's stored record, not through the app.
        mall.orders.get(order("31")).status = MallApi.PAID;
        MallApi.Order shipped = mall.orders.get(order("41"));
        shipped.status = MallApi.SHIPPED;
        shipped.company = "顺丰";
        shipped.number = "SF100";

        MallOrderActivity activity = Robolectric.setupActivity(MallOrderActivity.class);
        waitFor(() -> activity.rvOrders.getAdapter().getItemCount() == 3);
        MallFragmentTest.layout(activity.rvOrders);
        // Position 0 is the last order placed (SKU "41"), so its row shows the shipped status and
        // the company and number separated by two spaces.
        View first = activity.rvOrders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("物理实验套装", text(first, R.id.tv_product_title));
        assertEquals("已发货", text(first, R.id.tv_status));
        assertEquals("顺丰  SF100", text(first, R.id.tv_logistics));
        // The paid order hides the pay panel.
        View paid = activity.rvOrders.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("待发货", text(paid, R.id.tv_status));
        assertEquals(View.GONE, paid.findViewById(R.id.rl_not_pay).getVisibility());
        // The first order placed (SKU "21") comes last and is the only unpaid one, so it shows the
        // pay panel and its price.
        View last = activity.rvOrders.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.rl_not_pay).getVisibility());
        assertEquals("￥9.90", text(last, R.id.tv_price));

        last.findViewById(R.id.tv_pay).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkuOrderActivity.class.getName(), started.getComponent().getClassName());
        // Paying starts SkuOrderActivity for that unpaid order.
        assertEquals(unpaid, started.getStringExtra("order_id"));
    }
}
