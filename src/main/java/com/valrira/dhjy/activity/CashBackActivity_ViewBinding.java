/*
 * Connects CashBackActivity's @BindView fields and its @OnClick method to views in an inflated
 * hierarchy, and undoes that on unbind. The constructor looks up each required id in the source
 * view and stores the result in the matching public field. It then gives the two friend-list rows
 * debouncing listeners that call jumpPage. unbind nulls the target and every bound field and
 * detaches the two listeners, and it can succeed only once per binding.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class CashBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  private CashBackActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this row.
   */
  private View viewInvite;

  /**
   * Kept for the same reason as viewInvite, for the indirect row.
   */
  private View viewIndirect;

  @UiThread
  public CashBackActivity_ViewBinding(CashBackActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackActivity_ViewBinding(final CashBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so every listed id must exist in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCheckInvite = Utils.findRequiredViewAsType(source, R.id.ll_check_invite, "field 'llCheckInvite'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvSendCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.tvGetQualification = Utils.findRequiredViewAsType(source, R.id.tv_get_qualification, "field 'tvGetQualification'", TextView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
    target.flDot = Utils.findRequiredViewAsType(source, R.id.fl_dot, "field 'flDot'", FrameLayout.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.llNotGetQualification = Utils.findRequiredViewAsType(source, R.id.ll_not_get_qualification, "field 'llNotGetQualification'", LinearLayout.class);
    target.tvIndirect = Utils.findRequiredViewAsType(source, R.id.tv_indirect, "field 'tvIndirect'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvGoGetCash = Utils.findRequiredViewAsType(source, R.id.tv_go_get_cash, "field 'tvGoGetCash'", TextView.class);
    target.tvInviteAgain = Utils.findRequiredViewAsType(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
    target.rlGetQualification = Utils.findRequiredViewAsType(source, R.id.rl_get_qualification, "field 'rlGetQualification'", RelativeLayout.class);
    target.tvCheckCashDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_cash_detail, "field 'tvCheckCashDetail'", TextView.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvAlreadyMoney = Utils.findRequiredViewAsType(source, R.id.tv_already_money, "field 'tvAlreadyMoney'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
    // These rows are looked up as plain View. Their only use is the listener that forwards to
    // jumpPage, which branches on the clicked id.
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'jumpPage'");
    viewInvite = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // friends detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_indirect, "method 'jumpPage'");
    viewIndirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views, and code that reads these fields gets
    // null.
    target.ivBack = null;
    target.llCheckInvite = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvSendCaptcha = null;
    target.tvGetQualification = null;
    target.llInfoContainer = null;
    target.flDot = null;
    target.ivCustomService = null;
    target.llNotGetQualification = null;
    target.tvIndirect = null;
    target.tvInviteNum = null;
    target.tvGoGetCash = null;
    target.tvInviteAgain = null;
    target.rlGetQualification = null;
    target.tvCheckCashDetail = null;
    target.tvCashBalance = null;
    target.tvAlreadyMoney = null;
    target.tvFreezeMoney = null;

    // The listeners are detached before the references are dropped, because each listener captures
    // target.
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewIndirect.setOnClickListener(null);
    viewIndirect = null;
  }
}
