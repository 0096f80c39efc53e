/*
 * Walks the course screens as a logged-in user, except for the free video: a sync course, one of
 * its lessons, a character, a package and a full-screen video. Setup, teardown, screen starts,
 * ownership grants and player checks come from VideoDetailTest helpers, and list cells are read
 * only after HomeTest lays out the whole window. Purchases are not paid through. Instead, owner
 * marks an item as owned on the server, and the test makes the screen load again.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.SyncIntroduceFragment;
import com.valrira.dhjy.fragment.SyncListFragment;
import com.valrira.dhjy.fragment.SyncVideosFragment;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.activity.VideoDetailTest.owner;
import static com.valrira.dhjy.activity.VideoDetailTest.playing;
import static com.valrira.dhjy.activity.VideoDetailTest.start;
import static com.valrira.dhjy.activity.VideoDetailTest.started;
import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync course and its lessons, a character, a package and a free video. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        VideoDetailTest.phone();
    }

    @After
    public void closeAll() {
        VideoDetailTest.closeOpened();
    }

    /**
     * Finds the first fragment of the given type among those the manager holds, failing the test
     * with the type's name when there is none.
     */
    private static <T extends Fragment> T page(android.support.v4.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Lays out the whole window first, since a view holder exists for a position only after layout
     * has bound it, and then returns that cell's view.
     */
    private static View cell(RecyclerView list, int position) {
        HomeTest.layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSyncCourseSellsItselfOpensOnlyFreeLessonsAndOpensTheOutlineOnceBought() {
        StartTest.logIn(server);
        // On a phone the first layout, where the pager adds its pages, comes before any answer:
        // the server is held until the screen is up.
        ActivityController<SyncCourseDetailActivity> c = VideoDetailTest.build(SyncCourseDetailActivity.class,
                new Intent().putExtra("cid", "101"));
        synchronized (server.store()) {
            c.setup();
        }
        SyncCourseDetailActivity a = c.get();
        // The sale price of 98 and original price of 128 arrive with the course details, and a
        // non-buyer's pager starts on page 0, the introduction.
        waitFor(() -> "¥98".equals(a.tvPrice.getText().toString()));
        assertEquals("¥128", a.tvYprice.getText().toString());
        assertEquals(0, a.vpContent.getCurrentItem());
        assertEquals("七年级数学同步课", page(a.getSupportFragmentManager(), SyncIntroduceFragment.class).tvTitle.getText().toString());

        // Lessons are lists nested inside the section cells of the outline page.
        SyncListFragment outline = page(a.getSupportFragmentManager(), SyncListFragment.class);
        RecyclerView sections = page(outline.getChildFragmentManager(), SyncVideosFragment.class).rvVideos;
        // The first lesson of section 1 starts nothing for a non-buyer, while the first lesson of
        // section 0 opens the lesson player with id 1011.
        cell((RecyclerView) cell(sections, 1).findViewById(R.id.rv_videos), 0).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        cell((RecyclerView) cell(sections, 0).findViewById(R.id.rv_videos), 0).performClick();
        assertEquals("1011", started(a, SyncVideoActivity.class).getStringExtra("vid"));

        // Buying creates an order and opens the confirm screen with its id.
        a.tvBuy.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(started(a, ConfirmOrderActivity.class).hasExtra("id"));

        // Once the course is owned, a pause and resume makes the screen load again. The buy bar
        // hides and the pager moves to page 1, the outline.
        owner(server, "c101");
        c.pause().resume();
        waitFor(() -> a.rlBuy.getVisibility() == View.GONE);
        assertEquals(1, a.vpContent.getCurrentItem());

        // Turned (made anew), it shows the course again.
        synchronized (server.store()) {
            c.recreate();
        }
        SyncCourseDetailActivity b = c.get();
        waitFor(() -> b.rlBuy.getVisibility() == View.GONE);
        assertEquals("七年级数学同步课", page(b.getSupportFragmentManager(), SyncIntroduceFragment.class).tvTitle.getText().toString());
    }

    @Test
    public void aLessonPlaysOnlyForItsBuyerAndOpensTheCamera() {
        StartTest.logIn(server);
        // A lesson of a course the user does not own still gets its title but plays nothing, and
        // the upload label is shown.
        SyncVideoActivity locked = start(SyncVideoActivity.class, new Intent().putExtra("vid", "1012")).get();
        waitFor(() -> "有理数".equals(locked.tb_title.getTv_title().getText().toString()));
        assertNull(playing(locked.videoview));
        assertEquals("上传作业", locked.tvUpload.getText().toString());

        owner(server, "c101");
        // After ownership a new screen plays the lesson's player id, and upload opens the camera
        // screen for that lesson.
        SyncVideoActivity a = start(SyncVideoActivity.class, new Intent().putExtra("vid", "1012")).get();
        waitFor(() -> "pl_1012".equals(playing(a.videoview)));
        a.tvUpload.performClick();
        assertEquals("1012", started(a, AiCameraActivity.class).getStringExtra("vid"));
    }

    @Test
    public void aCharacterIsBoughtThenStudiedAndLeadsToItsCourse() {
        StartTest.logIn(server);
        CharStudyActivity a = start(CharStudyActivity.class, new Intent().putExtra("word", "永")).get();
        // Before buying, the character shows a price of 2.00 and the buy bar, plays nothing and
        // lists two related courses.
        waitFor(() -> "2.00".equals(a.tvPrice.getText().toString()));
        assertEquals(View.VISIBLE, a.llBuyWord.getVisibility());
        assertNull(playing(a.videoview));
        assertEquals(2, a.rvCourses.getAdapter().getItemCount());

        // Buying opens an order screen for a result with type onDemand. The character is then made
        // owned, and the order screen's answer with code 5019 makes the screen reload, hide the
        // buy bar and play the character's video.
        a.tvBuyChar.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent order = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("onDemand", order.getStringExtra("type"));
        owner(server, "w501");
        shadowOf(a).receiveResult(order, 5019, null);
        waitFor(() -> a.llBuyWord.getVisibility() == View.GONE);
        assertEquals("pl_word_501", playing(a.videoview));

        // The related course's button reads buy for a non-owner and opens that course's detail
        // screen with cid 101.
        assertEquals("购买", a.tvCourseBuy.getText().toString());
        a.tvCourseBuy.performClick();
        assertEquals("101", started(a, SyncCourseDetailActivity.class).getStringExtra("cid"));
    }

    @Test
    public void aPackageShowsItsCoursesAndIsAddedToTheCartOrBought() {
        StartTest.logIn(server);
        // Price 158 and two courses; clicking the second grid item opens course 102.
        PackageDetailActivity a = start(PackageDetailActivity.class, new Intent().putExtra("sid", "201")).get();
        waitFor(() -> "158".equals(a.tvNowPrice.getText().toString()));
        assertEquals("课程 : 2个", a.tvCourse.getText().toString());
        GridView courses = a.gvCourses;
        assertEquals(2, courses.getAdapter().getCount());
        courses.performItemClick(null, 1, 1);
        assertEquals("102", started(a, SyncCourseDetailActivity.class).getStringExtra("cid"));

        // Adding to the cart shows a toast and turns the button into a go-to-cart button. Buy then
        // creates an order and opens the confirm screen.
        a.btnAddcart.performClick();
        waitFor(() -> "前往购物车".equals(a.btnAddcart.getText().toString()));
        assertEquals("套餐已成功加入购物车", ShadowToast.getTextOfLatestToast());
        a.btnBuy.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(started(a, ConfirmOrderActivity.class).hasExtra("id"));

        // The web screen loads the jump_url extra exactly as given, query included.
        String url = "https://pages.example/package?id=201&user_device=4&token=t";
        PackageWebActivity web = start(PackageWebActivity.class, new Intent().putExtra("jump_url", url)).get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aFreeVideoPlaysFullScreenUntilBack() {
        // A free video needs no login: the screen forces landscape, plays the given player id and
        // finishes from its landscape back button.
        VideoFullActivity a = start(VideoFullActivity.class, new Intent().putExtra("pl_id", "pl_1021")
                .putExtra("shareId", "1021").putExtra("title", "Unit 1 Hello").putExtra("picUrl", "")).get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals("pl_1021", playing((com.easefun.polyvsdk.video.PolyvVideoView) a.findViewById(R.id.videoview)));
        a.findViewById(R.id.mc_back_land).performClick();
        assertTrue(a.isFinishing());
    }
}
