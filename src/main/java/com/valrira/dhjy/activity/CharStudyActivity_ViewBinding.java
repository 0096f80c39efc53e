/*
 * Connects the views of the character-study layout to the fields of a CharStudyActivity and routes
 * taps on the buy view to its buyChar method. The constructor looks up each view by id under a
 * root view and assigns it. unbind later nulls those same fields and detaches the click listener,
 * so it must come after construction and run only once.
 */
package com.valrira.dhjy.activity;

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
import com.valrira.dhjy.view.TopBar;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class CharStudyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private CharStudyActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View buyCharView;

  @UiThread
  public CharStudyActivity_ViewBinding(CharStudyActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharStudyActivity_ViewBinding(final CharStudyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // quoted text names the field in that error.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.tvNotBuy = Utils.findRequiredViewAsType(source, R.id.tv_not_buy, "field 'tvNotBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llBuyWord = Utils.findRequiredViewAsType(source, R.id.ll_buy_word, "field 'llBuyWord'", LinearLayout.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'imgCourse'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvContains = Utils.findRequiredViewAsType(source, R.id.tv_contains, "field 'tvContains'", TextView.class);
    target.tvCourseBuy = Utils.findRequiredViewAsType(source, R.id.tv_course_buy, "field 'tvCourseBuy'", TextView.class);
    // One lookup serves both the tvBuyChar field and the click handler, so the view is found once
    // and then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_buy_char, "field 'tvBuyChar' and method 'buyChar'");
    target.tvBuyChar = Utils.castView(view, R.id.tv_buy_char, "field 'tvBuyChar'", TextView.class);
    buyCharView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself on the
    // next main-thread pass, so a quick double tap calls buyChar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyChar();
      }
    });
    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rv_courses, "field 'rvCourses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field before anything else makes a second
    // unbind call throw.
    CharStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.layoutVideo = null;
    target.videoview = null;
    target.layoutProgress = null;
    target.mediaController = null;
    target.tvNotBuy = null;
    target.tvPrice = null;
    target.llBuyWord = null;
    target.imgCourse = null;
    target.tvCourseTitle = null;
    target.tvContains = null;
    target.tvCourseBuy = null;
    target.tvBuyChar = null;
    target.rvCourses = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    buyCharView.setOnClickListener(null);
    buyCharView = null;
  }
}
