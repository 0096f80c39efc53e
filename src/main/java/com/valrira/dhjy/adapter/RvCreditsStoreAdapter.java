/*
 * Binds each ProductsBean in the base adapter's list to a cell, sending the image URL to the image
 * manager and the title and price to text views. The constructor takes only a context and passes
 * no list to the base. Butter Knife binds the cell's views when a holder is made.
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
import com.valrira.dhjy.bean.CreditsGiftBean;

/**
 * 积分商城的礼品格子：图片、名称、所需积分
 */
public class RvCreditsStoreAdapter extends BaseRvAdapter<CreditsGiftBean.ProductsBean, RvCreditsStoreAdapter.ViewHolder> {

    public RvCreditsStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_rv_credits_store, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreditsGiftBean.ProductsBean product = mList.get(position);
        mImageManager.loadUrlImage(product.getImage(), holder.ivGift);
        holder.tvGiftTitle.setText(product.getTitle());
        // The price field fills the credits label as given, with no unit added.
        holder.tvGiftCredits.setText(product.getPrice());
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        public ImageView ivGift;
        @BindView(R.id.tv_gift_title)
        public TextView tvGiftTitle;
        @BindView(R.id.tv_gift_credits)
        public TextView tvGiftCredits;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding. The returned Unbinder is
            // not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
