/*
 * Loads all of the user's courses once, with both filters set to -1, into a horizontal list, and
 * shows a blank hint when there are none. The fragment owns the courses list and hands it to the
 * adapter in initHolder. The request callback refills that list in place and then notifies the
 * adapter, so no new list or adapter is ever created.
 */
package com.valrira.dhjy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvTabStudyCenterMyCourseAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MyChapterBean;
import com.valrira.dhjy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的课程：用户已购买的课程（封面和标题），没有时显示空白提示
 */
public class NewMyCourseFragment extends BaseFragment {

    private RecyclerView rvMyCourse;
    private TextView tvBlank;
    /**
     * Final, so the list handed to the adapter is never swapped out; every update clears it and
     * refills it instead.
     */
    private final List<MyChapterBean.CourseBean> courses = new ArrayList<>();

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_new_my_course, container, false);
    }

    @Override
    public void initHolder(View view) {
        rvMyCourse = view.findViewById(R.id.rv_my_course);
        tvBlank = view.findViewById(R.id.tv_blank);
        // Horizontal, and not reversed, so the first course sits at the left.
        rvMyCourse.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvMyCourse.setAdapter(new RvTabStudyCenterMyCourseAdapter(mContext, courses));
    }

    @Override
    public void initData() {
        mAPIService.getAllMyChapter(-1, -1, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                // Clearing first means a repeated load replaces the rows instead of adding
                // duplicates.
                courses.clear();
                // A null course list is treated as empty, so the blank hint below is shown.
                if (response.getData().getCourse() != null) {
                    courses.addAll(response.getData().getCourse());
                }
                rvMyCourse.getAdapter().notifyDataSetChanged();
                // For example, zero courses shows the hint, and three courses hides it.
                tvBlank.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the hint is shown even if earlier rows are still in the list.
                tvBlank.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
    }
}
