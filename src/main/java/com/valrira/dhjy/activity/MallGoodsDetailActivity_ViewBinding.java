/*
 * Connects MallGoodsDetailActivity's ten @BindView fields to their views by id, and clears them
 * again. One constructor searches the activity's window decor view, while the other takes any root
 * view. Each lookup goes through Utils.findRequiredViewAsType, which is given the field name to
 * use in its error text. unbind nulls the stored target first and then every field, so a second
 * call throws IllegalStateException.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.youth.banner.Banner;

public class MallGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MallGoodsDetailActivity target;

  @UiThread
  public MallGoodsDetailActivity_ViewBinding(MallGoodsDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsDetailActivity_ViewBinding(MallGoodsDetailActivity target, View source) {
    this.target = target;

    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsDetailActivity target = this.target;
    // Guards against a second unbind, since the fields were already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.tvPrice = null;
    target.tvYprice = null;
    target.tvSales = null;
    target.tvDetailTitle = null;
    target.banner = null;
    target.llMall = null;
    target.ivNotice = null;
    target.llService = null;
    target.wvDetail = null;
  }
}
