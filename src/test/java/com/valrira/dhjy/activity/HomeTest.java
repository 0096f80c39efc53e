/*
 * Robolectric tests of the home tab, the search screen, the course center and the invite screen
 * against the StandInServer rule. Most screens are opened with StartTest.open and closed again
 * after every test; logIn, dialogWith and assertStarted come from the same class. The lists react
 * to touches rather than clicks, so a view is laid out at a fixed size before tapRow or
 * clickBanner sends a finger's down and up at a row's centre. Tests wait with waitFor for loads
 * and dialogs, then check view texts and the intents the taps start.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.CourseListItemFragment;
import com.valrira.dhjy.fragment.HostFragment;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valrira.dhjy.activity.StartTest.assertStarted;
import static com.valrira.dhjy.activity.StartTest.logIn;
import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the screens it opens: search and the course center. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Closes the screens StartTest.open opened, so none carries into the next test.
     */
    @After
    public void closeAll() {
        StartTest.closeOpened();
    }

    static void layout(View view) {
        // 480 by 8000 px, tall enough for the whole home page to lay out its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 8000);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the row of a list as a finger would (the lists listen to touches, not clicks). */
    static void tapRow(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the list must be laid
        // out first.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The centre of the row; e.g. left 0, width 480, top 100 and height 80 give (240, 140).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    /** Turns the banner to an ad and taps the page shown. */
    private static void clickBanner(HostFragment home, int ad) {
        // The banner's first child is its ViewPager.
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) home.cbFragmentMyIndex.getChildAt(0);
        // Keeps the current run of three pages and moves to the wanted ad in it, without
        // animation; e.g. current page 7 and ad 2 give 7 − 1 + 2 = 8.
        pages.setCurrentItem(pages.getCurrentItem() - pages.getCurrentItem() % 3 + ad, false);
        layout(home.getView());
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Only the page whose left edge equals the pager's scroll position is on screen; that
            // is the one clicked.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) pages.getChildAt(i).performClick();
        }
    }

    private static TextView text(RecyclerView list, int position, int id) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private HostFragment openHome(MainActivity main) {
        HostFragment home = (HostFragment) main.getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        // Waits until two hot courses, three subjects and three notices have loaded, then lays out
        // the page so rows have positions.
        waitFor(() -> home.rvHotCourse.getAdapter().getItemCount() == 2 && home.rvIndexSubject.getAdapter().getItemCount() == 3
                && home.aasvNotiInfo.getChildCount() == 3);
        layout(home.getView());
        return home;
    }

    @Test
    public void theHomeTabShowsTheCatalogueAndOpensItsScreens() {
        MainActivity main = StartTest.open(MainActivity.class, null);
        HostFragment home = openHome(main);
        assertEquals("七年级数学同步课", text(home.rvHotCourse, 0, R.id.tv_course_name).getText().toString());
        assertEquals("¥98", text(home.rvSpecialsCourse, 0, R.id.tv_now_price).getText().toString());
        assertEquals(2, home.rvTasteCourse.getAdapter().getItemCount());

        // Subject row 1 opens the course center for subject "2"; hot course row 0 opens course
        // 101.
        tapRow(home.rvIndexSubject, 1);
        Intent center = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseCenterActivity.class.getName(), center.getComponent().getClassName());
        assertEquals("2", center.getStringExtra("subject"));
        tapRow(home.rvHotCourse, 0);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(SyncCourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("cid"));
        // Ad 0 opens package 201; ad 2 opens the question store.
        clickBanner(home, 0);
        Intent pack = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals("201", pack.getStringExtra("sid"));
        clickBanner(home, 2);
        assertStarted(main, QuestionStoreActivity.class);
        home.llToSearch.performClick();
        assertStarted(main, SearchActivity.class);
        home.ivToInvite.performClick();
        assertStarted(main, APPShareActivity.class);
    }

    @Test
    public void theUsersStreakPackageAndLastVideoShowAndPullingReloads() throws Exception {
        User user = logIn(server);
        // Logging in yesterday and today gives a streak of 2 days in the dialog below.
        user.loginDays.add(server.store().today() - 1);
        user.loginDays.add(server.store().today());
        // Records a stopped video on the server, which the home tab later offers to resume.
        RetrofitClient.getAPIService().postPlayEnd("1021", "90", "0", 90).execute();
        MainActivity main = StartTest.open(MainActivity.class, null);
        HostFragment home = openHome(main);
        waitFor(() -> StartTest.dialogWith(R.id.tv_days) != null);
        assertEquals("2", ((TextView) StartTest.dialogWith(R.id.tv_days).findViewById(R.id.tv_days)).getText().toString());
        waitFor(() -> StartTest.dialogWith(R.id.iv_recommend) != null);
        StartTest.dialogWith(R.id.iv_recommend).findViewById(R.id.iv_recommend).performClick();
        Intent pack = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals("201", pack.getStringExtra("sid"));
        waitFor(() -> home.clSnackbar.getChildCount() == 1);
        TextView snack = home.clSnackbar.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("您上次退出时正在观看《Unit 1 Hello》，继续观看?", snack.getText().toString());
        home.clSnackbar.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("102", resume.getStringExtra("cid"));
        assertEquals("1021", resume.getStringExtra("vid"));

        // A purchase made meanwhile shows once the page is pulled down.
        assertEquals("0已购买", text(home.rvSpecialsCourse, 0, R.id.tv_have_buy).getText().toString());
        // Marks user 10001 as owning "c101" in the mall data; the page only shows it after a
        // refresh.
        server.api(MallApi.class).owned.put(10001, new HashSet<>(Collections.singleton("c101")));
        // A drag of 390 px down from the top of the refresh layout, in two moves.
        touch(home.crlRefresh, MotionEvent.ACTION_DOWN, 100, 10);
        touch(home.crlRefresh, MotionEvent.ACTION_MOVE, 100, 60);
        touch(home.crlRefresh, MotionEvent.ACTION_MOVE, 100, 400);
        touch(home.crlRefresh, MotionEvent.ACTION_UP, 100, 400);
        waitFor(() -> {
            // Re-laid out on each poll, since reloaded rows have no position until laid out.
            layout(home.getView());
            return "1已购买".equals(text(home.rvSpecialsCourse, 0, R.id.tv_have_buy).getText().toString());
        });
    }

    @Test
    public void searchShowsHotWordsSuggestionsAndResults() {
        SearchActivity search = StartTest.open(SearchActivity.class, null);
        // Four hot words load, and typing a word shows one suggestion.
        waitFor(() -> search.rvHotSearch.getAdapter().getItemCount() == 4);
        search.editCourse.setText("英语");
        waitFor(() -> search.rvSuggest.getVisibility() == View.VISIBLE && search.rvSuggest.getAdapter().getItemCount() == 1);

        // The window is laid out so the hot-word rows have bounds before one is tapped.
        layout(search.getWindow().getDecorView());
        tapRow(search.rvHotSearch, 0);
        // Tapping a hot word writes it into the box and runs the search; the result has one
        // chapter and no video section.
        waitFor(() -> search.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("数学", search.editCourse.getText().toString());
        assertEquals(1, search.listviewChapter.getAdapter().getCount());
        assertEquals(View.GONE, search.layoutVideo.getVisibility());
        search.listviewChapter.performItemClick(null, 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SyncCourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("cid"));

        search.editCourse.setText("化学");
        // Searching by the keyboard's search action; a word with no matches shows the blank
        // layout.
        search.editCourse.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.layoutBlank.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchKeepsItsWordsOnTheDeviceNewestFirst() {
        SearchActivity search = StartTest.open(SearchActivity.class, null);
        assertEquals(View.GONE, search.layoutHistory.getVisibility());
        // Each word searched is stored as history.
        for (String word : new String[]{"数学", "化学"}) {
            search.editCourse.setText(word);
            search.editCourse.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        search.finish();
        // A new screen still shows the words, so they are kept on the device, newest ("化学") first.
        SearchActivity again = StartTest.open(SearchActivity.class, null);
        assertEquals(View.VISIBLE, again.layoutHistory.getVisibility());
        assertEquals("化学", again.gridSearchHistory.getItemAtPosition(0));
        // Tapping the older word searches it again and moves it to the front.
        again.gridSearchHistory.performItemClick(null, 1, 1);
        waitFor(() -> again.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("数学", again.editCourse.getText().toString());
        assertEquals("数学", again.gridSearchHistory.getItemAtPosition(0));
        // Deleting clears the history and hides its section.
        again.iconDelete.performClick();
        assertEquals(View.GONE, again.layoutHistory.getVisibility());
    }

    @Test
    public void theCourseCenterFiltersASubjectsCourses() {
        Intent intent = new Intent().putExtra("subject", "1");
        CourseCenterActivity center = StartTest.open(CourseCenterActivity.class, intent);
        waitFor(() -> center.vpCourseChoose.getAdapter() != null);
        // Subject 1 loads two tabs, hot and sync courses.
        assertEquals(2, center.tlCouseType.getTabCount());
        assertEquals("热门", center.tlCouseType.getTabAt(0).getText().toString());
        assertEquals("同步课", center.tlCouseType.getTabAt(1).getText().toString());

        center.cbGrade.setChecked(true);
        assertEquals(View.VISIBLE, center.flFilter.getVisibility());
        // The filter's first child holds the grade choices; index 2 is 八年级.
        android.view.ViewGroup choices = (android.view.ViewGroup) center.flFilter.getChildAt(0);
        assertEquals("八年级", ((TextView) choices.getChildAt(2)).getText().toString());
        // Choosing a grade closes the filter, shows the grade, and reloads the tabs, which drop to
        // zero.
        choices.getChildAt(2).performClick();
        assertEquals(View.GONE, center.flFilter.getVisibility());
        assertEquals("八年级", center.tvGrade.getText().toString());
        waitFor(() -> center.tlCouseType.getTabCount() == 0);
    }

    @Test
    public void aModuleRowOfTheCourseCenterOpensItsCourse() {
        CourseCenterActivity center = StartTest.open(CourseCenterActivity.class, new Intent().putExtra("subject", "3"));
        waitFor(() -> center.vpCourseChoose.getAdapter() != null);
        // The first page's fragment is taken from the pager's adapter to reach its list.
        RecyclerView list = ((CourseListItemFragment) ((android.support.v4.app.FragmentStatePagerAdapter)
                center.vpCourseChoose.getAdapter()).getItem(0)).rvModuleCourse;
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes its course id and the subject of the center.
        assertEquals("103", opened.getStringExtra("cid"));
        assertEquals("3", opened.getStringExtra("subject_id"));
    }

    @Test
    public void aFreeCourseOfTheCourseCentersHotListPlaysAtOnce() {
        CourseCenterActivity center = StartTest.open(CourseCenterActivity.class, new Intent().putExtra("subject", "1"));
        waitFor(() -> center.vpCourseChoose.getAdapter() != null);
        RecyclerView list = ((com.valrira.dhjy.fragment.HotCourseListItemFragment) ((android.support.v4.app.FragmentStatePagerAdapter)
                center.vpCourseChoose.getAdapter()).getItem(0)).rvHotCourse;
        layout(list);
        // The hot list of subject 1 has two courses; tapping the first plays it full screen with
        // its play-list id.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("free_pl_901", opened.getStringExtra("pl_id"));
    }

    @Test
    public void theInviteScreenShowsTheUsersQrCard() {
        // The QR card dialog is only checked after logging in.
        logIn(server);
        APPShareActivity invite = StartTest.open(APPShareActivity.class, null);
        invite.findViewById(R.id.tv_invite).performClick();
        waitFor(() -> StartTest.dialogWith(R.id.iv_user_qrcode) != null);
    }
}
