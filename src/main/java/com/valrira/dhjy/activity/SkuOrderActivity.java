/*
 * Shows one product order loaded by order id, lets the user pick a delivery address, and on buy
 * confirms the order on the server, then starts an Alipay or WeChat payment. initData must run
 * first: it registers the WeChat app id, reads order_id and loads the order, which may also fill
 * addressId. Confirmation chains into submitPayment, which branches on the checked radio button
 * into a request for payment parameters. Alipay runs on a worker thread and reports back through
 * payHandler on the main thread; the WeChat path hands its request to the WeChat app and closes
 * this screen at once.
 */
package com.valrira.dhjy.activity;

import android.annotation.SuppressLint;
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
import com.valrira.dhjy.bean.SkuOrderInfoBean;
import com.valrira.dhjy.bean.WxPayInfoBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.net.SkuConfirmOrderBean;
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

/**
 * 订单详情
 */
public class SkuOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_count)
    public TextView tvCount;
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
     * Request code passed when opening the address screen; onActivityResult does not compare
     * against it and reacts to the result code alone.
     */
    private static final int REQUEST_CODE=1;
    /**
     * Set once in initData from the launching intent and reused by every later request, so it
     * stays null if the intent carries no order_id.
     */
    private String orderId;
    /**
     * Starts null and is filled either by loadOrderInfo or by an address returned from the address
     * screen; confirmOrder sends whatever value it holds at tap time.
     */
    private String addressId;
    /**
     * Created and registered in initData, then used for the install check and to send the pay
     * request.
     */
    private IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sku_order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindListener() {
        // 返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both address entry points open the same address list in order mode and wait for
                // a result, which onActivityResult handles.
                Intent intent=new Intent(mContext,MyAddressActivity.class);
                intent.putExtra("type","order");
                startActivityForResult(intent,REQUEST_CODE);
            }
        });

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,MyAddressActivity.class);
                intent.putExtra("type","order");
                startActivityForResult(intent,REQUEST_CODE);
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmOrder();
            }
        });
    }

    // 确认订单
    private void confirmOrder(){
        // Sends the order id, the chosen address id and the current remark text; payment starts
        // only after the server accepts this confirmation, and on error only the message is shown.
        mAPIService.confirmSkuOrder(orderId,addressId,etRemark.getText().toString()).enqueue(new HttpCallback<BaseResponse<SkuConfirmOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SkuConfirmOrderBean>> call, BaseResponse<SkuConfirmOrderBean> response) {
                submitPayment();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载订单信息
     */
    private void loadOrderInfo(){
        // The loading window is hidden on both outcomes; on error the user sees no message.
        showLoadWindow("加载中...");
        mAPIService.getSkuOrderInfo(orderId,"app").enqueue(new HttpCallback<BaseResponse<SkuOrderInfoBean>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SkuOrderInfoBean>> call, BaseResponse<SkuOrderInfoBean> response) {
                SkuOrderInfoBean data=response.getData();
                SkuOrderInfoBean.AddressBean address=data.getAddress();
                // A missing address switches to the empty-address panel and leaves addressId as it
                // was, so the user has to pick one from the address screen before confirming.
                if(address==null){
                    rlNoAddress.setVisibility(View.VISIBLE);
                    rlAddress.setVisibility(View.GONE);
                }else{
                    rlNoAddress.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.VISIBLE);

                    addressId=address.getId();
                    tvRealname.setText(address.getRealname());
                    tvMobile.setText(address.getMobile());

                    // Only the string "1" shows the default badge; any other value hides it.
                    if(address.getDefaultX().equals("1")){
                        tvDefault.setVisibility(View.VISIBLE);
                    }else{
                        tvDefault.setVisibility(View.GONE);
                    }
                    // The full address is the province, city and area names joined with no
                    // separator, followed by the street address.
                    tvAddress.setText("地址："+address.getProvince_name()+address.getCity_name()+address.getArea_name()+address.getAddress());
                }

                SkuOrderInfoBean.ProductBean product=data.getProduct();
                tvTitle.setText(product.getTitle());
                Glide.with(mContext).load(product.getCover()).placeholder(R.drawable.img_holder_rect).error(R.drawable.img_holder_rect).into(ivPic);
                tvSpecification.setText("规格："+product.getProduct_title());
                // Values are shown as received with a prefix, for example a price of 19.9 and a
                // count of 2 display as ￥19.9 and x2.
                tvPrice.setText("￥"+product.getPrice());
                tvCount.setText("x"+data.getProduct_count());

                tvTotal.setText("￥"+data.getProduct_amount());
                tvDecrease.setText("￥"+data.getDiscount());
                tvPostage.setText("￥"+data.getPostage());
                tvMoney.setText("￥"+data.getAmount());
                // The same order amount fills both total fields.
                tvMoney1.setText("￥"+data.getAmount());
                etRemark.setText(data.getRemark());
                hideLoadWindow();
            }
        });
    }

    @Override
    public void initData() {
        // The app id must be registered here before isWXAppInstalled and sendReq are used later in
        // the payment path.
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        orderId=getIntent().getStringExtra("order_id");
        loadOrderInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 updates the address; any other result, including a cancelled pick,
        // leaves the display and addressId unchanged.
        if(20==resultCode){
            rlNoAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);

            addressId=data.getStringExtra("addressId");
            tvRealname.setText(data.getStringExtra("name"));
            tvMobile.setText(data.getStringExtra("phone"));
            tvAddress.setText(data.getStringExtra("address"));
            // The default flag arrives as an int extra under the key "defalut", and only 1 shows
            // the badge.
            if(data.getIntExtra("defalut",0)==1){
                tvDefault.setVisibility(View.VISIBLE);
            }else{
                tvDefault.setVisibility(View.GONE);
            }
        }
    }

    // 提交支付
    private void submitPayment() {

        // If neither radio button is checked, no payment request is made and the confirmation ends
        // without feedback.
        if (rbAlipay.isChecked()) {
            requestAlipayInfo(orderId);
        } else if (rbWechatpay.isChecked()) {
            // Without the WeChat app installed the user gets a prompt and no payment parameters
            // are requested.
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast(SkuOrderActivity.this, "请先安装微信应用", Toast.LENGTH_SHORT);
                hideLoadWindow();
            } else {
                requestWxPayInfo(orderId);
            }
        }
    }

    //提交订单生成订单以后拉起微信端支付
    private void requestWxPayInfo(String orderId) {
//        请求支付信息
        mAPIService.getWxPayInfo(orderId, "product", "wxpay", "APP", 4).enqueue(
                new HttpCallback<BaseResponse<WxPayInfoBean>>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideLoadWindow();
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call,
                                             BaseResponse<WxPayInfoBean> response) {

                        // Every signed field comes from the server; the timestamp is turned into a
                        // string by appending an empty string, and a fixed transaction tag travels
                        // with the request.
                        hideLoadWindow();
                        WxPayInfoBean data = response.getData();

                        PayReq req = new PayReq();
                        req.appId = data.getAppid();
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.packageValue = data.getPackagevalue();
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = data.getTimestamp() + "";
                        req.sign = data.getSign();
                        req.transaction = "buyCourse";

                        wxApi.sendReq(req);
                        // The screen closes as soon as the request is handed to WeChat, so this
                        // activity never sees the payment outcome.
                        finish();
                    }
                });
    }

    private void requestAlipayInfo(String orderId) {
        showLoadWindow("正在加载中...");
        // Asks the server for the signed Alipay parameters of this order; the loading window shown
        // just before is hidden on either outcome.
        mAPIService.getAliPayInfo(orderId, "product", "alipay", "app", 4).enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoadWindow();
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                hideLoadWindow();
                AliPayInfoBean data = response.getData();//获取支付宝返回的信息
                buildAlipayPayment(data);//构造数据并支付
            }
        });
    }

    //    构建支付宝支付的数据请求
    private void buildAlipayPayment(AliPayInfoBean data) {
        // Builds key=value pairs joined by &, each value wrapped in double quotes; a null getter
        // result becomes the text null through string concatenation. For example partner P and
        // seller S start the string as partner="P"&seller_id="S".
        String orderInfo = "partner=\"" + data.getPartner() + "\"";
        orderInfo += "&seller_id=\"" + data.getSeller_id() + "\"";
        orderInfo += "&out_trade_no=\"" + data.getOut_trade_no() + "\"";
        orderInfo += "&subject=\"" + data.getSubject() + "\"";
        orderInfo += "&body=\"" + data.getBody() + "\"";
        orderInfo += "&total_fee=\"" + data.getTotal_fee() + "\"";
        orderInfo += "&notify_url=\"" + data.getNotify_url() + "\"";
        //固定设置
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";

        // The server's signature is used as is here and only URL-encoded later in pay before being
        // appended.
        String sign = data.getSign();

        //启动支付宝原生支付
        pay(orderInfo, sign);
    }

    /**
     * Marks messages from the payment thread; payHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update the UI and call finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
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
                        // The analytics event is logged only for status 9000, before the screen
                        // closes.
                        MobclickAgent.onEvent(mContext, "buy_success");
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Status 8000 only shows that the result is still being confirmed and
                        // keeps the screen open; every other status shows the failure text with
                        // the result info appended.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void pay(String orderInfo, String mSign) {
        try {
            // For example a signature containing a+b= becomes a%2Bb%3D; if encoding threw, the raw
            // signature would be kept.
            mSign = URLEncoder.encode(mSign, "UTF-8");//防止签名中包含+没有被转义
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The final string is the order fields, then &sign="<encoded signature>", then
        // &sign_type="RSA" from getSignType.
        final String payInfo = orderInfo + "&sign=\"" + mSign + "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SkuOrderActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on its own
                // thread rather than the main thread.
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The result map travels as msg.obj so the main-thread handler can build a
                // PayResult from it.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付，结果通过 payHandler 返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String getSignType() {
        // The sign type is fixed, so the server's signature has to be of this type.
        return "sign_type=\"RSA\"";
    }
}
