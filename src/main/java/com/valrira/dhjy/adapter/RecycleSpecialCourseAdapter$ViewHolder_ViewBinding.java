/*
 * Looks up the seven views of a special-course row and assigns them to the matching
 * RecycleSpecialCourseAdapter.ViewHolder fields. These are a RoundImageView for the picture; text
 * views for the title, buyer count, current price, old price and the old-price line; and the
 * ll_price layout. Every lookup is required, so a row layout that lacks one of these ids, or holds
 * another view type there, makes the constructor fail. unbind can run only once: it releases every
 * field, and a second call throws.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.RoundImageView;

public class RecycleSpecialCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleSpecialCourseAdapter.ViewHolder target;

  @UiThread
  public RecycleSpecialCourseAdapter$ViewHolder_ViewBinding(
      RecycleSpecialCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", RoundImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // tv_old_price_line is bound as a TextView, and the adapter sets its width from the measured
    // old-price text.
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSpecialCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourseTitle = null;
    target.tvHaveBuy = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.tvOldPriceLine = null;
    target.llPrice = null;
  }
}
