/*
 * Looks up the twelve view fields of the credits screen from a root view and nulls them on unbind
 * so the activity stops holding the views.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class MyCreditsActivity_ViewBinding implements Unbinder {
  private MyCreditsActivity target;

  @UiThread
  public MyCreditsActivity_ViewBinding(MyCreditsActivity target) {
    // Defaults the root to the window's decor view, which must already contain every id below, so
    // this constructor must be used after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCreditsActivity_ViewBinding(MyCreditsActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is absent or the
    // view has another type, so a layout change that drops or retypes one of these views fails
    // here rather than later.
    target.tvMyCredits = Utils.findRequiredViewAsType(source, R.id.tv_my_credits, "field 'tvMyCredits'", TextView.class);
    target.ivLuckDraw = Utils.findRequiredViewAsType(source, R.id.iv_luck_draw, "field 'ivLuckDraw'", ImageView.class);
    target.ivCreditStore = Utils.findRequiredViewAsType(source, R.id.iv_credit_store, "field 'ivCreditStore'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvAddCredits = Utils.findRequiredViewAsType(source, R.id.tv_add_credits, "field 'tvAddCredits'", TextView.class);
    target.tvConsumeCredits = Utils.findRequiredViewAsType(source, R.id.tv_consume_credits, "field 'tvConsumeCredits'", TextView.class);
    target.llMyCredit = Utils.findRequiredViewAsType(source, R.id.ll_my_credit, "field 'llMyCredit'", LinearLayout.class);
    target.tvGetCredit = Utils.findRequiredViewAsType(source, R.id.tv_get_credit, "field 'tvGetCredit'", TextView.class);
    target.tvConsumeCredit = Utils.findRequiredViewAsType(source, R.id.tv_consume_credit, "field 'tvConsumeCredit'", TextView.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    // The list field is found by the can_content_view id, so whichever view carries that id in the
    // layout must be a ListView.
    target.creditListView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'creditListView'", ListView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first means a repeated unbind throws rather
    // than clearing an already cleared activity.
    MyCreditsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCredits = null;
    target.ivLuckDraw = null;
    target.ivCreditStore = null;
    target.topbar = null;
    target.tvAddCredits = null;
    target.tvConsumeCredits = null;
    target.llMyCredit = null;
    target.tvGetCredit = null;
    target.tvConsumeCredit = null;
    target.canRefreshHeader = null;
    target.creditListView = null;
    target.crlRefresh = null;
  }
}
