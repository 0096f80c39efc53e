/*
 * Connects the ten view fields of RvHotCourseAdapter.ViewHolder to the views of an inflated
 * hot_course_item row and later releases them. The constructor looks up each id in the row and
 * stores the view in the holder, and unbind clears the same fields; unbind works once per
 * instance.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null to mark the bindings as cleared.
   */
  private RvHotCourseAdapter.ViewHolder target;

  @UiThread
  public RvHotCourseAdapter$ViewHolder_ViewBinding(RvHotCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
    target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvHotCourseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvSerialized = null;
    target.tvHaveBuy = null;
    target.tvCourseTitle = null;
    target.tvHaveSee = null;
    target.llPriceContainer = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.llYpriceContainer = null;
    target.tvOldPriceLine = null;
  }
}
