/*
 * Lists watched videos with a cover image, a title, progress against length, and when each was
 * last played. Each bind formats both second counts with DateUtils.generateTime, joined by a
 * slash. It also formats the last-play time with a minute-precision date pattern.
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
import com.valrira.dhjy.bean.VideoHistoryData;
import com.valrira.dhjy.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RvVideoHistoryAdapter extends BaseRvAdapter<VideoHistoryData, RvVideoHistoryAdapter.ViewHolder> {
    public RvVideoHistoryAdapter(Context mContext, List<VideoHistoryData> mList) {
        super(mContext, mList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoHistoryData videoHistoryData = mList.get(position);
        mImageManager.loadUrlImage(videoHistoryData.getPic_url(),holder.iv);
        holder.tvTitle.setText(videoHistoryData.getTitle());

        //格式化播放和视频时长
        // Both values are in seconds and are shown as the player shows times, so 3725 s shows
        // "01:02:05" and 90 s shows "01:30".
        String positionString = DateUtils.generateTime((int) videoHistoryData.getPosition()) + "/" + DateUtils.generateTime((int) videoHistoryData.getTimelen());
        holder.tvPosition.setText(positionString);

        //格式化上次播放时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // end_time is in seconds, and multiplying by the long 1000L gives milliseconds without int
        // overflow; for example, 1,600,000,000 s becomes 1,600,000,000,000 ms. A new formatter is
        // made per bind, and it uses the device's default time zone.
        String timeString = dateFormat.format(videoHistoryData.getEnd_time() * 1000L);
        holder.tvTime.setText(timeString);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_video_history,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Static, since it uses nothing from the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_position)
        public TextView tvPosition;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
