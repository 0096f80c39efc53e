/*
 * Connects MineFragment's view fields to its inflated layout and later releases them. The
 * constructor looks up every id under the given root view and stores each result in the matching
 * field of the fragment. unbind drops the reference to the fragment and sets those same fields
 * back to null. The two calls are meant as a pair: one bind, then one unbind, and a second unbind
 * is rejected.
 */
package com.valrira.dhjy.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Set from construction until unbind; a null value means the bindings were already cleared.
     */
    private MineFragment target;

    /**
     * Runs on the UI thread. Each lookup is required: if source lacks an id, or the view there is
     * not of the stated class, Utils throws an exception whose message names the field. The
     * fragment's layout must therefore hold all of these ids.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // These fields cannot be private in MineFragment, since this separate class assigns them
        // directly.
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
        target.llShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'llShoppingCart'", LinearLayout.class);
        target.ivMyCourse = Utils.findRequiredViewAsType(source, R.id.iv_my_course, "field 'ivMyCourse'", ImageView.class);
        target.rlMyWorks = Utils.findRequiredViewAsType(source, R.id.rl_my_works, "field 'rlMyWorks'", RelativeLayout.class);
        target.rlMyCourse = Utils.findRequiredViewAsType(source, R.id.rl_my_course, "field 'rlMyCourse'", RelativeLayout.class);
        target.rlMyOrbit = Utils.findRequiredViewAsType(source, R.id.rl_my_orbit, "field 'rlMyOrbit'", RelativeLayout.class);
        target.ivQuestionBank = Utils.findRequiredViewAsType(source, R.id.iv_question_bank, "field 'ivQuestionBank'", ImageView.class);
        target.rlQuestionBank = Utils.findRequiredViewAsType(source, R.id.rl_question_bank, "field 'rlQuestionBank'", RelativeLayout.class);
        target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
        target.rlCustomService = Utils.findRequiredViewAsType(source, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
        target.ivTaskCentre = Utils.findRequiredViewAsType(source, R.id.iv_task_centre, "field 'ivTaskCentre'", ImageView.class);
        target.rlTaskCentre = Utils.findRequiredViewAsType(source, R.id.rl_task_centre, "field 'rlTaskCentre'", RelativeLayout.class);
        target.rlMallOrder = Utils.findRequiredViewAsType(source, R.id.rl_mall_order, "field 'rlMallOrder'", RelativeLayout.class);
        target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
        target.rlCreditStore = Utils.findRequiredViewAsType(source, R.id.rl_credit_store, "field 'rlCreditStore'", RelativeLayout.class);
        target.llPromotionCashback = Utils.findRequiredViewAsType(source, R.id.ll_promotion_cashback, "field 'llPromotionCashback'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A repeat call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so after this point the binding
        // no longer holds the fragment.
        this.target = null;

        // Releases the fragment's references to the views of the old layout; after this every
        // bound field reads null until a new binding runs.
        target.ivSetting = null;
        target.ivAvatar = null;
        target.tvUserNick = null;
        target.tvAccount = null;
        target.llWallet = null;
        target.llMyOrder = null;
        target.llShoppingCart = null;
        target.ivMyCourse = null;
        target.rlMyWorks = null;
        target.rlMyCourse = null;
        target.rlMyOrbit = null;
        target.ivQuestionBank = null;
        target.rlQuestionBank = null;
        target.ivInvite = null;
        target.rlInvite = null;
        target.rlCustomService = null;
        target.ivTaskCentre = null;
        target.rlTaskCentre = null;
        target.rlMallOrder = null;
        target.ivCustomService = null;
        target.rlCreditStore = null;
        target.llPromotionCashback = null;
    }
}
