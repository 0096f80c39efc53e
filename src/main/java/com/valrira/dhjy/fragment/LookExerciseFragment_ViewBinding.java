/*
 * Connects the 24 view fields of LookExerciseFragment to views in its layout by id, and releases
 * them on unbind. The constructor assigns each field from the source view and checks the view's
 * type wherever the field is typed. unbind drops the fragment reference first, so a repeated call
 * throws. It then sets the same 24 fields to null, so the fragment holds no views from a layout
 * that is gone.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;

public class LookExerciseFragment_ViewBinding implements Unbinder {
  private LookExerciseFragment target;

  @UiThread
  public LookExerciseFragment_ViewBinding(LookExerciseFragment target, View source) {
    this.target = target;

    // The range, result and time groups each bind the same three parts: a TextView, an
    // IconTextView and a RelativeLayout. Every lookup is required, so one missing id stops the
    // whole binding with an exception.
    target.tvExerciseRange = Utils.findRequiredViewAsType(source, R.id.tv_exercise_range, "field 'tvExerciseRange'", TextView.class);
    target.iconExerciseRange = Utils.findRequiredViewAsType(source, R.id.icon_exercise_range, "field 'iconExerciseRange'", IconTextView.class);
    target.layoutExerciseRange = Utils.findRequiredViewAsType(source, R.id.layout_exercise_range, "field 'layoutExerciseRange'", RelativeLayout.class);
    target.tvExerciseResult = Utils.findRequiredViewAsType(source, R.id.tv_exercise_result, "field 'tvExerciseResult'", TextView.class);
    target.iconExerciseResult = Utils.findRequiredViewAsType(source, R.id.icon_exercise_result, "field 'iconExerciseResult'", IconTextView.class);
    target.layoutExerciseResult = Utils.findRequiredViewAsType(source, R.id.layout_exercise_result, "field 'layoutExerciseResult'", RelativeLayout.class);
    target.tvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'tvExerciseTime'", TextView.class);
    target.iconExerciseTime = Utils.findRequiredViewAsType(source, R.id.icon_exercise_time, "field 'iconExerciseTime'", IconTextView.class);
    target.layoutExerciseTime = Utils.findRequiredViewAsType(source, R.id.layout_exercise_time, "field 'layoutExerciseTime'", RelativeLayout.class);
    target.layoutRangeChose = Utils.findRequiredViewAsType(source, R.id.layout_range_chose, "field 'layoutRangeChose'", LinearLayout.class);
    // Divider fields use findRequiredView with no type, so any View with these ids satisfies them;
    // only their presence is checked.
    target.viewDivider4 = Utils.findRequiredView(source, R.id.view_divider4, "field 'viewDivider4'");
    target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.tvExerciseInfo = Utils.findRequiredViewAsType(source, R.id.tv_exerciseInfo, "field 'tvExerciseInfo'", TextView.class);
    // These two types are checked against the layout, so swapping either widget in the XML without
    // changing the field type fails at bind time.
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewDivider3 = Utils.findRequiredView(source, R.id.view_divider3, "field 'viewDivider3'");
    // The lookups are independent of one another, so their order here does not matter.
    target.btnLast = Utils.findRequiredViewAsType(source, R.id.btn_last, "field 'btnLast'", Button.class);
    target.tvExerciseProgress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_progress, "field 'tvExerciseProgress'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", RelativeLayout.class);
    // The blank text sits in a FrameLayout, and changing layout_blank to another container type
    // would throw on this line.
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookExerciseFragment target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of running over fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor must
    // also be added to this list, or the fragment keeps a view from a destroyed layout.
    target.tvExerciseRange = null;
    target.iconExerciseRange = null;
    target.layoutExerciseRange = null;
    target.tvExerciseResult = null;
    target.iconExerciseResult = null;
    target.layoutExerciseResult = null;
    target.tvExerciseTime = null;
    target.iconExerciseTime = null;
    target.layoutExerciseTime = null;
    target.layoutRangeChose = null;
    target.viewDivider4 = null;
    target.viewDivider1 = null;
    target.tvVideoTitle = null;
    target.viewDivider2 = null;
    target.tvExerciseInfo = null;
    target.webviewContent = null;
    target.scrollView = null;
    target.viewDivider3 = null;
    target.btnLast = null;
    target.tvExerciseProgress = null;
    target.btnNext = null;
    target.layoutButton = null;
    target.tvBlank = null;
    target.layoutBlank = null;
  }
}
