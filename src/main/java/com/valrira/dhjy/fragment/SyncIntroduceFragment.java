/*
 * Shows a title, a description and an image loaded from a URL. loadData stores the three values in
 * fields and then calls initData, which writes them into the views only if the views are bound.
 * The stored values stay in place, so a later initData call can still show them.
 */
package com.valrira.dhjy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.utils.ImageManager;

public class SyncIntroduceFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.iv_desc)
    public ImageView ivDesc;

    private String title;
    private String description;
    private String imageUrl;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sync_introduce, container, false);
    }

    @Override
    public void initHolder(View view) {

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        // tvTitle serves as the check that the views are bound. Before binding, or after unbind
        // has set it to null, the values are kept but nothing is drawn.
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvDesc.setText(description);
            ImageManager.getInstance().loadUrlImageWithGlide(imageUrl, ivDesc);
        }
    }

    /**
     * Replaces all three values at once. A null argument is passed straight on to setText or to
     * the image loader.
     */
    public void loadData(String title, String description, String imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;

        initData();
    }
}
