/*
 * Walks through a video's answered questions, one request at a time. Each answer from the server
 * is drawn with ExerciseOnlineActivity's question renderer and locked, and its next question id is
 * kept in nextQid. The Next button reads nextQid to load that question, or closes the screen when
 * it is 0.
 */
package com.valrira.dhjy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ExerciseBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * Reviews a video's exercise set that is answered already ("vid"): each question with the answer
 * given and the right one, question after question.
 */
public class ReExerciseActivity2 extends BaseActivity {
    private TextView tvProgress;
    private TextView tvTitle;
    private RadioGroup rgOptions;
    private TextView tvResult;
    private Button btnNext;
    private int vid;
    /**
     * Id of the question after the one shown; 0 means the shown question is the last.
     */
    private int nextQid;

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
        btnNext = (Button) findViewById(R.id.btn_exercise_submit);
        ((TopBar) findViewById(R.id.tb_exercise)).setTitle(getString(R.string.exercise_review));
    }

    @Override
    public void initData() {
        // The vid extra must hold a whole number as text, because parseInt throws otherwise.
        vid = Integer.parseInt(getIntent().getStringExtra("vid"));
        // Loading starts only after vid is set, because every request needs it.
        loadQuestion(0);
    }

    @Override
    public void bindListener() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextQid == 0) {
                    finish();
                } else {
                    loadQuestion(nextQid);
                }
            }
        });
    }

    /** Shows question qid of the set; 0 is the first. */
    private void loadQuestion(int qid) {
        showLoadWindow("正在加载...");
        mAPIService.getVideoQuestion(vid, qid, 1).enqueue(new HttpCallback<BaseResponse<ExerciseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseBean>> call, BaseResponse<ExerciseBean> response) {
                hideLoadWindow();
                ExerciseBean question = response.getData();
                ExerciseOnlineActivity.showQuestion(ReExerciseActivity2.this, question, rgOptions, tvProgress, tvTitle);
                // The options are drawn as radio buttons and then all disabled, so the answer
                // shown cannot be changed during the review.
                for (int i = 0; i < rgOptions.getChildCount(); i++) {
                    rgOptions.getChildAt(i).setEnabled(false);
                }
                // The result line fills the format string with the answer given first and the
                // right answer second.
                tvResult.setText(getString(R.string.exercise_review_answer, question.getMy_answer(), question.getAnswer()));
                nextQid = question.getNext_qid();
                // The button label follows nextQid: at 0 it turns to done, and the next tap
                // finishes instead of loading.
                btnNext.setText(nextQid == 0 ? R.string.exercise_done : R.string.exercise_next);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
