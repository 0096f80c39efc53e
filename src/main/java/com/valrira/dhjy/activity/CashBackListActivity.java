/*
 * Shows a paged list of cash-back records fetched from the API service and offers a
 * customer-service dialog. The refresh layout calls back into onRefresh and onLoadMore. Both set
 * the shared page counter and go through loadCashBackList, whose callback either replaces the
 * adapter's rows, appends to them, or swaps the list for a blank-state image and text. The service
 * dialog is built on first use, copies a WeChat ID to the clipboard, and is reused on later opens.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvCashBackListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.CashBackListBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.RecyclerViewDivider;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registers itself as both the pull-down and the pull-up listener, so the two gestures arrive here
 * as onRefresh and onLoadMore.
 */
public class CashBackListActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    @BindView(R.id.tv_no_more)
    public TextView tvNoMore;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_refresh_footer)
    public RotateRefreshView canRefreshFooter;
    @BindView(R.id.can_content_view)
    public RecyclerView rvCashBackList;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_blank)
    public ImageView ivBlank;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;

    private RvCashBackListAdapter cashBackListAdapter;
    /**
     * Created as an ArrayList in initView and handed to the adapter's constructor.
     */
    private List<CashBackListBean.ListBean> cashBackList;

    /**
     * Built lazily by showServiceDialog and kept for reuse. Its click handlers read this field,
     * which is already assigned by the time the dialog's buttons can be tapped.
     */
    private AlertDialog serviceDialog;

    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on refresh and is
     * incremented before each load-more, so the first pull-up asks for page 2.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_back_list;
    }

    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        cashBackList = new ArrayList<>();
        // The cast holds because cashBackList was just created as an ArrayList.
        cashBackListAdapter = new RvCashBackListAdapter(mContext, (ArrayList<CashBackListBean.ListBean>) cashBackList);
        rvCashBackList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Draws a 1dp light-grey line between rows; DensityUtil converts the dp value to pixels
        // for the current screen.
        rvCashBackList.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 1), Color.parseColor("#F2F2F2")));
        rvCashBackList.setAdapter(cashBackListAdapter);
    }

    @Override
    public void initData() {
        // The first load takes the refresh path (isLoadMore false), so page 1 replaces the empty
        // list, and the blank state appears if nothing comes back.
        loadCashBackList(false);
    }

    @Override
    public void bindListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-down starts over from page 1 and replaces the current rows instead of appending to
        // them.
        page = 1;
        loadCashBackList(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent. After pages 1 and 2 are shown, the next
        // pull-up asks for page 3, and its rows are appended.
        page++;
        loadCashBackList(true);
    }

    /**
     * isLoadMore decides how the response is applied. True appends and ends only the load-more
     * animation. False replaces the rows and ends the refresh animation and the loading window.
     */
    private void loadCashBackList(boolean isLoadMore) {
        mAPIService.getCashBackListInfo(page).enqueue(new HttpCallback<BaseResponse<CashBackListBean>>() {
            @Override
            public void onError(int errCode, String msg) {
                // A failure on either path hides the list and shows the blank-state views. Both
                // completion calls run, so whichever animation is active stops.
                tvNoMore.setVisibility(View.INVISIBLE);
                crlRefresh.setVisibility(View.GONE);
                ivBlank.setVisibility(View.VISIBLE);
                tvBlank.setVisibility(View.VISIBLE);
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CashBackListBean>> call, BaseResponse<CashBackListBean> response) {
                CashBackListBean cashBackListBean = response.getData();
                // The page's rows may be null; both branches below treat null like an empty list.
                List<CashBackListBean.ListBean> listBeans = cashBackListBean.getList();
                if (isLoadMore) {
                    // An empty later page leaves the existing rows in place and only reveals the
                    // no-more label.
                    if (listBeans == null || listBeans.size() == 0) {
                        tvNoMore.setVisibility(View.VISIBLE);
                    } else {
                        cashBackListAdapter.addAllAndUpdata(cashBackListBean.getList());
                        tvNoMore.setVisibility(View.INVISIBLE);
                    }
                    crlRefresh.loadMoreComplete();
                } else {
                    // A fresh load always hides any no-more label left from earlier paging.
                    tvNoMore.setVisibility(View.INVISIBLE);
                    if (listBeans == null || listBeans.size() == 0) {
                        //没有返回数据
                        crlRefresh.setVisibility(View.GONE);
                        ivBlank.setVisibility(View.VISIBLE);
                        tvBlank.setVisibility(View.VISIBLE);
                    } else {
                        // A non-empty first page brings the list back if an earlier empty or
                        // failed load had hidden it.
                        crlRefresh.setVisibility(View.VISIBLE);
                        ivBlank.setVisibility(View.GONE);
                        tvBlank.setVisibility(View.GONE);
                        // upData replaces the adapter's rows with this page, unlike
                        // addAllAndUpdata on the load-more path.
                        cashBackListAdapter.upData(cashBackListBean.getList());
                    }
                    crlRefresh.refreshComplete();
                    hideLoadWindow();
                }
            }
        });
    }

    //展示客服弹框
    private void showServiceDialog() {
        // Only the first call inflates and wires the dialog; later calls re-show the same
        // instance.
        if (serviceDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            TextView tvWchatID = view.findViewById(R.id.tv_wechat_id);
            tvWchatID.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");
            LinearLayout llJumpQq = view.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = view.findViewById(R.id.ll_jump_wechat);
            // The service ID goes to the clipboard only once, when the dialog is built, and the
            // text above tells the user it was copied.
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
            clipboardManager.setPrimaryClip(clipData);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is non-cancelable (set below), so this icon and the two jump
                    // actions are the only ways it closes.
                    serviceDialog.dismiss();
                }
            });

            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The WeChat SDK is used here only to check that the app is installed; if it
                    // is missing, a toast asks the user to install it.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                    if (wxapi.isWXAppInstalled()) {
                        //跳转到微信
                        Intent wxintent = new Intent();
                        // Targets the app's launcher activity with MAIN and LAUNCHER, which opens
                        // it as if from the home screen; NEW_TASK starts it in its own task.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        wxintent.setAction(Intent.ACTION_MAIN);
                        wxintent.addCategory(Intent.CATEGORY_LAUNCHER);
                        wxintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        wxintent.setComponent(cmp);
                        startActivity(wxintent);

                        serviceDialog.dismiss();
                    } else {
                        ToastUtils.showToast(mContext, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });

            llJumpQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either of the two package names being installed is enough. The chat is then
                    // opened through ACTION_VIEW on the app's own URI scheme.
                    if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq")
                            || ApkUtils.checkApkExist(mContext, "com.tencent.tim")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                        mContext.startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Builds a custom-view dialog at 86% of the screen width, shows it, and stores the
            // shown dialog in serviceDialog.
            serviceDialog = new MyDailogBuilder(mContext)
                    .setCustomView(view, true)
                    .setWidth(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            serviceDialog.show();
        }
    }
}
