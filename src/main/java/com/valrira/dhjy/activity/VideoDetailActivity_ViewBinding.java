/*
 * Connects VideoDetailActivity's view fields to views looked up by id, either under a given root
 * or under the activity's window. The two-argument constructor does the work; the one-argument
 * form only supplies the window's decor view as the root. Each lookup fails fast on a missing id
 * or a wrong type, so either every field is set or construction throws. The fields stay set until
 * unbind.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.view.TabLayout.TabLayout;

/**
 * Binds VideoDetailActivity's view fields to activity_video_detail. unbind() clears them and may run only once.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The decor view is the window's top view, so the lookups search the whole window; the content
    // view has to be set before this runs or the ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each call finds the id under source, checks the view against the given class and assigns it;
    // the quoted text only labels the field in the error message.
    target.btnAddcart = Utils.findRequiredViewAsType(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.flToBuyContainer = Utils.findRequiredViewAsType(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
    target.llDoExercise = Utils.findRequiredViewAsType(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
    target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
    // The field name differs from the id here, so renaming either one means editing this line; the
    // view must be the app's MediaController class.
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlNextVideo = Utils.findRequiredViewAsType(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
    // Also bound under a different name than its id, rl_rootview.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rootView'", RelativeLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.tvDoVideoExercise = Utils.findRequiredViewAsType(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    // The video-list holder's binding binds this same id as an IconTextView; here only TextView is
    // required, and the search covers all of source.
    target.tvVideoShare = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
    target.tvWaiteTime = Utils.findRequiredViewAsType(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
    // PolyvVideoView comes from the Polyv player SDK, so the layout view at this id must be that
    // class.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    // A support-library ViewPager, in line with the android.support imports used for the
    // annotations.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so a repeated call
    // lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields assigned in the constructor, so the activity keeps no view references
    // through them afterwards.
    target.btnAddcart = null;
    target.flDanmu = null;
    target.flToBuyContainer = null;
    target.imageLogo = null;
    target.ivBack = null;
    target.ivReplay = null;
    target.ivShare = null;
    target.layoutBtn = null;
    target.layoutChange = null;
    target.layoutProgress = null;
    target.layoutVideo = null;
    target.llContainer = null;
    target.llDoExercise = null;
    target.llPriceContainer = null;
    target.llReplay = null;
    target.llShare = null;
    target.llVideoContainer = null;
    target.llYpriceContainer = null;
    target.mediaController = null;
    target.progressBar = null;
    target.rlNextVideo = null;
    target.rootView = null;
    target.tlTab = null;
    target.tvDoVideoExercise = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.tvOldPriceLine = null;
    target.tvPlay = null;
    target.tvType = null;
    target.tvValue = null;
    target.tvVideoName = null;
    target.tvVideoShare = null;
    target.tvWaiteTime = null;
    target.videoview = null;
    target.vpContainer = null;
  }
}
