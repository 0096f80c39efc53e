/*
 * Shows the user's courses in a vertical list placed inside the course-center layout, reusing that
 * layout's top bar and container. initHolder hides the layout's browsing controls and puts a
 * RecyclerView with an empty adapter into flContainer. initData then requests getAllMyChapter and
 * hands the returned courses to that adapter. initData relies on initHolder having run first,
 * because its callback writes into the adapter created there.
 */
package com.valrira.dhjy.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvTabStudyCenterMyCourseAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MyChapterBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.CounterFab;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The user's own courses, in the course center's frame (argument "subject", an int; -1 or none
 * for all subjects). Its filters and tabs stay hidden: the list holds every course the user has.
 */
public class MyCourseFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields from the inflated course-center layout, so each id must exist
     * in that layout.
     */
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_version)
    public IconTextView tvVersion;
    @BindView(R.id.tv_grade)
    public IconTextView tvGrade;
    @BindView(R.id.cb_version)
    public CheckBox cbVersion;
    @BindView(R.id.cb_grade)
    public CheckBox cbGrade;
    @BindView(R.id.fl_filter)
    public RelativeLayout flFilter;
    @BindView(R.id.ll_tab_course_type)
    public LinearLayout llTabCourseType;
    @BindView(R.id.tl_couse_type)
    public TabLayout tlCouseType;
    @BindView(R.id.vp_course_choose)
    public ViewPager vpCourseChoose;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.fab_shopcar)
    public CounterFab fabShopcar;
    @BindView(R.id.activity_my_couse_center)
    public RelativeLayout activityMyCouseCenter;

    /**
     * Created empty in initHolder and filled only from the request callback in initData.
     */
    private RvTabStudyCenterMyCourseAdapter adapter;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_course_center, container, false);
    }

    @Override
    public void initHolder(View view) {
        topbar.setTitle("我的课程");
        // Hides the course-type tabs, the pager, the filter bar and the cart button, so only the
        // top bar and the container stay on screen.
        for (View v : new View[]{llTabCourseType, vpCourseChoose, flFilter, fabShopcar}) {
            v.setVisibility(View.GONE);
        }
        // The list is built in code rather than taken from the layout, with a vertical
        // LinearLayoutManager.
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no rows, so the screen stays blank until the request answers.
        adapter = new RvTabStudyCenterMyCourseAdapter(mContext, new ArrayList<MyChapterBean.CourseBean>());
        list.setAdapter(adapter);
        flContainer.addView(list);
        // Made visible explicitly, so the list shows whatever visibility the layout gives the
        // container.
        flContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // With no arguments, or no "subject" key, -1 is sent, which asks for all subjects.
        int subject = args == null ? -1 : args.getInt("subject", -1);
        mAPIService.getAllMyChapter(subject, -1, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                // A response without data leaves the list as it was; this screen has no empty
                // hint.
                if (response.getData() != null) adapter.upData(response.getData().getCourse());
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only a toast appears, and the list keeps its current rows.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
    }
}
