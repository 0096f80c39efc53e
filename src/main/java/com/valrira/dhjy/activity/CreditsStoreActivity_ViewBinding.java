/*
 * Binds the activity's view fields to views found by id and later clears them. The constructor
 * looks up each id under the source view and assigns the result to the matching public field of
 * the activity, failing if a required view is absent or of another type. unbind nulls the same
 * fields, and only once. The fields are public so that this separate class can assign them, and
 * its ids must match the ones named in the activity's @BindView annotations.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TasselsView;

public class CreditsStoreActivity_ViewBinding implements Unbinder {
    /**
     * Target being bound. It becomes null after unbind, which is how a second unbind is detected.
     */
    private CreditsStoreActivity activity;

    @UiThread
    public CreditsStoreActivity_ViewBinding(CreditsStoreActivity target) {
        // Searches the activity's whole window starting from the decor view, so views anywhere in
        // the inflated content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditsStoreActivity_ViewBinding(CreditsStoreActivity target, View source) {
        this.activity = target;
        // The string passed with each lookup names the field in the error raised when the view is
        // missing or has the wrong type.
        target.tassels = Utils.findRequiredViewAsType(source, R.id.tassels, "field 'tassels'", TasselsView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
        target.tvCanExchangeCredits = Utils.findRequiredViewAsType(source, R.id.tv_can_exchange_credits, "field 'tvCanExchangeCredits'", TextView.class);
        target.llCredits = Utils.findRequiredViewAsType(source, R.id.ll_credits, "field 'llCredits'", LinearLayout.class);
        target.tvAddrsNum = Utils.findRequiredViewAsType(source, R.id.tv_addrs_num, "field 'tvAddrsNum'", TextView.class);
        target.ivChangeAddr = Utils.findRequiredViewAsType(source, R.id.iv_change_addr, "field 'ivChangeAddr'", ImageView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivOrder1 = Utils.findRequiredViewAsType(source, R.id.iv_order1, "field 'ivOrder1'", ImageView.class);
        target.llShelfTime = Utils.findRequiredViewAsType(source, R.id.ll_shelf_time, "field 'llShelfTime'", LinearLayout.class);
        target.ivOrder2 = Utils.findRequiredViewAsType(source, R.id.iv_order2, "field 'ivOrder2'", ImageView.class);
        target.llCreditNeed = Utils.findRequiredViewAsType(source, R.id.ll_credit_need, "field 'llCreditNeed'", LinearLayout.class);
        target.ivOrder3 = Utils.findRequiredViewAsType(source, R.id.iv_order3, "field 'ivOrder3'", ImageView.class);
        target.llExchangeNum = Utils.findRequiredViewAsType(source, R.id.ll_exchange_num, "field 'llExchangeNum'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        // rv is bound to the can_content_view id, not to an id that matches its field name.
        target.rv = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rv'", RecyclerView.class);
        target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditsStoreActivity target = this.activity;
        // A second unbind throws instead of silently returning.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped first, then every bound field is nulled so the activity
        // no longer holds its views; any use of them after unbind sees null.
        this.activity = null;
        target.tassels = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.topbar = null;
        target.tvCanExchangeCredits = null;
        target.llCredits = null;
        target.tvAddrsNum = null;
        target.ivChangeAddr = null;
        target.llEdit = null;
        target.rlTop = null;
        target.ivOrder1 = null;
        target.llShelfTime = null;
        target.ivOrder2 = null;
        target.llCreditNeed = null;
        target.ivOrder3 = null;
        target.llExchangeNum = null;
        target.ll = null;
        target.canRefreshHeader = null;
        target.rv = null;
        target.canRefreshFooter = null;
        target.crlRefresh = null;
    }
}
