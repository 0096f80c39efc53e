package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.MyCouponActivity;
import com.valrira.dhjy.activity.MyCourseActivity;
import com.valrira.dhjy.activity.VideoDetailActivity;
import com.valrira.dhjy.bean.SubjectData;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pages hosted by other screens, each in a plain host, and the coupon screen. */
@RunWith(RobolectricTestRunner.class)
public class StudyPagesTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Each call builds and fully sets up its own activity, so fragments in one test never share a
     * host.
     */
    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when this returns;
        // a plain commit would leave getView() null until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Needs show() to have run first: getView() is null before that, and a view that is not a
     * TextView fails the cast.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void learningPathHasBothTracksAndTheExerciseTrackCountsTheAnswers() throws Exception {
        User user = server.store().userByPhone("13800000001");
        // Done before any request below, so the answer submitted next and the screen's own
        // requests go out with this user's token.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        // execute() is synchronous, so the answer is recorded on the server before the fragment
        // asks for statistics; the 120 comes back as 2 minutes below (120 / 60).
        RetrofitClient.getAPIService().postSubmitAnswer(101, "A", 120).execute();

        LearningPathFragment path = show(new LearningPathFragment());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) path.vpStatistics.getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals("练习轨迹", pages.getPageTitle(1));
        Fragment tests = pages.getItem(1);
        // Polls because the counts arrive from the server after the page is shown; 1 done and 0
        // right means the store does not count "A" as the answer to 101.
        waitFor(() -> text(tests, R.id.tv_orbit_count).equals("做题 1 道，答对 0 道"));
        assertEquals("练习用时 2 分钟", text(tests, R.id.tv_orbit_detail));
        assertEquals("近一周", text(tests, R.id.tv_time_choose));
    }

    @Test
    public void theVideoTrackListsTheWatchedVideosNewestFirst() throws Exception {
        User user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        // Reported in this order, so 1032 is the newer one and must come first in the list checked
        // below.
        RetrofitClient.getAPIService().postPlayEnd("1031", "30", "0", 30).execute();
        RetrofitClient.getAPIService().postPlayEnd("1032", "90", "0", 90).execute();

        LearningPathFragment path = show(new LearningPathFragment());
        Fragment videos = ((FragmentPagerAdapter) path.vpStatistics.getAdapter()).getItem(0);
        waitFor(() -> videos.getView() != null);
        // The list is found by position, as the fourth child of the page's root, so reordering
        // that layout breaks this line.
        RecyclerView history = (RecyclerView) ((ViewGroup) videos.getView()).getChildAt(3);
        waitFor(() -> {
            // Measured and laid out on every poll, because RecyclerView only creates row views
            // during layout and the data may arrive between polls.
            history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            history.layout(0, 0, 480, 2000);
            return history.getAdapter().getItemCount() == 2;
        });
        assertEquals("弹力", ((TextView) history.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("认识力", ((TextView) history.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void courseListAndIntroduceShowTheirData() {
        CourseListItemFragment list = new CourseListItemFragment();
        // Two chapters, the second without a price, so the list expects exactly two rows.
        list.setData(new Gson().fromJson("{\"chapters\":[{\"title\":\"勾股定理\",\"price\":\"19.9\"},{\"title\":\"相似三角形\"}]}",
                SubjectData.ModulesBean.class));
        assertEquals(2, show(list).rvModuleCourse.getAdapter().getItemCount());

        SyncIntroduceFragment introduce = show(new SyncIntroduceFragment());
        // Called after show(), so the text views already exist when the data is set.
        introduce.loadData("同步课", "按教材章节讲解", null);
        assertEquals("同步课", introduce.tvTitle.getText().toString());
        assertEquals("按教材章节讲解", introduce.tvDesc.getText().toString());
    }

    @Test
    public void myCourseListsWhatTheUserOwnsAndATapOpensIt() {
        User user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
        MyCourseActivity none = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        // With nothing owned, the blank view appears only once the empty answer has been handled.
        waitFor(() -> none.findViewById(R.id.tv_blank).getVisibility() == View.VISIBLE);

        // Owns the course for this user directly in the mall module; computeIfAbsent creates the
        // user's set the first time, and a new activity is built so that its request sees the
        // change.
        server.api(MallApi.class).owned.computeIfAbsent(user.id, id -> new HashSet<>()).add("c101");
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.rv_my_course);
        waitFor(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_blank).getVisibility());
        // measure(0, 0) uses UNSPECIFIED specs; the layout that follows creates the first row's
        // holder, so the lookup below is not null.
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The owned entry is "c101", but the detail screen is opened with "101".
        assertEquals("101", opened.getStringExtra("cid"));
    }

    @Test
    public void theCouponScreenOpensEmpty() {
        // No token or server data is set up, and the blank text is checked right after setup
        // without waiting.
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        assertEquals("暂无可用优惠券", ((TextView) activity.findViewById(R.id.tv_blank)).getText().toString());
    }
}
