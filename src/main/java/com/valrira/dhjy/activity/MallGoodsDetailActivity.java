/*
 * Shows one shop item and turns a chosen variant and quantity into an order. initData fetches the
 * item named by the "id" extra and fills the banner, prices, sales count, notice image and HTML
 * description. Until that reply arrives, goods stays null and the buy button does nothing. The buy
 * button builds a bottom dialog once, with the item's variants in a two-column grid; the chosen
 * variant id goes into skuId and the count into quantity. Its confirm button calls submitOrder,
 * which posts those two fields and opens SkuOrderActivity with the returned order id, while the
 * service button builds a second dialog offering WeChat or QQ contact.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvSkuListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.GoodsDetailBean;
import com.valrira.dhjy.bean.SubmitSkuOrderBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.GlideImageLoader;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;

import java.util.List;

import retrofit2.Call;

public class MallGoodsDetailActivity extends BaseActivity {


    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_yprice)
    public TextView tvYprice;
    @BindView(R.id.tv_sales)
    public TextView tvSales;
    @BindView(R.id.tv_detail_title)
    public TextView tvDetailTitle;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_mall)
    public LinearLayout llMall;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.wv_detail)
    public WebView wvDetail;

    /**
     * Null until getGoodsDetail succeeds; the buy listener checks it before reading the variant
     * list.
     */
    private GoodsDetailBean goods;
    private String goodsId;
    /**
     * Built on the first buy tap and reused afterwards, so later showings keep the views,
     * listeners and selection from that first build.
     */
    private AlertDialog skuDialog;
    /**
     * Variant id sent by submitOrder: set to the first variant when the dialog is built and
     * replaced on each grid tap.
     */
    private String skuId;
    /**
     * Count sent by submitOrder; kept as a field so it survives closing and reopening the dialog,
     * and the minus button keeps it at 1 or more.
     */
    private int quantity = 1;
    /**
     * Built on the first service tap and reused, like skuDialog.
     */
    private AlertDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_goods_detail;
    }

    @Override
    public void bindListener() {
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods == null) {
                    return;
                }
                List<GoodsDetailBean.SkuBean> sku = goods.getSku();
                // A null or empty variant list makes the tap a no-op, so no dialog opens and no
                // order can be placed.
                if (sku != null && sku.size() != 0) {
                    //有sku
                    if (skuDialog == null){
                        View view = LayoutInflater.from(mContext).inflate(R.layout.sku_dialog_layout,null,false);
                        ImageView iv_cover = (ImageView) view.findViewById(R.id.iv_cover);

                        Glide.with(mContext)
                                .load(goods.getCover())
                                .placeholder(R.drawable.img_holder_rect)
                                .error(R.drawable.img_holder_rect)
                                .into(iv_cover);

                        final TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                        // The dialog first shows the first variant, and skuId below is set to
                        // match it; a first variant priced 99 shows "￥99".
                        GoodsDetailBean.SkuBean skuBean = sku.get(0);
                        tv_price.setText("￥" + skuBean.getPrice());
                        final TextView tv_yPrice = (TextView) view.findViewById(R.id.tv_yprice);
                        // Strike-through marks the original price as the crossed-out one next to
                        // the current price.
                        tv_yPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_yPrice.getPaint().setAntiAlias(true);
                        tv_yPrice.setText("￥" + skuBean.getYprice());
                        final TextView tv_stock = (TextView) view.findViewById(R.id.tv_stock);
                        tv_stock.setText("剩余" + skuBean.getStock() + "件");
                        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                        tv_title.setText("已选：" + skuBean.getTitle());
                        skuId = skuBean.getId();
                        final TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only hides the dialog; the cached instance returns on the next
                                // buy tap with its earlier choice and count.
                                skuDialog.dismiss();
                            }
                        });
                        RecyclerView rv_sku = (RecyclerView) view.findViewById(R.id.rv_sku);
                        // Two columns, scrolling vertically.
                        rv_sku.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
                        final RvSkuListAdapter adapter = new RvSkuListAdapter(mContext,sku);
                        rv_sku.setAdapter(adapter);
                        // A tap refreshes the price, original price, stock and title labels, moves
                        // the highlight, redraws the whole grid and records the tapped variant's
                        // id for the order.
                        adapter.setOnItemClickListener(new RvSkuListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(GoodsDetailBean.SkuBean skuBean, int position) {
                                tv_price.setText("￥"+skuBean.getPrice());
                                tv_yPrice.setText("￥"+skuBean.getYprice());
                                tv_stock.setText("剩余"+skuBean.getStock()+"件");
                                tv_title.setText("已选："+skuBean.getTitle());
                                adapter.setSelectedIndex(position);
                                adapter.notifyDataSetChanged();
                                skuId = skuBean.getId();
                            }
                        });
                        TextView tv_sub = (TextView) view.findViewById(R.id.tv_sub);
                        tv_sub.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pre-decrement then clamp: from 3 it shows 2, while from 1 it
                                // goes to 0 and Math.max brings it back to 1.
                                quantity = Math.max(1,--quantity);
                                tv_num.setText(""+quantity);
                            }
                        });
                        TextView tv_add = (TextView) view.findViewById(R.id.tv_add);
                        tv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quantity++;
                                tv_num.setText(""+quantity);
                            }
                        });
                        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Sends whatever skuId and quantity hold at this moment; the
                                // dialog itself stays open.
                                submitOrder();
                            }
                        });
                        // Full width and anchored to the bottom; the shown dialog is stored so
                        // later taps take the reuse branch below.
                        skuDialog = new MyDailogBuilder(mContext).setCustomView(view,true).setWidth(1f).setCancelable(false).setGravity(Gravity.BOTTOM).create().show();
                    }else {
                        skuDialog.show();
                    }

                }

            }
        });

        llMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen, returning to whatever opened it.
                finish();
            }
        });
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(serviceDialog==null){
                    View dialogView = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
                    TextView wechatId = (TextView) dialogView.findViewById(R.id.tv_wechat_id);
                    // The id is copied to the clipboard a few lines below, but only while the
                    // dialog is first built, which is why the label already says it is copied.
                    wechatId.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");
                    LinearLayout llQQ = (LinearLayout) dialogView.findViewById(R.id.ll_jump_qq);
                    LinearLayout llWechat = (LinearLayout) dialogView.findViewById(R.id.ll_jump_wechat);

                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });

                    llWechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks through the WeChat SDK that the app is installed, then starts
                            // its launcher activity by explicit component; otherwise only a toast
                            // is shown.
                            if (WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID", true).isWXAppInstalled()) {

                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                // NEW_TASK lets WeChat start in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                serviceDialog.dismiss();
                            } else {
                                ToastUtils.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                            }

                        }
                    });
                    llQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either the QQ or the TIM package is enough; the mqqwpa URI opens a
                            // chat with the fixed uin in it.
                            if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq")||ApkUtils.checkApkExist(mContext,"com.tencent.tim")) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                                serviceDialog.dismiss();
                            } else {
                                Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // 86% of the width and built not cancelable, so the close icon is the way to
                    // dismiss it.
                    serviceDialog = new MyDailogBuilder(mContext).setCustomView(dialogView,true).setWidth(0.86f).setCancelable(false).create().show();
                }else{
                    serviceDialog.show();
                }


            }
        });
    }

    /**
     * Shows a loading window, posts skuId and quantity, and hides the window in both callbacks; a
     * failure shows no message here.
     */
    private void submitOrder() {
        showLoadWindow("加载中...");
        mAPIService.submitSkuOrder(skuId, quantity).enqueue(new HttpCallback<BaseResponse<SubmitSkuOrderBean>>() {
            @Override
            public void onError(int error_code, String message) {
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitSkuOrderBean>> call, BaseResponse<SubmitSkuOrderBean> response) {
                Intent intent = new Intent(mContext, SkuOrderActivity.class);
                // The new order's id travels to SkuOrderActivity as the "order_id" extra.
                intent.putExtra("order_id", response.getData().getId());
                startActivity(intent);
                hideLoadWindow();
            }
        });
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("id");
        // The error branch is empty, so on failure the page stays unfilled and goods stays null.
        mAPIService.getGoodsDetail(goodsId).enqueue(new HttpCallback<BaseResponse<GoodsDetailBean>>() {
            @Override
            public void onError(int error_code, String message) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<GoodsDetailBean>> call, BaseResponse<GoodsDetailBean> response) {
                goods = response.getData();
                // Images advance every 5 * 1000 = 5000 ms and are center-cropped to the banner.
                banner.setImages(goods.getImgs())
                        .setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP))
                        .setDelayTime(5 * 1000)
                        .start();
                tvPrice.setText("￥" + goods.getPrice());
                tvYprice.setText("￥" + goods.getYprice());
                tvYprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSales.setText(goods.getSales() + "人付款");
                tvDetailTitle.setText(goods.getTitle());
                Glide.with(mContext).load(goods.getNotice_pic()).into(ivNotice);
                // The description is HTML text loaded as a string with a null base URL and UTF-8
                // encoding.
                wvDetail.loadDataWithBaseURL(null, goods.getDescription(), "text/html", "utf-8", null);
            }
        });
    }

    @Override
    public void initView() {
        /**
         * 把banner的高度设置为和屏幕一样宽
         */
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The params object is changed in place; on a 1080 px wide screen the banner becomes 1080
        // px tall.
        llParams.height = ScreenUtils.getScreenWidth(mContext);
    }
}
