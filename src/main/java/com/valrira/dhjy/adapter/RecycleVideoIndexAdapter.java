/*
 * Binds each VideoIndexData to a row showing its number text, with the TextView's selected state
 * taken from the data. The adapter holds the caller's list and writes the selection back into it.
 * A tap marks only the tapped row selected, tells the listener, then redraws every row. Selection
 * lives in the data objects rather than the views, so recycled rows show the right state when they
 * are rebound.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;

import java.util.List;

/**
 * The strip of video numbers above the comments; the selected number is the video whose comments
 * are shown. Tapping a number selects it.
 */
public class RecycleVideoIndexAdapter extends RecyclerView.Adapter<RecycleVideoIndexAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * Inner, not static, so instances are made through an adapter (adapter.new VideoIndexData()).
     * The adapter reads and writes its private fields directly, and selected starts as false.
     */
    public class VideoIndexData {
        private boolean selected;
        private String indexStr;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setIndexStr(String indexStr) {
            this.indexStr = indexStr;
        }

        public String getIndexStr() {
            return indexStr;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvIndex;

        ViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_video_index_num);
        }
    }

    private final Context context;
    private List<VideoIndexData> list;
    private OnItemClickListener onItemClickListener;

    public RecycleVideoIndexAdapter(Context context, List<VideoIndexData> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows list (kept, not copied). */
    public void upData(List<VideoIndexData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_index, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoIndexData data = list.get(position);
        holder.tvIndex.setText(data.indexStr);
        holder.tvIndex.setSelected(data.selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not bind time, so inserts or moves since binding
                // don't skew it. If the row is gone it is RecyclerView.NO_POSITION (-1), and the
                // loop below then clears every selection.
                int pos = holder.getAdapterPosition();
                // Single selection: with 4 items and pos 2, items 0, 1 and 3 become unselected and
                // item 2 selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).selected = i == pos;
                }
                // The listener runs after the list is updated, so it can read the new selection,
                // and before the redraw.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder);
                }
                notifyDataSetChanged();
            }
        });
    }
}
