/*
 * Browses past answers one at a time. Three filter headers cycle through their choices on each tap
 * and reset to the first item. Every load sends the subject, filters and page, and replaces both
 * the range list and the total from the reply. A sequence number drops replies from superseded
 * requests. Previous and next buttons move the page within 1 to total, and the view reloads
 * whenever the fragment is shown again.
 */
package com.valrira.dhjy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.LookQuestionBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 查看模式：逐题回看做过的题（题目、你的答案、正确答案），可按范围（章节）、对错和时间筛选
 */
public class LookExerciseFragment extends BaseFragment {

    /**
     * The title and value arrays are parallel: index i of each title array pairs with index i of
     * its value array, so keep their lengths and orders equal.
     */
    private static final String[] RESULT_TITLES = {"全部结果", "答对的", "答错的"};
    private static final int[] RESULT_VALUES = {-1, 1, 0};
    private static final String[] TIME_TITLES = {"全部时间", "近一周", "近一月"};
    private static final String[] TIME_VALUES = {"all", "week", "month"};

    /**
     * ButterKnife fills these fields, which is why they are not private; they stay null until a
     * bind call runs for this fragment.
     */
    @BindView(R.id.tv_exercise_range)
    public TextView tvExerciseRange;
    @BindView(R.id.icon_exercise_range)
    public IconTextView iconExerciseRange;
    @BindView(R.id.layout_exercise_range)
    public RelativeLayout layoutExerciseRange;
    @BindView(R.id.tv_exercise_result)
    public TextView tvExerciseResult;
    @BindView(R.id.icon_exercise_result)
    public IconTextView iconExerciseResult;
    @BindView(R.id.layout_exercise_result)
    public RelativeLayout layoutExerciseResult;
    @BindView(R.id.tv_exercise_time)
    public TextView tvExerciseTime;
    @BindView(R.id.icon_exercise_time)
    public IconTextView iconExerciseTime;
    @BindView(R.id.layout_exercise_time)
    public RelativeLayout layoutExerciseTime;
    @BindView(R.id.layout_range_chose)
    public LinearLayout layoutRangeChose;
    @BindView(R.id.view_divider4)
    public View viewDivider4;
    @BindView(R.id.view_divider1)
    public View viewDivider1;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.view_divider2)
    public View viewDivider2;
    @BindView(R.id.tv_exerciseInfo)
    public TextView tvExerciseInfo;
    @BindView(R.id.webviewContent)
    public WebView webviewContent;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.view_divider3)
    public View viewDivider3;
    @BindView(R.id.btn_last)
    public Button btnLast;
    @BindView(R.id.tv_exercise_progress)
    public TextView tvExerciseProgress;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.layout_button)
    public RelativeLayout layoutButton;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;

    /**
     * -1 when no argument bundle or no subject key is given.
     */
    private int subject;
    /** 0 = 全部章节, n = ranges 的第 n-1 个 */
    private int rangeIndex;
    /**
     * Index into RESULT_TITLES and RESULT_VALUES; timeIndex below indexes the TIME arrays the same
     * way.
     */
    private int resultIndex;
    private int timeIndex;
    /**
     * Starts empty, so before the first reply a range tap computes 1 % 1 and stays on 0.
     */
    private List<LookQuestionBean.RangesBean> ranges = new ArrayList<>();
    /** 当前是第几题（从 1 起），每页一题 */
    private int page = 1;
    /**
     * 0 until the first reply, which keeps the next button from advancing.
     */
    private int total;
    /** 最近一次请求的序号，只处理最新请求的返回 */
    private int requestSeq;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_look_exercise, container, false);
    }

    @Override
    public void initHolder(View view) {
        subject = getArguments() == null ? -1 : getArguments().getInt("subject", -1);
        // rangeIndex is 0 here, so showFilters does not touch the still-empty ranges list.
        showFilters();
    }

    @Override
    public void initData() {
        loadQuestion();
    }

    @Override
    public void bindListener() {
        layoutExerciseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three ranges the index cycles 0, 1, 2, 3, 0, where 0 is the all-chapters
                // choice.
                rangeIndex = (rangeIndex + 1) % (ranges.size() + 1);
                filterChanged();
            }
        });
        layoutExerciseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultIndex = (resultIndex + 1) % RESULT_TITLES.length;
                filterChanged();
            }
        });
        layoutExerciseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIndex = (timeIndex + 1) % TIME_TITLES.length;
                filterChanged();
            }
        });
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the page at 1 or above; the button is also disabled at that point.
                if (page > 1) {
                    page--;
                    loadQuestion();
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the page at total or below; with total 0 nothing happens.
                if (page < total) {
                    page++;
                    loadQuestion();
                }
            }
        });
    }

    /** 从练习模式切回来时重新加载，刚做的题也能看到 */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads with the current filters and page so the shown item reflects any newly saved
        // answers.
        if (!hidden) {
            loadQuestion();
        }
    }

    private void filterChanged() {
        // Goes back to the first item, since the old page number may exceed the total under the
        // new filter.
        page = 1;
        showFilters();
        loadQuestion();
    }

    private void showFilters() {
        // Shifts by one because 0 is the all-chapters choice, so index 2 shows the title of
        // ranges[1].
        tvExerciseRange.setText(rangeIndex == 0 ? "全部章节" : ranges.get(rangeIndex - 1).getTitle());
        tvExerciseResult.setText(RESULT_TITLES[resultIndex]);
        tvExerciseTime.setText(TIME_TITLES[timeIndex]);
    }

    private void loadQuestion() {
        // -1 requests all chapters, otherwise the cid of the selected range.
        int cid = rangeIndex == 0 ? -1 : ranges.get(rangeIndex - 1).getCid();
        // Each request captures its own number; taps that fire requests 4 and then 5 make reply 4
        // stale once 5 is sent.
        final int seq = ++requestSeq;
        // The arguments are subject, time value, result value, chapter id, page and a count of 1.
        mAPIService.getLookQuestionData(subject, TIME_VALUES[timeIndex], RESULT_VALUES[resultIndex], cid, page, 1)
                .enqueue(new HttpCallback<BaseResponse<LookQuestionBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LookQuestionBean>> call, BaseResponse<LookQuestionBean> response) {
                        // A stale reply is dropped entirely, so it updates neither ranges nor
                        // total.
                        if (seq != requestSeq) {
                            return;
                        }
                        LookQuestionBean data = response.getData();
                        ranges = data.getRanges();
                        total = data.getTotal();
                        // A null or empty list shows the blank layout and skips showQuestion, so
                        // the progress text and the button states keep their old values.
                        if (data.getList() == null || data.getList().isEmpty()) {
                            layoutBlank.setVisibility(View.VISIBLE);
                            return;
                        }
                        layoutBlank.setVisibility(View.GONE);
                        showQuestion(data.getList().get(0));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only a toast appears; page and total keep their current values.
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showQuestion(LookQuestionBean.ListBean item) {
        tvVideoTitle.setText(item.getTitle());
        // The options follow the question content, each wrapped in its own paragraph.
        StringBuilder html = new StringBuilder(item.getContent());
        for (String option : item.getOptions()) {
            html.append("<p>").append(option).append("</p>");
        }
        webviewContent.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        tvExerciseInfo.setText("你的答案：" + item.getAnswer() + "    正确答案：" + item.getRight_answer() + "\n"
                + (item.getIstrue() == 1 ? "回答正确" : "回答错误") + "    " + item.getCreate_time());
        // Page 3 with a total of 10 shows "3/10".
        tvExerciseProgress.setText(page + "/" + total);
        // These enabled states match the click guards, so the buttons look disabled exactly when a
        // tap would do nothing.
        btnLast.setEnabled(page > 1);
        btnNext.setEnabled(page < total);
    }
}
