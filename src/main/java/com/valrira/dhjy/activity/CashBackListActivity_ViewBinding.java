/*
 * Connects CashBackListActivity's public view fields to the views in its layout, and disconnects
 * them again. The one-argument constructor searches the window's decor view. Each lookup fails
 * with an error naming the field if the id is missing or has the wrong type. unbind nulls every
 * field and the stored target, so it can run only once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.dhjy.R;

public class CashBackListActivity_ViewBinding implements Unbinder {
  private CashBackListActivity target;

  @UiThread
  public CashBackListActivity_ViewBinding(CashBackListActivity target) {
    // Delegates with the decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackListActivity_ViewBinding(CashBackListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.rvCashBackList = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvCashBackList'", RecyclerView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivBlank = Utils.findRequiredViewAsType(source, R.id.iv_blank, "field 'ivBlank'", ImageView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackListActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this activity's references to its views once unbinding is done.
    target.ivBack = null;
    target.ivCustomService = null;
    target.tvNoMore = null;
    target.canRefreshHeader = null;
    target.rvCashBackList = null;
    target.canRefreshFooter = null;
    target.crlRefresh = null;
    target.ivBlank = null;
    target.tvBlank = null;
  }
}
