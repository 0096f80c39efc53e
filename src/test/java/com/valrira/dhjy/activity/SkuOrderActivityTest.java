/*
 * Drives a product order end to end against the server held by the StandInServer rule: the order
 * is created over the API, the order screen loads it, an address is picked through
 * MyAddressActivity, and each payment attempt is checked against the order the server keeps.
 * pickAddress is shared with other tests that need the picker's result fed back into a waiting
 * screen.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.fragment.MallFragmentTest;
import com.valrira.dhjy.net.APIService;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SkuOrderActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Picks the first address in MyAddressActivity, started as the order screen starts it, and hands its result back. */
    static void pickAddress(Activity order, View row) {
        // Clicking the row is what starts the picker; getNextStartedActivity then takes that
        // intent off the activity's queue, so a second call would not see it again.
        row.performClick();
        Intent picker = shadowOf(order).getNextStartedActivity();
        assertEquals("order", picker.getStringExtra("type"));
        // The picker is built from the very intent the order screen sent, so it gets the same
        // "type" extra the order screen set.
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, picker).setup().get();
        // The caller must have added exactly one address beforehand, or this wait never holds.
        waitFor(() -> addresses.recyclerviewAddress.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition finds only children that are laid out, so the list goes
        // through layout before row 0 is clicked.
        MallFragmentTest.layout(addresses.recyclerviewAddress);
        addresses.recyclerviewAddress.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker's result code and intent are delivered as if it had finished, which is how
        // the order screen learns the chosen address.
        shadowOf(order).receiveResult(picker, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** Without an address the order is refused; with the picked one it is confirmed, and payment leaves it unpaid. */
    @Test
    public void anOrderIsConfirmedWithThePickedAddressAndStaysUnpaid() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        APIService api = RetrofitClient.getAPIService();
        // Quantity 2 is what later shows as "x2", with "￥59.80" as the total.
        String id = api.submitSkuOrder("11", 2).execute().body().getData().getId();
        // Confirming with a null address is refused by the server before any screen opens.
        BaseResponse<?> refused = api.confirmSkuOrder(id, null, "").execute().body();
        assertEquals("请选择收货地址", refused.getMsg());

        SkuOrderActivity activity = Robolectric.buildActivity(SkuOrderActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        // The amount fields fill only after the order loads, so the first non-empty amount marks
        // the screen as ready.
        waitFor(() -> activity.tvMoney1.getText().length() > 0);
        assertEquals("规格：七年级上册", activity.tvSpecification.getText().toString());
        assertEquals("x2", activity.tvCount.getText().toString());
        assertEquals("￥59.80", activity.tvMoney.getText().toString());
        assertEquals(View.VISIBLE, activity.rlNoAddress.getVisibility());

        // The address is added only after the screen opened, so the no-address row is still shown
        // and the picker has to load the list afresh.
        api.postAddress("mobile/credits/add_address", "11", "1101", "110105", "建国路1号", "张三", "13900000002", "1").execute();
        pickAddress(activity, activity.rlNoAddress);
        assertEquals("张三", activity.tvRealname.getText().toString());
        assertEquals(View.VISIBLE, activity.tvDefault.getVisibility());

        activity.etRemark.setText("周末送");
        activity.tvBuy.performClick();
        // Payment cannot complete here, so the toast starts with the failure text; the remark has
        // still reached the server's order.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        MallApi.Order order = server.api(MallApi.class).orders.get(id);
        assertEquals("周末送", order.remark);
        assertEquals(MallApi.UNPAID, order.status);

        activity.rbWechatpay.setChecked(true);
        activity.tvBuy.performClick();
        // Choosing WeChat pay stops at the missing-app toast, and the order's status stays UNPAID.
        waitFor(() -> "请先安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MallApi.UNPAID, order.status);
    }
}
