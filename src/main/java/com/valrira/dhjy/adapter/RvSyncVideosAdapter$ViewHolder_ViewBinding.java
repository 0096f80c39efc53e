/*
 * Binds the index, title and nested video-grid views of a synced-videos section row to the
 * holder's fields, and can later release them. The constructor looks each view up by id and type.
 * unbind clears both the stored holder and its fields, and it is meant to run only once.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvSyncVideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null to mark the bindings as cleared, so a second
   * unbind throws IllegalStateException.
   */
  private RvSyncVideosAdapter.ViewHolder target;

  @UiThread
  public RvSyncVideosAdapter$ViewHolder_ViewBinding(RvSyncVideosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the layout lacks the id or the
    // view has another type.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSyncVideosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvTitle = null;
    target.rvVideos = null;
  }
}
