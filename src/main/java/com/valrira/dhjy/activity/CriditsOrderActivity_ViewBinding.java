/*
 * Assigns each @BindView field of CriditsOrderActivity to the view found under its id, and nulls
 * them all again on unbind. The one-argument constructor searches from the window's decor view.
 * Utils.findRequiredViewAsType throws if an id is missing or has another type, so the layout must
 * contain all fourteen ids with matching view classes. unbind clears the same fields plus the
 * stored target, so calling it twice throws.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;

public class CriditsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that are already cleared.
   */
  private CriditsOrderActivity target;

  @UiThread
  public CriditsOrderActivity_ViewBinding(CriditsOrderActivity target) {
    // The lookups search the decor view, so this must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CriditsOrderActivity_ViewBinding(CriditsOrderActivity target, View source) {
    this.target = target;

    // The string names the field in the exception message if the lookup fails.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.iconLoaction = Utils.findRequiredViewAsType(source, R.id.icon_loaction, "field 'iconLoaction'", IconTextView.class);
    target.iconToright = Utils.findRequiredViewAsType(source, R.id.icon_toright, "field 'iconToright'", IconTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.layoutProduct = Utils.findRequiredViewAsType(source, R.id.layout_product, "field 'layoutProduct'", RelativeLayout.class);
    target.tvCriditsNum = Utils.findRequiredViewAsType(source, R.id.tv_cridits_num, "field 'tvCriditsNum'", TextView.class);
    target.layoutCridits = Utils.findRequiredViewAsType(source, R.id.layout_cridits, "field 'layoutCridits'", LinearLayout.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the views can still be
    // cleared; a second call finds null and throws.
    CriditsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views after unbinding.
    target.topbar = null;
    target.iconLoaction = null;
    target.iconToright = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.imgGift = null;
    target.tvProductTitle = null;
    target.tvProductNum = null;
    target.layoutProduct = null;
    target.tvCriditsNum = null;
    target.layoutCridits = null;
    target.btnExchange = null;
  }
}
