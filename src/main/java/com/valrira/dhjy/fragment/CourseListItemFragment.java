/*
 * Shows one module's chapters as a vertical list. setData stores the module, and initHolder hands
 * its chapters to RvModuleCourseAdapter on the bound RecyclerView. setData must come before
 * initHolder, which reads modules with no null check.
 */
package com.valrira.dhjy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvModuleCourseAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.bean.SubjectData;

public class CourseListItemFragment extends BaseFragment {

    @BindView(R.id.rv_module_course)
    public RecyclerView rvModuleCourse;
    private RvModuleCourseAdapter adapter;
    /**
     * Read once by initHolder; a later setData call does not change the list already shown.
     */
    private SubjectData.ModulesBean modules;

    /**
     * No listeners or data loading are needed; all setup happens in initHolder.
     */
    @Override
    public void bindListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_course_list_layout, viewGroup, false);
    }

    @Override
    public void initHolder(View view) {
        adapter = new RvModuleCourseAdapter(mContext, modules.getChapters());
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rvModuleCourse.setLayoutManager(manager);
        rvModuleCourse.setAdapter(adapter);

    }


    public void setData(SubjectData.ModulesBean modulesBean) {
        this.modules = modulesBean;
    }
}
