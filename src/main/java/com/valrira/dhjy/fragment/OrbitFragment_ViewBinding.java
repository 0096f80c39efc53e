/*
 * Connects the fragment's annotated view fields to the inflated layout as ButterKnife's generated
 * binding. The constructor looks up each view by id in the source view, checks its type, and
 * assigns it to the matching public field of the fragment. unbind reverses this by clearing the
 * target reference and setting every bound field to null. A second call to unbind throws.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.dhjy.R;

public class OrbitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound. It is set to null on unbind, and that null marks
   * the binding as already cleared.
   */
  private OrbitFragment target;

  @UiThread
  public OrbitFragment_ViewBinding(OrbitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.study_center_myclass_rv, "field 'rvMyCourse'", RecyclerView.class);
    target.btnEveryDayPractice = Utils.findRequiredViewAsType(source, R.id.study_center_practice_btn, "field 'btnEveryDayPractice'", Button.class);
    target.rlStudyRoute = Utils.findRequiredViewAsType(source, R.id.study_center_route_rl, "field 'rlStudyRoute'", RelativeLayout.class);
    target.tvMyCourseAll = Utils.findRequiredViewAsType(source, R.id.study_center_myclass_all_tv, "field 'tvMyCourseAll'", TextView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.study_center_user_name_tv, "field 'tvUserNick'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", RelativeLayout.class);
    target.studyCenterStudyrouteTv = Utils.findRequiredViewAsType(source, R.id.study_center_studyroute_tv, "field 'studyCenterStudyrouteTv'", TextView.class);
    target.studyCenterMyclassIv = Utils.findRequiredViewAsType(source, R.id.study_center_myclass_iv, "field 'studyCenterMyclassIv'", ImageView.class);
    target.studyCenterMyclassTv = Utils.findRequiredViewAsType(source, R.id.study_center_myclass_tv, "field 'studyCenterMyclassTv'", TextView.class);
    target.studyCenterMypracticeIv = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_iv, "field 'studyCenterMypracticeIv'", ImageView.class);
    target.studyCenterMypracticeTv = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_tv, "field 'studyCenterMypracticeTv'", TextView.class);
    target.ivToFindMore = Utils.findRequiredViewAsType(source, R.id.iv_to_find_more, "field 'ivToFindMore'", ImageView.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrbitFragment target = this.target;
    // The guard makes a second unbind throw rather than silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above already trips if the nulling
    // below is interrupted.
    this.target = null;

    // The fields are nulled so the fragment no longer holds views from a layout that has been
    // unbound.
    target.rvMyCourse = null;
    target.btnEveryDayPractice = null;
    target.rlStudyRoute = null;
    target.tvMyCourseAll = null;
    target.ivCustomService = null;
    target.crlRefresh = null;
    target.canRefreshHeader = null;
    target.tvUserNick = null;
    target.tvTopbarTitle = null;
    target.llTopbar = null;
    target.studyCenterStudyrouteTv = null;
    target.studyCenterMyclassIv = null;
    target.studyCenterMyclassTv = null;
    target.studyCenterMypracticeIv = null;
    target.studyCenterMypracticeTv = null;
    target.ivToFindMore = null;
    target.canContentView = null;
  }
}
