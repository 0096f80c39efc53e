/*
 * Shows one gift from the credits shop, lets the user choose a quantity and favourite the gift,
 * and passes the choice to the order screen. initData reads the product id and the user's credits
 * from the intent extras and calls loadGiftInfo. Its callback fills in the title, price, image and
 * favourite state and decides whether exchange is allowed. The add and minus buttons multiply
 * quantity by price and compare the total with credits. The favourite toggle sends the add or
 * remove request according to a flag that those requests' callbacks keep current.
 */
package com.valrira.dhjy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.GiftInfoBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.iv_good)
    public ImageView ivGood;
    @BindView(R.id.icon_cridits)
    public TextView iconCridits;
    @BindView(R.id.tv_cridits)
    public TextView tvCridits;
    @BindView(R.id.btn_minus)
    public Button btnMinus;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.layout_num)
    public LinearLayout layoutNum;
    @BindView(R.id.tv_gift)
    public TextView tvGift;
    @BindView(R.id.tv_gift_name)
    public TextView tvGiftName;
    @BindView(R.id.image_favourite)
    public ImageView imageFavourite;
    @BindView(R.id.layout_favourite)
    public RelativeLayout layoutFavourite;
    @BindView(R.id.tv_gift_desc)
    public TextView tvGiftDesc;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.divider_bottom)
    public View dividerBottom;
    @BindView(R.id.btn_exchange)
    public Button btnExchange;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_amount_value)
    public TextView tvAmountValue;
    @BindView(R.id.cridits)
    public TextView cridits;
    @BindView(R.id.tv_enable_false)
    public TextView tvEnableFalse;

    /**
     * Whether the gift counts as favourited. It is set from the loaded gift info and changed
     * afterwards only in the success callbacks of the add and remove requests, so a failed request
     * leaves it as it was.
     */
    private boolean favourite;
    /**
     * Rebuilt by prepareAnimations after each successful add; when the enlarge set ends, its
     * listener hands the view over to the shrink set.
     */
    private AnimationSet enlargeAnimSet, shrinkAnimSet;
    private String productId;
    private LinearLayout.LayoutParams imageLayoutParams;
    private Animation addOneAnimation;
    /**
     * Price kept as the server's string; every calculation runs it through Integer.parseInt, which
     * throws NumberFormatException for anything but a whole number.
     */
    private String price;

    /**
     * These static accessors take the activity as an argument and read or write its private
     * fields; the inner callbacks and listeners call them with GoodsDetailActivity.this.
     */
    public static boolean isFavourite(GoodsDetailActivity context) {
        return context.favourite;
    }


    /**
     * Returns the value just stored, so a caller can set and read in one step.
     */
    public static boolean setFavourite(GoodsDetailActivity context, boolean isFavourite) {
        context.favourite = isFavourite;
        return context.favourite;
    }

    public static String getProductId(GoodsDetailActivity context) {
        return context.productId;
    }

    public static void removeFavourite(GoodsDetailActivity context, ImageView favouriteView, String productId) {
        context.requestRemoveFavourite(favouriteView, productId);
    }

    public static void addFavourite(GoodsDetailActivity context, ImageView favouriteView, String productId) {
        context.requestAddFavourite(favouriteView, productId);
    }

    /**
     * The user's available credits from the 'cridits' extra, 0 until initData runs; every exchange
     * check compares a total against this value.
     */
    private int credits = 0;
    /**
     * Set when the gift loads and later passed to the order screen under "imageURL".
     */
    private String imageUrl;

    public static String getPrice(GoodsDetailActivity context) {
        return context.price;
    }


    public static String setPrice(GoodsDetailActivity context, String price) {
        context.price = price;
        return context.price;
    }

    public static int getCredits(GoodsDetailActivity context) {
        return context.credits;
    }

    public static String getImageUrl(GoodsDetailActivity context) {
        return context.imageUrl;
    }

    public static String setImageUrl(GoodsDetailActivity context, String imageUrl) {
        context.imageUrl = imageUrl;
        return context.imageUrl;
    }

    public static AnimationSet getShrinkAnimSet(GoodsDetailActivity context) {
        return context.shrinkAnimSet;
    }

    public static void prepareFavouriteAnimations(GoodsDetailActivity context, ImageView favouriteView) {
        context.prepareAnimations(favouriteView);
    }

    public static AnimationSet getEnlargeAnimSet(GoodsDetailActivity context) {
        return context.enlargeAnimSet;
    }

    /**
     * 访问添加喜欢的接口
     */
    private void requestAddFavourite(final ImageView favouriteView, String productId) {
        // The path is built by appending the product id, e.g. id 42 gives
        // mobile/credits/add_favorite/42.
        mAPIService.postFavouriteGift("mobile/credits/add_favorite/" + productId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Stops any running animation and builds fresh enlarge and shrink sets before the
                // filled icon and the enlarge set go on, so each successful add starts a new pair
                // of animations.
                favouriteView.clearAnimation();
                prepareFavouriteAnimations(GoodsDetailActivity.this, favouriteView);
                favouriteView.setImageResource(R.drawable.icon_favourite_yes);
                favouriteView.setAnimation(getEnlargeAnimSet(GoodsDetailActivity.this));
                setFavourite(GoodsDetailActivity.this, true);
                Toast.makeText(GoodsDetailActivity.this, "成功收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int state, String errorMsg) {
                Toast.makeText(GoodsDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 加载礼品信息
     */
    private void loadGiftInfo(String productId) {
        mAPIService.getGiftInfoData(productId).enqueue(new HttpCallback<BaseResponse<GiftInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GiftInfoBean>> call,
                                  BaseResponse<GiftInfoBean> response) {
                // The price is stored first and then read back for both the total label and the
                // price label, and again for the exchange check further down.
                GiftInfoBean giftInfo = response.getData();
                tvGiftName.setText(giftInfo.getTitle());
                setPrice(GoodsDetailActivity.this,giftInfo.getPrice());
                tvAmountValue.setText(getPrice(GoodsDetailActivity.this));
                tvCridits.setText(getPrice(GoodsDetailActivity.this));
                //需要加载图片
                setImageUrl(GoodsDetailActivity.this,giftInfo.getImage());
                mImageManager.loadUrlImage(getImageUrl(GoodsDetailActivity.this), ivGood);
                //加载判断是否收藏
                if (giftInfo.getFavorite() == 1) {
                    setFavourite(GoodsDetailActivity.this, true);
                    imageFavourite.setImageResource(R.drawable.icon_favourite_yes);
                } else {
                    setFavourite(GoodsDetailActivity.this, false);
                    imageFavourite.setImageResource(R.drawable.icon_favourite_no);
                }
                // Initial check at quantity 1. Price "300" with 500 credits hides the warning and
                // enables exchange, and price "600" shows the warning and disables it. A price
                // equal to the credits still counts as affordable.
                if (Integer.parseInt(getPrice(GoodsDetailActivity.this)) <= getCredits(GoodsDetailActivity.this)) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(R.drawable.btn_no_angle_selecter);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(R.drawable.btn_gray_selecter);
                    btnExchange.setEnabled(false);
                }
            }

            // On a load failure the error is shown and the quantity buttons are disabled, since
            // there is no price to compute with.
            @Override
            public void onError(int state, String errorMsg) {
                Toast.makeText(GoodsDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                btnAdd.setEnabled(false);
                btnMinus.setEnabled(false);
            }
        });
    }

    /**
     * 预加载一些动画
     */
    private void prepareAnimations(final ImageView favouriteView) {
        addOneAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_add_one);

        //放大动画，对应点中收藏动作
        enlargeAnimSet = new AnimationSet(true);
        // Scales from 0 to 1.4 times the view's size about its centre (pivot 0.5, 0.5 relative to
        // itself) while alpha goes from 1 to 0.5, both over 1000 ms.
        ScaleAnimation enlargeAnim = new ScaleAnimation(0, 1.4f, 0, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0.5f);
        alphaAnim.setDuration(1000);
        enlargeAnim.setDuration(1000);
        enlargeAnimSet.addAnimation(alphaAnim);
        enlargeAnimSet.addAnimation(enlargeAnim);

        // Fill-after holds the icon at 1.4x and half alpha once the enlarge ends, until the shrink
        // set replaces it.
        enlargeAnimSet.setFillAfter(true);

        enlargeAnimSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Attaches the shrink set to the same view as the second stage of the favourite
                // effect.
                favouriteView.setAnimation(getShrinkAnimSet(GoodsDetailActivity.this));
            }
        });

        //缩小动画，对应放大动画的一组动画
        shrinkAnimSet = new AnimationSet(true);
        // Runs from 1.4x back to normal size and from 0.5 back to full alpha in 400 ms, picking up
        // where the enlarge set stopped; fill-after keeps the final, normal state.
        ScaleAnimation shrinkAnim = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnim2 = new AlphaAnimation(0.5f, 1.0f);
        alphaAnim2.setDuration(400);
        shrinkAnim.setDuration(400);
        shrinkAnimSet.addAnimation(alphaAnim2);
        shrinkAnimSet.addAnimation(shrinkAnim);
        shrinkAnimSet.setFillAfter(true);
        shrinkAnimSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * 通过接口取消喜欢接口
     */
    private void requestRemoveFavourite(final ImageView favouriteView, String productId) {
        mAPIService.postFavouriteGift("mobile/credits/remove_favorite/" + productId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse result) {
                // Unlike adding, removal only swaps the icon and plays no animation.
                favouriteView.setImageResource(R.drawable.icon_favourite_no);
                setFavourite(GoodsDetailActivity.this, false);
                Toast.makeText(GoodsDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int state, String errorMsg) {
                Toast.makeText(GoodsDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }

    @SuppressLint("NewApi")
    @Override
    public void initData() {
        // The result code is set before anything loads, so it is in place whenever this screen
        // finishes and returns to its caller.
        setResult(5027);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "cridits" int reads as 0.
        productId = getIntent().getExtras().getString("pid");
        credits = getIntent().getExtras().getInt("cridits");
        loadGiftInfo(productId);
    }

    @Override
    public void initView() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The image is 0.77 of the screen width less 25 dp tall. For example, width 1080 px with
        // 25 dp = 75 px at 3x density gives (1080 - 75) * 0.77 = 773.85, truncated to 773.
        int imageHeight = (int) ((screenSize.x - DensityUtil.dip2px(this, 25)) * 0.77);
        imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        //设置ivGood布局
        ivGood.setLayoutParams(imageLayoutParams);
    }

    @Override
    public void bindListener() {
        // The direction is chosen from the favourite flag at click time. Because that flag changes
        // only in success callbacks, a tap made before the reply arrives sends the same request
        // again.
        layoutFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavourite(GoodsDetailActivity.this)) {
                    removeFavourite(GoodsDetailActivity.this, imageFavourite, getProductId(GoodsDetailActivity.this));
                } else {
                    addFavourite(GoodsDetailActivity.this, imageFavourite, getProductId(GoodsDetailActivity.this));
                }
            }
        });
        //添加按钮
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity lives only in the tvNum text and is parsed back on each press. For
                // example, "2" at price "300" becomes 3 and shows 900, and exchange is enabled
                // only if credits are at least 900.
                int num = Integer.parseInt(tvNum.getText().toString()) + 1;
                int price = Integer.parseInt(getPrice(GoodsDetailActivity.this));
                tvNum.setText("" + num);
                tvAmountValue.setText("" + num * price);

                if (num * price <= getCredits(GoodsDetailActivity.this)) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(R.drawable.btn_no_angle_selecter);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(R.drawable.btn_gray_selecter);
                    btnExchange.setEnabled(false);
                }
            }
        });
        //减按钮
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tvNum.getText().toString());
                // The quantity never drops below 1; pressing minus at 1 leaves it at 1 but still
                // refreshes the total and the exchange check.
                if (num > 1) {
                    num--;
                }
                int price = Integer.parseInt(getPrice(GoodsDetailActivity.this));
                tvAmountValue.setText("" + num * price);
                tvNum.setText("" + num);
                if (num * price <= getCredits(GoodsDetailActivity.this)) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(R.drawable.btn_no_angle_selecter);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(R.drawable.btn_gray_selecter);
                    btnExchange.setEnabled(false);
                }
            }
        });
        //兑换按钮
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values go as strings, and the quantity and total are taken straight from the
                // labels, so they reflect the last add or minus press.
                Intent intent = new Intent(GoodsDetailActivity.this, CriditsOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pid", getProductId(GoodsDetailActivity.this));
                bundle.putString("exchangeNum", tvNum.getText().toString());
                bundle.putString("criditsNum", tvAmountValue.getText().toString());
                bundle.putString("imageURL",getImageUrl(GoodsDetailActivity.this));
                bundle.putString("productName",tvGiftName.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        // Umeng page tracking: the page ends on pause and starts on resume, each call made before
        // the superclass method.
        MobclickAgent.onPageEnd("GoodsDetailScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GoodsDetailScreen");
        super.onResume();
    }

}
