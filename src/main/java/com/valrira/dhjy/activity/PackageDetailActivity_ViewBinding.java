/*
 * Sets each of 22 view fields by finding its id in a source view and checking that the view is of
 * the field's declared class. The quoted field name goes into the exception message when a lookup
 * fails. The one-argument constructor passes the activity's decor view, so the search covers the
 * whole window. Because the fields are assigned from this class, PackageDetailActivity must
 * declare them with at least package access, and they stay null until the constructor runs.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyGridView;
import com.valrira.dhjy.view.MyListView;
import com.valrira.dhjy.view.TopBar;

/**
 * Binds PackageDetailActivity's view fields to activity_packagedetail. unbind() clears them and may
 * run only once.
 */
public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. It is set to null there, which is how a second
   * unbind is detected.
   */
  private PackageDetailActivity target;

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target, View source) {
    this.target = target;

    // The lookups run in this order and do not depend on one another. If one fails, the exception
    // leaves every field after it unset, while the fields before it stay bound.
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
    // MyListView, MyGridView and IconTextView are app views. The class check passes only if the
    // layout declares these classes or subclasses of them for these ids.
    target.mlvImgList = Utils.findRequiredViewAsType(source, R.id.mlv_img_list, "field 'mlvImgList'", MyListView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", RelativeLayout.class);
    target.btnAddcart = Utils.findRequiredViewAsType(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    target.gvCourses = Utils.findRequiredViewAsType(source, R.id.gv_courses, "field 'gvCourses'", MyGridView.class);
    target.iconVideo = Utils.findRequiredViewAsType(source, R.id.icon_video, "field 'iconVideo'", IconTextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.iconExercise = Utils.findRequiredViewAsType(source, R.id.icon_exercise, "field 'iconExercise'", IconTextView.class);
    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    // The ImageView, LinearLayout, RelativeLayout, Button and ScrollView fields follow the same
    // rule: the view found under each id must be an instance of the field's type.
    target.ivPreView = Utils.findRequiredViewAsType(source, R.id.iv_pre_view, "field 'ivPreView'", ImageView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    // This id is "scrollView", unlike the snake_case ids of the other fields. Renaming it in the
    // layout means changing this line too.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iconCourse = Utils.findRequiredViewAsType(source, R.id.icon_course, "field 'iconCourse'", IconTextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailActivity target = this.target;
    // The target is read into a local before the field is cleared, so the fields can still be
    // reached below while the binding already counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order. A field added to one list
    // must be added to the other, or its view will stay referenced after unbinding.
    target.tvCourseNum = null;
    target.llPriceContainer = null;
    target.mlvImgList = null;
    target.tvDesc = null;
    target.layoutBtn = null;
    target.btnAddcart = null;
    target.gvCourses = null;
    target.iconVideo = null;
    target.tvVideo = null;
    target.iconExercise = null;
    target.tvExercise = null;
    target.ivPreView = null;
    target.tvCourseCount = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.tvOldPriceLine = null;
    target.llYpriceContainer = null;
    target.btnBuy = null;
    target.scrollView = null;
    target.iconCourse = null;
    target.tvCourse = null;
    target.topbar = null;
  }
}
