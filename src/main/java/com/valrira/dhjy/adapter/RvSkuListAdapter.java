/*
 * Lists the SKU options of a GoodsDetailBean as text items and highlights the one at
 * selectedIndex. In onBindViewHolder, that position gets the selected text color and the
 * shape_sku_selected background, and every other row gets the unselected pair. A row tap is
 * forwarded to the optional OnItemClickListener with its SkuBean and position.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.GoodsDetailBean;

import java.util.List;

public class RvSkuListAdapter extends BaseRvAdapter<GoodsDetailBean.SkuBean, RvSkuListAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first SKU is highlighted until setSelectedIndex is called; an index
     * outside the list highlights nothing.
     */
    private int selectedIndex = 0;
    private RvSkuListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RvSkuListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RvSkuListAdapter(Context context, List<GoodsDetailBean.SkuBean> mList) {
        super(context, mList);
    }

    /**
     * Only stores the index. Rows already on screen keep their colors until they are bound again,
     * so a refresh of the affected rows must follow a call.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsDetailBean.SkuBean sku = mList.get(position);
        holder.tvSku.setText(sku.getTitle());

        //判断是否为选中项，更改选中项的颜色
        if (position == selectedIndex) {
            holder.tvSku.setTextColor(Color.parseColor("#D80110"));
            holder.tvSku.setBackgroundResource(R.drawable.shape_sku_selected);

        } else {
            // Both branches set the color and the background, because a recycled holder may still
            // show the selected style from an earlier position.
            holder.tvSku.setTextColor(Color.parseColor("#000000"));
            holder.tvSku.setBackgroundResource(R.drawable.shape_sku_unselected);
        }

        //点击回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: with none set, a tap does nothing. The callback does
                // not change selectedIndex by itself.
                if (RvSkuListAdapter.this.onItemClickListener != null) {
                    RvSkuListAdapter.this.onItemClickListener.onItemClick(sku, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_sku_list, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sku)
        public TextView tvSku;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsDetailBean.SkuBean item, int position);
    }

}
