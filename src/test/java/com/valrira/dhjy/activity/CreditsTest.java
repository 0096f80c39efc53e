/*
 * Robolectric tests that drive the credits screens against the StandInServer rule: the balance
 * summary, the gift store, a gift's detail, the order, the exchange history and the lottery. setUp
 * logs the seed user in before it fetches the API service, so every request from the activities
 * and from the test carries that user's token. Each test opens an activity, waits with waitFor
 * until the asynchronous loads show up in its views, and then checks the views and the server's
 * store (balance, ledger, exchanges). The test also uses the api directly, both to set up data and
 * to read back what the server holds.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvCreditsStoreAdapter;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AddressForGiftBean;
import com.valrira.dhjy.bean.GiftHistoryBean;
import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.Store;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;
import com.valrira.dhjy.view.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    /**
     * As a JUnit rule, the server's setup and teardown wrap each test; its store is what the
     * assertions read.
     */
    @Rule
    public StandInServer server = new StandInServer();
    /**
     * The seed user logged in by setUp; ledger sums only this user's entries.
     */
    private User user;
    /**
     * Taken after logIn, so its calls are authorised as the seed user; the test uses it to seed
     * data and read server state without the UI.
     */
    private APIService api;

    /** Logs the seed user (1000 credits) in. */
    static User logIn(StandInServer server) {
        // Finds the seed user by phone, has the store issue it a token, and puts that token into
        // the shared TokenStore (the second value left null), where later requests pick it up.
        User user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        return user;
    }

    /** Adds an address in 广东省 深圳市 南山区 through the API (the first is the default); returns its id. */
    static String addAddress(APIService api, String name) throws IOException {
        // The first three arguments are the province, city and district codes; the reply is not
        // checked, so a failed add shows up only in the list read next.
        api.postAddress("mobile/credits/add_address", "44", "4403", "440305", "科技园1号", name, "13900000000", "0").execute();
        List<AddressForGiftBean> list = api.getGiftAddressForCredits().execute().body().getData();
        // Takes the last address in the list as the one just added; an empty list throws
        // IndexOutOfBoundsException here.
        return list.get(list.size() - 1).getId();
    }

    static void layout(View view) {
        // Exact 480 by 6000 px specs give the view bounds without a window; the great height lets
        // every loaded row be laid out at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 6000);
    }

    static String text(View root, int id) {
        // Throws if the id is missing (NullPointerException) or is not a TextView
        // (ClassCastException).
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Null when no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state; recycle returns the event to
        // the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Before
    public void setUp() {
        user = logIn(server);
        api = RetrofitClient.getAPIService();
    }

    private int ledger(String category) {
        int sum = 0;
        // Example: lottery entries of +50 and +20 for this user give 70; other users' entries and
        // other categories add 0, and an empty ledger gives 0.
        for (Store.Credit c : server.store().ledger) {
            sum += c.userId == user.id && c.category.equals(category) ? c.delta : 0;
        }
        return sum;
    }

    @Test
    public void myCreditsShowsTheTotalsAndTheBreakdownAndOpensTheLotteryAndTheStore() {
        // With the seed 1000, this gives a balance of 1000 + 5 − 300 = 705, 1005 earned and 300
        // spent (shown without a sign).
        server.store().addCredits(user, 5, "task");
        server.store().addCredits(user, -300, "redeem");
        MyCreditsActivity a = Robolectric.setupActivity(MyCreditsActivity.class);
        ListAdapter rows = a.creditListView.getAdapter();
        // The list loads asynchronously; the row at index 1 is then the redeem row.
        waitFor(() -> rows.getCount() == 2);
        assertEquals("705", a.tvMyCredits.getText().toString());
        assertEquals("1005", a.tvAddCredits.getText().toString());
        assertEquals("300", a.tvConsumeCredits.getText().toString());
        View redeem = rows.getView(1, null, a.creditListView);
        assertEquals("兑换礼品", text(redeem, R.id.tv_credit_label));
        assertEquals("300", text(redeem, R.id.tv_credit_value));

        // getNextStartedActivity takes the started intents in order, so each check reads the
        // intent from the click just before it.
        a.ivLuckDraw.performClick();
        assertEquals(CreditsLotteryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.ivCreditStore.performClick();
        assertEquals(CreditsStoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStorePagesSortsAndReloadsTheGiftsAndOpensAGift() {
        CreditsStoreActivity a = Robolectric.setupActivity(CreditsStoreActivity.class);
        RvCreditsStoreAdapter gifts = (RvCreditsStoreAdapter) a.rv.getAdapter();
        // The first page holds six gifts; the seed balance is 1000 and no address exists yet.
        waitFor(() -> gifts.getItemCount() == 6);
        assertEquals("1000", a.tvCanExchangeCredits.getText().toString());
        assertEquals("0", a.tvAddrsNum.getText().toString());
        // Loading more appends the second page, which takes the count from 6 to 8.
        a.onLoadMore();
        waitFor(() -> gifts.getItemCount() == 8);
        // A reload shows page 1 again in place of what was shown.
        a.onRefresh();
        waitFor(() -> gifts.getItemCount() == 6);

        // The two clicks on the credit-need header give two orders: the first puts pid 5 at the
        // top, the second pid 6.
        a.llCreditNeed.performClick();
        waitFor(() -> gifts.getItemCount() == 6 && gifts.getData().get(0).getPid().equals("5"));
        a.llCreditNeed.performClick();
        waitFor(() -> gifts.getItemCount() == 6 && gifts.getData().get(0).getPid().equals("6"));

        // The RecyclerView needs a layout before its first child has bounds; the tap lands 10 px
        // inside that row as a down and an up.
        layout(a.rv);
        View first = a.rv.getChildAt(0);
        touch(a.rv, MotionEvent.ACTION_DOWN, first.getLeft() + 10, first.getTop() + 10);
        touch(a.rv, MotionEvent.ACTION_UP, first.getLeft() + 10, first.getTop() + 10);
        ShadowActivity.IntentForResult detail = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GoodsDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // The opened gift is pid 6, the top one after the second sort, and it gets the current
        // balance under the key "cridits".
        assertEquals("6", detail.intent.getStringExtra("pid"));
        assertEquals(1000, detail.intent.getIntExtra("cridits", 0));
        // Spending one credit on the server before the result arrives shows that result code 5027
        // makes the store reload: the balance becomes 999 and the list is page 1 again.
        server.store().addCredits(user, -1, "redeem");
        shadowOf(a).receiveResult(detail.intent, 5027, null);
        waitFor(() -> "999".equals(a.tvCanExchangeCredits.getText().toString()));
        assertEquals(6, gifts.getItemCount());

        a.tvRight.performClick();
        assertEquals(ExchangeHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.llEdit.performClick();
        assertEquals(MyAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGiftChecksItsTotalAgainstTheCreditsIsFavouredAndOpensTheOrder() throws IOException {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("pid", "1").putExtra("cridits", 500);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, in).setup().get();
        waitFor(() -> "学霸笔记本".equals(a.tvGiftName.getText().toString()));
        assertTrue(a.btnExchange.isEnabled());
        // Two pieces cost 2 × 300 = 600, more than 500, so exchange turns off and the warning
        // shows; going back to one piece (300) turns it on again.
        a.btnAdd.performClick();
        assertEquals("600", a.tvAmountValue.getText().toString());
        assertFalse(a.btnExchange.isEnabled());
        assertEquals(View.VISIBLE, a.tvEnableFalse.getVisibility());
        a.btnMinus.performClick();
        assertTrue(a.btnExchange.isEnabled());

        a.layoutFavourite.performClick();
        // The toast alone does not prove the change, so the server's gift info must also report
        // the favourite.
        waitFor(() -> "成功收藏".equals(toast()));
        assertEquals(1, api.getGiftInfoData("1").execute().body().getData().getFavorite());

        a.btnExchange.performClick();
        // All order extras are strings; criditsNum is the total for the chosen quantity.
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(CriditsOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("pid"));
        assertEquals("1", order.getStringExtra("exchangeNum"));
        assertEquals("300", order.getStringExtra("criditsNum"));
        assertEquals("学霸笔记本", order.getStringExtra("productName"));
    }

    private CriditsOrderActivity order(String pid, String num, String credits) {
        // Builds the order screen as the gift detail would, with every value as a string extra, an
        // empty image URL and a product name made from the pid.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CriditsOrderActivity.class).putExtra("pid", pid)
                .putExtra("exchangeNum", num).putExtra("criditsNum", credits).putExtra("imageURL", "")
                .putExtra("productName", "礼品" + pid);
        return Robolectric.buildActivity(CriditsOrderActivity.class, in).setup().get();
    }

    @Test
    public void theOrderExchangesToTheDefaultAddressAndTheServerTakesTheCredits() throws IOException {
        // The only address is the default, which the order screen is expected to fill in by
        // itself.
        addAddress(api, "张三");
        CriditsOrderActivity a = order("2", "2", "400");
        waitFor(() -> "张三".equals(a.tvName.getText().toString()));
        assertEquals("礼品2", a.tvProductTitle.getText().toString());
        a.btnExchange.performClick();
        // The screen finishes once the server accepts the exchange.
        waitFor(a::isFinishing);
        assertEquals("兑换成功", toast());
        // 1000 − 400 = 600 credits left, and the newest history entry (index 0) is this exchange.
        assertEquals(600, server.store().credits(user));
        GiftHistoryBean exchange = api.getGiftHistoryData("", "", "").execute().body().getData().get(0);
        assertEquals("2", exchange.getQuantity());
        assertEquals("400", exchange.getTotal());
    }

    @Test
    public void anOrderWithoutAnAddressOrWithTooFewCreditsIsRefused() throws IOException {
        // 1500 credits is more than the seed balance of 1000, so this order can only fail.
        CriditsOrderActivity a = order("4", "1", "1500");
        waitFor(() -> "请添加收货地址".equals(a.tvName.getText().toString()));
        a.btnExchange.performClick();
        // Checked without waiting, because the missing address is caught on the device before any
        // request.
        assertEquals("请填写收货地址", toast());

        String id = addAddress(api, "李四");
        a.layoutAddress.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The address picker is opened for result with request code 15 and type "order"; the reply
        // below uses result code 20 and the key "defalut" as the screen reads them.
        assertEquals(15, pick.requestCode);
        assertEquals("order", pick.intent.getStringExtra("type"));
        shadowOf(a).receiveResult(pick.intent, 20, new Intent().putExtra("addressId", id).putExtra("name", "李四")
                .putExtra("phone", "13900000000").putExtra("address", "广东省 深圳市 南山区 科技园1号").putExtra("defalut", 1));
        assertEquals("李四", a.tvName.getText().toString());
        a.btnExchange.performClick();
        // Now the server refuses for lack of credits; the screen stays open and the balance is
        // unchanged.
        waitFor(() -> "积分不足".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(1000, server.store().credits(user));
    }

    @Test
    public void theHistoryListsExchangesByMonthFiltersByDateAndOpensOne() throws IOException {
        String address = addAddress(api, "张三");
        api.postExchangGift("5", "1", address).execute();
        // Moving the store clock 40 days (40 × 86,400,000 ms) puts the two exchanges in different
        // months, since no month has 40 days.
        server.store().advance(40L * 86_400_000);
        api.postExchangGift("2", "1", address).execute();
        ExchangeHistoryActivity a = Robolectric.setupActivity(ExchangeHistoryActivity.class);
        ListAdapter rows = a.mListView.getAdapter();
        waitFor(() -> rows.getCount() == 2);
        // Rows come newest first, so row 0 is the pid 2 exchange; the older row carries its own
        // month header.
        View newest = rows.getView(0, null, a.mListView);
        View older = rows.getView(1, null, a.mListView);
        assertEquals("中性笔套装", text(newest, R.id.tv_title));
        assertEquals(View.VISIBLE, older.findViewById(R.id.tv_month).getVisibility());
        assertFalse(text(newest, R.id.tv_month).equals(text(older, R.id.tv_month)));

        // An end date before the start date is refused; ending today leaves out the later exchange.
        a.topbar.getTv_right().performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The start date is confirmed as the picker offers it.
        dialog.findViewById(R.id.tv_starttime).performClick();
        dialog.findViewById(R.id.btn_datesure).performClick();
        dialog.findViewById(R.id.tv_endtime).performClick();
        WheelView year = dialog.findViewById(R.id.wheel_year);
        // Setting the end date one year earlier must trip the check that the end comes after the
        // start.
        year.setCurrentItem(year.getCurrentItem() - 1);
        dialog.findViewById(R.id.btn_datesure).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("结束时间不能比开始时间早", toast());
        dialog.findViewById(R.id.tv_starttime).performClick();
        dialog.findViewById(R.id.btn_datesure).performClick();
        dialog.findViewById(R.id.tv_endtime).performClick();
        // Puts the year back, so the end is no longer before the start, and the range is accepted.
        year.setCurrentItem(year.getCurrentItem() + 1);
        dialog.findViewById(R.id.btn_datesure).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> rows.getCount() == 1);
        assertEquals("卡通书签", text(rows.getView(0, null, a.mListView), R.id.tv_title));

        a.mListView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        // The detail screen is built from the exact intent the list started, so it gets the extras
        // the list chose.
        ExchangeDetailActivity d = Robolectric.buildActivity(ExchangeDetailActivity.class, detail).setup().get();
        waitFor(() -> "卡通书签".equals(d.tvTitle.getText().toString()));
        assertEquals("待发货", d.tvExpress.getText().toString());
        assertEquals("张三 13900000000", d.tvReceiver.getText().toString());
    }

    private void draw(CreditsLotteryActivity a, int left) {
        a.btnStart.performClick();
        // Each draw shows the draws left, e.g. "2次" after the first.
        waitFor(() -> a.tvHaveCreditsNum.getText().toString().contains(left + "次"));
        // Idling the main looper for 6 s of virtual time lets the wheel finish and the prize
        // apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Each of the 3 − left draws so far cost 200 and prizes are added back; e.g. with left =
        // 1, the balance is 1000 − 400 plus the lottery total.
        assertEquals(1000 - 200 * (3 - left) + ledger("lottery"), server.store().credits(user));
        assertTrue(a.tvMyCredits.getText().toString().endsWith(String.valueOf(server.store().credits(user))));
    }

    @Test
    public void aDrawCostsTwoHundredCreditsAndTheServerKeepsTheDailyLimit() throws IOException {
        CreditsLotteryActivity a = Robolectric.setupActivity(CreditsLotteryActivity.class);
        waitFor(() -> a.tvHaveCreditsNum.getText().toString().contains("3次"));
        draw(a, 2);
        draw(a, 1);
        draw(a, 0);
        // Three draws of 200 each make −600 in the draw category.
        assertEquals(-600, ledger("dolottery"));
        a.btnStart.performClick();
        assertEquals("抽奖次数没有了，请明天再来吧", toast());
        // The server keeps the same limit by itself and writes no new charge.
        BaseResponse refused = api.getDoLottery().execute().body();
        assertEquals("抽奖次数没有了，请明天再来吧", refused.getMsg());
        assertEquals(-600, ledger("dolottery"));

        // One day later the count resets; the balance is set to exactly 100 by adding 100 minus
        // the current balance.
        server.store().advance(86_400_000L);
        server.store().addCredits(user, 100 - server.store().credits(user), "redeem");
        CreditsLotteryActivity poor = Robolectric.setupActivity(CreditsLotteryActivity.class);
        waitFor(() -> poor.tvHaveCreditsNum.getText().toString().contains("3次"));
        int prizes = 0;
        // Counts every user's prize entries, which the scrolling prize list shows one child each.
        for (Store.Credit c : server.store().ledger) {
            prizes += c.category.equals("lottery") ? 1 : 0;
        }
        assertEquals(prizes, poor.lasv.getChildCount());
        poor.btnStart.performClick();
        // 100 credits is below the 200 a draw costs, so both the screen and the server refuse.
        assertEquals("积分不足，请赚点积分再来吧", toast());
        assertEquals("积分不足，请赚点积分再来吧", api.getDoLottery().execute().body().getMsg());
    }
}
