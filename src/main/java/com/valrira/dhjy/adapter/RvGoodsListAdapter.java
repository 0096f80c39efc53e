/*
 * Binds each goods bean to a row (cover, title, price) and turns reaching the end of the list into
 * load-more calls. Taps pass the goods bean itself to OnItemClickListener, and binding the last
 * row calls LoadMoreListener. Both listeners are optional and may be set at any time, because each
 * is read only when it is used.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.GoodsListBean;

import java.util.List;

/**
 * 商城--商品列表
 */
public class RvGoodsListAdapter extends BaseRvAdapter<GoodsListBean.DataBean, RvGoodsListAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private LoadMoreListener loadMoreListener;

    public RvGoodsListAdapter(Context context, List<GoodsListBean.DataBean> mList) {
        super(context, mList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsListBean.DataBean goods = mList.get(position);
        mImageManager.loadUrlImage(goods.getCover(), holder.ivCover);
        holder.tvTitle.setText(goods.getTitle());
        // The price gets a full-width yen sign in front: price "12.50" shows "￥12.50".
        holder.tvPrice.setText("￥" + goods.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // goods is captured at bind time, and each rebind installs a new handler, so a
                    // tap matches the row shown.
                    onItemClickListener.onItemClick(goods);
                }
            }
        });

        //加载更多
        if (position == getItemCount() - 1 && loadMoreListener != null) {
            // Fires on every bind of the last position, not just once. With 20 items, binding
            // position 19 calls loadMore, and scrolling away and back rebinds that row and calls
            // it again. An empty list binds nothing, so it never fires.
            loadMoreListener.loadMore();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_goods_list, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        public ImageView ivCover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsListBean.DataBean data);
    }

    public interface LoadMoreListener {
        void loadMore();
    }
}
