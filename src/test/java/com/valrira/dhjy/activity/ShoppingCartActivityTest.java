/*
 * Robolectric tests of the shopping cart screen. Items are added through the API in the session
 * opened by @Before, then ShoppingCartActivity is driven by row clicks, select-all, settle and
 * edit-mode delete. open() waits for the total label and lays out the RecyclerView so that view
 * holders exist for row clicks. Results are checked both on screen and in the StandInServer's
 * order and cart maps.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;

import com.valrira.dhjy.fragment.MallFragmentTest;
import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Rule
    public StandInServer server = new StandInServer();
    private User user;
    /**
     * Taken after the token is stored; used to fill the cart before the screen opens.
     */
    private APIService api;

    @Before
    public void logIn() {
        user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        api = RetrofitClient.getAPIService();
    }

    private ShoppingCartActivity open() {
        ShoppingCartActivity activity = Robolectric.setupActivity(ShoppingCartActivity.class);
        // The total label stays empty until the cart has loaded.
        waitFor(() -> activity.tvPrice.getText().length() > 0);
        // Without this layout pass, findViewHolderForAdapterPosition returns null and row() fails.
        MallFragmentTest.layout(activity.rvActivityShoppingcart);
        return activity;
    }

    private void row(ShoppingCartActivity activity, int position) {
        // Clicking a row toggles whether that item is selected.
        activity.rvActivityShoppingcart.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** All start selected; the selection sets the total, what is settled becomes an unpaid order, and edit mode deletes. */
    @Test
    public void selectedItemsAreSettledOrDeleted() throws Exception {
        api.postAddShopCar("101", 0).execute();
        api.postAddShopCar("201", 1).execute();
        ShoppingCartActivity activity = open();
        // Both items start selected: 98 + 158 = 256.
        assertEquals("合计：256点化币", activity.tvPrice.getText().toString());
        assertTrue(activity.ivSelectall.isSelected());

        row(activity, 0);
        // Deselecting row 0, worth 98, leaves 256 − 98 = 158 and clears select-all.
        assertEquals("合计：158点化币", activity.tvPrice.getText().toString());
        assertFalse(activity.ivSelectall.isSelected());
        activity.tvAccounts.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), started.getComponent().getClassName());
        MallApi mall = server.api(MallApi.class);
        // The order's id reaches the confirm screen as the "id" extra, and its amount covers only
        // the selected 158.
        MallApi.Order order = mall.orders.get(started.getExtras().getString("id"));
        assertEquals("course", order.kind);
        assertEquals(158, order.amount.intValue());
        assertEquals(MallApi.UNPAID, order.status);

        // The right top-bar button switches to edit mode, which shows the delete button.
        activity.topbar.getTv_right().performClick();
        assertEquals(View.VISIBLE, activity.tvDelete.getVisibility());
        activity.tvDelete.performClick();
        waitFor(() -> activity.rvActivityShoppingcart.getAdapter().getItemCount() == 1);
        // Delete removes the still-selected 158 item, so only c101, the deselected row, is left in
        // the server cart.
        assertEquals(Arrays.asList("c101"), Arrays.asList(mall.carts.get(user.id).toArray()));
    }

    /** Nothing selected is refused before any request; an emptied cart shows its blank state. */
    @Test
    public void anEmptySelectionOrCartIsRefused() throws Exception {
        api.postAddShopCar("103", 0).execute();
        ShoppingCartActivity activity = open();
        // All items start selected, so this click deselects every one and the total drops to 0.
        activity.relativelayoutShoppingcartSelectAll.performClick();
        assertEquals("合计：0点化币", activity.tvPrice.getText().toString());
        activity.tvAccounts.performClick();
        // Refused on the screen, so the server's order map stays empty.
        assertEquals("请选择要结算的课程", ShadowToast.getTextOfLatestToast());
        assertTrue(server.api(MallApi.class).orders.isEmpty());

        // Selecting all again and then deleting empties the cart.
        activity.relativelayoutShoppingcartSelectAll.performClick();
        activity.topbar.getTv_right().performClick();
        activity.tvDelete.performClick();
        waitFor(() -> activity.frameLayoutShoppingcartNoCourse.getVisibility() == View.VISIBLE);
        // Once the cart is empty, the blank state shows and the bottom bar is hidden.
        assertEquals(View.GONE, activity.relativelayoutShoppingcartBottomBar.getVisibility());
    }
}
