/*
 * Binds each AdsData.DataBean in the list to a row. The image URL goes to the image manager for
 * loading into the row's ImageView, and the title goes to its TextView. The list, inflater and
 * image manager come from BaseRvAdapter, and rows get no click handling here.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.AdsData;

import java.util.List;

/**
 * 活动广告列表：图片和标题
 */
public class RvAdsAdapter extends BaseRvAdapter<AdsData.DataBean, RvAdsAdapter.ViewHolder> {

    public RvAdsAdapter(Context context, List<AdsData.DataBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_rv_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdsData.DataBean bean = mList.get(position);
        mImageManager.loadUrlImage(bean.getImg(), holder.ivAds);
        holder.tvAdsTitle.setText(bean.getTitle());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAds;
        public TextView tvAdsTitle;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every rebind.
            ivAds = view.findViewById(R.id.iv_ads);
            tvAdsTitle = view.findViewById(R.id.tv_ads_title);
        }
    }
}
