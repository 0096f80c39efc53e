/*
 * Shows one question at a time and grades it through the server. initHolder reads the subject
 * argument, and initData loads the first question. A single button then alternates between submit
 * and next, steered by the answered flag. showQuestion rebuilds the radio options, each tagged
 * with its letter, and starts a timer. submitAnswer sends the chosen letter and the elapsed
 * seconds; on success it locks the options and shows the verdict.
 */
package com.valrira.dhjy.fragment;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.QuestionBean;
import com.valrira.dhjy.bean.SubmitAnswerData;
import com.valrira.dhjy.callback.HttpCallback;

import retrofit2.Call;

/**
 * 练习模式：取本学科（subject，-1 为全部）下一道没做过的题，选答案提交，看对错后做下一题
 */
public class DoExerciseFragment extends BaseFragment {

    /**
     * Option i is tagged with the character at index i, so at most eight options are supported; a
     * ninth index makes charAt throw.
     */
    private static final String LETTERS = "ABCDEFGH";

    private TextView tvVideoTitle;
    private WebView webviewContent;
    private RadioGroup rgOptions;
    private TextView tvResult;
    private Button btnSubmit;
    private TextView tvBlank;

    /**
     * -1 when no argument bundle or no subject key is given.
     */
    private int subject;
    /**
     * Null until the first question loads; submitAnswer returns early while it is null.
     */
    private QuestionBean question;
    /**
     * false means the button submits, true means it loads the next question; only a successful
     * submit sets it.
     */
    private boolean answered;
    /**
     * Uses elapsedRealtime, which is monotonic, so changing the wall clock does not distort the
     * measured answer time.
     */
    private long startTime;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_do_exercise, container, false);
    }

    @Override
    public void initHolder(View view) {
        tvVideoTitle = view.findViewById(R.id.tv_video_title);
        webviewContent = view.findViewById(R.id.webviewContent);
        rgOptions = view.findViewById(R.id.rg_options);
        tvResult = view.findViewById(R.id.tv_result);
        btnSubmit = view.findViewById(R.id.btn_submit);
        tvBlank = view.findViewById(R.id.tv_blank);
        subject = getArguments() == null ? -1 : getArguments().getInt("subject", -1);
    }

    @Override
    public void initData() {
        loadQuestion();
    }

    @Override
    public void bindListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button serves both steps, so its label and this flag must change
                // together, as showQuestion and onSuccess do.
                if (answered) {
                    loadQuestion();
                } else {
                    submitAnswer();
                }
            }
        });
    }

    private void loadQuestion() {
        // On error only the blank text appears; the previous question, if any, stays underneath
        // and answered keeps its value.
        mAPIService.getQuestion(subject).enqueue(new HttpCallback<BaseResponse<QuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<QuestionBean>> call, BaseResponse<QuestionBean> response) {
                showQuestion(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                // showQuestion hides this again once a later load succeeds.
                tvBlank.setText(msg);
                tvBlank.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showQuestion(QuestionBean q) {
        question = q;
        // Resetting here puts the button back into submit mode for the new question.
        answered = false;
        tvBlank.setVisibility(View.GONE);
        tvVideoTitle.setText(q.getTitle());
        // A null base URL means the HTML is rendered with no page origin for relative links.
        webviewContent.loadDataWithBaseURL(null, q.getContent(), "text/html", "utf-8", null);
        // Clearing the check first keeps the group's checked id from pointing at a button that
        // removeAllViews is about to drop.
        rgOptions.clearCheck();
        rgOptions.removeAllViews();
        for (int i = 0; i < q.getOptions().size(); i++) {
            RadioButton option = new RadioButton(mContext);
            // A RadioGroup tracks the selection by view id, so each button needs a unique id for
            // single choice to work.
            option.setId(View.generateViewId());
            // Index 0 is tagged "A" and index 2 is tagged "C"; this tag is what gets submitted.
            option.setTag(String.valueOf(LETTERS.charAt(i)));
            option.setText(q.getOptions().get(i));
            rgOptions.addView(option);
        }
        tvResult.setVisibility(View.GONE);
        btnSubmit.setText("提交答案");
        // The timer restarts for each question, so time spent on an earlier one is not counted.
        startTime = SystemClock.elapsedRealtime();
    }

    private void submitAnswer() {
        if (question == null) {
            return;
        }
        int checked = rgOptions.getCheckedRadioButtonId();
        // -1 is RadioGroup's value for no selection.
        if (checked == -1) {
            Toast.makeText(mContext, "请先选择答案", Toast.LENGTH_SHORT).show();
            return;
        }
        String answer = (String) rgOptions.findViewById(checked).getTag();
        // Truncates to whole seconds: 47,800 ms gives 47.
        int timelen = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        // Disabling blocks a second submit while this request is in flight; both callbacks
        // re-enable the button.
        btnSubmit.setEnabled(false);
        mAPIService.postSubmitAnswer(question.getId(), answer, timelen).enqueue(new HttpCallback<BaseResponse<SubmitAnswerData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitAnswerData>> call, BaseResponse<SubmitAnswerData> response) {
                SubmitAnswerData result = response.getData();
                // Set only on success, so a failed submit leaves the button in submit mode for a
                // retry.
                answered = true;
                // Locks the options so the shown answer cannot change after grading.
                for (int i = 0; i < rgOptions.getChildCount(); i++) {
                    rgOptions.getChildAt(i).setEnabled(false);
                }
                // istrue 1 shows the credits earned, any other value shows the correct answer; the
                // subject's correct rate is appended in both cases.
                tvResult.setText((result.getIstrue() == 1 ? "回答正确，积分+" + result.getCredits()
                        : "回答错误，正确答案：" + result.getAnswer()) + "\n本科正确率：" + result.getCorrect_rate());
                tvResult.setVisibility(View.VISIBLE);
                btnSubmit.setText("下一题");
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                // Re-enabled with answered still false, so the next tap resubmits the same choice.
                btnSubmit.setEnabled(true);
            }
        });
    }
}
