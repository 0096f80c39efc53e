/*
 * ListView adapter that shows each CJKTVideo's title field in a single text view, one row per
 * entry. A null list gives no rows.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.CJKTVideo;

import java.util.List;

/**
 * The definitions a video can be downloaded at, one row each.
 */
public class ListViewVideoBitrateAdapter extends BaseAdapter {
    private final Context context;
    private final List<CJKTVideo> list;

    public ListViewVideoBitrateAdapter(Context context, List<CJKTVideo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getView never reads it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled, and the title is set every time so a
            // reused row shows the current entry.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_bitrate, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_bitrate)).setText(list.get(position).title);
        return convertView;
    }
}
