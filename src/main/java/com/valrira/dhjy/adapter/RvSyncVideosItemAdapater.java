/*
 * Shows one tile per video in a section, marking it as not yet watched, watched or being watched,
 * and as free or not. The image and badge are chosen from the video's complete and free codes. The
 * badge is shown only when accessType is "0". Tapping opens SyncVideoActivity with the video's vid
 * when the access code or the video's free code allows it.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.SyncVideoActivity;
import com.valrira.dhjy.bean.ChapterDetailBean;
import com.valrira.dhjy.utils.ImageManager;

import java.util.List;

public class RvSyncVideosItemAdapater extends BaseRvAdapter<ChapterDetailBean.OutlineBean.SectionsBean.VideosBean,RvSyncVideosItemAdapater.ViewHolder> {
    /**
     * Access code from the outer adapter: "0" shows the free badge, and "1" lets every tile open
     * on tap.
     */
    private final String accessType;

    public RvSyncVideosItemAdapater(Context mContext, List<ChapterDetailBean.OutlineBean.SectionsBean.VideosBean> mList, String accessType) {
        super(mContext, mList);
        this.accessType = accessType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set only by the three known complete codes. Any other code leaves this initial value,
        // and also leaves tvStudyHere and the badge image as the recycled holder last had them.
        String img="";
        final ChapterDetailBean.OutlineBean.SectionsBean.VideosBean videosBean = mList.get(position);
        // A null complete code throws NullPointerException, since a switch on a String calls
        // hashCode on it.
        switch (videosBean.getComplete()){
            case "0"://没听
                holder.tvStudyHere.setVisibility(View.INVISIBLE);
                img=videosBean.getImg();
                // Free code "0" gets the not-free badge; any other value, null included, gets the
                // free one.
                if("0".equals(videosBean.getFree())) {
                    holder.ivFree.setImageResource(R.mipmap.not_free);
                }else {
                    holder.ivFree.setImageResource(R.mipmap.free);
                }
                break;
            case "1"://听过
                holder.tvStudyHere.setVisibility(View.INVISIBLE);
                img=videosBean.getImg2();
                if("0".equals(videosBean.getFree())) {
                    holder.ivFree.setImageResource(R.mipmap.not_free);
                }else {
                    holder.ivFree.setImageResource(R.mipmap.free_looked);
                }
                break;
            case "2"://正在听
                // While a video is being watched the marker shows, and the badge is the
                // watched-free one whatever the free code.
                holder.tvStudyHere.setVisibility(View.VISIBLE);
                img=videosBean.getImg2();
                holder.ivFree.setImageResource(R.mipmap.free_looked);
                break;
        }
        // Runs after the switch, so the badge is hidden unless accessType is exactly "0",
        // whichever image was chosen above.
        if("0".equals(accessType)){
            holder.ivFree.setVisibility(View.VISIBLE);
        }else {
            holder.ivFree.setVisibility(View.GONE);
        }
        ImageManager.getInstance().loadUrlImageWithGlide(img,holder.ivWord);

        // A new listener replaces the old one on every bind, so a reused tile opens the video it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, access "0" with free "1" opens the player, while access "0" with
                // free "0" does nothing.
                if("1".equals(accessType)||"1".equals(videosBean.getFree())){
                    Intent intent = new Intent(mContext, SyncVideoActivity.class);
                    intent.putExtra("vid",videosBean.getVid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_sync_videos_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_syudy_here)
        public TextView tvStudyHere;
        @BindView(R.id.iv_word)
        public ImageView ivWord;
        @BindView(R.id.iv_free)
        public ImageView ivFree;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
