/*
 * Assigns the ten views of the lottery layout to CreditsLotteryActivity's fields by id: the title,
 * credits texts, background, start button, wheel, scrolling list and their containers. unbind
 * nulls them again. No clicks are bound here; the activity attaches the start button's listener
 * itself.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.LotteryAutoScrollView;

public class CreditsLotteryActivity_ViewBinding implements Unbinder {
  private CreditsLotteryActivity target;

  @UiThread
  public CreditsLotteryActivity_ViewBinding(CreditsLotteryActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsLotteryActivity_ViewBinding(CreditsLotteryActivity target, View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvMyCredits = Utils.findRequiredViewAsType(source, R.id.tv_my_credits, "field 'tvMyCredits'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // The start button is an ImageView, and its click handler is attached by hand in the
    // activity's bindListener.
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
    // The activity rotates this view and loads its image from the lottery response.
    target.ivWheel = Utils.findRequiredViewAsType(source, R.id.iv_wheel, "field 'ivWheel'", ImageView.class);
    target.rlWheel = Utils.findRequiredViewAsType(source, R.id.rl_wheel, "field 'rlWheel'", RelativeLayout.class);
    target.tvHaveCreditsNum = Utils.findRequiredViewAsType(source, R.id.tv_have_credits_num, "field 'tvHaveCreditsNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.lasv = Utils.findRequiredViewAsType(source, R.id.lasv, "field 'lasv'", LotteryAutoScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and a second call throws here.
    CreditsLotteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's onDestroy also nulls ivBg, ivTitle and ivWheel; nulling them again here has
    // no further effect.
    target.ivTitle = null;
    target.tvMyCredits = null;
    target.rlTitle = null;
    target.ivBg = null;
    target.btnStart = null;
    target.ivWheel = null;
    target.rlWheel = null;
    target.tvHaveCreditsNum = null;
    target.llContent = null;
    target.lasv = null;
  }
}
