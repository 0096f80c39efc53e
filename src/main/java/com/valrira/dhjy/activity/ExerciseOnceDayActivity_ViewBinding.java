/*
 * Binds nineteen views of ExerciseOnceDayActivity to its fields and releases them again. The
 * constructor looks up each id in source, which defaults to the window's decor view.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, and names the field
 * from its description string. unbind clears the target reference first and then sets every bound
 * field to null, so code running afterwards sees null in them. A second call finds target null and
 * throws IllegalStateException.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.NoScrollViewPager;
import com.valrira.dhjy.view.TopBar;

public class ExerciseOnceDayActivity_ViewBinding implements Unbinder {
  private ExerciseOnceDayActivity target;

  @UiThread
  public ExerciseOnceDayActivity_ViewBinding(ExerciseOnceDayActivity target) {
    // Uses the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseOnceDayActivity_ViewBinding(ExerciseOnceDayActivity target, View source) {
    this.target = target;

    // The view found at vp_exercise must be a NoScrollViewPager or a subclass, because the cast to
    // the field's type is checked.
    target.vpExercise = Utils.findRequiredViewAsType(source, R.id.vp_exercise, "field 'vpExercise'", NoScrollViewPager.class);
    target.ivStateBg = Utils.findRequiredViewAsType(source, R.id.iv_state_bg, "field 'ivStateBg'", ImageView.class);
    target.tvLoadingCount = Utils.findRequiredViewAsType(source, R.id.tv_loading_count, "field 'tvLoadingCount'", TextView.class);
    target.tvContinueCount = Utils.findRequiredViewAsType(source, R.id.tv_continue_count, "field 'tvContinueCount'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.rlContinue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
    target.fmState = Utils.findRequiredViewAsType(source, R.id.fm_state, "field 'fmState'", FrameLayout.class);
    target.tvStateDes = Utils.findRequiredViewAsType(source, R.id.tv_state_des, "field 'tvStateDes'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Field names do not always echo the id: tvAddCounts is bound to tv_add_count and tvAddRanks
    // to tv_add_rank, and any error text uses the field name.
    target.tvAddCounts = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tvAddCounts'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvAddRanks = Utils.findRequiredViewAsType(source, R.id.tv_add_rank, "field 'tvAddRanks'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.tvAddCredits = Utils.findRequiredViewAsType(source, R.id.tv_add_credits, "field 'tvAddCredits'", TextView.class);
    target.llCounts = Utils.findRequiredViewAsType(source, R.id.ll_counts, "field 'llCounts'", LinearLayout.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseOnceDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the guard above catches any repeated call.
    this.target = null;

    target.vpExercise = null;
    target.ivStateBg = null;
    target.tvLoadingCount = null;
    target.tvContinueCount = null;
    target.tvContinue = null;
    target.rlContinue = null;
    target.fmState = null;
    target.tvStateDes = null;
    target.tvCount = null;
    target.tvAddCounts = null;
    target.tvRank = null;
    target.tvAddRanks = null;
    target.tvCredits = null;
    target.tvAddCredits = null;
    target.llCounts = null;
    target.rlFirst = null;
    target.rlBottom = null;
    target.tvChoose = null;
    target.topbar = null;
  }
}
