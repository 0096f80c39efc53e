/*
 * Connects the camera screen's layout to AiCameraActivity. The constructor looks up seven views by
 * id and stores them in the activity's fields, then attaches click listeners to five more views
 * that call the matching activity methods. Each clickable view is also kept in a field here so
 * that unbind can detach its listener later. Ids are searched inside the view passed in, so the
 * layout must already be in place when binding runs. Calling unbind a second time throws.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

/**
 * Binds the camera screen views onto AiCameraActivity and its five buttons to their click methods.
 */
public class AiCameraActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as a sign that unbinding has
   * already happened.
   */
  private AiCameraActivity target;

  private View viewImgTakePhoto;

  private View viewTxtExtractPaper;

  private View viewTxtSetting;

  private View viewTxtMyWorksCenter;

  private View viewTxtSimple;

  @UiThread
  public AiCameraActivity_ViewBinding(AiCameraActivity target) {
    // Uses the window's whole decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiCameraActivity_ViewBinding(final AiCameraActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its message, if the id is missing from the layout or the view
    // has a different type.
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.imgSimple = Utils.findRequiredViewAsType(source, R.id.img_simple, "field 'imgSimple'", ImageView.class);
    target.rlSimple = Utils.findRequiredViewAsType(source, R.id.rl_simple, "field 'rlSimple'", RelativeLayout.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_take_photo, "method 'onclick'");
    viewImgTakePhoto = view;
    // The debouncing listener drops a tap that comes right after an accepted one, so a quick
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this button passes the clicked view on; the other four call methods that take no
        // arguments.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_extract_paper, "method 'openPaper'");
    viewTxtExtractPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPaper();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_setting, "method 'setting'");
    viewTxtSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_worksCenter, "method 'toMyWorks'");
    viewTxtMyWorksCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyWorks();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_simple, "method 'sample'");
    viewTxtSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sample();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiCameraActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // The activity's view fields are nulled so it no longer points into the discarded view tree.
    target.mPreviewLayout = null;
    target.imgScan = null;
    target.imgSimple = null;
    target.rlSimple = null;
    target.imgLoading = null;
    target.rlLoading = null;
    target.llBottom = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which in turn
    // refer to the activity.
    viewImgTakePhoto.setOnClickListener(null);
    viewImgTakePhoto = null;
    viewTxtExtractPaper.setOnClickListener(null);
    viewTxtExtractPaper = null;
    viewTxtSetting.setOnClickListener(null);
    viewTxtSetting = null;
    viewTxtMyWorksCenter.setOnClickListener(null);
    viewTxtMyWorksCenter = null;
    viewTxtSimple.setOnClickListener(null);
    viewTxtSimple = null;
  }
}
