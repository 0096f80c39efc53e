/*
 * Attaches twelve views, found by id under a root view, to the fields of MyCourseFragment, and
 * detaches them again on unbind. Every lookup is required and checked against the stated view
 * class. unbind may run only once per binding, after which every listed field is null.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.CounterFab;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;

public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private MyCourseFragment target;

  /**
   * Each field gets the view with the matching id, cast to the listed class. A missing id or a
   * view of another class makes findRequiredViewAsType throw, with the field named in its message.
   * Several targets are the project's own view types, so the layout must declare those classes for
   * these ids.
   */
  @UiThread
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
    target.cbVersion = Utils.findRequiredViewAsType(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
    target.cbGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
    target.llTabCourseType = Utils.findRequiredViewAsType(source, R.id.ll_tab_course_type, "field 'llTabCourseType'", LinearLayout.class);
    target.tlCouseType = Utils.findRequiredViewAsType(source, R.id.tl_couse_type, "field 'tlCouseType'", TabLayout.class);
    target.vpCourseChoose = Utils.findRequiredViewAsType(source, R.id.vp_course_choose, "field 'vpCourseChoose'", ViewPager.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
    target.activityMyCouseCenter = Utils.findRequiredViewAsType(source, R.id.activity_my_couse_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseFragment target = this.target;
    // A second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the fragment keeps no view from the released layout.
    target.topbar = null;
    target.tvVersion = null;
    target.tvGrade = null;
    target.cbVersion = null;
    target.cbGrade = null;
    target.flFilter = null;
    target.llTabCourseType = null;
    target.tlCouseType = null;
    target.vpCourseChoose = null;
    target.flContainer = null;
    target.fabShopcar = null;
    target.activityMyCouseCenter = null;
  }
}
