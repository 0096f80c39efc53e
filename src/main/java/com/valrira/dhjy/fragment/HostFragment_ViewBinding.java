/*
 * Binds fifteen views of HostFragment's layout to that fragment's fields and clears them again on
 * unbind. The constructor resolves every id with findRequiredViewAsType, so a missing or wrongly
 * typed view fails at bind time. unbind first checks that it has not already run and then sets the
 * same fields to null.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.view.AdsAutoScrollView;

public class HostFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards means the bindings
   * are cleared.
   */
  private HostFragment target;

  @UiThread
  public HostFragment_ViewBinding(HostFragment target, View source) {
    this.target = target;

    // The refresh header must be a CjktRefreshView, or a subclass of it, in the layout.
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.llToSearch = Utils.findRequiredViewAsType(source, R.id.ll_to_search, "field 'llToSearch'", LinearLayout.class);
    // The banner view must be a ConvenientBanner.
    target.cbFragmentMyIndex = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'cbFragmentMyIndex'", ConvenientBanner.class);
    target.rvIndexSubject = Utils.findRequiredViewAsType(source, R.id.rv_index_subject, "field 'rvIndexSubject'", RecyclerView.class);
    // The notice area is required to be the app's AdsAutoScrollView.
    target.aasvNotiInfo = Utils.findRequiredViewAsType(source, R.id.aasv_noti_info, "field 'aasvNotiInfo'", AdsAutoScrollView.class);
    target.rvSpecialsCourse = Utils.findRequiredViewAsType(source, R.id.rv_specials_course, "field 'rvSpecialsCourse'", RecyclerView.class);
    // Looked up as a FrameLayout, so the layout view must be a FrameLayout whatever the field's
    // prefix says.
    target.llFreeCourseContainer = Utils.findRequiredViewAsType(source, R.id.ll_free_course_container, "field 'llFreeCourseContainer'", FrameLayout.class);
    target.rvTasteCourse = Utils.findRequiredViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
    // Here can_content_view must be a NestedScrollView, while GoodsListFragment binds the same id
    // as a RecyclerView. Each binding checks the type only against its own fragment's layout.
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", NestedScrollView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivToInvite = Utils.findRequiredViewAsType(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
    // The snackbar host must be a CoordinatorLayout.
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.ivFreeCourse = Utils.findRequiredViewAsType(source, R.id.iv_free_course, "field 'ivFreeCourse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a new binding needs a matching line in
    // both places.
    target.canRefreshHeader = null;
    target.ivCustomService = null;
    target.llToSearch = null;
    target.cbFragmentMyIndex = null;
    target.rvIndexSubject = null;
    target.aasvNotiInfo = null;
    target.rvSpecialsCourse = null;
    target.llFreeCourseContainer = null;
    target.rvTasteCourse = null;
    target.rvHotCourse = null;
    target.canContentView = null;
    target.crlRefresh = null;
    target.ivToInvite = null;
    target.clSnackbar = null;
    target.ivFreeCourse = null;
  }
}
