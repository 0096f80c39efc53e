/*
 * Shows the server's shopping cart as one list and lets the user tick rows, select all, check out
 * or delete. Data arrives through loadCart or the delete response, and both end in showCart, which
 * refills the adapter and then calls updateBottomBar. Selection is kept in the adapter's isSelect
 * map, keyed by row position. The click handlers write that map, while updateBottomBar and
 * selectedIds read it row by row. The editing flag only decides whether the bottom bar offers the
 * total and checkout or the delete button.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.BaseRvAdapter;
import com.valrira.dhjy.adapter.RvShoppingCartAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ShoppingCartBean;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 购物车：课程与套餐，选择后结算（提交订单并去确认订单）或在编辑状态下删除
 */
public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.textView_shoppingcart_line2)
    public View textViewShoppingcartLine2;
    @BindView(R.id.iv_selectall)
    public ImageView ivSelectall;
    @BindView(R.id.tv_selectall)
    public TextView tvSelectall;
    @BindView(R.id.relativelayout_shoppingcart_selectAll)
    public RelativeLayout relativelayoutShoppingcartSelectAll;
    @BindView(R.id.tv_accounts)
    public TextView tvAccounts;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.relativelayout_shoppingcart_bottomBar)
    public RelativeLayout relativelayoutShoppingcartBottomBar;
    @BindView(R.id.rv_activity_shoppingcart)
    public RecyclerView rvActivityShoppingcart;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.frameLayout_shoppingcart_noCourse)
    public FrameLayout frameLayoutShoppingcartNoCourse;
    @BindView(R.id.activity_mshoping_cart)
    public RelativeLayout activityMshopingCart;

    /**
     * Holds the merged row list and the per-position isSelect map that every handler below reads
     * or writes.
     */
    private RvShoppingCartAdapter adapter;
    /**
     * 编辑状态下底栏显示删除，否则显示合计与结算
     */
    private boolean editing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {
        rvActivityShoppingcart.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvShoppingCartAdapter(this);
        rvActivityShoppingcart.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load happens here; onRestart repeats it.
        loadCart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refetches the cart each time the activity comes back after being stopped, for example on
        // return from the order confirmation screen it opens, so the list reflects server changes.
        loadCart();
    }

    @Override
    public void bindListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Flips this row's flag, mirrors it on the clicked row view without a full rebind,
                // then recomputes the total and the select-all mark.
                boolean selected = !adapter.isSelect.get(position);
                adapter.isSelect.put(position, selected);
                view.setSelected(selected);
                updateBottomBar();
            }
        });
        relativelayoutShoppingcartSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the select-all icon, which updateBottomBar
                // ticks only when every row is selected, so with one row unticked a tap selects
                // everything rather than clearing.
                adapter.selectAll = !ivSelectall.isSelected();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    adapter.isSelect.put(i, adapter.selectAll);
                }
                // A full notify is needed so every visible row redraws with its new flag.
                adapter.notifyDataSetChanged();
                updateBottomBar();
            }
        });
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching modes keeps the current selection; only the bottom bar changes.
                editing = !editing;
                updateBottomBar();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result means nothing is selected; otherwise ids[0] holds the chapter ids
                // and ids[1] the package ids, and either may be an empty string.
                String[] ids = selectedIds();
                if (ids == null) {
                    Toast.makeText(mContext, "请选择要删除的课程", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The delete response carries the updated cart, which is shown directly without a
                // separate reload.
                mAPIService.postCartDel(ids[0], ids[1]).enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                        showCart(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ids = selectedIds();
                if (ids == null) {
                    Toast.makeText(mContext, "请选择要结算的课程", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitOrder(ids[0], ids[1]);
            }
        });
    }

    private void loadCart() {
        mAPIService.getShoppingCart().enqueue(new HttpCallback<BaseResponse<ShoppingCartBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShoppingCartBean>> call, BaseResponse<ShoppingCartBean> response) {
                showCart(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Chapters come first and packages after them in one list of the same bean type. For example,
     * 2 chapters and 1 package give rows 0 and 1 as chapters and row 2 as the package. A null
     * chapter or package list counts as empty.
     */
    private void showCart(ShoppingCartBean cart) {
        List<ShoppingCartBean.ContentsBean.ChaptersBean> items = new ArrayList<>();
        if (cart.getContents().getChapters() != null) {
            items.addAll(cart.getContents().getChapters());
        }
        if (cart.getContents().getPackages() != null) {
            items.addAll(cart.getContents().getPackages());
        }
        // The old rows are cleared before the new ones are added, so a reload replaces the list
        // rather than appending to it.
        adapter.clearAll();
        adapter.addALL(items);
        adapter.notifyDataSetChanged();
        boolean empty = items.isEmpty();
        // An empty cart shows the placeholder and hides both the list and the bottom bar.
        frameLayoutShoppingcartNoCourse.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvActivityShoppingcart.setVisibility(empty ? View.GONE : View.VISIBLE);
        relativelayoutShoppingcartBottomBar.setVisibility(empty ? View.GONE : View.VISIBLE);
        // This runs after the refill so that the total and the select-all mark match the new rows.
        updateBottomBar();
    }

    /**
     * 全选标记、合计（点化币）与结算/删除按钮随选择和编辑状态更新
     */
    private void updateBottomBar() {
        // Sums Integer.parseInt of each selected row's price, so prices must be integer strings.
        // all starts true only when there are rows, so an empty cart never shows select-all
        // ticked. Example: prices "30" and "50" with only the first selected give total 30 and all
        // false, shown as 合计：30点化币.
        int total = 0;
        boolean all = adapter.getItemCount() > 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.isSelect.get(i)) {
                total += Integer.parseInt(adapter.getData().get(i).getPrice());
            } else {
                all = false;
            }
        }
        ivSelectall.setSelected(all);
        tvPrice.setText("合计：" + total + "点化币");
        // In edit mode the right button reads 完成, and the price and checkout give way to delete;
        // otherwise the reverse applies.
        topbar.getTv_right().setText(editing ? "完成" : "编辑");
        tvPrice.setVisibility(editing ? View.GONE : View.VISIBLE);
        tvAccounts.setVisibility(editing ? View.GONE : View.VISIBLE);
        tvDelete.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    /**
     * 选中的课程 id 与套餐 id（逗号分隔）；未选中任何一项时为 null
     */
    private String[] selectedIds() {
        // Each selected row goes to the chapter builder when getIs_package() is 0 and to the
        // package builder otherwise, with a comma only between entries. Example: selected chapters
        // 5 and 8 plus package 3 give {"5,8", "3"}, and package 3 alone gives {"", "3"}.
        StringBuilder chapters = new StringBuilder();
        StringBuilder packages = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.isSelect.get(i)) {
                ShoppingCartBean.ContentsBean.ChaptersBean item = adapter.getData().get(i);
                StringBuilder ids = item.getIs_package() == 0 ? chapters : packages;
                ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
            }
        }
        // Returns null only when both builders are empty, which callers treat as "nothing
        // selected".
        if (chapters.length() + packages.length() == 0) {
            return null;
        }
        return new String[]{chapters.toString(), packages.toString()};
    }

    private void submitOrder(String chapters, String packages) {
        showLoadWindow("加载中...");
        // The loading window is hidden on both outcomes. On success the new order's id is passed
        // to ConfirmOrderActivity as the string extra "id". This activity stays open underneath,
        // so onRestart reloads the cart when the user returns.
        mAPIService.postSubmitOrder(chapters, packages, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                hideLoadWindow();
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(response.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
