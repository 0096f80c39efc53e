/*
 * Attaches the views of one shopping-cart row to the eleven @BindView fields of
 * RvShoppingCartAdapter.ViewHolder and later detaches them. The constructor must finish before the
 * holder's fields are read, and unbind may be called at most once. After unbind, the holder keeps
 * no view references.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvShoppingCartAdapter.ViewHolder target;

  @UiThread
  public RvShoppingCartAdapter$ViewHolder_ViewBinding(RvShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another type makes ButterKnife throw, with the quoted field name in the
    // message, so the layout must contain all eleven ids with these types.
    target.tvNameItemShoppingcart = Utils.findRequiredViewAsType(source, R.id.tv_name_item_shoppingcart, "field 'tvNameItemShoppingcart'", TextView.class);
    target.tvSnameItemShoppingcart = Utils.findRequiredViewAsType(source, R.id.tv_sname_item_shoppingcart, "field 'tvSnameItemShoppingcart'", TextView.class);
    target.ivShoppingcartSelect = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcart_select, "field 'ivShoppingcartSelect'", ImageView.class);
    target.ivItemShoppingcart = Utils.findRequiredViewAsType(source, R.id.iv_item_shoppingcart, "field 'ivItemShoppingcart'", ImageView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    target.tvYpriceLine = Utils.findRequiredViewAsType(source, R.id.tv_yprice_line, "field 'tvYpriceLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvShoppingCartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the null check
    // above instead of running again.
    this.target = null;

    // Every field set in the constructor is reset here, one for one, so a field added to the
    // holder needs a line in both places.
    target.tvNameItemShoppingcart = null;
    target.tvSnameItemShoppingcart = null;
    target.ivShoppingcartSelect = null;
    target.ivItemShoppingcart = null;
    target.tvCourseNum = null;
    target.tvVideoNum = null;
    target.rl = null;
    target.tvQuestionNum = null;
    target.tvPrice = null;
    target.tvYprice = null;
    target.tvYpriceLine = null;
  }
}
