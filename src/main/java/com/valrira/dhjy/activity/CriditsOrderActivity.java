/*
 * Shows an order screen for exchanging a gift for credits and sends that exchange. initView reads
 * the product details from the launching intent's extras and fills the product views. initData
 * loads the default shipping address. Tapping the address block opens MyAddressActivity for a
 * result, and onActivityResult puts the picked address on screen. The field addressId is shared by
 * these paths: it starts empty, and the exchange button calls submitExchange, which posts
 * productId, exchangeNum and addressId, only once addressId is non-empty.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.Address;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CriditsOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.icon_loaction)
    public IconTextView iconLoaction;
    @BindView(R.id.icon_toright)
    public IconTextView iconToright;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.layout_address)
    public RelativeLayout layoutAddress;
    @BindView(R.id.img_gift)
    public ImageView imgGift;
    @BindView(R.id.tv_product_title)
    public TextView tvProductTitle;
    @BindView(R.id.tv_product_num)
    public TextView tvProductNum;
    @BindView(R.id.layout_product)
    public RelativeLayout layoutProduct;
    @BindView(R.id.tv_cridits_num)
    public TextView tvCriditsNum;
    @BindView(R.id.layout_cridits)
    public LinearLayout layoutCridits;
    @BindView(R.id.btn_exchange)
    public Button btnExchange;
    /**
     * These are filled from intent extras in initView; each one stays null if the bundle is absent
     * or lacks its key.
     */
    private String imageUrl;
    private String productName;
    private String exchangeNum;
    private String criditsNum;
    private String productId;
    private List<Address> addressList;
    /**
     * An empty string means no address is known yet. loadAddress sets it from a returned default,
     * and onActivityResult sets it after a pick.
     */
    private String addressId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cridits_order;
    }

    @Override
    public void bindListener() {
        layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra "type" = "order" goes to MyAddressActivity. The reply reaches
                // onActivityResult, which checks only the result code and never request code 15.
                Intent intent = new Intent(CriditsOrderActivity.this, MyAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                intent.putExtras(bundle);
                startActivityForResult(intent, 15);
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses to submit with only a toast until one of the two address paths has
                // stored an id.
                if (addressId.equals("")) {
                    Toast.makeText(CriditsOrderActivity.this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    submitExchange();
                }

            }
        });
    }

    private void submitExchange() {
        // On success the toast is shown and finish() closes the screen. On error the server
        // message is shown and the screen stays open, so the user can retry.
        mAPIService.postExchangGift(productId, exchangeNum, addressId)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(CriditsOrderActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        Toast.makeText(CriditsOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initData() {
        //获取默认收货地址
        loadAddress();
    }

    private void loadAddress() {
        mAPIService.getAddressData().enqueue(new HttpCallback<BaseResponse<Address>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Address>> call, BaseResponse<Address> response) {
                // Null data is treated as "no default address": the name line becomes a prompt,
                // the phone is hidden and the address line shows hint text in a muted color.
                Address address = response.getData();
                if (address != null) {
                    tvName.setText(address.getRealname());
                    tvPhone.setText(address.getMobile());
                    // Builds HTML with a red font tag around a default marker, then the province,
                    // city, area and street joined by spaces. Html.fromHtml renders the tag as
                    // colored text.
                    String addr = "<font color=\"#ff1717\">[默认]</font>" +
                            address.getProvince_name() +
                            " " + address.getCity_name() +
                            " " + address.getArea_name() +
                            " " + address.getAddress();
                    tvAddress.setText(Html.fromHtml(addr));
                    addressId = address.getId();
                } else {
                    tvName.setText("请添加收货地址");
                    tvPhone.setVisibility(View.GONE);
                    tvAddress.setTextColor(0xff9B9B9B);
                    tvAddress.setText("备注：请填写完整、准确的收件信息，以便礼品平安送达");
                }

            }

            // Failures are ignored, so the views keep their layout text and addressId stays empty,
            // which keeps the exchange button blocked.
            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("imageURL");
            productName = bundle.getString("productName");
            criditsNum = bundle.getString("criditsNum");
            exchangeNum = bundle.getString("exchangeNum");
            productId = bundle.getString("pid");
        }
        tvProductTitle.setText(productName);
        // String concatenation turns a missing exchangeNum into the literal "null"; for example
        // "2" yields "兑换数量x2".
        tvProductNum.setText("兑换数量x" + exchangeNum);
        tvCriditsNum.setText(criditsNum);
        mImageManager.loadUrlImage(imageUrl, imgGift);
        addressList = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled; any other code leaves the displayed address unchanged.
        if (resultCode == 20) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                tvName.setText(bundle.getString("name"));
                tvPhone.setText(bundle.getString("phone"));
                // Undoes the placeholder state that loadAddress may have set, where the phone was
                // hidden and the text was muted.
                tvPhone.setVisibility(View.VISIBLE);
                tvAddress.setTextColor(0xff333333);
                String addressText = bundle.getString("address");
                // The key is spelled "defalut" as it stands; the value 1 adds the same red marker
                // that loadAddress uses.
                if (bundle.getInt("defalut") == 1) {
                    addressText = "<font color=\"#ff1717\">[默认]</font>" + addressText;
                }
                tvAddress.setText(Html.fromHtml(addressText));
                addressId = bundle.getString("addressId");
            }
        }
    }
}
