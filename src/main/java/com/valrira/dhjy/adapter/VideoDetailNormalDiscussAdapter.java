package com.valrira.dhjy.adapter;

import android.content.Context;

import com.valrira.dhjy.bean.VideoCommentBeanNew;

import java.util.List;

/**
 * The other comments of a video, page by page, shown as the hot ones are.
 */
public class VideoDetailNormalDiscussAdapter extends VideoDetailHotDiscussAdapter {

    public VideoDetailNormalDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> list) {
        super(context, list);
    }
}
