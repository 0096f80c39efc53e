/*
 * Exercises the course video screen against the server: whether the course is bought decides
 * price, playback, exercises and downloads; play positions are saved and read back; comments,
 * likes, rating, cart, buying, sharing, screencast search, the rank page and the exercise result
 * card are checked. Each test first makes the environment phone-like (Wi-Fi, the SDK set up,
 * ButterKnife clicks enabled), logs in, may grant courses through MallApi.owned, and opens
 * VideoDetailActivity through open, which waits until both the video list and the comment count
 * have loaded. Every controller built here is recorded in OPENED and taken through pause, stop and
 * destroy after the test.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.application.MyApplication;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.sqlite.DBManager;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.stubserver.MallApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's video screen as the home page, search and "my courses" open it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * A separate list from StartTest's, kept in build order; one test relies on that order to
     * pause the first screen it opened.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Before
    public void setUp() {
        phone();
    }

    @After
    public void closeAll() {
        closeOpened();
    }

    /** As on a phone: Wi-Fi, and the download folder MainActivity sets before any course opens. */
    static void phone() {
        // ButterKnife's debouncing keeps a static flag that is switched off after each click and
        // only switched back on by a message on the main looper; forcing it on keeps a click left
        // over from earlier from swallowing this test's first click.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        MyApplication.getInstance().initSDK();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void closeOpened() {
        // Each activity is paused and stopped before it is destroyed, as a real screen would be,
        // so work done on pause, such as saving the play position, also runs.
        for (ActivityController<?> c : OPENED) c.pause().stop().destroy();
        OPENED.clear();
    }

    static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPENED.add(c);
        return c;
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume in one step; build alone
        // leaves it uncreated.
        return build(type, intent).setup();
    }

    /** Logs the seeded user in, owning what the keys name ("c103", "p201", "w501"). */
    static User owner(StandInServer server, String... keys) {
        User user = StartTest.logIn(server);
        // Ownership is a set of keys per user id, created on first use; keys already there stay,
        // so granting twice does no harm.
        server.api(MallApi.class).owned.computeIfAbsent(user.id, k -> new HashSet<>()).addAll(Arrays.asList(keys));
        return user;
    }

    /** The video the player plays, or null. */
    static String playing(PolyvVideoView video) {
        // Pending main-looper work runs first, so a start that was posted rather than done at once
        // is seen by isPlaying.
        shadowOf(Looper.getMainLooper()).idle();
        // The id comes from the view's private field "vid" by reflection; when nothing is playing
        // the result is null.
        return video.isPlaying() ? (String) ReflectionHelpers.getField(video, "vid") : null;
    }

    /** The data of a call made at once (as a test's setup or check). */
    static <T> T data(retrofit2.Call<com.valrira.dhjy.baseclass.BaseResponse<T>> call) {
        try {
            // Turning IOException into an AssertionError lets data be called inside the conditions
            // given to waitFor and other lambdas.
            return call.execute().body().getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static Intent started(Activity from, Class<?> type) {
        // Consumes the next started intent and fails if it targets another class; the intent is
        // returned so its extras can be checked or used to start the target.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Dialog dialogWith(int id) {
        Dialog d = StartTest.dialogWith(id);
        // Unlike StartTest.dialogWith, a missing dialog fails the test here instead of returning
        // null.
        assertTrue("no dialog with the view", d != null);
        return d;
    }

    static void idle(int seconds) {
        // Moves the main looper's clock forward, running delayed messages that fall due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static VideoDetailActivity open(Intent extras) {
        VideoDetailActivity a = start(VideoDetailActivity.class, extras).get();
        // The third page's title gains a bracketed count only once comments have loaded, so both
        // conditions together mark the screen as fully loaded.
        waitFor(() -> a.videoListHolder.lvVideo.getCount() > 0 && a.vpContainer.getAdapter().getPageTitle(2).toString().contains("("));
        return a;
    }

    private static View row(VideoDetailActivity a, int position) {
        ListView list = a.videoListHolder.lvVideo;
        // The row is built straight from the adapter rather than taken from the laid-out list, so
        // each call makes a fresh view from the current data.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void anUnboughtCourseShowsItsPriceAndPlaysOnlyItsFreeVideo() {
        StartTest.logIn(server);
        // Logged in but owning nothing, so course 103 shows as unbought with its price and buy
        // buttons.
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103"));
        assertEquals(View.VISIBLE, a.layoutBtn.getVisibility());
        assertEquals("68", a.tvNowPrice.getText().toString());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.tv_video_item_cast).getVisibility());

        // Row 1 is only chosen; nothing plays until tvPlay is clicked.
        row(a, 1).performClick();
        assertEquals("即将播放 : 预览视频", a.tvVideoName.getText().toString());
        a.tvPlay.performClick();
        assertEquals("pl_1031", playing(a.videoview));
        row(a, 1).findViewById(R.id.tv_video_item_exercise).performClick();
        assertEquals("您尚未购买此课程，暂不能做题，快去购买吧", ShadowToast.getTextOfLatestToast());
        // Storage permissions are granted first, so the download click reaches the purchase check
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(a, 0).findViewById(R.id.tv_video_item_download).performClick();
        assertEquals("您尚未购买此课程，暂不能进行下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtCourseResumesTheVideoAskedForAndRecordsWhereItStopped() throws Exception {
        owner(server, "c103");
        // Records 90 s as where video 1032 was left; the screen reads it back when it opens on
        // that video.
        RetrofitClient.getAPIService().postPlayEnd("1032", "90", "0", 90).execute();
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103").putExtra("vid", "1032"));
        // Asking for vid 1032 leaves the pager on page 1.
        assertEquals(1, a.vpContainer.getCurrentItem());
        assertEquals(View.GONE, a.layoutBtn.getVisibility());
        assertEquals("刘老师", a.courseIntroHolder.tvTeacherName.getText().toString());
        assertEquals("即将播放 : 弹力", a.tvVideoName.getText().toString());
        a.tvPlay.performClick();
        assertEquals("pl_1032", playing(a.videoview));
        // The position is in milliseconds: 90 000 / 1000 gives the 90 s saved above.
        assertEquals(90, a.videoview.getCurrentPosition() / 1000);

        // Another bit rate reloads the video where it is, not where it was left last time.
        a.videoview.seekTo(30_000);
        a.mediaController.findViewById(R.id.mc_bitrate).performClick();
        assertEquals("pl_1032", playing(a.videoview));
        assertEquals(30, a.videoview.getCurrentPosition() / 1000);

        row(a, 2).performClick();
        assertEquals("即将播放 : 重力", a.tvVideoName.getText().toString());
        a.tvPlay.performClick();
        assertEquals("pl_1033", playing(a.videoview));
        a.videoview.seekTo(42_000);
        // OPENED.get(0) is this test's VideoDetailActivity, the first controller built; pausing it
        // sends the 42 s position to the server asynchronously, hence the wait.
        OPENED.get(0).pause();
        waitFor(() -> "1033".equals(data(RetrofitClient.getAPIService().getLastVideoSee()).getVideo_id()));
        assertEquals(42, data(RetrofitClient.getAPIService().getLastVideoSee()).getPosition());

        // The video track counts what was watched this week: two videos of the physics course.
        VideoOrbitActivity orbit = start(VideoOrbitActivity.class, null).get();
        // Watched this week are 1032 and 1033; with one more video not watched, 2 of 3 is 66.7%,
        // which the screen shows as "66%".
        waitFor(() -> "物理".equals(orbit.tvSubject.getText().toString()) && "2".equals(orbit.tvAllWatchedVideoNum.getText().toString()));
        assertEquals("1", orbit.tvAllWatchedVideoTime.getText().toString());
        assertEquals("1", orbit.tvNotWatchedVideoNum.getText().toString());
        assertEquals("66%", orbit.tvPercent.getText().toString());
        // The charts hold the same 1 and 2 as the text fields above.
        assertEquals(1f, orbit.ccvWhatchTime.getValues().get(0), 0);
        assertEquals(2f, orbit.chartVideoCountPie.getValues().get(0), 0);
    }

    @Test
    public void aBuyerCommentsLikesAndRatesTheCourse() {
        owner(server, "c103");
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103").putExtra("subject_id", "3").putExtra("module_id", "2"));
        assertEquals("评论(1)", a.vpContainer.getAdapter().getPageTitle(2).toString());
        TextView input = a.findViewById(R.id.et_discuss);
        // Text of blanks only counts as empty and is refused with a toast, with no request made.
        input.setText("  ");
        a.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("受力分析讲得好");
        a.findViewById(R.id.tv_send_comment).performClick();
        // The count in the page title goes from 1 to 2 once the post is accepted, and the input is
        // then cleared.
        waitFor(() -> "评论(2)".equals(a.vpContainer.getAdapter().getPageTitle(2).toString()));
        assertEquals("", input.getText().toString());

        View like = a.mediaController.findViewById(R.id.mc_like);
        like.performClick();
        // The like count shows as the button's own text once the server answers; a second like is
        // refused with a toast.
        waitFor(() -> "1".equals(((TextView) like).getText().toString()));
        assertTrue(like.isSelected());
        like.performClick();
        assertEquals("您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", ShadowToast.getTextOfLatestToast());

        a.courseIntroHolder.llEvaluateContainer.performClick();
        Dialog rate = dialogWith(R.id.ll_evaluate_container);
        ((android.view.ViewGroup) rate.findViewById(R.id.ll_evaluate_container)).getChildAt(3).performClick();
        assertEquals("推荐", text(rate.getWindow().getDecorView(), R.id.tv_evaluate_level));
        rate.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> a.courseIntroHolder.llUserEvaluateResultAllContainer.getVisibility() == View.VISIBLE);
        assertEquals("4.0", a.courseIntroHolder.tvUserEvaluateNum.getText().toString());
        // After rating, the prompt to rate is hidden and the user's own result is shown instead.
        assertEquals(View.GONE, a.courseIntroHolder.llEvaluateAllContainer.getVisibility());
    }

    @Test
    public void aTapOnTheEpisodeStripShowsThatVideosComments() throws Exception {
        owner(server, "c103");
        // The comment on video 1032 is made over the API before opening, so only the strip's
        // filter decides whether it shows.
        RetrofitClient.getAPIService().submitVideoComment(1032, "弹力讲得好").execute();
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103"));
        ListView comments = VideoDetailActivity.getCommentListView(a);
        // The first row of the comment list holds the episode strip, a RecyclerView.
        RecyclerView strip = comments.getAdapter().getView(0, null, comments).findViewById(R.id.rv_video_index);
        HomeTest.layout(strip);
        // Position 1 of the strip is video 1032, whose single comment then replaces the list's
        // content.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list object is read once; the wait relies on it being changed in place.
        List<?> shown = VideoDetailActivity.getComments(a);
        waitFor(() -> shown.size() == 1 && "弹力讲得好".equals(((VideoCommentBeanNew.DataBean) shown.get(0)).getContent()));
    }

    @Test
    public void downloadsAskForStorageFirstAndAreRecorded() {
        owner(server, "c103");
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103"));
        row(a, 0).findViewById(R.id.tv_video_item_download).performClick();
        // The download click asks for storage permissions before anything else; the request is
        // read back from the shadow.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Each result is 0, PackageManager.PERMISSION_GRANTED, one per permission; the array's
        // length assumes two were asked for.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        waitFor(() -> StartTest.dialogWith(R.id.list_bitrate) != null);
        ListView rates = StartTest.dialogWith(R.id.list_bitrate).findViewById(R.id.list_bitrate);
        // Three bit rates are offered for a single video; index 0 is chosen.
        assertEquals(3, rates.getAdapter().getCount());
        rates.performItemClick(null, 0, 0);
        DBManager db = new DBManager(a);
        assertTrue(db.isAddDownloading("pl_1031"));
        // Three seconds of main-looper time let the download finish and be recorded as done.
        idle(3);
        assertTrue(db.isAddDownloadfinish("pl_1031"));
        assertEquals("已下载", text(row(a, 0), R.id.tv_video_item_download));

        // The whole chapter: the other two videos too, without asking for a bit rate.
        a.videoListHolder.ivDownloadAll.performClick();
        assertEquals("下载任务已经增加到队列", ShadowToast.getTextOfLatestToast());
        waitFor(() -> db.isAddDownloading("pl_1033"));
        idle(3);
        assertTrue(db.isAddDownloadfinish("pl_1032") && db.isAddDownloadfinish("pl_1033"));

        DownloadListActivity list = start(DownloadListActivity.class, null).get();
        ListView rows = list.findViewById(R.id.lv_download);
        // The list holds all three downloads, and row 2 shows the finished state.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("已下载", text(rows.getAdapter().getView(2, null, rows), R.id.tv_download_state));
    }

    @Test
    public void aNonBuyerAddsToTheCartBuysSharesAndFindsNoTv() {
        // Logged in without owning the course, so the cart and buy buttons are shown.
        StartTest.logIn(server);
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103"));
        a.btnAddcart.performClick();
        // Once the course is in the cart the button's text changes, and its next click opens the
        // cart instead.
        waitFor(() -> "前往购物车".equals(a.btnAddcart.getText().toString()));
        assertEquals("课程已成功加入购物车", ShadowToast.getTextOfLatestToast());
        a.btnAddcart.performClick();
        started(a, ShoppingCartActivity.class);

        a.flToBuyContainer.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Buying creates an order on the server, and its id reaches ConfirmOrderActivity as "id".
        String order = started(a, ConfirmOrderActivity.class).getStringExtra("id");
        assertTrue(server.api(MallApi.class).orders.containsKey(order));

        a.videoListHolder.tvVideoShare.performClick();
        dialogWith(R.id.layout_wechat).findViewById(R.id.layout_wechat).performClick();
        // Sharing to WeChat fails here and ends with the failure toast.
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        a.mediaController.findViewById(R.id.iv_screencast_search).performClick();
        View search = a.findViewById(R.id.fl_screencast_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The search panel shows at once; the no-device tip appears when the search ends.
        waitFor(() -> "未发现可投屏的设备".equals(text(search, R.id.tv_screencast_tip)));

        // Back tells the caller that the cart changed.
        search.findViewById(R.id.tv_screencast_close).performClick();
        a.onBackPressed();
        // Result code 1 is what adding to the cart set earlier.
        assertEquals(1, shadowOf(a).getResultCode());
    }

    @Test
    public void aVideosExerciseIsAnsweredThenReviewedAndTheCourseRefreshes() {
        owner(server, "c103");
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103").putExtra("module_id", "2"));
        // Row 0's exercise button opens the exercise for video 1031, passed as the int extra
        // "vid".
        row(a, 0).findViewById(R.id.tv_video_item_exercise).performClick();
        Intent exercise = started(a, ExerciseOnlineActivity.class);
        assertEquals(1031, exercise.getIntExtra("vid", 0));

        ExerciseOnlineActivity answer = start(ExerciseOnlineActivity.class, exercise).get();
        RadioGroup options = answer.findViewById(R.id.rg_exercise_options);
        waitFor(() -> options.getChildCount() == 2);
        TextView result = answer.findViewById(R.id.tv_exercise_result);
        answer.findViewById(R.id.btn_exercise_submit).performClick();
        // Submitting with no option picked is refused with a toast.
        assertEquals("请先选择一个答案", ShadowToast.getTextOfLatestToast());
        options.getChildAt(1).performClick();
        answer.findViewById(R.id.btn_exercise_submit).performClick();
        waitFor(() -> result.getText().length() > 0);
        // Option 1 is wrong here, so the correct answer A is shown and the button turns into the
        // finish button.
        assertEquals("回答错误，正确答案：A", result.getText().toString());
        assertEquals("完成", text(answer.getWindow().getDecorView(), R.id.btn_exercise_submit));
        answer.findViewById(R.id.btn_exercise_submit).performClick();
        assertTrue(answer.isFinishing());
        assertEquals(ExerciseOnlineActivity.RESULT_EXERCISE_DONE, shadowOf(answer).getResultCode());

        // Handing RESULT_EXERCISE_DONE back makes the course screen reload; the row then shows 1
        // of 1 done, and the screen sets its own result 5022 with the module id it was opened
        // with.
        shadowOf(a).receiveResult(exercise, shadowOf(answer).getResultCode(), null);
        waitFor(() -> "练习 1/1".equals(text(row(a, 0), R.id.tv_video_item_exercise)));
        assertEquals(5022, shadowOf(a).getResultCode());
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("module_id"));

        row(a, 0).findViewById(R.id.tv_video_item_exercise).performClick();
        // With the exercise done, the button first asks in a dialog; confirming opens the review
        // screen instead of a new attempt.
        dialogWith(R.id.btn_sure).findViewById(R.id.btn_sure).performClick();
        Intent review = started(a, ReExerciseActivity2.class);
        ReExerciseActivity2 again = start(ReExerciseActivity2.class, review).get();
        TextView answers = again.findViewById(R.id.tv_exercise_result);
        waitFor(() -> answers.getText().length() > 0);
        // The review shows the earlier answer B beside the correct A.
        assertEquals("你的答案：B　正确答案：A", answers.getText().toString());
        again.findViewById(R.id.btn_exercise_submit).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theRankIconShowsTheTopThreeAboveTheVideosOtherLearners() throws Exception {
        // Four other learners each own the course and answer video 1031's question with "A", which
        // earns each of them 5 points.
        for (int i = 1; i <= 4; i++) {
            User other = Screens.logIn(server, "1390000000" + i);
            other.nick = "学员" + i;
            server.api(MallApi.class).owned.computeIfAbsent(other.id, k -> new HashSet<>()).add("c103");
            int question = data(RetrofitClient.getAPIService().getVideoQuestion(1031, 0, 0)).getId();
            RetrofitClient.getAPIService().postSubmitAnswer(question, "A", 10).execute();
        }
        User me = owner(server, "c103");
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "USER_ID", String.valueOf(me.id));
        // Watching 30 s of video 1031 makes this user a learner of it with 0 points.
        RetrofitClient.getAPIService().postPlayEnd("1031", "30", "0", 30).execute();

        VideoDetailActivity a = open(new Intent().putExtra("cid", "103"));
        a.courseIntroHolder.itvToRank.performClick();
        VideoRankActivity rank = start(VideoRankActivity.class, started(a, VideoRankActivity.class)).get();
        RecyclerView list = rank.findViewById(R.id.rv_list);
        // layout runs inside the wait because the rows arrive asynchronously and only appear as
        // children after a layout pass.
        waitFor(() -> {
            CreditsTest.layout(list);
            return list.getAdapter().getItemCount() == 2;
        });
        // The top three are written into one text view, the second child of the list's
        // grandparent.
        TextView top = (TextView) ((ViewGroup) list.getParent().getParent()).getChildAt(1);
        assertEquals("1  学员1  5分\n2  学员2  5分\n3  学员3  5分", top.getText().toString());
        // Below the top three, the list has two rows: rank 4 and rank 5, this user.
        assertEquals("4", text(list.getChildAt(0), R.id.tv_rank));
        assertEquals("学员4", text(list.getChildAt(0), R.id.tv_item_viewrank_nick));
        assertEquals("5", text(list.getChildAt(1), R.id.tv_rank));
        assertEquals("0", text(list.getChildAt(1), R.id.tv_item_viewrank_credits));
        // The gap is the points of the learner above minus this user's: 5 − 0 = 5.
        assertEquals("距离上一名还差 5分", text(list.getChildAt(1), R.id.tv_item_viewrank_gaplast));
    }

    @Test
    public void finishingAVideosSetShowsTheUsersResultCard() {
        owner(server, "c103");
        VideoDetailActivity a = open(new Intent().putExtra("cid", "103"));
        // Row 1's exercise set belongs to video 1032, the video named on the result card.
        row(a, 1).findViewById(R.id.tv_video_item_exercise).performClick();
        ExerciseOnlineActivity answer = start(ExerciseOnlineActivity.class, started(a, ExerciseOnlineActivity.class)).get();
        RadioGroup options = answer.findViewById(R.id.rg_exercise_options);
        TextView result = answer.findViewById(R.id.tv_exercise_result);
        View submit = answer.findViewById(R.id.btn_exercise_submit);
        waitFor(() -> options.getChildCount() == 2);
        options.getChildAt(1).performClick();
        submit.performClick();
        waitFor(() -> result.getText().length() > 0);
        // After the first answer is checked, submit moves on to the next question and the result
        // text is cleared.
        submit.performClick();
        waitFor(() -> result.getText().length() == 0);
        options.getChildAt(1).performClick();
        submit.performClick();

        waitFor(() -> StartTest.dialogWith(R.id.tv_correct_degree) != null);
        View card = StartTest.dialogWith(R.id.tv_correct_degree).getWindow().getDecorView();
        // Of the two answers one counted as right, which gives 50%, with 5 points earned.
        assertEquals("50%", text(card, R.id.tv_correct_degree));
        assertEquals("5", text(card, R.id.tv_cridits));
        assertEquals("我在《弹力》这集视频中击败了全球0%的用户！", text(card, R.id.tv_content));
    }
}
