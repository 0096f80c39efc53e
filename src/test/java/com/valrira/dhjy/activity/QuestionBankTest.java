/*
 * Robolectric tests of the question store and question bank screens, with the seed user logged in
 * before each test by @Before. The first test reads the subject grid, then opens one subject's
 * bank and the all-subjects bank through intents. The second switches QuestionBankSActivity
 * between its review fragment and its practice fragment, answers one question, and checks that the
 * credits and the review summary follow. fragment() finds a shown fragment by its class, since the
 * activity exposes only its fragment manager.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.fragment.DoExerciseFragment;
import com.valrira.dhjy.fragment.LookExerciseFragment;
import com.valrira.dhjy.net.RefreshTokenData;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @Rule
    public StandInServer server = new StandInServer();
    /**
     * Set before each test; its credits are read from the server to check the reward.
     */
    private User user;

    @Before
    public void logIn() {
        user = server.store().userByPhone("13800000001");
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(server.store().issueToken(user), null));
    }

    @Test
    public void theStoreOpensTheBankOfTheChosenSubjectOrOfAll() {
        QuestionStoreActivity activity = Robolectric.buildActivity(QuestionStoreActivity.class).setup().get();
        // Two subjects fill the grid, but only after the asynchronous load.
        waitFor(() -> activity.gvCourseType.getAdapter().getCount() == 2);
        // Index 1 is the second subject, whose cell shows one question.
        View cell = activity.gvCourseType.getAdapter().getView(1, null, activity.gvCourseType);
        assertEquals("物理", ((TextView) cell.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("1题", ((TextView) cell.findViewById(R.id.tv_num)).getText().toString());

        // Position 1 opens the bank with subject 2, and the right top-bar button opens it with -1.
        // The getIntExtra default of 0 keeps a missing extra distinct from both values.
        activity.gvCourseType.performItemClick(cell, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionBankSActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("subject", 0));
        activity.topbar.getTv_right().performClick();
        assertEquals(-1, shadowOf(activity).getNextStartedActivity().getIntExtra("subject", 0));
    }

    /**
     * Returns the first attached fragment of the type, or fails with an AssertionError naming the
     * type, so a missing fragment fails clearly instead of with a null pointer.
     */
    private static <T extends Fragment> T fragment(QuestionBankSActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Practise a subject's questions, then look back over the answers in view mode. */
    @Test
    public void practiseThenLookBackOverTheAnswers() {
        // Read before answering so the +5 reward can be checked as a difference.
        int credits = server.store().credits(user);
        QuestionBankSActivity activity = Robolectric.buildActivity(QuestionBankSActivity.class,
                new Intent().putExtra("subject", 1)).setup().get();
        LookExerciseFragment look = fragment(activity, LookExerciseFragment.class);
        // Review starts blank because nothing has been answered yet.
        waitFor(() -> look.layoutBlank.getVisibility() == View.VISIBLE);

        activity.radioButtonQuestionbankDoQuestion.setChecked(true);
        // Idling runs the pending fragment transaction so the practice fragment is attached before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View practice = fragment(activity, DoExerciseFragment.class).getView();
        RadioGroup options = practice.findViewById(R.id.rg_options);
        TextView result = practice.findViewById(R.id.tv_result);
        waitFor(() -> options.getChildCount() == 4);
        // Submitting with no option chosen is refused with a toast.
        practice.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择答案", ShadowToast.getTextOfLatestToast());

        ((RadioButton) options.getChildAt(1)).setChecked(true);
        // Option index 1 (B) is checked, which the server counts as correct, adding five credits.
        practice.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertTrue(result.getText().toString().startsWith("回答正确，积分+5"));
        assertEquals(credits + 5, server.store().credits(user));
        // A second press while the result shows hides it and reloads the options; the first option
        // then reads "A. 3".
        practice.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> result.getVisibility() == View.GONE);
        assertTrue(((RadioButton) options.getChildAt(0)).getText().toString().startsWith("A. 3"));

        activity.radioButtonQuestionbankLookQuestion.setChecked(true);
        waitFor(() -> look.layoutBlank.getVisibility() == View.GONE);
        // Review shows B as both the user's answer and the correct one, with one of one question
        // answered.
        assertTrue(look.tvExerciseInfo.getText().toString().startsWith("你的答案：B    正确答案：B\n回答正确"));
        assertEquals("一元二次方程", look.tvVideoTitle.getText().toString());
        assertEquals("1/1", look.tvExerciseProgress.getText().toString());
        // Two clicks on the result filter land on the wrong-answers view. With only a correct
        // answer on record it is empty, so the blank layout shows again.
        look.layoutExerciseResult.performClick();
        look.layoutExerciseResult.performClick();
        assertEquals("答错的", look.tvExerciseResult.getText().toString());
        waitFor(() -> look.layoutBlank.getVisibility() == View.VISIBLE);
    }
}
