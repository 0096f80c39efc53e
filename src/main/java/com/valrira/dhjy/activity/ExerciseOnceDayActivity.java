/*
 * Loads today's exercise once at start. If it is already done, the result panel appears with
 * totals only; otherwise the intro text waits for the continue button. start builds one page per
 * question into the shared pages list that the pager adapter reads. choose walks those pages and
 * counts right answers in rightCount. commit sends the credits earned and reloads the exercise,
 * passing the data from before so that showState can show the gains. exercise must be loaded
 * before start runs, and start must run before choose.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ExerciseOnceDayData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.NoScrollViewPager;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 每日一练：今天的几道选择题一题一页，选好点“确定”进入下一题，做完按答对的题数领积分，再显示练习天数、
 * 排名和积分的变化。今天已经做过时直接显示结果
 */
public class ExerciseOnceDayActivity extends BaseActivity {

    @BindView(R.id.vp_exercise)
    public NoScrollViewPager vpExercise;
    @BindView(R.id.iv_state_bg)
    public ImageView ivStateBg;
    @BindView(R.id.tv_loading_count)
    public TextView tvLoadingCount;
    @BindView(R.id.tv_continue_count)
    public TextView tvContinueCount;
    @BindView(R.id.tv_continue)
    public TextView tvContinue;
    @BindView(R.id.rl_continue)
    public RelativeLayout rlContinue;
    @BindView(R.id.fm_state)
    public FrameLayout fmState;
    @BindView(R.id.tv_state_des)
    public TextView tvStateDes;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_add_count)
    public TextView tvAddCounts;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_add_rank)
    public TextView tvAddRanks;
    @BindView(R.id.tv_credits)
    public TextView tvCredits;
    @BindView(R.id.tv_add_credits)
    public TextView tvAddCredits;
    @BindView(R.id.ll_counts)
    public LinearLayout llCounts;
    @BindView(R.id.rl_first)
    public RelativeLayout rlFirst;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    @BindView(R.id.topbar)
    public TopBar topbar;

    /**
     * Latest server data. It is replaced on every load, and commit captures it as the before
     * snapshot.
     */
    private ExerciseOnceDayData exercise;
    /**
     * The pager adapter reads this list directly. start rebuilds it, so the adapter must be
     * notified after each rebuild.
     */
    private final List<View> pages = new ArrayList<>();
    /**
     * Right answers so far. Multiplied by the per-question credits, it is the amount commit sends.
     */
    private int rightCount;
    /**
     * 1 if the last question counted as right when it was last confirmed. A repeated confirm on
     * the last page, after a failed commit, then replaces its count instead of adding it again.
     */
    private int lastRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_once_day;
    }

    @Override
    public void initView() {
        vpExercise.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // start creates each page view once and keeps it, so here it is only attached, and
                // destroyItem detaches it; nothing is inflated per position.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initData() {
        // There is no before snapshot here, so an exercise already finished shows the current
        // totals without gains.
        loadExercise(null);
    }

    /** 取今天的练习；before 是做题前的数据，不为空时结果页显示与它相比的增加 */
    private void loadExercise(final ExerciseOnceDayData before) {
        mAPIService.getExercisesOnceDayData().enqueue(new HttpCallback<BaseResponse<ExerciseOnceDayData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseOnceDayData>> call, BaseResponse<ExerciseOnceDayData> response) {
                hideLoadWindow();
                exercise = response.getData();
                // done == 1 goes straight to the result panel. Any other value fills the intro
                // with the question count, the streak and the credits per right answer.
                if (exercise.getDone() == 1) {
                    showState(before);
                } else {
                    tvLoadingCount.setText("今日练习共" + exercise.getQuestions().size() + "题");
                    tvContinueCount.setText("已连续练习" + exercise.getContinue_count() + "天，每答对一题得" + exercise.getPer_credits() + "积分");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error text takes the intro line's place. exercise stays as it was, so after
                // a first failed load the continue button does nothing.
                hideLoadWindow();
                tvLoadingCount.setText(msg);
            }
        });
    }

    private void start() {
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (ExerciseOnceDayData.QuestionBean question : exercise.getQuestions()) {
            View page = inflater.inflate(R.layout.item_exercise_question, vpExercise, false);
            ((TextView) page.findViewById(R.id.tv_question)).setText(question.getContent());
            RadioGroup options = page.findViewById(R.id.rg_options);
            for (int i = 0; i < question.getOptions().size(); i++) {
                RadioButton option = new RadioButton(mContext);
                // Ids start at 1 because getCheckedRadioButtonId returns -1 when nothing is
                // chosen. The same ids repeat on every page; choose looks them up only inside the
                // current page's group.
                option.setId(i + 1);
                // The tag holds the option's letter (index 0 gives A, 2 gives C), which choose
                // compares with the question's answer.
                option.setTag(String.valueOf((char) ('A' + i)));
                option.setText((char) ('A' + i) + ". " + question.getOptions().get(i));
                options.addView(option);
            }
            pages.add(page);
        }
        // Counters restart so that a rebuilt set is scored from zero.
        rightCount = 0;
        lastRight = 0;
        // Without this the pager would keep its old page count.
        vpExercise.getAdapter().notifyDataSetChanged();
        vpExercise.setCurrentItem(0);
        rlFirst.setVisibility(View.GONE);
        vpExercise.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
    }

    /** 记下当前题的对错，进入下一题；最后一题后提交 */
    private void choose() {
        int index = vpExercise.getCurrentItem();
        RadioGroup options = pages.get(index).findViewById(R.id.rg_options);
        // With nothing chosen the id is -1, no view matches, and the toast asks for an answer.
        View checked = options.findViewById(options.getCheckedRadioButtonId());
        if (checked == null) {
            Toast.makeText(mContext, "请选择答案", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean right = checked.getTag().equals(exercise.getQuestions().get(index).getAnswer());
        // On any page but the last, count the answer and move on. Example: with 3 questions and
        // the first two right, rightCount is 2 on reaching the last page.
        if (index + 1 < pages.size()) {
            if (right) {
                rightCount++;
            }
            vpExercise.setCurrentItem(index + 1);
        } else {
            // On the last page, add its result minus what it added before. Continuing the example,
            // a wrong answer adds 0 − 0 and commit sends 2. If that commit fails and the user
            // picks the right option, this adds 1 − 0 for 3. Confirming again adds 1 − 1 and stays
            // at 3.
            rightCount += (right ? 1 : 0) - lastRight;
            lastRight = right ? 1 : 0;
            commit();
        }
    }

    private void commit() {
        showLoadWindow("提交中...");
        // Taken before the reload replaces exercise, so that showState can compare the old and new
        // totals.
        final ExerciseOnceDayData before = exercise;
        // Credits earned, e.g. 3 right × 5 per question sends 15.
        mAPIService.getCommitExerciseOnceDay(rightCount * exercise.getPer_credits()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The load window stays up here; loadExercise hides it when the reload answers.
                loadExercise(before);
            }

            @Override
            public void onError(int code, String msg) {
                // The last page stays on screen so the user can confirm again, and lastRight keeps
                // the count from growing twice.
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showState(ExerciseOnceDayData before) {
        rlFirst.setVisibility(View.GONE);
        vpExercise.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        fmState.setVisibility(View.VISIBLE);
        // A null before means the exercise was already done on entry. Otherwise this shows this
        // session's score, e.g. "答对3/5题".
        tvStateDes.setText(before == null ? "今天已经练习过了" : "答对" + rightCount + "/" + pages.size() + "题");
        tvCount.setText(String.valueOf(exercise.getCount()));
        tvRank.setText(String.valueOf(exercise.getRank()));
        tvCredits.setText(String.valueOf(exercise.getCredits()));
        if (before != null) {
            tvAddCounts.setText("+" + (exercise.getCount() - before.getCount()));
            // A lower rank number is better: going from 10 to 7 shows ↑3. A rank that got worse
            // shows ↑0 because of the max.
            tvAddRanks.setText("↑" + Math.max(0, before.getRank() - exercise.getRank()));
            tvAddCredits.setText("+" + (exercise.getCredits() - before.getCredits()));
        }
    }

    @Override
    public void bindListener() {
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap before the load has returned, after a failed first load, or on a
                // day with no questions.
                if (exercise != null && !exercise.getQuestions().isEmpty()) {
                    start();
                }
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
    }
}
