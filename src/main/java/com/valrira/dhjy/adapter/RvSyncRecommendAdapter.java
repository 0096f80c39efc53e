/*
 * Shows ChapterDetailBean.TextbookBean recommendations as cards with a square cover, title, price
 * and sales count. Each bind resizes the cover from the current screen width and loads the cover
 * URL through the shared ImageManager. It also sets a click on the whole row that opens
 * MallGoodsDetailActivity for that item.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.MallGoodsDetailActivity;
import com.valrira.dhjy.bean.ChapterDetailBean;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.ImageManager;

import java.util.List;

public class RvSyncRecommendAdapter extends BaseRvAdapter<ChapterDetailBean.TextbookBean, RvSyncRecommendAdapter.ViewHolder> {
    public RvSyncRecommendAdapter(Context context, List<ChapterDetailBean.TextbookBean> mList) {
        super(context, mList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChapterDetailBean.TextbookBean bean = mList.get(position);
        // The width is read from the default display on every bind, so the cover size follows the
        // current screen width.
        int screenWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();//设置图片显示的大小
        ViewGroup.LayoutParams params = holder.ivCover.getLayoutParams();
        // Width and height use the same formula, so the cover is a square of half the screen minus
        // 20 dp. For example, on a 1080-px-wide screen where dp2px returns 60 px, each side is 540
        // - 60 = 480 px.
        params.width = screenWidth / 2 - DensityUtil.dp2px(mContext, 20);
        params.height = screenWidth / 2 - DensityUtil.dp2px(mContext, 20);
        holder.ivCover.setLayoutParams(params);

        ImageManager.getInstance().loadUrlImageWithGlide(bean.getCover(), holder.ivCover);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvPrice.setText("¥" + bean.getPrice());
        holder.tvSales.setText("销量" + bean.getSales());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商城物品详情
                Intent intent = new Intent(mContext, MallGoodsDetailActivity.class);
                // The detail screen gets the item's id under the key "id", so both sides must use
                // that string.
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_rv_sync_recommend, parent, false);
        return new ViewHolder(v);
    }

    /**
     * This holder is not static, so each instance keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        public ImageView ivCover;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_sales)
        public TextView tvSales;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
