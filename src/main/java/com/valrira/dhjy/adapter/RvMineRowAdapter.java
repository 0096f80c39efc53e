/*
 * One generic row adapter shared by several lists. The caller's Binder decides what each field of
 * the shared row layout shows for an item of type T, while the adapter only inflates the row and
 * adds tap handling. Taps go to the listener field inherited from BaseRvAdapter, with the row's
 * position read at tap time.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.dhjy.R;

/**
 * 个人中心各列表页共用的一行：图片（可选）、标题、说明和右侧的按钮文字；每页用 Binder 填一行
 */
public class RvMineRowAdapter<T> extends BaseRvAdapter<T, RvMineRowAdapter.RowHolder> {

    public interface Binder<T> {
        void bind(RowHolder holder, T item);
    }

    private final Binder<T> binder;

    public RvMineRowAdapter(Context context, Binder<T> binder) {
        super(context);
        this.binder = binder;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(mInflater.inflate(R.layout.item_mine_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        // binder must be non-null, since it runs on every bind. It must set or clear each view
        // itself, or a recycled row keeps the values from its last item.
        binder.bind(holder, mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListner(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView ivRow;
        public final TextView tvTitle;
        public final TextView tvDesc;
        public final TextView tvRight;

        RowHolder(View view) {
            super(view);
            ivRow = view.findViewById(R.id.iv_row);
            tvTitle = view.findViewById(R.id.tv_row_title);
            tvDesc = view.findViewById(R.id.tv_row_desc);
            tvRight = view.findViewById(R.id.tv_row_right);
        }
    }
}
