/*
 * Lists question subjects in a grid and opens QuestionBankSActivity with a "subject" extra.
 * initView attaches the adapter to the subjects list. initData's request then fills that list and
 * notifies the adapter on success, or shows the error message on failure. A cell tap passes that
 * subject's id; the top bar's right button passes -1.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.GridViewQuesNumAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MyQuestionSubjectData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class QuestionStoreActivity extends BaseActivity {


    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.gv_course_type)
    public GridView gvCourseType;

    public GridViewQuesNumAdapter adapter;
    /**
     * The item-click handler reads this list by grid position, so its order must match the
     * adapter's.
     */
    public List<MyQuestionSubjectData> subjects = new ArrayList<>();

    @Override
    public void bindListener() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionBankSActivity.class);
                intent.putExtra("subject", -1);
                startActivity(intent);
            }
        });

        gvCourseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes subjects directly, so a tap only finds a subject once the
                // request has filled the list.
                int subect_id = subjects.get(position).getId();
                Intent intent = new Intent(mContext, QuestionBankSActivity.class);
                intent.putExtra("subject", subect_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        showLoadWindow("正在加载中...");
        Call<BaseResponse<List<MyQuestionSubjectData>>> call = mAPIService.getQuestionSubejects();
        call.enqueue(new HttpCallback<BaseResponse<List<MyQuestionSubjectData>>>() {
            @Override
            public void onError(int errorCode, String msg) {
                // On failure the list stays empty and the grid shows nothing.
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<MyQuestionSubjectData>>> call, BaseResponse<List<MyQuestionSubjectData>> response) {
                // addAll appends, so running initData twice would list every subject twice.
                subjects.addAll(response.getData());
                adapter.notifyDataSetChanged();
                hideLoadWindow();
            }
        });
    }

    @Override
    public void initView() {
        adapter = new GridViewQuesNumAdapter(mContext, subjects);
        gvCourseType.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question_store;
    }
}
