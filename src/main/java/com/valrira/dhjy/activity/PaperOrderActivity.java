/*
 * Shows a paper-goods order, lets the user pick a shipping address, then confirms the order and
 * pays through Alipay or WeChat. initData reads the order id from the launching intent and loads
 * the order. The response fills the views and the addressId field, and the address screen can
 * later replace that id through onActivityResult. Tapping buy calls confirmOrder; only when the
 * server confirms is a payment channel chosen from the two radio buttons. The Alipay path builds a
 * quoted key=value string, runs the SDK on a worker thread and reports back through payHandler,
 * while the WeChat path hands a signed request to the WeChat app and closes the screen at once.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AliPayInfoBean;
import com.valrira.dhjy.bean.PaperConfirmOrderBean;
import com.valrira.dhjy.bean.PaperOrderInfoBean;
import com.valrira.dhjy.bean.WxPayInfoBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.PayResult;
import com.valrira.dhjy.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import retrofit2.Call;

public class PaperOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_specification)
    public TextView tvSpecification;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_quantity)
    public TextView tvQuantity;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_decrease)
    public TextView tvDecrease;
    @BindView(R.id.tv_coupon)
    public TextView tvCoupon;
    @BindView(R.id.tv_postage)
    public TextView tvPostage;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_money1)
    public TextView tvMoney1;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.rl_no_address)
    public RelativeLayout rlNoAddress;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.tv_realname)
    public TextView tvRealname;
    @BindView(R.id.tv_mobile)
    public TextView tvMobile;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.tv_default)
    public TextView tvDefault;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.rb_alipay)
    public RadioButton rbAlipay;
    @BindView(R.id.rb_wechatpay)
    public RadioButton rbWechatpay;
    /**
     * Read once in initData and reused by confirmOrder and both payment requests, so every call
     * refers to the same order.
     */
    private String orderId;
    /**
     * Stays null until the order response carries an address or the address screen returns one;
     * confirmOrder sends whatever value it holds at the moment of the tap.
     */
    private String addressId;
    /**
     * Used both to check that the WeChat app is installed and to send the payment request, so it
     * must be created before either path can run.
     */
    private IWXAPI wxApi;
    /**
     * Tags the message that the Alipay worker thread posts to payHandler; handleMessage acts on no
     * other value.
     */
    private static final int PAY_MESSAGE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_order;
    }

    @Override
    public void initData() {
        // Set up before the order loads so that the install check and sendReq later in the flow
        // find a ready client.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
        orderId = getIntent().getStringExtra("order_id");
        // Runs after orderId is read because the request is keyed by that id.
        loadOrderInfo();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the empty-address panel and the edit link open the same screen with type "order"
        // and request code 1; the chosen address comes back through onActivityResult.
        rlNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("type", "order");
                startActivityForResult(intent, 1);
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("type", "order");
                startActivityForResult(intent, 1);
            }
        });
        // The payment channel is not read here; it is read only after the server has confirmed the
        // order.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder();
            }
        });
    }

    /**
     * Sends the order id, the current addressId (null if none is known) and the remark text. An
     * error only shows the server's message, so the user can tap buy again.
     */
    private void confirmOrder() {
        mAPIService.confirmOrder(orderId, addressId, etRemark.getText().toString()).enqueue(new HttpCallback<BaseResponse<PaperConfirmOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PaperConfirmOrderBean>> call, BaseResponse<PaperConfirmOrderBean> response) {
                payWithSelectedChannel();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The loading window is hidden on both success and error, but an error leaves the views as
     * laid out and addressId unset.
     */
    private void loadOrderInfo() {
        showLoadWindow("加载中...");
        mAPIService.getPaperOrderInfo(orderId, "app").enqueue(new HttpCallback<BaseResponse<PaperOrderInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PaperOrderInfoBean>> call, BaseResponse<PaperOrderInfoBean> response) {
                PaperOrderInfoBean data = response.getData();
                PaperOrderInfoBean.AddressBean address = data.getAddress();
                // 未添加
                if (address == null) {
                    rlNoAddress.setVisibility(View.VISIBLE);
                    rlAddress.setVisibility(View.GONE);
                } else {
                    rlNoAddress.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.VISIBLE);
                    // Keeping the server's address id lets the user confirm without visiting the
                    // address screen.
                    addressId = address.getId();
                    tvRealname.setText(address.getRealname());
                    tvMobile.setText(address.getMobile());
                    // The default badge shows only for the exact string "1"; any other value hides
                    // it.
                    if (address.getDefaultX().equals("1")) {
                        tvDefault.setVisibility(View.VISIBLE);
                    } else {
                        tvDefault.setVisibility(View.GONE);
                    }
                    // Province, city, area and street are joined with no separator after the
                    // label.
                    tvAddress.setText("地址：" + address.getProvince_name() + address.getCity_name() + address.getArea_name() + address.getAddress());
                }
                PaperOrderInfoBean.CommodityBean commodity = data.getCommodity();
                tvTitle.setText(commodity.getTitle());
                Glide.with(mContext).load(commodity.getPic()).placeholder(R.drawable.img_holder_rect).error(R.drawable.img_holder_rect).into(ivPic);
                tvSpecification.setText("规格：" + commodity.getSpecification());
                tvPrice.setText("￥" + commodity.getPrice());
                tvQuantity.setText("x" + commodity.getQuantity());
                // Amounts are shown as the server sends them with a "￥" prefix and no arithmetic
                // here; both money views show the same getMoney value.
                tvTotal.setText("￥" + data.getTotal());
                tvDecrease.setText("￥" + data.getDecrease());
                tvCoupon.setText("￥" + data.getCoupon());
                tvPostage.setText("￥" + data.getPostage());
                tvMoney.setText("￥" + data.getMoney());
                tvMoney1.setText("￥" + data.getMoney());
                // Prefilling the stored remark means confirmOrder resends it unless the user edits
                // it.
                etRemark.setText(data.getRemark());
                hideLoadWindow();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadWindow();
            }
        });
    }

    /**
     * Only result code 20 is acted on, whatever the request code; its extras then replace the
     * shown address and addressId, so the next confirmOrder uses the picked address. Any other
     * result code leaves the earlier address in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (20 == resultCode) {
            rlNoAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            addressId = data.getStringExtra("addressId");
            tvRealname.setText(data.getStringExtra("name"));
            tvMobile.setText(data.getStringExtra("phone"));
            tvAddress.setText(data.getStringExtra("address"));
            // Reads the int extra "defalut"; when the extra is missing it falls back to 0, which
            // hides the badge.
            if (data.getIntExtra("defalut", 0) == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Alipay is checked first; if neither button is checked, nothing happens after the order is
     * confirmed. WeChat stops with a toast when the app is not installed.
     */
    private void payWithSelectedChannel() {
        if (rbAlipay.isChecked()) {
            requestAlipayInfo(orderId);
        } else if (rbWechatpay.isChecked()) {
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast(this, "请先安装微信应用", Toast.LENGTH_SHORT);
                hideLoadWindow();
                return;
            }
            requestWxPayInfo(orderId);
        }
    }

    /**
     * Copies the server's signed prepay fields one to one into a PayReq; the numeric timestamp
     * becomes a string because PayReq holds text.
     */
    private void requestWxPayInfo(String orderId) {
        mAPIService.getWxPayInfo(orderId, "commodity", "wxpay", "APP", 4).enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                hideLoadWindow();
                WxPayInfoBean data = response.getData();
                PayReq request = new PayReq();
                request.appId = data.getAppid();
                request.partnerId = data.getPartnerid();
                request.prepayId = data.getPrepayid();
                request.packageValue = data.getPackagevalue();
                request.nonceStr = data.getNoncestr();
                request.timeStamp = data.getTimestamp() + "";
                request.sign = data.getSign();
                request.transaction = "buyCourse"; // 支付类型标识
                // sendReq only hands the request to the WeChat app, and this activity finishes at
                // once without waiting for the outcome.
                wxApi.sendReq(request);
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadWindow();
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestAlipayInfo(String orderId) {
        showLoadWindow("正在加载中...");
        mAPIService.getAliPayInfo(orderId, "commodity", "alipay", "app", 4).enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                hideLoadWindow();
                AliPayInfoBean data = response.getData();
                payWithAlipay(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadWindow();
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins the server's fields as &-separated key="value" pairs and adds three fixed pairs.
     * Values go in as received, so partner P and seller S give partner="P"&seller_id="S"&….
     */
    private void payWithAlipay(AliPayInfoBean data) {
        String orderInfo = "partner=" + "\"" + data.getPartner() + "\"";
        orderInfo += "&seller_id=" + "\"" + data.getSeller_id() + "\"";
        orderInfo += "&out_trade_no=" + "\"" + data.getOut_trade_no() + "\"";
        orderInfo += "&subject=" + "\"" + data.getSubject() + "\"";
        orderInfo += "&body=" + "\"" + data.getBody() + "\"";
        orderInfo += "&total_fee=" + "\"" + data.getTotal_fee() + "\"";
        orderInfo += "&notify_url=" + "\"" + data.getNotify_url() + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        pay(orderInfo, data.getSign());
    }

    /**
     * call alipay sdk pay. 异步调用支付宝支付
     */
    public void pay(final String payInfo, String sign) {
        try {
            // UTF-8 is always supported, so the catch is not expected to run.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result is the order string, then &sign="<encoded sign>", then &sign_type="RSA" from
        // getSignType.
        final String orderInfo = payInfo + "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this new
                // thread; the result map goes to the main thread through payHandler instead of
                // touching views here.
                PayTask alipay = new PayTask(PaperOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = PAY_MESSAGE;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Built as a field, it binds to the main thread's looper, so handleMessage can show toasts and
     * finish the activity.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_MESSAGE:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only a "9000" status records the buy_success analytics event and closes
                        // the screen.
                        MobclickAgent.onEvent(mContext, "buy_success");
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        return "sign_type=" + "\"" + "RSA" + "\"";
    }

}
