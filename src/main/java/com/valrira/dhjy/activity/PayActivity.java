/*
 * Recharges an account by a fixed amount taken from the intent through Alipay or WeChat Pay.
 * createRechargeOrder posts an order, and its success callback asks the server for payment
 * parameters for the selected channel. For Alipay, requestAlipayInfo builds the order string, and
 * pay() signs it and runs PayTask on a background thread; the result returns to payResultHandler
 * on the main thread as a toast. For WeChat, a PayReq is filled from the server data and sent
 * through the IWXAPI registered in initData. The click listeners and callbacks share the static
 * payType, and analytics page start and end are recorded in onResume and onPause.
 */
package com.valrira.dhjy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AliPayBean;
import com.valrira.dhjy.bean.RechargeOrderData;
import com.valrira.dhjy.bean.WXPayBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.PayResult;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.view.IconTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_paymoney)
    public TextView tvPaymoney;
    @BindView(R.id.icon_alipay)
    public IconTextView iconAlipay;
    @BindView(R.id.icon_alipay_check)
    public IconTextView iconAlipayCheck;
    @BindView(R.id.layout_alipay)
    public RelativeLayout layoutAlipay;
    @BindView(R.id.icon_wechatpay)
    public IconTextView iconWechatpay;
    @BindView(R.id.icon_wechatpay_check)
    public IconTextView iconWechatpayCheck;
    @BindView(R.id.layout_wechatpay)
    public RelativeLayout layoutWechatpay;
    @BindView(R.id.tv_surepay)
    public TextView tvSurepay;
    @BindView(R.id.activity_pay)
    public FrameLayout activityPay;
    @BindView(R.id.line)
    public View line;

    /**
     * Read once from the intent in initData and sent as both amount arguments of the recharge
     * order.
     */
    private int payMoney = 0;
    /**
     * 7 selects Alipay and 6 WeChat Pay. Because the field is static, the value is kept across
     * instances of this activity.
     */
    private static int payType = 7;
    private PayTask payTask;
    private IWXAPI wxApi;

    /**
     * The message code that routes the PayTask result from the pay thread to payResultHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListener() {
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconAlipayCheck.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                iconWechatpayCheck.setTextColor(Color.rgb(232,232,232));
                // Only the colour of the check icons shows the choice; payType holds the value
                // that the order flow reads.
                payType = 7;
            }
        });
        layoutWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconAlipayCheck.setTextColor(Color.rgb(232,232,232));
                iconWechatpayCheck.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                payType = 6;
            }
        });
        tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createRechargeOrder();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        payMoney = (Integer) bundle.get("payMoney");
        // When the amount is 0, the text view keeps its layout text rather than showing "¥0".
        if (payMoney != 0) {
            tvPaymoney.setText("¥" + payMoney);
        }
        // The API is created and registered once here; createRechargeOrder relies on it for the
        // installed check and requestWechatPayInfo for sendReq.
        wxApi = WXAPIFactory.createWXAPI(PayActivity.this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 创建充值订单接口
     */
    private void createRechargeOrder() {
        // Every payType other than 6 is sent as Alipay.
        String payMethod = "alipay";
        if (payType == 6) {
            payMethod = "wxpay";
            // The check runs before any network call, so no order is created when WeChat is not
            // installed.
            if(!wxApi.isWXAppInstalled()){
                ToastUtils.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                return;
            }
        }
        //默认支付宝支付
        mAPIService.postRechargeOrder(payMoney, payMethod, "", payMoney).enqueue(new HttpCallback<BaseResponse<RechargeOrderData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RechargeOrderData>> call, BaseResponse<RechargeOrderData> response) {
                // payType is read again when the response arrives, not taken from the method used
                // to create the order. A null or empty order id ends the flow with no message.
                String orderId = response.getData().getOrderid();
                if (orderId != null && !orderId.equals("")) {
                    switch (payType) {
                        case 6://微信
                            requestWechatPayInfo(orderId);
                            break;
                        case 7://支付宝
                            requestAlipayInfo(orderId);
                            break;
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(PayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestAlipayInfo(String orderId) {
        mAPIService.getPayInfo(orderId, "charge", "alipay", "app", 4).enqueue(new HttpCallback<BaseResponse<AliPayBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AliPayBean>> call, BaseResponse<AliPayBean> response) {
                AliPayBean aliPayBean = response.getData();
                // Builds key="value" pairs joined by & from the server fields, plus fixed service,
                // payment_type and charset values. pay() then appends the sign and sign_type,
                // giving for example
                // partner="P"&…&_input_charset="utf-8"&sign="…"&sign_type="RSA".
                String orderInfo = "partner=" + "\"" + aliPayBean.getPartner() + "\"";
                orderInfo += "&seller_id=" + "\"" + aliPayBean.getSeller_id() + "\"";
                orderInfo += "&out_trade_no=" + "\"" + aliPayBean.getOut_trade_no() + "\"";
                orderInfo += "&subject=" + "\"" + aliPayBean.getSubject() + "\"";
                orderInfo += "&body=" + "\"" + aliPayBean.getBody() + "\"";
                orderInfo += "&total_fee=" + "\"" + aliPayBean.getTotal_fee() + "\"";
                orderInfo += "&notify_url=" + "\"" + aliPayBean.getNotify_url() + "\"";
                orderInfo += "&service=\"mobile.securitypay.pay\"";
                orderInfo += "&payment_type=\"1\"";
                orderInfo += "&_input_charset=\"utf-8\"";
                // The server supplies the signature, which pay() URL-encodes before appending.
                pay(orderInfo, aliPayBean.getSign());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private void requestWechatPayInfo(String orderId) {
        mAPIService.getWeChatPayInfo(orderId, "charge", "wxpay", "APP", 4).enqueue(new HttpCallback<BaseResponse<WXPayBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<WXPayBean>> call, BaseResponse<WXPayBean> response) {
                WXPayBean wxPayBean = response.getData();
                // If the response has no data, nothing is sent to WeChat.
                if (wxPayBean != null) {
                    PayReq request = new PayReq();
                    request.appId = wxPayBean.getAppid();
                    request.partnerId = wxPayBean.getPartnerid();
                    request.prepayId = wxPayBean.getPrepayid();
                    request.packageValue = wxPayBean.getPackageX();
                    request.nonceStr = wxPayBean.getNoncestr();
                    request.timeStamp = wxPayBean.getTimestamp();
                    request.sign = wxPayBean.getSign();
                    String.valueOf(wxApi.sendReq(request));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(PayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created on the main thread, so results posted from the pay thread are handled there and can
     * show toasts. resultStatus "9000" is treated as success and "8000" as still being confirmed;
     * any other status shows a failure toast followed by the result text.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        // Uses the same page name as onResume so that each start is matched by an end.
        MobclickAgent.onPageEnd("在线充值页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("在线充值页面");
        super.onResume();
    }

    public void pay(String orderInfo, String signInfo) {
        try {
            // If UTF-8 encoding is not supported, the exception is only logged and the raw
            // signature is appended.
            signInfo = URLEncoder.encode(signInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Example: an orderInfo of partner="P"…&_input_charset="utf-8" and a signature of a+b
        // becomes …&sign="a%2Bb"&sign_type="RSA".
        final String signedInfo = orderInfo + "&sign=" + "\"" + signInfo + "\"&"
                + getSignTypeParam();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so it runs on this thread and its
                // result map is handed to payResultHandler with SDK_PAY_FLAG.
                payTask = new PayTask(PayActivity.this);
                Map<String, String> result = payTask.payV2(signedInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String getSignTypeParam() {
        // Always RSA; it must match how the server-supplied signature was made.
        return "sign_type=" + "\"" + "RSA" + "\"";

    }
}
