/*
 * Runs the set one question at a time through a single button whose action depends on two flags.
 * With answered false the button submits the chosen option; with answered true it fetches the next
 * question. Once complete is set, it ends the screen with the done result. loadQuestion shows a
 * question and starts its timer, and submit sends the letter and the seconds taken. When the
 * server reports the set complete, showResult fetches the summary for the share dialog.
 * showQuestion labels the options with optionLetter, the same mapping submit sends, so the letter
 * sent matches the one shown.
 */
package com.valrira.dhjy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ExcersizeResultBean;
import com.valrira.dhjy.bean.ExerciseBean;
import com.valrira.dhjy.bean.SubmitAnswerData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * Answers the exercises of a video ("from" = "视频", "vid" its vid) or of a course's comprehensive
 * exercise ("from" = "课程", "vid" the exercise id), one unanswered question at a time. When the
 * set is done its result card is shown, and the course screen is told (result 5022) to refresh
 * its progress.
 */
public class ExerciseOnlineActivity extends ShareActivity {
    /**
     * This result is set only by the button, once the set is complete.
     */
    public static final int RESULT_EXERCISE_DONE = 5022;

    private TextView tvProgress;
    private TextView tvTitle;
    private RadioGroup rgOptions;
    private TextView tvResult;
    private Button btnSubmit;
    /**
     * Read from the "vid" extra, 0 when it is missing. It is used both to fetch questions and to
     * fetch the set's result.
     */
    private int vid;
    private ExerciseBean question;
    /**
     * When the current question appeared; the seconds sent with the answer are measured from here.
     */
    private long questionShownAt;
    /**
     * True between a successful submit and the next load, so the next tap loads instead of
     * submitting.
     */
    private boolean answered;
    /**
     * Once true it stays set, and the button then only leaves the screen.
     */
    private boolean complete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_online;
    }

    @Override
    public void initView() {
        tvProgress = (TextView) findViewById(R.id.tv_exercise_progress);
        tvTitle = (TextView) findViewById(R.id.tv_exercise_title);
        rgOptions = (RadioGroup) findViewById(R.id.rg_exercise_options);
        tvResult = (TextView) findViewById(R.id.tv_exercise_result);
        btnSubmit = (Button) findViewById(R.id.btn_exercise_submit);
    }

    @Override
    public void initData() {
        vid = getIntent().getIntExtra("vid", 0);
        ((TopBar) findViewById(R.id.tb_exercise)).setTitle(
                getString("课程".equals(getIntent().getStringExtra("from")) ? R.string.exercise_course : R.string.exercise_video));
        loadQuestion();
    }

    @Override
    public void bindListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (complete) {
                    setResult(RESULT_EXERCISE_DONE);
                    finish();
                } else if (answered) {
                    // Loads the next question; the server picks the first one still unanswered.
                    loadQuestion();
                } else {
                    submit();
                }
            }
        });
    }

    /** Shows the first question of the set that is not answered yet. */
    private void loadQuestion() {
        showLoadWindow("正在加载...");
        mAPIService.getVideoQuestion(vid, 0, 0).enqueue(new HttpCallback<BaseResponse<ExerciseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseBean>> call, BaseResponse<ExerciseBean> response) {
                hideLoadWindow();
                question = response.getData();
                // A fresh question clears answered, so the next tap submits again.
                answered = false;
                showQuestion(ExerciseOnlineActivity.this, question, rgOptions, tvProgress, tvTitle);
                tvResult.setText("");
                btnSubmit.setText(R.string.exercise_submit);
                // The timer starts only once the question is on screen, so loading time is not
                // counted.
                questionShownAt = System.currentTimeMillis();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        // With nothing chosen, the checked id is -1, findViewById gives null and indexOfChild
        // returns -1, which is caught below.
        int checked = rgOptions.indexOfChild(rgOptions.findViewById(rgOptions.getCheckedRadioButtonId()));
        if (question == null || checked < 0) {
            Toast.makeText(mContext, R.string.exercise_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        // Whole seconds, rounded down: 12.7 s sends 12.
        int seconds = (int) ((System.currentTimeMillis() - questionShownAt) / 1000);
        // Disabled while the request is out so that a double tap cannot submit twice. Both
        // callbacks turn it back on.
        btnSubmit.setEnabled(false);
        mAPIService.postSubmitAnswer(question.getId(), optionLetter(checked), seconds)
                .enqueue(new HttpCallback<BaseResponse<SubmitAnswerData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitAnswerData>> call, BaseResponse<SubmitAnswerData> response) {
                        btnSubmit.setEnabled(true);
                        SubmitAnswerData result = response.getData();
                        answered = true;
                        // complete == 1 marks the set finished; from then on the button leaves the
                        // screen instead of loading.
                        complete = result.getComplete() == 1;
                        tvResult.setText(result.getIstrue() == 1 ? getString(R.string.exercise_right)
                                : getString(R.string.exercise_wrong, result.getAnswer()));
                        btnSubmit.setText(complete ? R.string.exercise_done : R.string.exercise_next);
                        if (complete) {
                            showResult();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        btnSubmit.setEnabled(true);
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Fetches the user's result in the set and shows it on the share card. */
    private void showResult() {
        mAPIService.getExcersizeResult(vid).enqueue(new HttpCallback<BaseResponse<ExcersizeResultBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExcersizeResultBean>> call, BaseResponse<ExcersizeResultBean> response) {
                showShareDialog(ExerciseOnlineActivity.this, false, response.getData(), getIntent().getStringExtra("from"));
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** "A" for the first option, "B" for the second and so on. */
    static String optionLetter(int index) {
        // 0 gives A, 1 gives B and 3 gives D.
        return String.valueOf((char) ('A' + index));
    }

    /** Fills the question views: its place in the set, its text and one choice per option. */
    static void showQuestion(BaseActivity activity, ExerciseBean question, RadioGroup options,
                             TextView progress, TextView title) {
        progress.setText(question.getIndex() + "/" + question.getTotal());
        title.setText(question.getTitle());
        // The same group is reused for every question, so the previous question's buttons are
        // removed first.
        options.removeAllViews();
        for (int i = 0; i < question.getOptions().size(); i++) {
            RadioButton option = new RadioButton(activity);
            // Fresh unique ids let the RadioGroup track its single checked button across reloads.
            option.setId(View.generateViewId());
            option.setText(optionLetter(i) + ". " + question.getOptions().get(i));
            options.addView(option);
        }
    }
}
