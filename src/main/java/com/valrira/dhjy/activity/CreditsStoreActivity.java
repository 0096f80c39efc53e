/*
 * Shows a two-column grid of credit-store products fetched page by page, with pull-to-refresh,
 * load-more and three sortable columns. Every request goes through loadData with a shared
 * parameter map that holds at most one sort key plus a "page" number. Refresh, load-more, a sort
 * tap and a 5027 result from a launched screen each set "page" before calling loadData. A page-1
 * response replaces the grid and updates the balance and address count in the header, while later
 * pages append. initView must run before initData, because it creates the map and adapter that
 * initData and the callbacks use.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvCreditsStoreAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.CreditsGiftBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewItemClickListener;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.RecyclerViewDivider;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.valrira.dhjy.view.TasselsView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CreditsStoreActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * Each sort column cycles from SORT_NONE to SORT_ASC, then flips between SORT_ASC and
     * SORT_DESC; the state value itself is sent as the sort key's value.
     */
    private static final int SORT_ASC = 1;
    private static final int SORT_DESC = 2;
    private static final int SORT_NONE = 0;
    @BindView(R.id.can_refresh_footer)
    public RotateRefreshView canRefreshFooter;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    /**
     * Balance taken from the last page-1 response, handed to the detail screen when an item is
     * tapped.
     */
    private int credits;
    @BindView(R.id.iv_change_addr)
    public ImageView ivChangeAddr;
    @BindView(R.id.iv_order1)
    public ImageView ivOrder1;
    @BindView(R.id.iv_order2)
    public ImageView ivOrder2;
    @BindView(R.id.iv_order3)
    public ImageView ivOrder3;
    private RvCreditsStoreAdapter adapter;
    private int creditNeedDefaultPage = 1;
    /**
     * Sort state of the credit-cost column. After any tap at most one of the three order fields is
     * not SORT_NONE, because selecting a column resets the other two.
     */
    private int creditNeedOrder = 0;
    private int exchangeDefaultPage = 1;
    private int exchangeOrder = 0;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.ll_credit_need)
    public LinearLayout llCreditNeed;
    @BindView(R.id.ll_credits)
    public LinearLayout llCredits;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_exchange_num)
    public LinearLayout llExchangeNum;
    @BindView(R.id.ll_shelf_time)
    public LinearLayout llShelfTime;
    /**
     * Last page requested. onLoadMore pre-increments it, onError rolls it back, and refresh, sort
     * changes and 5027 results set it to 1.
     */
    private int pageIndex = 1;
    /**
     * Shared request map. initView creates it empty and resetAndLoad replaces it; every other path
     * only overwrites its "page" entry, so a refresh or a 5027 reload keeps the current sort.
     */
    private HashMap<String, Integer> queryParams;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.can_content_view)
    public RecyclerView rv;
    private int shelfTimeDefaultPage = 1;
    private int shelfTimeOrder = 0;
    @BindView(R.id.tassels)
    public TasselsView tassels;
    @BindView(R.id.topbar)
    public RelativeLayout topbar;
    @BindView(R.id.tv_addrs_num)
    public TextView tvAddrsNum;
    @BindView(R.id.tv_can_exchange_credits)
    public TextView tvCanExchangeCredits;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private int unusedPageIndex = 1;

    @Override
    public void bindListener() {
        // A tap on a grid cell opens the product detail, and onActivityResult handles what comes
        // back.
        this.rv.addOnItemTouchListener(new OnRecylerViewItemClickListener(this.rv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // getAdapterPosition is the bound row's index in the adapter's list, so it indexes
                // getData directly.
                CreditsGiftBean.ProductsBean bean = (CreditsGiftBean.ProductsBean) CreditsStoreActivity.this.adapter.getData().get(vh.getAdapterPosition());
                Intent intent = new Intent(CreditsStoreActivity.this.mContext, GoodsDetailActivity.class);
                intent.putExtra("pid", bean.getPid());
                // The balance is passed under the key "cridits" exactly as spelled, and the
                // receiving screen must read that same key.
                intent.putExtra("cridits", CreditsStoreActivity.this.credits);
                // onActivityResult checks only the result code, not this request code 5013.
                CreditsStoreActivity.this.startActivityForResult(intent, 5013);
            }
        });
        this.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditsStoreActivity.this.startActivity(new Intent(CreditsStoreActivity.this.mContext, ExchangeHistoryActivity.class));
            }
        });
        this.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditsStoreActivity.this.startActivity(new Intent(CreditsStoreActivity.this.mContext, MyAddressActivity.class));
            }
        });
        // The first tap from SORT_NONE selects this column ascending and resets the other two
        // columns' state and icons. Each further tap flips between ascending and descending and
        // reloads from page 1 with the "new" key.
        this.llShelfTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (CreditsStoreActivity.this.shelfTimeOrder) {
                    case SORT_NONE:
                        CreditsStoreActivity.this.ivOrder1.setImageResource(R.drawable.icon_rank_up);
                        CreditsStoreActivity.this.ivOrder2.setImageResource(R.drawable.credits_order);
                        CreditsStoreActivity.this.ivOrder3.setImageResource(R.drawable.credits_order);
                        CreditsStoreActivity.this.shelfTimeOrder = SORT_ASC;
                        CreditsStoreActivity.this.creditNeedOrder = SORT_NONE;
                        CreditsStoreActivity.this.exchangeOrder = SORT_NONE;
                        CreditsStoreActivity.this.pageIndex = CreditsStoreActivity.this.shelfTimeDefaultPage;
                        CreditsStoreActivity.this.resetAndLoad("new", SORT_ASC);
                        return;
                    case SORT_ASC:
                        CreditsStoreActivity.this.ivOrder1.setImageResource(R.drawable.icon_rank_down);
                        CreditsStoreActivity.this.shelfTimeOrder = SORT_DESC;
                        CreditsStoreActivity.this.resetAndLoad("new", SORT_DESC);
                        return;
                    case SORT_DESC:
                        CreditsStoreActivity.this.ivOrder1.setImageResource(R.drawable.icon_rank_up);
                        CreditsStoreActivity.this.shelfTimeOrder = SORT_ASC;
                        CreditsStoreActivity.this.resetAndLoad("new", SORT_ASC);
                        return;
                    default:
                        return;
                }
            }
        });
        // Same three-state cycle as the shelf-time column, using the "price_order" key and the
        // second icon.
        this.llCreditNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (CreditsStoreActivity.this.creditNeedOrder) {
                    case SORT_NONE:
                        CreditsStoreActivity.this.ivOrder1.setImageResource(R.drawable.credits_order);
                        CreditsStoreActivity.this.ivOrder2.setImageResource(R.drawable.icon_rank_up);
                        CreditsStoreActivity.this.ivOrder3.setImageResource(R.drawable.credits_order);
                        CreditsStoreActivity.this.creditNeedOrder = SORT_ASC;
                        CreditsStoreActivity.this.shelfTimeOrder = SORT_NONE;
                        CreditsStoreActivity.this.exchangeOrder = SORT_NONE;
                        CreditsStoreActivity.this.pageIndex = CreditsStoreActivity.this.creditNeedDefaultPage;
                        CreditsStoreActivity.this.resetAndLoad("price_order", SORT_ASC);
                        return;
                    case SORT_ASC:
                        CreditsStoreActivity.this.ivOrder2.setImageResource(R.drawable.icon_rank_down);
                        CreditsStoreActivity.this.creditNeedOrder = SORT_DESC;
                        CreditsStoreActivity.this.resetAndLoad("price_order", SORT_DESC);
                        return;
                    case SORT_DESC:
                        CreditsStoreActivity.this.ivOrder2.setImageResource(R.drawable.icon_rank_up);
                        CreditsStoreActivity.this.creditNeedOrder = SORT_ASC;
                        CreditsStoreActivity.this.resetAndLoad("price_order", SORT_ASC);
                        return;
                    default:
                        return;
                }
            }
        });
        // Same cycle again, using the "exchange" key and the third icon.
        this.llExchangeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (CreditsStoreActivity.this.exchangeOrder) {
                    case SORT_NONE:
                        CreditsStoreActivity.this.ivOrder1.setImageResource(R.drawable.credits_order);
                        CreditsStoreActivity.this.ivOrder2.setImageResource(R.drawable.credits_order);
                        CreditsStoreActivity.this.ivOrder3.setImageResource(R.drawable.icon_rank_up);
                        CreditsStoreActivity.this.shelfTimeOrder = SORT_NONE;
                        CreditsStoreActivity.this.creditNeedOrder = SORT_NONE;
                        CreditsStoreActivity.this.exchangeOrder = SORT_ASC;
                        CreditsStoreActivity.this.pageIndex = CreditsStoreActivity.this.exchangeDefaultPage;
                        CreditsStoreActivity.this.resetAndLoad("exchange", SORT_ASC);
                        return;
                    case SORT_ASC:
                        CreditsStoreActivity.this.ivOrder3.setImageResource(R.drawable.icon_rank_down);
                        CreditsStoreActivity.this.exchangeOrder = SORT_DESC;
                        CreditsStoreActivity.this.resetAndLoad("exchange", SORT_DESC);
                        return;
                    case SORT_DESC:
                        CreditsStoreActivity.this.ivOrder3.setImageResource(R.drawable.icon_rank_up);
                        CreditsStoreActivity.this.exchangeOrder = SORT_ASC;
                        CreditsStoreActivity.this.resetAndLoad("exchange", SORT_ASC);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Builds a fresh map so the previous column's key is dropped. For example, after
     * price_order=2, a tap on shelf time sends only new=1 and page=1. The grid is cleared at once,
     * so rows in the old order are gone while the request runs, and the list is then scrolled to
     * the top.
     */
    private void resetAndLoad(String param, int value) {
        this.adapter.clearAll();
        this.queryParams = new HashMap<>();
        this.queryParams.put(param, value);
        this.pageIndex = 1;
        this.queryParams.put("page", 1);
        loadData(this.queryParams);
        this.rv.scrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        // initView grows the header by the status bar height so content is not hidden under it.
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
        return R.layout.activity_credits_store;
    }

    /**
     * Relies on initView having created queryParams. The first request carries no sort key, only
     * page 1.
     */
    @Override
    public void initData() {
        this.queryParams.put("page", 1);
        loadData(this.queryParams);
    }

    @Override
    public void initView() {
        // Looks up the platform's status bar height resource. An identifier of 0 means it was not
        // found, and the layout then stays as inflated.
        int statusbarIdentifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusbarIdentifier > 0) {
            int statusbarHeight = getResources().getDimensionPixelSize(statusbarIdentifier);
            // Each header view grows by the status bar height, so a 72px bar turns a 400px rlTop
            // into 472px. topbar also gets that much top padding, so its children sit below the
            // transparent bar.
            ViewGroup.LayoutParams layoutParams = this.rlTop.getLayoutParams();
            layoutParams.height += statusbarHeight;
            this.rlTop.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.topbar.getLayoutParams();
            layoutParams2.height += statusbarHeight;
            this.topbar.setPadding(0, statusbarHeight, 0, 0);
            this.topbar.setLayoutParams(layoutParams2);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.tassels.getLayoutParams();
            // tassels is set from its default height rather than incremented, so it ends up as
            // default plus status bar whatever the layout gave it.
            layoutParams3.height = statusbarHeight + this.tassels.getDefaultHeight();
            this.tassels.setLayoutParams(layoutParams3);
        }
        // The activity serves as both listeners, so a pull lands in onRefresh and reaching the end
        // lands in onLoadMore.
        this.crlRefresh.setOnRefreshListener(this);
        this.crlRefresh.setOnLoadMoreListener(this);
        this.adapter = new RvCreditsStoreAdapter(this.mContext);
        // Two columns, vertical orientation, not reversed.
        this.rv.setLayoutManager(new GridLayoutManager(this.mContext, 2, GridLayoutManager.VERTICAL, false));
        // The gap between cells is 15dp converted to pixels and drawn in #f1f3f9.
        this.rv.addItemDecoration(new RecyclerViewDivider(this.mContext, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this.mContext, 15.0f), Color.parseColor("#f1f3f9")));
        this.rv.setAdapter(this.adapter);
        this.queryParams = new HashMap<>();
    }

    public void loadData(final Map<String, Integer> queryParamsMap) {
        // The page is read before sending because the same map object is reused, and a later load
        // may overwrite its "page" before this callback runs. Every caller puts "page" first, so
        // the unboxing never meets null.
        final int requestedPage = queryParamsMap.get("page").intValue();
        this.mAPIService.getCreditsStore(queryParamsMap).enqueue(new HttpCallback<BaseResponse<CreditsGiftBean>>() {
            @Override
            public void onError(int error_code, String error_msg) {
                // Rolls back the load-more increment so the next load-more asks for the same page
                // again; for example, a failing page 3 returns pageIndex to 2, and the next
                // onLoadMore requests 3. The equality check skips the rollback if a refresh or
                // sort reset moved pageIndex in the meantime, and page-1 failures need none.
                if (requestedPage > 1 && CreditsStoreActivity.this.pageIndex == requestedPage) {
                    CreditsStoreActivity.this.pageIndex--;
                }
                // Both the error and success paths stop the refresh and load-more indicators one
                // second after the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CreditsStoreActivity.this.crlRefresh.refreshComplete();
                        CreditsStoreActivity.this.crlRefresh.loadMoreComplete();
                    }
                }, 1000);
                Toast.makeText(CreditsStoreActivity.this.mContext, error_msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CreditsGiftBean>> call, BaseResponse<CreditsGiftBean> response) {
                final CreditsGiftBean data = response.getData();
                // A null payload leaves the grid and header untouched, but the delayed block below
                // still stops the indicators and shows the no-more toast.
                if (data != null) {
                    // Uses "page" as it was when the request was sent. Only a
                    // first-page response updates the credit balance and address count shown in
                    // the header, and it replaces the rows shown so far.
                    if (requestedPage == 1) {
                        CreditsStoreActivity.this.adapter.clearAll();
                        CreditsStoreActivity.this.credits = data.getCredits();
                        CreditsStoreActivity.this.tvCanExchangeCredits.setText(CreditsStoreActivity.this.credits + "");
                        CreditsStoreActivity.this.tvAddrsNum.setText(data.getAddress_counts() + "");
                    }
                    // A missing or empty product list appends nothing, so an empty page-1 answer
                    // leaves the grid empty after the clear above.
                    if (!(data.getProducts() == null || data.getProducts().size() == 0)) {
                        CreditsStoreActivity.this.adapter.addALL(response.getData().getProducts());
                        CreditsStoreActivity.this.adapter.notifyDataSetChanged();
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CreditsStoreActivity.this.crlRefresh.refreshComplete();
                        CreditsStoreActivity.this.crlRefresh.loadMoreComplete();
                        // The no-more toast fires for any empty response, including an empty first
                        // page after a sort change.
                        if (data == null || data.getProducts() == null || data.getProducts().size() == 0) {
                            Toast.makeText(CreditsStoreActivity.this.mContext, "已无更多", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and keeps whatever sort key the map holds. The first-page answer
        // replaces the rows.
        this.pageIndex = 1;
        this.queryParams.put("page", 1);
        loadData(this.queryParams);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: from pageIndex 1 this requests page 2 and leaves pageIndex at 2, which is
        // the value onError compares against.
        this.queryParams.put("page", ++this.pageIndex);
        loadData(this.queryParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5027 from any launched screen, whatever the request code, fetches page 1
        // again with the current sort, which refreshes both the balance and the list.
        if (resultCode == 5027) {
            this.pageIndex = 1;
            this.queryParams.put("page", 1);
            loadData(this.queryParams);
        }
    }
}
