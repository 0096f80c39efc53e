/*
 * Covers the mine tab and the pages it leads to, each run against the StandInServer rule and a
 * Screens rule that opens the activities. Most tests sign in with Screens.logIn, open a page and
 * drive its views. They then waitFor the server's answer before asserting on views, toasts,
 * started activities and the records in the server's store or its MineApi. Started pages are read
 * from the shadow activity's queue, so each check takes the next started intent right after its
 * own click. Some tests read private fields with ReflectionHelpers to get data the views don't
 * expose.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.ExerciseOnceDayData;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.fragment.MineFragment;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.MineApi;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "mine" tab and the pages it opens: settings, phone, feedback, daily exercise, tasks, profile. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Rule
    public StandInServer server = new StandInServer();
    @Rule
    public Screens screens = new Screens();

    /**
     * Takes the next started intent off the queue and returns its target class; if nothing was
     * started the intent is null and the call throws.
     */
    private static String started(ShadowActivity from) {
        return from.getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the text of the TextView with that id under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsTheProfileAfterLoginAndOpensItsPages() {
        MainActivity main = screens.open(MainActivity.class, null);
        main.llMine.performClick();
        // Runs the tab switch at once, so the fragment can be found by its tag on the next line.
        main.getSupportFragmentManager().executePendingTransactions();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // The login happens after the tab is shown, so the wait checks that the tab picks up the
        // profile once a token exists.
        Screens.logIn(server, "13800000001");
        waitFor(() -> "账号：13800000001".equals(mine.tvAccount.getText().toString()));
        assertEquals("演示学员", mine.tvUserNick.getText().toString());

        ShadowActivity shadow = shadowOf(main);
        // Drops intents started while MainActivity opened, so each read below matches the click
        // before it.
        shadow.clearNextStartedActivities();
        mine.rlMyWorks.performClick();
        assertEquals(MyWorksActivity.class.getName(), started(shadow));
        mine.rlMyOrbit.performClick();
        assertEquals(OrbitActivity.class.getName(), started(shadow));
        mine.rlTaskCentre.performClick();
        assertEquals(MyTaskActivity.class.getName(), started(shadow));
        mine.llWallet.performClick();
        assertEquals(WalletActivity.class.getName(), started(shadow));
        mine.ivSetting.performClick();
        // Settings is started for a result and carries the loaded profile as a serialized
        // PersonalBean under "UserData".
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals("13800000001", ((PersonalBean) settings.getSerializableExtra("UserData")).getPhone());

        // The study track: today's practice, the learning path and more apps.
        OrbitActivity orbit = screens.open(OrbitActivity.class, null);
        orbit.findViewById(R.id.study_center_practice_btn).performClick();
        assertEquals(ExerciseOnceDayActivity.class.getName(), started(shadowOf(orbit)));
        orbit.findViewById(R.id.study_center_route_rl).performClick();
        assertEquals(LearningPathActivity.class.getName(), started(shadowOf(orbit)));
        orbit.findViewById(R.id.iv_to_find_more).performClick();
        assertEquals(FindMoreActivity.class.getName(), started(shadowOf(orbit)));
        FindMoreActivity more = screens.open(FindMoreActivity.class, null);
        RecyclerView apps = more.findViewById(R.id.rv_list);
        // The more-apps list comes from the server; two entries are expected.
        waitFor(() -> apps.getAdapter().getItemCount() == 2);
    }

    @Test
    public void settingsShowTheProfileClearTheCacheAndLogOut() throws IOException {
        Screens.logIn(server, "13800000001");
        SettingActivity settings = screens.open(SettingActivity.class, null);
        // The phone row is filled from the server's profile, so the test waits for it.
        waitFor(() -> "13800000001".equals(text(settings.pivChangePhone, R.id.tv_piv_describe)));
        assertEquals("V2.1.0", text(settings.pivCheckUpdata, R.id.tv_piv_describe));

        // Writes a 4096-byte file to the cache directory so there is something to clear; after the
        // dialog's confirm the file is gone and the row reads "0K".
        File cached = new File(settings.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        settings.pivClearCache.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(cached.exists());
        assertEquals("0K", text(settings.pivClearCache, R.id.tv_piv_describe));

        // Runs pending main-thread work before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        settings.pivChangePhone.performClick();
        Intent phone = shadowOf(settings).getNextStartedActivity();
        // The phone page is opened with type "1", the same extra the phone test passes.
        assertEquals("1", phone.getStringExtra("type"));

        shadowOf(Looper.getMainLooper()).idle();
        // Logging out clears the token, starts LoginActivity and finishes settings.
        settings.cvLogout.performClick();
        assertEquals("", TokenStore.getTokenStore().getToken());
        assertEquals(LoginActivity.class.getName(), started(shadowOf(settings)));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void thePhoneIsChangedOnlyWithTheCodeSentToTheNewNumber() {
        // Keeps the store's User record, whose phone is checked after each submit.
        User user = Screens.logIn(server, "13800000001");
        // Settings opened from the mine tab with the cached profile.
        SettingActivity settings = screens.open(SettingActivity.class, new Intent().putExtra("UserData",
                new Gson().fromJson("{\"phone\":\"13800000001\"}", PersonalBean.class)));
        PhoneSettingActivity activity = screens.open(PhoneSettingActivity.class, new Intent().putExtra("type", "1"));
        // The current phone is loaded from the server before a new number is typed.
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.tv_old_phone).contains("13800000001"));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000009");
        activity.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        EditText code = activity.findViewById(R.id.et_code);
        // Picks a code sure to differ from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        code.setText("000000".equals(server.store().lastSms("13900000009")) ? "111111" : "000000");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code leaves the stored phone unchanged.
        assertEquals("13800000001", user.phone);

        // A wrong code uses the code up; a new one is needed.
        server.store().advance(61_000);
        activity.findViewById(R.id.tv_send_code).setEnabled(true);
        activity.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code just sent to the new number must change the phone and finish the page.
        code.setText(server.store().lastSms("13900000009"));
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("13900000009", user.phone);

        // Back in the settings, the row shows the new phone.
        settings.onRestart();
        waitFor(() -> "13900000009".equals(text(settings.pivChangePhone, R.id.tv_piv_describe)));
    }

    @Test
    public void feedbackIsSentWithItsPicture() throws IOException {
        User user = Screens.logIn(server, "13800000001");
        // Grants the storage permissions so adding a picture is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedbackActivity list = screens.open(FeedbackActivity.class, null);
        // The top-bar button opens the write page for a result; that same intent opens
        // SubmitFeedActivity here.
        list.findViewById(R.id.tv_topbar_right).performClick();
        ShadowActivity.IntentForResult write = shadowOf(list).getNextStartedActivityForResult();
        SubmitFeedActivity feed = screens.open(SubmitFeedActivity.class, write.intent);

        feed.ivAdd.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        // Choosing the dialog's cancel button leads to a content pick.
        ShadowActivity.IntentForResult pick = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(feed.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The picture bytes come from AiCameraWorksTest.sheet(true).
            out.write(AiCameraWorksTest.sheet(true));
        }
        // Feeds the file's URI back as the pick result; the counter then shows one picture of at
        // most three.
        shadowOf(feed).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("1/3", feed.tvPicNum.getText().toString());

        feed.topbar.getTv_right().performClick();
        // An empty text is refused before anything is sent.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        feed.editFeedback.setText("视频打不开");
        feed.etQq.setText("12345");
        feed.topbar.getTv_right().performClick();
        waitFor(feed::isFinishing);
        MineApi.Feedback sent = server.api(MineApi.class).feedback.get(user.id).get(0);
        // The QQ number is appended to the text on a new line.
        assertEquals("视频打不开\nQQ：12345", sent.content);
        // The picture loads back from the URL that the server answered.
        try (InputStream in = new URL(sent.images).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        // Returning RESULT_OK to the list makes it load again; the one feedback just sent shows as
        // one row.
        shadowOf(list).receiveResult(write.intent, android.app.Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theDailyExerciseGivesCreditsForRightAnswersAndItsTaskOnce() {
        User user = Screens.logIn(server, "13800000001");
        // Credits before the exercise, for comparing both rewards later.
        int before = server.store().credits(user);
        ExerciseOnceDayActivity exercise = screens.open(ExerciseOnceDayActivity.class, null);
        waitFor(() -> exercise.tvLoadingCount.getText().toString().equals("今日练习共3题"));
        exercise.tvContinue.performClick();
        // Reads the private exercise and pages fields to get each question's answer and its page.
        ExerciseOnceDayData data = ReflectionHelpers.getField(exercise, "exercise");
        for (int i = 0; i < 3; i++) {
            RadioGroup options = ((View) ReflectionHelpers.<java.util.List<View>>getField(exercise, "pages").get(i)).findViewById(R.id.rg_options);
            String answer = data.getQuestions().get(i).getAnswer();
            // Clicks the first option whose tag equals the answer, except for question index 1,
            // where it clicks the first that doesn't, since equals(answer) != (i == 1) holds
            // exactly then.
            for (int j = 0; j < options.getChildCount(); j++) {
                RadioButton option = (RadioButton) options.getChildAt(j);
                // The second question is answered wrongly.
                if (option.getTag().equals(answer) != (i == 1)) {
                    option.performClick();
                    break;
                }
            }
            // Submits the choice and moves to the next question.
            exercise.tvChoose.performClick();
        }
        exercise.tvChoose.performClick(); // a second tap on the last question counts it once
        waitFor(() -> exercise.fmState.getVisibility() == View.VISIBLE);
        assertEquals("答对2/3题", exercise.tvStateDes.getText().toString());
        assertEquals("+10", exercise.tvAddCredits.getText().toString());
        assertEquals("+1", exercise.tvAddCounts.getText().toString());
        // Two right answers out of three give 10 credits, stored on the server.
        assertEquals(before + 10, server.store().credits(user));

        MyTaskActivity tasks = screens.open(MyTaskActivity.class, null);
        RecyclerView rows = tasks.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Measures and lays the list out by hand so its view holders exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView claim = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_row_right);
        assertEquals("领取", claim.getText().toString());
        // Only the first task can be claimed; the second row's button is disabled.
        assertFalse(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_row_right).isEnabled());
        claim.performClick();
        waitFor(() -> "获得10积分".equals(ShadowToast.getTextOfLatestToast()));
        // Lays the list out again on each check so the row rebinds with the claimed state.
        waitFor(() -> {
            rows.layout(0, 0, 1080, 1920);
            return "已领取".equals(text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_row_right));
        });
        // The claim adds another 10, so the total is before + 10 + 10.
        assertEquals(before + 20, server.store().credits(user));
    }

    @Test
    public void aNewNickGoesBackToTheMineTab() {
        User user = Screens.logIn(server, "13800000001");
        UserSettingActivity profile = screens.open(UserSettingActivity.class, null);
        EditText nick = profile.findViewById(R.id.et_nick);
        nick.setText("小");
        profile.findViewById(R.id.tv_save_nick).performClick();
        // A one-character nick is refused without a request.
        assertEquals("昵称至少2个字", ShadowToast.getTextOfLatestToast());
        nick.setText("小明同学");
        profile.findViewById(R.id.tv_save_nick).performClick();
        // A saved nick ends with result code 5025 carrying the nick, and the server user is
        // updated.
        waitFor(() -> shadowOf(profile).getResultCode() == 5025);
        assertEquals("小明同学", shadowOf(profile).getResultIntent().getStringExtra("nick"));
        assertEquals("小明同学", user.nick);
    }

    @Test
    public void theChosenSubjectsAreSaved() {
        User user = Screens.logIn(server, "13800000001");
        SubjectSettingActivity subjects = screens.open(SubjectSettingActivity.class, null);
        subjects.btnComplete.performClick();
        // Completing with no subject chosen is refused.
        assertEquals("请至少选择一个科目", ShadowToast.getTextOfLatestToast());
        subjects.tvMath.performClick();
        subjects.tvPhysics.performClick();
        subjects.tvChinese.performClick();
        // A second tap on the same subject deselects it, so only math and physics are saved,
        // joined by a comma.
        subjects.tvChinese.performClick();
        subjects.btnComplete.performClick();
        waitFor(subjects::isFinishing);
        assertEquals("数学,物理", server.api(MineApi.class).subjects.get(user.id));
    }
}
