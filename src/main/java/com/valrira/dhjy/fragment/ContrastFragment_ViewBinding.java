/*
 * Connects ContrastFragment's annotated fields and click methods to the views of a given layout.
 * The constructor looks up each required view by id and assigns it. For the four clickable ids it
 * attaches a debouncing listener that calls playVideo, study or pauseVoice. Those four views are
 * kept in fields so that unbind can detach their listeners after clearing every assigned fragment
 * field. unbind may run only once.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.utils.MediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class ContrastFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means unbinding already happened.
   */
  private ContrastFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewPlayVideo;

  private View viewNotBuy;

  private View viewPauseVoice;

  private View viewStudy;

  /**
   * Each findRequired call throws when the id is absent, and the quoted text names the field or
   * method that expected it.
   */
  @UiThread
  public ContrastFragment_ViewBinding(final ContrastFragment target, View source) {
    this.target = target;

    View view;
    target.tvChars = Utils.findRequiredViewAsType(source, R.id.tv_chars, "field 'tvChars'", TextView.class);
    target.rvChars = Utils.findRequiredViewAsType(source, R.id.rv_chars, "field 'rvChars'", RecyclerView.class);
    target.imgHandwritten = Utils.findRequiredViewAsType(source, R.id.img_handwritten, "field 'imgHandwritten'", ImageView.class);
    target.imgStandard = Utils.findRequiredViewAsType(source, R.id.img_standard, "field 'imgStandard'", ImageView.class);
    target.imgMerge = Utils.findRequiredViewAsType(source, R.id.img_merge, "field 'imgMerge'", ImageView.class);
    target.tvSimilarity = Utils.findRequiredViewAsType(source, R.id.tv_similarity, "field 'tvSimilarity'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvStrokes = Utils.findRequiredViewAsType(source, R.id.tv_strokes, "field 'tvStrokes'", TextView.class);
    target.tvStructure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tvStructure'", TextView.class);
    target.tvCenterReview = Utils.findRequiredViewAsType(source, R.id.tv_center_review, "field 'tvCenterReview'", TextView.class);
    target.tvAreaReview = Utils.findRequiredViewAsType(source, R.id.tv_area_review, "field 'tvAreaReview'", TextView.class);
    target.tvStrokesReview = Utils.findRequiredViewAsType(source, R.id.tv_strokes_review, "field 'tvStrokesReview'", TextView.class);
    target.tvStructureReview = Utils.findRequiredViewAsType(source, R.id.tv_structure_review, "field 'tvStructureReview'", TextView.class);
    target.tvAiComment = Utils.findRequiredViewAsType(source, R.id.tv_ai_comment, "field 'tvAiComment'", TextView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    // Views that both fill a field and take a click are found untyped, cast separately, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_play_video, "field 'ivPlayVideo' and method 'playVideo'");
    target.ivPlayVideo = Utils.castView(view, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    viewPlayVideo = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling the fragment
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playVideo();
      }
    });
    // tv_not_buy and tv_study both call study.
    view = Utils.findRequiredView(source, R.id.tv_not_buy, "field 'tvNotBuy' and method 'study'");
    target.tvNotBuy = Utils.castView(view, R.id.tv_not_buy, "field 'tvNotBuy'", TextView.class);
    viewNotBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.study();
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause_voice, "field 'ivPauseVoice' and method 'pauseVoice'");
    target.ivPauseVoice = Utils.castView(view, R.id.iv_pause_voice, "field 'ivPauseVoice'", ImageView.class);
    viewPauseVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pauseVoice();
      }
    });
    // tv_study fills no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_study, "method 'study'");
    viewStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.study();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContrastFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the view tree.
    target.tvChars = null;
    target.rvChars = null;
    target.imgHandwritten = null;
    target.imgStandard = null;
    target.imgMerge = null;
    target.tvSimilarity = null;
    target.tvCenter = null;
    target.tvArea = null;
    target.tvStrokes = null;
    target.tvStructure = null;
    target.tvCenterReview = null;
    target.tvAreaReview = null;
    target.tvStrokesReview = null;
    target.tvStructureReview = null;
    target.tvAiComment = null;
    target.layoutVideo = null;
    target.videoview = null;
    target.layoutProgress = null;
    target.mediaController = null;
    target.ivPlayVideo = null;
    target.tvNotBuy = null;
    target.ivVoice = null;
    target.ivPlayVoice = null;
    target.ivPauseVoice = null;

    // Removing the listeners stops the views from calling back into the fragment.
    viewPlayVideo.setOnClickListener(null);
    viewPlayVideo = null;
    viewNotBuy.setOnClickListener(null);
    viewNotBuy = null;
    viewPauseVoice.setOnClickListener(null);
    viewPauseVoice = null;
    viewStudy.setOnClickListener(null);
    viewStudy = null;
  }
}
