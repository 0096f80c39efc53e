/*
 * Shows discovered screencast receivers (LelinkServiceInfo) as a RecyclerView list of names and
 * reports taps to an optional listener. updateDatas copies a new list into the adapter's own list.
 * setSelectInfo marks one receiver, matched by identity or uid, whose name row is then shown
 * selected. Each bound row stores its position and info as view tags. A single shared click
 * listener reads those tags back and calls OnItemClickListener.
 */
package com.valrira.dhjy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class PolyvScreencastDeviceListAdapter extends AbsRecyclerViewAdapter {
    private List<LelinkServiceInfo> dataList = new ArrayList<>();
    private int layoutId;

    private PolyvScreencastDeviceListAdapter.OnItemClickListener onItemClickListener;
    /**
     * One listener instance serves every row, so it keeps no per-row state and reads it from the
     * tags set in onBindViewHolder.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.id.id_position);
            LelinkServiceInfo info = (LelinkServiceInfo) view.getTag(R.id.id_info);

            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, info);
            }
        }
    };

    public LelinkServiceInfo getSelectInfo() {
        return selectInfo;
    }

    private LelinkServiceInfo selectInfo;

    public PolyvScreencastDeviceListAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView);
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is handed to the base class before getContext() is used to inflate
        // the row.
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            LelinkServiceInfo info = dataList.get(position);
            // A null entry returns early, so a reused row keeps the name, selection and click tags
            // from its previous bind.
            if (info == null) {
                return;
            }
            String name = info.getName();
            vh.tvDeviceName.setText(name);
            // 被选中设置选中背景，其他清除background
            if (info == selectInfo || (selectInfo != null && info.getUid() != null && info.getUid().equals(selectInfo.getUid()))) {
                vh.tvDeviceName.setSelected(true);
            } else {
                vh.tvDeviceName.setSelected(false);
            }
            vh.tvDeviceName.setTag(R.id.id_position, position);
            vh.tvDeviceName.setTag(R.id.id_info, info);
            vh.tvDeviceName.setOnClickListener(itemClickListener);
        }
    }

    /**
     * 刷新数据
     */
    public void updateDatas(List<LelinkServiceInfo> list) {
        // A null list is ignored and the current rows stay. An empty list clears all rows.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the field changes here. Rows already on screen keep their old selected state until they
     * are bound again.
     */
    public void setSelectInfo(LelinkServiceInfo info) {
        selectInfo = info;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        public TextView tvDeviceName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvDeviceName = $(R.id.tv_device_name);
        }
    }

    public static interface OnItemClickListener {
        public void onClick(int pos, LelinkServiceInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
