/*
 * A ListView adapter for storage locations. Each row shows the location's name, its available and
 * total space, and a tick on the row whose path equals currentPath. changePath moves the tick,
 * saves the new path under "DOWNLOAD_PATH" through ValueStore, and redraws the rows so every tick
 * is re-evaluated.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.StorageBean;
import com.valrira.dhjy.utils.ValueStore;

import java.util.List;

/**
 * 下载位置列表：名称、可用/总空间，勾选当前位置
 */
public class AdapterStorage extends BaseAdapter {

    private final Context context;
    private final List<StorageBean> storages;
    /**
     * When this is null or matches no storage path, no row gets the tick.
     */
    private String currentPath;

    public AdapterStorage(Context context, List<StorageBean> storages, String currentPath) {
        this.context = context;
        this.storages = storages;
        this.currentPath = currentPath;
    }

    /** 选中新位置并保存为 DOWNLOAD_PATH */
    public void changePath(String path) {
        currentPath = path;
        // The choice is stored before the redraw, so the saved value and the ticked row agree.
        ValueStore.put(context, "DOWNLOAD_PATH", path);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return storages.size();
    }

    @Override
    public Object getItem(int position) {
        return storages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled. Every child is set below on every
            // call, so a reused row never keeps another location's values.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storage, parent, false);
        }
        StorageBean storage = storages.get(position);
        ((TextView) convertView.findViewById(R.id.tv_storage_name)).setText(storage.getStorageName());
        ((TextView) convertView.findViewById(R.id.tv_storage_size)).setText("可用 "
                + Formatter.formatFileSize(context, storage.getAvaSize()) + " / 共 "
                + Formatter.formatFileSize(context, storage.getTotalSize()));
        convertView.findViewById(R.id.iv_storage_checked)
                .setVisibility(storage.getStoragePath().equals(currentPath) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
