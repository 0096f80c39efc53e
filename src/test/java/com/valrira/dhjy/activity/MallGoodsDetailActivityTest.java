/*
 * Tests the goods detail page for item "1". Before the activity starts, a token for the
 * 13800000001 account is issued in the StandInServer store and saved in TokenStore, and open waits
 * until the title text has arrived from the server. The buying test works the SKU dialog: choose a
 * row, change the count, confirm. It then checks both the started activity and the orders recorded
 * by the server's MallApi. Dialogs are taken with ShadowDialog.getLatestDialog, so each lookup
 * must come right after the click that shows the dialog.
 */
package com.valrira.dhjy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.MallFragmentTest;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    private MallGoodsDetailActivity open() {
        // Signs in without going through the login screen by storing a freshly issued token
        // directly.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(
                server.store().issueToken(server.store().userByPhone("13800000001")), null));
        MallGoodsDetailActivity activity = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        // The page fills in asynchronously; a non-empty title means the detail answer has been
        // applied.
        waitFor(() -> activity.tvDetailTitle.getText().length() > 0);
        return activity;
    }

    /**
     * Clicks the view with that id inside the dialog.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Reads the text of the dialog's TextView with that id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A SKU and a count are picked; more than the stock is refused, a count in stock is ordered unpaid. */
    @Test
    public void buyingTheChosenSkuOpensItsUnpaidOrder() {
        MallGoodsDetailActivity activity = open();
        assertEquals("同步练习册·数学", activity.tvDetailTitle.getText().toString());
        assertEquals("￥29.90", activity.tvPrice.getText().toString());
        assertEquals("0人付款", activity.tvSales.getText().toString());

        activity.tvBuy.performClick();
        Dialog sku = ShadowDialog.getLatestDialog();
        RecyclerView skus = (RecyclerView) sku.findViewById(R.id.rv_sku);
        // Lays the SKU list out so findViewHolderForAdapterPosition can return its rows.
        MallFragmentTest.layout(skus);
        // Picks the second SKU row, which reports two left in stock.
        skus.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("已选：七年级下册", text(sku, R.id.tv_title));
        assertEquals("剩余2件", text(sku, R.id.tv_stock));
        // Two taps raise the count from 1 to 3, above the stock of 2, so the confirm below must
        // start nothing and create no order.
        click(sku, R.id.tv_add);
        click(sku, R.id.tv_add);
        click(sku, R.id.tv_confirm);
        // The latest dialog right after confirm is the loading dialog; its closing marks the end
        // of the refused request.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.api(MallApi.class).orders.isEmpty());

        // One tap back down gives 2, within stock, so this confirm places the order.
        click(sku, R.id.tv_sub);
        assertEquals("2", text(sku, R.id.tv_num));
        click(sku, R.id.tv_confirm);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SkuOrderActivity.class.getName(), started.getComponent().getClassName());
        MallApi.Order order = server.api(MallApi.class).orders.get(started.getStringExtra("order_id"));
        assertEquals(2, order.quantity);
        // 63.80 is twice 31.90, not twice the page's 29.90, so the amount follows the chosen SKU's
        // price.
        assertEquals("63.80", order.amount.toPlainString());
        assertEquals(MallApi.UNPAID, order.status);
    }

    @Test
    public void theServiceDialogCopiesTheWechatIdAndFindsNoChatApp() {
        MallGoodsDetailActivity activity = open();
        activity.llService.performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        // Opening the service dialog has already copied the id, which the text reports at its end.
        assertTrue(text(service, R.id.tv_wechat_id).endsWith("已复制"));
        click(service, R.id.ll_jump_wechat);
        // Robolectric has neither chat app installed, so each jump button only shows its own
        // toast.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        click(service, R.id.ll_jump_qq);
        assertEquals("未检测到QQ，请先安装QQ~", ShadowToast.getTextOfLatestToast());
        click(service, R.id.iv_close);
        // The close icon dismisses the dialog.
        assertFalse(service.isShowing());
    }
}
