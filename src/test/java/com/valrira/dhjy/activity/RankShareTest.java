/*
 * Robolectric tests of the ranking screen and its sharing dialogs, using CreditsTest helpers to
 * log in, lay out lists, read texts and read toasts. setUp adds six users with 100 to 600 credits
 * behind the seed user's 1000, then waits for the screen to show the seed user's nick. The first
 * test checks the weekly and total lists, each with the user's own row first and with paging, plus
 * the avatar's link to MyCreditsActivity. The second opens the rank card, fails a WeChat share,
 * then decodes the invite poster's QR code with ZXing.
 */
package com.valrira.dhjy.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valrira.dhjy.R;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.valrira.dhjy.activity.CreditsTest.layout;
import static com.valrira.dhjy.activity.CreditsTest.text;
import static com.valrira.dhjy.activity.CreditsTest.toast;
import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankShareTest {

    @Rule
    public StandInServer server = new StandInServer();
    private RankActivity rank;

    /** Six more users earning 100 to 600 credits; the seed user leads with 1000. */
    @Before
    public void setUp() {
        CreditsTest.logIn(server);
        for (int i = 1; i <= 6; i++) {
            // Phones ending 1 to 6 each get 100 × i credits, so 100 up to 600.
            User u = server.store().addUser("1390000000" + i);
            server.store().addCredits(u, 100 * i, "task");
        }
        rank = Robolectric.setupActivity(RankActivity.class);
        // The nick appears once the ranking data has loaded.
        waitFor(() -> "演示学员".equals(rank.tvNick.getText().toString()));
    }

    /** Lays a tab's list out, which asks for the next page once its last row shows. */
    private RecyclerView tab(int index, int rows) {
        // Each ViewPager child is one tab's RecyclerView, indexed in page order.
        RecyclerView list = (RecyclerView) rank.vpActivityRank.getChildAt(index);
        waitFor(() -> {
            // Layout runs inside the poll because each pass may bind the last row and request the
            // next page. The count reaches the expected number only after all pages have arrived.
            layout(list);
            return list.getAdapter().getItemCount() == rows;
        });
        return list;
    }

    @Test
    public void bothRankingsShowTheUsersOwnPlaceFirstAndPageOn() {
        // Eight rows: the user's own place, then seven ranked users, from the seed user with 1000
        // down to the last with 100.
        RecyclerView week = tab(0, 8);
        assertEquals("1", text(week.getChildAt(0), R.id.tv_rank));
        assertEquals("1000", text(week.getChildAt(0), R.id.tv_credits));
        assertEquals("100", text(week.getChildAt(7), R.id.tv_credits));
        rank.vpActivityRank.setCurrentItem(1);
        // The total tab also has eight rows, and its last row is seventh place.
        RecyclerView total = tab(1, 8);
        assertEquals("7", text(total.getChildAt(7), R.id.tv_rank));

        rank.ivIcon.performClick();
        assertEquals(MyCreditsActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRankCardAndTheInvitePosterGoToTheShareSheet() throws Exception {
        rank.tvRight.performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        // Beating 6 of 7 users gives 6/7 = 85.71%.
        assertEquals("我本周打败了全球85.71%的用户！", text(card.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("1", text(card.getWindow().getDecorView(), R.id.tv_rank));
        card.findViewById(R.id.layout_wechat).performClick();
        // The share fails under the test runner, and the card closes afterwards.
        waitFor(() -> "分享失败".equals(toast()));
        assertFalse(card.isShowing());

        // Called directly; the poll then waits until the QR image view exists in the latest
        // dialog.
        rank.getQrCodeAndShow(rank);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_user_qrcode) != null);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_user_qrcode);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the ARGB pixels so RGBLuminanceSource can feed the binarizer and the reader;
        // decode throws if no code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text must be the invite address carrying the seed user's id as uid.
        assertEquals("https://share.app.example/invite?uid=10001", url);
    }
}
