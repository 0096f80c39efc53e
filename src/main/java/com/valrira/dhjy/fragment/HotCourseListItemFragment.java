/*
 * Shows a vertical list of hot courses handed in by the caller. setData only stores the list, and
 * initHolder builds the adapter from whatever list is stored at that moment, so setData has to
 * come before the views are set up. initData and bindListener do nothing.
 */
package com.valrira.dhjy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvHotCourseAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.bean.SubjectData;

import java.util.List;

public class HotCourseListItemFragment extends BaseFragment {
    private List<SubjectData.HotsBean>hots;
    private RvHotCourseAdapter adapter;

    @BindView(R.id.rv_hot_course)
    public RecyclerView rvHotCourse;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hot_course_list_layout,container,false);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initHolder(View view) {
        // The adapter gets the stored list reference, which is still null here if setData was not
        // called.
        adapter=new RvHotCourseAdapter(mContext,hots);
        LinearLayoutManager llmgr=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        rvHotCourse.setLayoutManager(llmgr);
        rvHotCourse.setAdapter(adapter);
    }
    /**
     * Calling this after initHolder changes only the field, not the adapter that already exists.
     */
    public void setData(List<SubjectData.HotsBean>hots)
    {
        this.hots=hots;
    }
}
