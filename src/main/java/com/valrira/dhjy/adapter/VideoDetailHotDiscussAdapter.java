/*
 * A ListView adapter over the caller's comment list. getView reuses the recycled row if one is
 * given, otherwise inflates a new one, and fills it from the comment at that position, looking up
 * each view by id on every call. isBuy is read at draw time, so rows already drawn keep the old
 * likes visibility until the list redraws.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.utils.ImageManager;

import java.util.List;

/**
 * The hot comments of a video: avatar, name, time, text and likes. The likes show to buyers of
 * the course only.
 */
public class VideoDetailHotDiscussAdapter extends BaseAdapter {
    private final Context context;
    private final List<VideoCommentBeanNew.DataBean> list;
    private boolean isBuy;

    public VideoDetailHotDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not notify the list; call notifyDataSetChanged afterwards so that rows already drawn
     * change.
     */
    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_discuss, parent, false);
        }
        VideoCommentBeanNew.DataBean comment = list.get(position);
        ImageManager.getInstance().loadCircleImage(comment.getAvatar(),
                (ImageView) convertView.findViewById(R.id.iv_discuss_avatar));
        ((TextView) convertView.findViewById(R.id.tv_discuss_nick)).setText(comment.getNick());
        ((TextView) convertView.findViewById(R.id.tv_discuss_time)).setText(comment.getCreate_time());
        ((TextView) convertView.findViewById(R.id.tv_discuss_content)).setText(comment.getContent());
        TextView tvLike = (TextView) convertView.findViewById(R.id.tv_discuss_like);
        // String.valueOf keeps a numeric count from being taken by setText as a string resource
        // id.
        tvLike.setText(String.valueOf(comment.getLike()));
        tvLike.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
