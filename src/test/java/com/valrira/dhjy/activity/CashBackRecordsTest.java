/*
 * Covers the cash-back screens by writing records straight into the server's per-user lists and
 * then reading what each screen shows. The screens under test are withdrawal records, the paged
 * cash-back list with refresh and the service dialog, the commission tabs and the payout account
 * form. Every test logs in the same phone user first. Rows are read only after a forced measure
 * and layout, because a RecyclerView has no child views until it has been laid out.
 */
package com.valrira.dhjy.activity;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.CommissionDetailFragment;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.stubserver.WalletApi;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cash-back side of the wallet: records, cash-back list, commission tabs, payout account. */
@RunWith(RobolectricTestRunner.class)
public class CashBackRecordsTest {

    @Rule
    public StandInServer server = new StandInServer();
    private User user;
    private WalletApi wallet;

    @Before
    public void logIn() {
        user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        wallet = server.api(WalletApi.class);
    }

    /**
     * Returns this user's list in the given map, creating and storing an empty one on first use,
     * so adding to the result changes what the server will answer.
     */
    private List<WalletApi.Record> records(Map<Integer, List<WalletApi.Record>> of) {
        return of.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /**
     * Reads the text of the TextView with the given id inside one row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalRecordsListTheUsersWithdrawalsNewestFirst() {
        // The first record has the earlier timestamp. With newest first, the 5.50 withdrawal is
        // row 0 and the 20.00 one, whose description is checked, is row 1.
        records(wallet.withdrawals).add(new WalletApi.Record("20.00", "提现到支付宝", "1", server.store().now() - 1000));
        records(wallet.withdrawals).add(new WalletApi.Record("5.50", "提现到支付宝（审核中）", "1", server.store().now()));
        WithdrawalRecordActivity activity = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        waitFor(() -> activity.rvRecord.getAdapter().getItemCount() == 2);
        // Measure and layout at 480 × 800 make the list create its row views; without them
        // getChildAt would find no rows.
        activity.rvRecord.measure(0, 0);
        activity.rvRecord.layout(0, 0, 480, 800);
        assertEquals("¥5.50", text(activity.rvRecord.getChildAt(0), R.id.tv_money));
        assertEquals("提现到支付宝", text(activity.rvRecord.getChildAt(1), R.id.tv_desc));
    }

    @Test
    public void cashBackListPagesRefreshesAndOpensTheServiceDialog() {
        // With no rebates the screen shows the blank view and hides the refresh layout.
        CashBackListActivity empty = Robolectric.buildActivity(CashBackListActivity.class).setup().get();
        waitFor(() -> empty.tvBlank.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.crlRefresh.getVisibility());

        // Twelve rebates with rising timestamps, and the counts below show pages of ten. The first
        // load gives 10 and one load-more gives all 12. Another load-more finds nothing and shows
        // the no-more label, and a refresh goes back to the first 10 and makes that label
        // invisible again.
        for (int i = 1; i <= 12; i++) {
            records(wallet.rebates).add(new WalletApi.Record(i + ".00", "好友" + i + "购课返现", "1", server.store().now() + i));
        }
        CashBackListActivity activity = Robolectric.buildActivity(CashBackListActivity.class).setup().get();
        waitFor(() -> activity.rvCashBackList.getAdapter().getItemCount() == 10);
        activity.onLoadMore();
        waitFor(() -> activity.rvCashBackList.getAdapter().getItemCount() == 12);
        activity.onLoadMore();
        waitFor(() -> activity.tvNoMore.getVisibility() == View.VISIBLE);
        activity.onRefresh();
        waitFor(() -> activity.rvCashBackList.getAdapter().getItemCount() == 10);
        assertEquals(View.INVISIBLE, activity.tvNoMore.getVisibility());

        // The service button opens a dialog whose text ends with a copied notice; its close icon
        // dismisses it.
        activity.ivCustomService.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_wechat_id)).getText().toString().endsWith("已复制"));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commissionDetailShowsEachTabsRecords() {
        // Two rebates with different status codes: the first tab lists both, the second lists only
        // one of them, so the tabs split records by status.
        records(wallet.rebates).add(new WalletApi.Record("8.00", "好友购课返现", "1", server.store().now()));
        records(wallet.rebates).add(new WalletApi.Record("3.00", "好友购课返现", "2", server.store().now() + 1));
        CommissionDetailActivity activity = Robolectric.buildActivity(CommissionDetailActivity.class).setup().get();
        PagerAdapter pages = activity.vpDetail.getAdapter();
        // Three tabs, of which only the first two are checked.
        assertEquals(3, pages.getCount());
        CommissionDetailFragment total = (CommissionDetailFragment) ((FragmentPagerAdapter) pages).getItem(0);
        CommissionDetailFragment withdrawable = (CommissionDetailFragment) ((FragmentPagerAdapter) pages).getItem(1);
        waitFor(() -> total.rvList.getAdapter().getItemCount() == 2 && withdrawable.rvList.getAdapter().getItemCount() == 1);
        total.rvList.measure(0, 0);
        total.rvList.layout(0, 0, 480, 800);
        assertEquals("冻结中", text(total.rvList.getChildAt(0), R.id.tv_status));
    }

    @Test
    public void addAccountBindsThePayoutAccountAndReturnsIt() {
        // The confirm button is enabled only while both the account and the real-name fields are
        // non-empty; clearing either one disables it again.
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        activity.etAccount.setText("pay@example.org");
        assertFalse(activity.tvBindSure.isEnabled());
        activity.etTrueName.setText("王小明");
        assertTrue(activity.tvBindSure.isEnabled());
        activity.etAccount.setText("");
        assertFalse(activity.tvBindSure.isEnabled());
        activity.etAccount.setText("pay@example.org");
        assertTrue(activity.tvBindSure.isEnabled());
        // Binding finishes with result code 5031 and hands the account back in the aliAccount
        // extra. It also stores the name at index 1 of the server's account entry for this user.
        activity.tvBindSure.performClick();
        waitFor(activity::isFinishing);
        assertEquals(5031, shadowOf(activity).getResultCode());
        assertEquals("pay@example.org", shadowOf(activity).getResultIntent().getStringExtra("aliAccount"));
        assertEquals("王小明", wallet.accounts.get(user.id)[1]);
    }
}
