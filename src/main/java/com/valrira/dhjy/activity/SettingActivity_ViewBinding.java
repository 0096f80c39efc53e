/*
 * The constructor looks up sixteen views and stores each in its SettingActivity field. For eight
 * of them it also keeps the view in a private field and sets a debounced click listener. unbind
 * undoes this: it drops the target, nulls the sixteen fields and removes the eight listeners
 * through the kept views. The binding must be created after the activity's layout is set, and it
 * can be unbound at most once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.PersonalItemView;
import com.valrira.dhjy.view.SwitchButton;
import com.valrira.dhjy.view.TopBar;

/**
 * Binds the settings rows onto SettingActivity and sends the eight tappable rows to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The eight view fields below exist only so that unbind can still reach the clickable views
   * after the activity's fields are nulled.
   */
  private View viewPivCheckUpdata;

  private View viewPivChangePhone;

  private View viewPivClearCache;

  private View viewPivEvaluate;

  private View viewPivChangePassword;

  private View viewCvLogout;

  private View viewPivAbout;

  private View viewPivDirStore;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found as a plain View, cast into its field, saved
    // and given its listener.
    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // findRequiredView throws if the id is absent, and castView then throws if the view is not a
    // PersonalItemView; the quoted text names the field and the method.
    view = Utils.findRequiredView(source, R.id.piv_dir_store, "field 'pivDirStore' and method 'onViewClicked'");
    target.pivDirStore = Utils.castView(view, R.id.piv_dir_store, "field 'pivDirStore'", PersonalItemView.class);
    viewPivDirStore = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, and all eight rows share this one handler.
        target.onViewClicked(p0);
      }
    });
    // The switches, their rows, and the cancellation and feedback rows are only stored; no
    // listener is set on them here.
    target.sbNetSet = Utils.findRequiredViewAsType(source, R.id.sb_net_set, "field 'sbNetSet'", SwitchButton.class);
    target.rlNet = Utils.findRequiredViewAsType(source, R.id.rl_net, "field 'rlNet'", RelativeLayout.class);
    target.sbPush = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'sbPush'", SwitchButton.class);
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    target.pivCancellation = Utils.findRequiredViewAsType(source, R.id.piv_cancellation, "field 'pivCancellation'", PersonalItemView.class);
    view = Utils.findRequiredView(source, R.id.piv_clear_cache, "field 'pivClearCache' and method 'onViewClicked'");
    target.pivClearCache = Utils.castView(view, R.id.piv_clear_cache, "field 'pivClearCache'", PersonalItemView.class);
    // Saving the view before its listener is set keeps unbind's cleanup list in step with the rows
    // that got listeners.
    viewPivClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pivFeedback = Utils.findRequiredViewAsType(source, R.id.piv_feedback, "field 'pivFeedback'", PersonalItemView.class);
    view = Utils.findRequiredView(source, R.id.piv_about, "field 'pivAbout' and method 'onViewClicked'");
    target.pivAbout = Utils.castView(view, R.id.piv_about, "field 'pivAbout'", PersonalItemView.class);
    viewPivAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_check_updata, "field 'pivCheckUpdata' and method 'onViewClicked'");
    target.pivCheckUpdata = Utils.castView(view, R.id.piv_check_updata, "field 'pivCheckUpdata'", PersonalItemView.class);
    viewPivCheckUpdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_change_phone, "field 'pivChangePhone' and method 'onViewClicked'");
    target.pivChangePhone = Utils.castView(view, R.id.piv_change_phone, "field 'pivChangePhone'", PersonalItemView.class);
    viewPivChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_evaluate, "field 'pivEvaluate' and method 'onViewClicked'");
    target.pivEvaluate = Utils.castView(view, R.id.piv_evaluate, "field 'pivEvaluate'", PersonalItemView.class);
    viewPivEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_change_password, "field 'pivChangePassword' and method 'onViewClicked'");
    target.pivChangePassword = Utils.castView(view, R.id.piv_change_password, "field 'pivChangePassword'", PersonalItemView.class);
    viewPivChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_logout, "field 'cvLogout' and method 'onViewClicked'");
    // The logout row is cast to CardView rather than PersonalItemView.
    target.cvLogout = Utils.castView(view, R.id.cv_logout, "field 'cvLogout'", CardView.class);
    viewCvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above fails on any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.tb = null;
    target.sv = null;
    target.pivDirStore = null;
    target.sbNetSet = null;
    target.rlNet = null;
    target.sbPush = null;
    target.rlPush = null;
    target.pivCancellation = null;
    target.pivClearCache = null;
    target.pivFeedback = null;
    target.pivAbout = null;
    target.pivCheckUpdata = null;
    target.pivChangePhone = null;
    target.pivEvaluate = null;
    target.pivChangePassword = null;
    target.cvLogout = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    viewPivCheckUpdata.setOnClickListener(null);
    viewPivCheckUpdata = null;
    viewPivChangePhone.setOnClickListener(null);
    viewPivChangePhone = null;
    viewPivClearCache.setOnClickListener(null);
    viewPivClearCache = null;
    viewPivEvaluate.setOnClickListener(null);
    viewPivEvaluate = null;
    viewPivChangePassword.setOnClickListener(null);
    viewPivChangePassword = null;
    viewCvLogout.setOnClickListener(null);
    viewCvLogout = null;
    viewPivAbout.setOnClickListener(null);
    viewPivAbout = null;
    // After this the binding holds no views and no target.
    viewPivDirStore.setOnClickListener(null);
    viewPivDirStore = null;
  }
}
