/*
 * Connects the goods detail layout's twenty views to the matching public fields of
 * GoodsDetailActivity and releases them again. The constructor looks up every id under the given
 * root and checks the class of all but one, so a layout missing an id fails at binding time, not
 * on first use. unbind is the counterpart and clears the same fields.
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
import com.valrira.dhjy.view.TopBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as released.
   */
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.iconCridits = Utils.findRequiredViewAsType(source, R.id.icon_cridits, "field 'iconCridits'", TextView.class);
    target.tvCridits = Utils.findRequiredViewAsType(source, R.id.tv_cridits, "field 'tvCridits'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.imageFavourite = Utils.findRequiredViewAsType(source, R.id.image_favourite, "field 'imageFavourite'", ImageView.class);
    target.layoutFavourite = Utils.findRequiredViewAsType(source, R.id.layout_favourite, "field 'layoutFavourite'", RelativeLayout.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // dividerBottom is declared as a plain View, so it is looked up without a class check.
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.cridits = Utils.findRequiredViewAsType(source, R.id.cridits, "field 'cridits'", TextView.class);
    target.tvEnableFalse = Utils.findRequiredViewAsType(source, R.id.tv_enable_false, "field 'tvEnableFalse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every field is nulled, the activity no longer holds its views, and any use of them
    // after unbind finds null.
    target.topbar = null;
    target.ivGood = null;
    target.iconCridits = null;
    target.tvCridits = null;
    target.btnMinus = null;
    target.tvNum = null;
    target.btnAdd = null;
    target.layoutNum = null;
    target.tvGift = null;
    target.tvGiftName = null;
    target.imageFavourite = null;
    target.layoutFavourite = null;
    target.tvGiftDesc = null;
    target.scrollView = null;
    target.dividerBottom = null;
    target.btnExchange = null;
    target.tvAmount = null;
    target.tvAmountValue = null;
    target.cridits = null;
    target.tvEnableFalse = null;
  }
}
