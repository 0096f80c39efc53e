/*
 * Shows one course package fetched by the id passed in the "sid" extra, and lets the user buy it,
 * add it to the cart, open its courses, or share it. initData builds empty lists and adapters,
 * then loadPackageDetail fills the views when the response arrives. The add-to-cart and buy clicks
 * use the packageId and inCart fields set during that flow. A tall description image is fetched
 * with Picasso and cut into slices in the ImageData list that the image list adapter shows. The
 * loading window opened by each share action is hidden when a Boolean event arrives on the
 * EventBus or when the page pauses.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.CourseGridviewAdapter;
import com.valrira.dhjy.adapter.PackageImgListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.PackageDetailBean;
import com.valrira.dhjy.bean.ShopCarAddData;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.ImageManager;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.utils.ShareUtil;
import com.valrira.dhjy.utils.StringUtils;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.ValueStore;
import com.valrira.dhjy.utils.eventBus.Event;
import com.valrira.dhjy.utils.eventBus.EventBus;
import com.valrira.dhjy.utils.eventBus.EventObserver;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyGridView;
import com.valrira.dhjy.view.MyListView;
import com.valrira.dhjy.view.TopBar;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PackageDetailActivity extends BaseActivity implements EventObserver<Boolean>{
    @BindView(R.id.tv_course_num)
    public TextView tvCourseNum;
    @BindView(R.id.ll_price_container)
    public LinearLayout llPriceContainer;
    @BindView(R.id.mlv_img_list)
    public MyListView mlvImgList;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.layout_btn)
    public RelativeLayout layoutBtn;
    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    @BindView(R.id.gv_courses)
    public MyGridView gvCourses;
    @BindView(R.id.icon_video)
    public IconTextView iconVideo;
    @BindView(R.id.tv_video)
    public TextView tvVideo;
    @BindView(R.id.icon_exercise)
    public IconTextView iconExercise;
    @BindView(R.id.tv_exercise)
    public TextView tvExercise;
    @BindView(R.id.iv_pre_view)
    public ImageView ivPreView;
    @BindView(R.id.tv_course_count)
    public TextView tvCourseCount;
    @BindView(R.id.tv_now_price)
    public TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_old_price_line)
    public TextView tvOldPriceLine;
    @BindView(R.id.ll_yprice_container)
    public LinearLayout llYpriceContainer;
    @BindView(R.id.btn_buy)
    public Button btnBuy;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.icon_course)
    public IconTextView iconCourse;
    @BindView(R.id.tv_course)
    public TextView tvCourse;
    @BindView(R.id.topbar)
    public TopBar topbar;

    /**
     * The package id is appended to this prefix to build the link sent by every share target.
     */
    public static final String SHARE_URL = "https://mobile.learning-app.example/#package-detail?id=";
    private AlertDialog shareDialog;
    private String packageId;
    /**
     * Set from the server's in_cart flag and after a successful add. The add-to-cart button reads
     * it to choose between opening the cart and adding again.
     */
    private boolean inCart;
    /**
     * Thumbnail passed to every share call. Because of the string concatenation it holds "null" if
     * the server sent no image.
     */
    private String imageUrl;
    private String shareText = "我正在#星辰学堂#学习 ，所谓才华撑不起梦想，不过是坚持的时间太短。我们和梦想之间，所缺的只是时间和套餐。";
    /**
     * Read from shared preferences in initView. A value of 1 hides the price block and turns the
     * buy button into a prompt to contact a teacher.
     */
    private int enterSchool;
    private String descImage; // 套餐详情中，套餐介绍图片地址

    /**
     * The same list instance is handed to courseAdapter, so onSuccess appends into it and then
     * notifies the adapter instead of replacing it.
     */
    private List<PackageDetailBean.CoursesBean> courses;
    private CourseGridviewAdapter courseAdapter;
    /**
     * Shared with imgListAdapter. The Picasso target appends slices here and then passes the list
     * back through upData.
     */
    private List<ImageData> imageDataList;
    private PackageImgListAdapter imgListAdapter;
    /**
     * Set from the detail response. It is the page title and the title of every share.
     */
    private String packageTitle;
    /**
     * Holds strong references to pending Picasso targets, because Picasso keeps only weak
     * references to a Target and would otherwise let it be collected before the image arrives.
     */
    private final List<Target> targets = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_packagedetail;
    }

    @Override
    public void initView() {
        // Registered for Boolean events so that update() can close the loading window. The
        // registration is undone in onDestroy.
        EventBus.getBus().register(this, Boolean.class);
        // The "enter_school" key lives in the "token" preferences file and defaults to 0, so users
        // without the key see normal prices.
        SharedPreferences sp=mContext.getSharedPreferences("token",MODE_PRIVATE);
        enterSchool=sp.getInt("enter_school",0);
        if(enterSchool==1){
            llPriceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListener() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users with enter_school set to 1 cannot place an order here and only get a
                // toast.
                if(enterSchool==1){
                    ToastUtils.showToast(mContext,"请联系老师购买~",Toast.LENGTH_SHORT);
                }else{
                    submitOrder(packageId);
                }
            }
        });

        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart(packageId);
            }
        });

        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog(); //显示分享框
            }
        });

        gvCourses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes straight into courses, which holds the same items in the
                // same order as the grid adapter.
                PackageDetailBean.CoursesBean bean = courses.get(i);
                Intent intent;
                // A course whose mid is "7" opens the sync-course screen. Any other value opens
                // the video screen. Both receive the course id under "cid".
                if("7".equals(bean.getMid())){  //同步视频
                    intent=new Intent(mContext,SyncCourseDetailActivity.class);
                }else {  //非同步视频
                    intent=new Intent(mContext,VideoDetailActivity.class);
                }
                Bundle bundle=new Bundle();
                bundle.putString("cid",bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Once inCart is true, which happens after an add or when the server reports the package
        // is already in the cart, a tap opens the shopping cart instead of posting again.
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(inCart){
                    Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                    startActivity(intent);
                }else{
                    addToCart(packageId);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapters are attached to empty lists before the request starts, so the response
        // callbacks only have to append and notify.
        imageDataList = new ArrayList<>();
        imgListAdapter = new PackageImgListAdapter(mContext,imageDataList);
        mlvImgList.setAdapter(imgListAdapter);
        courses = new ArrayList<>();
        courseAdapter = new CourseGridviewAdapter(this,courses);
        gvCourses.setAdapter(courseAdapter);
        // Requires the launching intent to carry extras with a "sid" string. A missing bundle
        // throws here.
        packageId = getIntent().getExtras().getString("sid");
        loadPackageDetail(packageId);
    }

    private void addToCart(String sid) {
        // Posts the package id with a count of 1. On success the button switches to its go-to-cart
        // state.
        mAPIService.postAddShopCar(sid,1)
                .enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(PackageDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                        Toast.makeText(PackageDetailActivity.this, "套餐已成功加入购物车", Toast.LENGTH_SHORT).show();
                        inCart =true;
                        btnAddcart.setText("前往购物车");
                    }
                });

    }

    private void submitOrder(String packageId) {
       // Only the package id is sent. The two other arguments are empty strings.
       mAPIService.postSubmitOrder("",packageId,"")
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(PackageDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        // The server's order id becomes the "id" extra for the confirmation
                        // screen.
                        String id = String.valueOf( response.getData().getId());
                        Intent intent = new Intent(PackageDetailActivity.this, ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 请求套餐详细信息
     */
    private void loadPackageDetail(String packageId) {
        // Both the error path and the end of the success path close this window.
        showLoadWindow("正在加载中...");
        mAPIService.getPackageDetailInfo(packageId)
                .enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        hideLoadWindow();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<PackageDetailBean>> call, BaseResponse<PackageDetailBean> response) {
                        PackageDetailBean bean = response.getData();
                        List<PackageDetailBean.CoursesBean> data = bean.getCourses();
                        // A null or empty course list leaves the grid unchanged.
                        if (data != null && data.size() != 0) {
                            courses.addAll(data);
                            courseAdapter.notifyDataSetChanged();
                        }
                        packageTitle = bean.getTitle();
                        topbar.setTitle(packageTitle);
                        tvCourse.setText("课程 : " + bean.getCourse_num() + "个");
                        tvCourseNum.setText(bean.getCourse_num()+"个");
                        tvVideo.setText("视频 : " + bean.getVideo_num() + "集");
                        tvExercise.setText("习题 : " + bean.getQuestion_num() + "题");
                        tvDesc.setText(bean.getDesc()+"");

                        imageUrl = bean.getImg()+"";
                        descImage = bean.getDesc_img();
                        // The image pipeline runs only for a non-empty string that matches
                        // Android's web URL pattern and contains .png, .jpg or .jpeg anywhere in
                        // it. Otherwise the preview and list stay in their layout default state.
                        if (!TextUtils.isEmpty(descImage) &&
                                Patterns.WEB_URL.matcher(descImage).matches() &&
                                (descImage.contains(".png")||descImage.contains(".jpg")||descImage.contains(".jpeg"))){
                            ivPreView.setVisibility(View.VISIBLE);
                            mlvImgList.setVisibility(View.VISIBLE);
                            // The display width is the screen width minus 24 dp. For example, a
                            // 1080 px screen at density 3 gives 1080 - 72 = 1008 px, and the
                            // placeholder preview is then 756 px tall (0.75 of that width).
                            int reqWidth = ScreenUtils.getScreenWidth(PackageDetailActivity.this) - DensityUtil.dp2px(PackageDetailActivity.this, 24);
                            ivPreView.getLayoutParams().height= (int) (reqWidth*0.75);
                            loadLongUrlImage(descImage,reqWidth);
                        }

                        if(bean.getIn_cart() == 1){
                            inCart = true;
                            btnAddcart.setText("前往购物车");
                        } else {
                            inCart = false;
                        }

                        // An is_buy value of 1 hides the whole buy and cart bar, so the price
                        // fields are filled only for packages not yet bought.
                        if (bean.getIs_buy()==1){//已购买
                            layoutBtn.setVisibility(View.GONE); //隐藏购买/加购物车按钮
                        }else{ //未购买
                            tvNowPrice.setText(bean.getPrice());
                            tvOldPrice.setText(bean.getYprice());
                            // The line's width follows the measured width of the original-price
                            // container plus 2 px.
                            tvOldPriceLine.setWidth(StringUtils.getViewWidth(llYpriceContainer)+2);
                        }
                        hideLoadWindow();
                    }
                });
    }

    private void showShareDialog() {
        // A new dialog is built on every tap. The shareDialog field always points to the latest
        // one, and each click handler dismisses that one.
        shareDialog = new AlertDialog.Builder(this,R.style.dialog_common).create();
        Window window = shareDialog.getWindow();
        // show() is called before setContentView so that the custom layout replaces the dialog's
        // window content after the AlertDialog has installed its own.
        shareDialog.show();
        //使用window.setContentView,替换整个对话框窗口的布局
        shareDialog.getWindow().setContentView(R.layout.alertdialog_share);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is stretched to the full display width and placed at the bottom of the
        // screen.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        LinearLayout layoutWeChat = (LinearLayout) window.findViewById(R.id.layout_wechat);//微信好友
        LinearLayout layoutMoment = (LinearLayout) window.findViewById(R.id.layout_moment); //朋友圈
        LinearLayout layoutQQ = (LinearLayout) window.findViewById(R.id.layout_qq); //QQ好友
        LinearLayout layoutQzone =(LinearLayout) window.findViewById(R.id.layout_qonze); //qq空间
        LinearLayout layoutWeibo = (LinearLayout) window.findViewById(R.id.layout_weibo); //微博
        layoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//微信好友
                // The loading window opened here is closed by update() when a Boolean event is
                // posted, or by onPause.
                showLoadWindow("正在加载...");
                // The 1 here and the 0 in the moments handler below are the only difference
                // between the two WeChat targets.
                ShareUtil.shareToWeChat(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL + packageId,
                        imageUrl,
                        1,
                        5);
                shareDialog.dismiss();
            }
        });

        layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//微信朋友圈
                showLoadWindow("正在加载...");
                ShareUtil.shareToWeChat(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL + packageId,
                        imageUrl,
                        0,
                        5);
                shareDialog.dismiss();
            }
        });

        layoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//QQ好友
                showLoadWindow("正在加载...");
                // Like the WeChat pair, QQ friends passes 1 and Qzone passes 0, with identical
                // other arguments.
                ShareUtil.shareToQQ(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL + packageId,
                        imageUrl,
                        1,
                        5);
                shareDialog.dismiss();
            }
        });
        layoutQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//QQ空间
                showLoadWindow("正在加载...");
                ShareUtil.shareToQQ(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL + packageId,
                        imageUrl,
                        0,
                        5);
                shareDialog.dismiss();
            }
        });

        layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//微博
                showLoadWindow("正在加载...");
                ShareUtil.shareToWeiBo(PackageDetailActivity.this,
                        packageTitle,
                        shareText,
                        SHARE_URL + packageId,
                        imageUrl,
                        5);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Decodes the image into a bitmap target. The target computes how tall the image would be when
     * scaled to reqWidth and then adds one or more ImageData entries to imageDataList before
     * refreshing the list adapter.
     */
    public void loadLongUrlImage(String url, final int reqWidth){
          Target imgTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap src, Picasso.LoadedFrom from) {
                int srcWidth = src.getWidth();
                int srcHeight = src.getHeight();

                // The scale factor maps source pixels to display pixels. For example, a 1080 x
                // 5000 source at reqWidth 1056 gives a ratio of about 0.978 and a computedHeight
                // of 4888.
                float ratio = (float) reqWidth / srcWidth;
                //压缩后的图片高度
                int computedHeight = (int) (srcHeight * ratio);
                //对于当前的设备来说，单张图片的最大高度
                int maxHeight = 0;
                // The per-device maximum height comes from ImageManager, which uses a different
                // lookup on Lollipop and later than on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    maxHeight = ImageManager.getInstance().getGLESTextureLimitEqualAboveLollipop();
                } else {
                    maxHeight = ImageManager.getInstance().getGLESTextureLimitBelowLollipop();
                }

                // A limit of 0 skips slicing altogether and adds the whole bitmap as one entry
                // with closeHardware set to true.
                if (maxHeight != 0) {

                    // Slicing starts only when the scaled height exceeds half the limit. With a
                    // limit of 4096 that threshold is 2048, which the 4888 px example exceeds.
                    int reqHeight = maxHeight / 2;
                    if (computedHeight > reqHeight) {
                        // From this point, reqHeight is the slice height in source pixels. In the
                        // example, 2048 - 400 gives 1648, and each slice is shown at (int)(1648 x
                        // 0.978) = 1611 px.
                        reqHeight -= 400;
                        int segmentComputedHeight = (int) (reqHeight * ratio);
                        // Integer division counts only full slices. In the example, 5000 / 1648
                        // gives 3 slices covering source rows 0 to 4943.
                        int segmentSum = srcHeight / reqHeight;

                        ImageData segmentData;
                        for (int i = 0; i < segmentSum; i++) {
                            segmentData = new ImageData();
                            segmentData.setCloseHardware(false);
                            // Each slice is cut from the source at full source width, starting at
                            // row reqHeight x i.
                            segmentData.setBitmap(Bitmap.createBitmap(src, 0, reqHeight*i, srcWidth, reqHeight));
                            segmentData.setImageWidth(reqWidth);
                            segmentData.setImageHeight(segmentComputedHeight);
                            imageDataList.add(segmentData);
                        }

                        //处理剩余不足分段切图高度的部分
                        int remainSrcHeight = srcHeight - reqHeight * segmentSum;
                        // The rows left after the full slices form one shorter final slice. In the
                        // example, 5000 - 4944 = 56 source rows are shown at 54 px. If the image
                        // divides evenly, no extra slice is added.
                        int remainHeight = (int) (remainSrcHeight * ratio);
                        if (remainSrcHeight != 0) {
                            segmentData = new ImageData();
                            segmentData.setCloseHardware(false);
                            segmentData.setBitmap(Bitmap.createBitmap(src, 0, reqHeight * segmentSum, srcWidth, remainSrcHeight));
                            segmentData.setImageWidth(reqWidth);
                            segmentData.setImageHeight(remainHeight);
                            imageDataList.add(segmentData);
                        }
                    } else {
                        // An image within the threshold is kept whole and shown at its computed
                        // height.
                        ImageData imageData = new ImageData();
                        imageData.setCloseHardware(false);
                        imageData.setBitmap(src);
                        imageData.setImageWidth(reqWidth);
                        imageData.setImageHeight(computedHeight);
                        imageDataList.add(imageData);
                    }
                } else {
                    ImageData imageData = new ImageData();
                    imageData.setCloseHardware(true);
                    imageData.setBitmap(src);
                    imageData.setImageWidth(reqWidth);
                    imageData.setImageHeight(computedHeight);
                    imageDataList.add(imageData);
                }
              // The fixed-ratio placeholder is hidden once the real slices are ready. This happens
              // only on success, so a failed load leaves the placeholder visible.
              ivPreView.setVisibility(View.GONE);
                //加载完成之后，关闭该target
                imgListAdapter.upData(imageDataList);
                // Dropping the reference here lets the target be collected once it has finished.
                targets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                //加载失败
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        targets.add(imgTarget);
          // Both caches are bypassed, so the image is downloaded and decoded again on every visit.
          // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, which keeps large description
          // images smaller in memory.
          Picasso.with(this).load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .placeholder(R.drawable.img_holder_rect)
                .error(R.drawable.img_holder_rect)
                .config(Bitmap.Config.RGB_565)
                .into(imgTarget);
    }


    @Override
    public void onResume() {
        // The start is paired with onPageEnd in onPause under the same page name for Umeng page
        // tracking.
        MobclickAgent.onPageStart("套餐详情页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Closes any loading window left open by a share action before the page leaves the
        // foreground.
        hideLoadWindow();
        MobclickAgent.onPageEnd("套餐详情页面");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the slice bitmaps through the adapter and removes the event and share-callback
        // registrations made for this page.
        imgListAdapter.recycleBitmap();
        EventBus.getBus().unRegister(this);
        ValueStore.remove(this, "APP_SHARE_KEY"); //清空友盟分享回调
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwards the result to the Umeng share SDK so it can complete shares that returned
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void update(Event<Boolean> data) {
        // Any Boolean event closes the loading window. The event's value is not read.
        hideLoadWindow();
    }

    /**
     * One entry in the description image list: a bitmap or slice of one, the size to display it
     * at, and the closeHardware flag that the image list adapter receives. Only the Picasso target
     * in loadLongUrlImage creates entries.
     */
    public class ImageData {
        private Bitmap bitmap;
        private int imageWidth;
        private int imageHeight;
        private boolean closeHardware;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public boolean isCloseHardware() {
            return closeHardware;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setCloseHardware(boolean closeHardware) {
            this.closeHardware = closeHardware;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }
    }
}
