/*
 * Binds the ranking share card's views into a ShareRankViewHolder and releases them. After the
 * parent binding fills the five platform buttons, ten card views are looked up, including tv_rank
 * for the rank number; this card has no correct-rate text or tag image. Each lookup throws when
 * its id is missing or the view type differs. unbind nulls these fields and then calls the
 * parent's unbind, so the holder keeps no view references afterwards.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class ShareActivity$ShareRankViewHolder_ViewBinding extends ShareActivity$ShareLayoutViewHolder_ViewBinding {
  private ShareActivity.ShareRankViewHolder target;

  @UiThread
  public ShareActivity$ShareRankViewHolder_ViewBinding(ShareActivity.ShareRankViewHolder target,
      View source) {
    // The super call stays first: it binds the platform buttons that bindShareClicks later
    // attaches listeners to.
    super(target, source);

    this.target = target;

    target.ivAva = Utils.findRequiredViewAsType(source, R.id.iv_ava, "field 'ivAva'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCridits = Utils.findRequiredViewAsType(source, R.id.tv_cridits, "field 'tvCridits'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvFromRank = Utils.findRequiredViewAsType(source, R.id.tv_from_rank, "field 'tvFromRank'", TextView.class);
    target.rlShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'rlShareContent'", RelativeLayout.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareActivity.ShareRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAva = null;
    target.userName = null;
    target.tvContent = null;
    target.tvCridits = null;
    target.tvRank = null;
    target.llContent = null;
    target.tvFromRank = null;
    target.rlShareContent = null;
    target.tvShareTitle = null;
    target.btnCancel = null;

    // Called last so the inherited platform fields are cleared after the card's own ones.
    super.unbind();
  }
}
