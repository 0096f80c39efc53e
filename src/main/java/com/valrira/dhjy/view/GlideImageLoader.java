/*
 * Supplies Banner's page views. createImageView() gives each page an ImageView using the scale
 * type fixed in the constructor, and displayImage() then loads that page's path into it with
 * Glide.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：按给定的缩放方式用 Glide 加载每页图片
 */
public class GlideImageLoader extends ImageLoader {
    private final ImageView.ScaleType scaleType;

    public GlideImageLoader(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The same placeholder image is shown while loading and when loading fails.
        Glide.with(context).load(path).placeholder(R.drawable.img_holder_rect).error(R.drawable.img_holder_rect).into(imageView);
    }
}
