/*
 * Points SyncVideosFragment's title and list fields at views found by id under a root view, and
 * nulls them on unbind.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class SyncVideosFragment_ViewBinding implements Unbinder {
  private SyncVideosFragment target;

  @UiThread
  public SyncVideosFragment_ViewBinding(SyncVideosFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncVideosFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvVideos = null;
  }
}
