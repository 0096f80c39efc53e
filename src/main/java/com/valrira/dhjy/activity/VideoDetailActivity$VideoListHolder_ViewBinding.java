/*
 * Assigns the video-list holder's five view fields from views under a given root, and clears them
 * on unbind, which can run only once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;

/**
 * Binds the video-list page (video_detail_video_list_layout) to VideoListHolder.
 */
public class VideoDetailActivity$VideoListHolder_ViewBinding implements Unbinder {
  private VideoDetailActivity.VideoListHolder target;

  @UiThread
  public VideoDetailActivity$VideoListHolder_ViewBinding(VideoDetailActivity.VideoListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if its view is not of the listed
    // class.
    target.tvVideoShare = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", IconTextView.class);
    target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
    target.tvEp = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tvEp'", TextView.class);
    target.ivDownloadAll = Utils.findRequiredViewAsType(source, R.id.iv_download_all, "field 'ivDownloadAll'", ImageView.class);
    // lvVideo is bound as a ListView; the binding sets no adapter on it.
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity.VideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so calling unbind again hits the null check above and throws.
    this.target = null;

    target.tvVideoShare = null;
    target.tvUpdateStatus = null;
    target.tvEp = null;
    target.ivDownloadAll = null;
    target.lvVideo = null;
  }
}
