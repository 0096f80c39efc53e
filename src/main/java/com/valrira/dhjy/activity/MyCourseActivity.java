/*
 * Hosts the course list fragment in a container and closes when the back icon is tapped.
 */
package com.valrira.dhjy.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.OnClick;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.fragment.NewMyCourseFragment;

public class MyCourseActivity extends BaseActivity {
 @Override
 public void initView() {
  // Each call adds a new fragment instance to fl_container without checking for one already there.
  FragmentManager fm = getSupportFragmentManager();
  FragmentTransaction ft = fm.beginTransaction();
  ft.add(R.id.fl_container, new NewMyCourseFragment());
  ft.commit();
 }

 @Override
 public void initData() {
 }

 @Override
 public void bindListener() {
 }

 @Override
 public int getLayoutId() {
  return R.layout.activity_my_course;
 }

 @OnClick(R.id.itv_back)
 public void back() {
  finish();
 }
}
