/*
 * Fills the seven view fields of a RankAdapter.RankViewHolder from a rank row view: the avatar,
 * the nickname, rank and credits texts, the tv_jifen text view, the rl container and a divider.
 * Every lookup is required, so the constructor fails if any id is missing or holds another view
 * type. unbind nulls every field and clears the target, so a second call throws
 * IllegalStateException.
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

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.RankViewHolder target;

  @UiThread
  public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
    this.target = target;

    target.ivItemRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_item_rank_avatar, "field 'ivItemRankAvatar'", ImageView.class);
    target.tvItemRankNick = Utils.findRequiredViewAsType(source, R.id.tv_item_rank_nick, "field 'tvItemRankNick'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The divider is looked up as a plain View, so no type check applies to it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before its fields are released.
    this.target = null;

    target.ivItemRankAvatar = null;
    target.tvItemRankNick = null;
    target.tvRank = null;
    target.tvCredits = null;
    target.tvJifen = null;
    target.rl = null;
    target.divider = null;
  }
}
