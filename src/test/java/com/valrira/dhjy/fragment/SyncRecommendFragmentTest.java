/*
 * Checks that SyncRecommendFragment shows the textbooks passed to loadData both before and after
 * its view exists, formats each row's price and sales, and opens the goods detail for the tapped
 * book. It runs without the server rule, because all data comes from inline JSON.
 */
package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.MallGoodsDetailActivity;
import com.valrira.dhjy.bean.ChapterDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncRecommendFragmentTest {

    /** The course's textbooks, handed in before or after the view exists, open their goods. */
    @Test
    public void showsTheCoursesTextbooksAndATapOpensTheGoods() {
        // The TypeToken carries the generic List type that Gson needs; both covers are empty
        // strings.
        List<ChapterDetailBean.TextbookBean> books = new Gson().fromJson(
                "[{\"id\":\"1\",\"title\":\"同步练习册·数学\",\"price\":\"29.90\",\"cover\":\"\",\"sales\":\"3\"},"
                        + "{\"id\":\"2\",\"title\":\"错题本\",\"price\":\"9.90\",\"cover\":\"\",\"sales\":\"0\"}]",
                new TypeToken<List<ChapterDetailBean.TextbookBean>>() { }.getType());
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SyncRecommendFragment fragment = new SyncRecommendFragment();
        // Called before the fragment is added, while it has no view yet.
        fragment.loadData(books.subList(0, 1));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Replaces the one-book list: if the rows were appended, position 1 would hold book "1"
        // again at 29.90 rather than 9.90.
        fragment.loadData(books);
        // Lays the list out at 480 by 6000, so both rows are bound before position 1 is looked up.
        MallFragmentTest.layout(fragment.rvTextbook);

        android.view.View row = fragment.rvTextbook.findViewHolderForAdapterPosition(1).itemView;
        // The price string is shown as given after a ¥ sign, and sales after its label, including
        // a zero.
        assertEquals("¥9.90", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("销量0", ((TextView) row.findViewById(R.id.tv_sales)).getText().toString());
        row.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MallGoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The extra is the tapped book's id string from the JSON.
        assertEquals("2", started.getStringExtra("id"));
    }
}
