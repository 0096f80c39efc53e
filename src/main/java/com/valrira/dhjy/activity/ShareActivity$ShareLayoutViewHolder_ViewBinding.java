/*
 * Root binding shared by the three share-card bindings: it fills the five platform buttons of a
 * ShareLayoutViewHolder from the inflated view and clears them on unbind. Subclass bindings call
 * this constructor before their own lookups, and call unbind after clearing their own fields.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class ShareActivity$ShareLayoutViewHolder_ViewBinding implements Unbinder {
  private ShareActivity.ShareLayoutViewHolder target;

  @UiThread
  public ShareActivity$ShareLayoutViewHolder_ViewBinding(ShareActivity.ShareLayoutViewHolder target,
      View source) {
    this.target = target;

    target.layoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    target.layoutMoment = Utils.findRequiredViewAsType(source, R.id.layout_moment, "field 'layoutMoment'", LinearLayout.class);
    target.layoutQq = Utils.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
    target.layoutQonze = Utils.findRequiredViewAsType(source, R.id.layout_qonze, "field 'layoutQonze'", LinearLayout.class);
    target.layoutWeibo = Utils.findRequiredViewAsType(source, R.id.layout_weibo, "field 'layoutWeibo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity.ShareLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWechat = null;
    target.layoutMoment = null;
    target.layoutQq = null;
    target.layoutQonze = null;
    target.layoutWeibo = null;
  }
}
