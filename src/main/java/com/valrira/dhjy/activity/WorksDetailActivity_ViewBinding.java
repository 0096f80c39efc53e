/*
 * Looks up every view WorksDetailActivity uses under the given root, stores each one in the
 * activity's fields, and wires the share and like buttons to the activity's share() and zan(). The
 * constructor fills everything at once, and each required lookup throws if its id is absent or of
 * another type. unbind() undoes that work in order: it drops the target reference, clears every
 * field it set, and detaches the two click listeners. Because target is cleared first, a second
 * call to unbind fails.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.valrira.dhjy.utils.MediaController;

/**
 * Binds the work detail views onto WorksDetailActivity; the share and like buttons call share() and zan().
 */
public class WorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private WorksDetailActivity target;

  /**
   * The share button is kept as a plain View so unbind can remove its listener after the activity
   * field has been nulled.
   */
  private View viewTvShare;

  /**
   * The like button is kept the same way, for the same reason.
   */
  private View viewTvZan;

  @UiThread
  public WorksDetailActivity_ViewBinding(WorksDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorksDetailActivity_ViewBinding(final WorksDetailActivity target, View source) {
    this.target = target;

    View view;
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The view is found once and then cast, so the same object serves both as the typed field and
    // as the listener holder below.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'share'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled, so quick double taps call share() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'zan'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    viewTvZan = view;
    // Same debounced wiring for the like button, forwarding to zan().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that may belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview = null;
    target.mediaController = null;
    target.layoutProgress = null;
    target.vpContent = null;
    target.stlTab = null;
    target.tvRate = null;
    target.tvScore = null;
    target.tvShare = null;
    target.layoutVideo = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvZan = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target.
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvZan.setOnClickListener(null);
    viewTvZan = null;
  }
}
