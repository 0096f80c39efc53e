package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.activity.MallGoodsDetailActivity;
import com.valrira.dhjy.adapter.RvGoodsListAdapter;
import com.valrira.dhjy.bean.GoodsListBean;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Lays a view out tall enough for every row of its lists to be bound. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 6000);
    }

    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tabsListTheGoodsPagedAndRefreshedAndATapOpensTheDetail() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MallFragment mall = new MallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        ViewGroup tabs = (ViewGroup) mall.stl.getChildAt(0);
        assertEquals("全部商品", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("特价", ((TextView) tabs.getChildAt(1)).getText().toString());

        FragmentPagerAdapter pages = (FragmentPagerAdapter) mall.vp.getAdapter();
        final GoodsListFragment all = (GoodsListFragment) pages.getItem(0);
        final GoodsListFragment special = (GoodsListFragment) pages.getItem(1);
        // Binding the last row asks for the next page: 4 goods, then the last 2.
        waitFor(() -> {
            layout(mall.getView());
            return all.rvList.getAdapter().getItemCount() == 6 && special.rvList.getAdapter().getItemCount() == 2;
        });

        // The last row also asked for a page past the end; its empty answer comes in before the pull.
        StandInServer.settle();

        // Pulling the list down reloads page 1 in place of what was shown, and its last row asks for
        // page 2 again: the same goods, each once, all of them new from the server.
        final RvGoodsListAdapter goods = (RvGoodsListAdapter) all.rvList.getAdapter();
        final List<GoodsListBean.DataBean> shown = new ArrayList<>(goods.getData());
        touch(all.crlRefresh, MotionEvent.ACTION_DOWN, 10);
        touch(all.crlRefresh, MotionEvent.ACTION_MOVE, 60);
        touch(all.crlRefresh, MotionEvent.ACTION_MOVE, 400);
        touch(all.crlRefresh, MotionEvent.ACTION_UP, 400);
        waitFor(() -> {
            layout(mall.getView());
            return goods.getItemCount() == shown.size() && Collections.disjoint(goods.getData(), shown);
        });
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(shown.get(i).getId(), goods.getData().get(i).getId());
        }

        layout(all.rvList);
        all.rvList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MallGoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
    }
}
