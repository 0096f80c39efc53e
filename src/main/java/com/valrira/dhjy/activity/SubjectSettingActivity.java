/*
 * Lets the user pick study subjects from seven labels that act as toggles through their selected
 * state. Complete gathers the text of the selected labels in array order, joins it with commas and
 * posts it as the "subject" profile field, then closes on success. No earlier choice is loaded,
 * because initData does nothing.
 */
package com.valrira.dhjy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 选择学习科目：点科目选中或取消，完成后保存到个人资料
 */
public class SubjectSettingActivity extends BaseActivity {

    @BindView(R.id.tv_chinese)
    public TextView tvChinese;
    @BindView(R.id.tv_math)
    public TextView tvMath;
    @BindView(R.id.tv_english)
    public TextView tvEnglish;
    @BindView(R.id.linearlayout_chose1)
    public LinearLayout linearlayoutChose1;
    @BindView(R.id.tv_physics)
    public TextView tvPhysics;
    @BindView(R.id.tv_chemistry)
    public TextView tvChemistry;
    @BindView(R.id.tv_high_math)
    public TextView tvHighMath;
    @BindView(R.id.linearlayout_chose2)
    public LinearLayout linearlayoutChose2;
    @BindView(R.id.tv_primary_math_olympiad)
    public TextView tvPrimaryMathOlympiad;
    @BindView(R.id.linearlayout_chose3)
    public LinearLayout linearlayoutChose3;
    @BindView(R.id.btn_complete)
    public Button btnComplete;

    private TextView[] subjects;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_setting;
    }

    @Override
    public void initView() {
        // The array is built in initView so that bindListener can loop over it. Its order sets the
        // order of the saved string, and only the labels listed here take part.
        subjects = new TextView[]{tvChinese, tvMath, tvEnglish, tvPhysics, tvChemistry, tvHighMath, tvPrimaryMathOlympiad};
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
        // The loop variable is final so that each listener toggles its own label.
        for (final TextView subject : subjects) {
            subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subject.setSelected(!subject.isSelected());
                }
            });
        }
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> chosen = new ArrayList<>();
                for (TextView subject : subjects) {
                    if (subject.isSelected()) {
                        // The label's display text is sent, not an id; for example, if only the
                        // first and third labels are selected, their texts go out as
                        // "first,third".
                        chosen.add(subject.getText().toString());
                    }
                }
                // An empty choice stops the request with a hint.
                if (chosen.isEmpty()) {
                    Toast.makeText(mContext, "请至少选择一个科目", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The second argument names the profile field being updated.
                mAPIService.postUpdateProfile(TextUtils.join(",", chosen), "subject").enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(mContext, "已保存", Toast.LENGTH_SHORT).show();
                        // Only a successful save closes the screen; on error the selections stay
                        // so the user can retry.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
