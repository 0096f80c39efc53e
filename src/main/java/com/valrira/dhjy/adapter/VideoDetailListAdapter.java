/*
 * Builds each row of a course's video list from the caller's list. Two fields hold the state:
 * selectionId marks the playing row, and isBuy decides the free mark and the cast button, and both
 * setters redraw the list. Download state is read from DBManager on every getView, so a redraw
 * refreshes progress. Each row's four tap targets report its position to one of four optional
 * listeners, and the adapter starts nothing itself.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.sqlite.DBManager;

import java.util.List;

/**
 * A course's videos: number, title, a free mark for those a non-buyer may watch, the exercise
 * progress, the download state (from the download records) and a cast button. The playing video
 * is marked.
 */
public class VideoDetailListAdapter extends BaseAdapter {

    public interface OnExerciseClickListener {
        void onExerciseClick(int position);
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(int position, boolean isDownloaded);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemScreenCastClickListener {
        void onItemScreenCastClick(int position);
    }

    private final Context context;
    private final List<VideoDetailBean.VideosBean> list;
    private final DBManager dbManager;
    private OnExerciseClickListener onExerciseClickListener;
    private OnDownloadClickListener onDownloadClickListener;
    private OnItemClickListener onItemClickListener;
    private OnItemScreenCastClickListener onItemScreenCastClickListener;
    /**
     * Index of the playing video. It starts at 0, so the first row is marked until
     * setSelectedPosition is called, and a negative value marks none.
     */
    private int selectionId;
    /**
     * False until setIsBuy is called, so rows first draw as they would for a non-buyer.
     */
    private boolean isBuy;

    public VideoDetailListAdapter(Context context, List<VideoDetailBean.VideosBean> list) {
        this.context = context;
        this.list = list;
        // One DBManager per adapter, created with the adapter's context and queried on every row
        // draw.
        dbManager = new DBManager(context);
    }

    public void setOnExerciseClickListener(OnExerciseClickListener listener) {
        onExerciseClickListener = listener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        onDownloadClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemScreenCastClickListener(OnItemScreenCastClickListener listener) {
        onItemScreenCastClickListener = listener;
    }

    /** Marks the video at position as the playing one. */
    public void setSelectedPosition(int position) {
        selectionId = position;
        notifyDataSetChanged();
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. Every view is looked up again and every
        // listener replaced on each call, so nothing from a previous position remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_detail_list, parent, false);
        }
        VideoDetailBean.VideosBean video = list.get(position);
        boolean free = "1".equals(video.getIsfree());
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_video_item_num);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_video_item_title);
        TextView tvFree = (TextView) convertView.findViewById(R.id.tv_video_item_free);
        TextView tvExercise = (TextView) convertView.findViewById(R.id.tv_video_item_exercise);
        TextView tvDownload = (TextView) convertView.findViewById(R.id.tv_video_item_download);
        TextView tvCast = (TextView) convertView.findViewById(R.id.tv_video_item_cast);

        // Numbers are 1-based: position 0 shows "1".
        tvNum.setText(String.valueOf(position + 1));
        tvTitle.setText(video.getTitle());
        tvTitle.setSelected(position == selectionId);
        // Worked cases: a non-buyer with isfree "1" sees the free mark and cast, while a non-buyer
        // with "0" sees neither. A buyer never sees the free mark but always sees cast.
        tvFree.setVisibility(!isBuy && free ? View.VISIBLE : View.GONE);
        tvCast.setVisibility(isBuy || free ? View.VISIBLE : View.GONE);
        // A null question count shows as 0: complete "2" with total null formats
        // video_item_exercise with ("2", "0").
        String questionNum = video.getQuestion_num() == null ? "0" : video.getQuestion_num();
        tvExercise.setText(context.getString(R.string.video_item_exercise, video.getComplete_question(), questionNum));

        final String plId = video.getPl_id();
        // Finished is checked first, so a video recorded as both finished and downloading shows as
        // downloaded. Otherwise a running download shows its percent from DBManager.
        final boolean downloaded = dbManager.isAddDownloadfinish(plId);
        if (downloaded) {
            tvDownload.setText(R.string.video_item_downloaded);
        } else if (dbManager.isAddDownloading(plId)) {
            tvDownload.setText(context.getString(R.string.video_item_downloading, dbManager.getPercent(plId)));
        } else {
            tvDownload.setText(R.string.video_item_download);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured from this getView call; the handler is replaced the
                    // next time this row view is drawn.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        tvExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onExerciseClickListener != null) {
                    onExerciseClickListener.onExerciseClick(position);
                }
            }
        });
        // downloaded is the state at draw time. If a download finishes while this row is on
        // screen, taps still reach the listener until the row is drawn again.
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A finished download needs nothing more; the second argument asks for this one
                // video, not the whole course.
                if (!downloaded && onDownloadClickListener != null) {
                    onDownloadClickListener.onDownloadClick(position, false);
                }
            }
        });
        tvCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemScreenCastClickListener != null) {
                    onItemScreenCastClickListener.onItemScreenCastClick(position);
                }
            }
        });
        return convertView;
    }
}
