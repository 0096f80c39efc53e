/*
 * Runs the wallet screen: it shows a coin balance fetched from the server, opens the recharge
 * history, online recharge, card recharge and cash-back screens, and offers a dialog for typing a
 * coupon code. The layout id and the initView, bindListener and initData hooks are overrides of
 * the base class, which also supplies mContext and mAPIService. initData fetches the balance with
 * an asynchronous call and writes it into the balance text. It runs again when the card recharge
 * screen returns its success result.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.RechargeBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.IconTextView;

import retrofit2.Call;

public class WalletActivity extends BaseActivity {
    // 我的钱包
    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        // Resource id handed to the base class as this screen's layout.
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
    }

    @BindView(R.id.tv_recharge_record)
    public TextView tvRechargeRecord;
    @BindView(R.id.tv_balance_value)
    public TextView tvBalanceValue;
    @BindView(R.id.tv_super_coin_str)
    public TextView tvSuperCoinStr;
    @BindView(R.id.tv_online_recharge)
    public TextView tvOnlineRecharge;
    @BindView(R.id.tv_online_recharge_card)
    public TextView tvOnlineRechargeCard;

    @Override
    public void bindListener() {
        //返回
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //充值记录
        tvRechargeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RechargeHistoryActivity.class);
                startActivity(intent);
            }
        });
        //线上充值
        tvOnlineRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OnlineRechargeActivity.class);
                startActivity(intent);
            }
        });
        //线下充值
        tvOnlineRechargeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CardRechargeActivity.class);
                // Started for a result so that onActivityResult can refresh the balance; the
                // request code 0 here must match the check made there.
                startActivityForResult(intent, 0);
            }
        });

        //超币优惠说明
        rlCashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CashBackActivity.class));
            }
        });
        // 添加优惠券
        ivAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent so the dialog can host it; the layout must contain an
                // EditText with id et, otherwise et is null and setHint throws.
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_text, null, false);
                EditText et = (EditText) view.findViewById(R.id.et);
                et.setHint("请输入优惠券兑换码");
                // The dialog, titled "Add coupon", wraps the edit view with a cancel button and a
                // confirm button labelled "Add".
                MyDailogBuilder dailog_coupon = new MyDailogBuilder(mContext)
                        .setTitle("添加优惠券")
                        .setCustomView(view, false)
                        .setEditable(true)
                        .addCancelBtn()
                        .addConfirmBtn("添加", new MyDailogBuilder.OnConfirmListener() {
                            @Override
                            public void confirmBtnOnClick(AlertDialog dialog) {
                                // Confirm shows a short toast asking for a valid coupon code.
                                Toast.makeText(mContext, "请输入有效优惠券码", Toast.LENGTH_SHORT).show();
                            }
                        });
                dailog_coupon.create().show();

            }
        });


    }

    @Override
    public void initData() {
        // Retrofit's enqueue runs the request without blocking the calling thread and reports back
        // through the callback's methods.
        mAPIService.getRechargeInfo().enqueue(new HttpCallback<BaseResponse<RechargeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeBean>> call, BaseResponse<RechargeBean> response) {
                //超币
                tvBalanceValue.setText(String.valueOf(response.getData().getCoins()));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 学习卡充值成功（结果 1）后重新取余额
        if (requestCode == 0 && resultCode == 1) {
            // Repeats the same fetch, so the displayed balance is replaced by the server's new
            // value.
            initData();
        }
    }

    /**
     * These fields sit late in the class but are assigned by the binding constructor along with
     * all the others, so their position has no effect on when they are set.
     */
    @BindView(R.id.iv_benefit)
    public ImageView ivBenefit;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.rl_cash_back)
    public RelativeLayout rlCashBack;
    @BindView(R.id.iv_add_coupon)
    public ImageView ivAddCoupon;

}
