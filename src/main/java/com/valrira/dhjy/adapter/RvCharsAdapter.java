/*
 * Each cell is a JSONObject from the list. onBindViewHolder reads its "ocr" and "similarity" keys
 * with optString, so a missing key gives an empty string instead of an exception, and shows both
 * as text. The tap handler, captured at bind time, hands the whole object rather than a position
 * to the listener, which may read any other key from it.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 评测作品的字格：每格显示识别出的字和它的相似度，点一格通知监听者
 */
public class RvCharsAdapter extends BaseRvAdapter<JSONObject, RvCharsAdapter.ViewHolder> {

    public interface OnCharClickListener {
        void onCharClick(JSONObject jsonObject);
    }

    private OnCharClickListener onCharClickListener;

    public RvCharsAdapter(Context context, ArrayList<JSONObject> list) {
        super(context, list);
    }

    public void setOnCharClickListener(OnCharClickListener listener) {
        this.onCharClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_rv_chars, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JSONObject cell = mList.get(position);
        String ocr = cell.optString("ocr");
        // 没认出字（"" 或 "#"）的格子显示空格
        holder.tvChar.setText(ocr.equals("#") ? "" : ocr);
        // Similarity is shown as the raw string, with no rounding or percent sign.
        holder.tvScore.setText(cell.optString("similarity"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onCharClickListener != null) {
                    onCharClickListener.onCharClick(cell);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChar;
        public TextView tvScore;

        public ViewHolder(View view) {
            super(view);
            tvChar = view.findViewById(R.id.tv_char);
            tvScore = view.findViewById(R.id.tv_char_score);
        }
    }
}
