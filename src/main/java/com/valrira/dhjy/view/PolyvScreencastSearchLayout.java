package com.valrira.dhjy.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.PolyvScreencastDeviceListAdapter;
import com.valrira.dhjy.utils.cast.PolyvScreencastManager;

import java.util.List;

/**
 * The panel that searches for TVs to cast to and lists them; picking one starts casting the
 * current video, shown by the status layout.
 */
public class PolyvScreencastSearchLayout extends FrameLayout {

    public interface OnScreenCastVideoFinishListener {
        /** The video at position has finished playing on the TV. */
        void screenCastVideoFinish(int position);
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(@NonNull View changedView, int visibility);
    }

    private final TextView tvTip;
    private final PolyvScreencastDeviceListAdapter adapter;
    private PolyvScreencastManager screencastManager;
    private PolyvScreencastStatusLayout statusLayout;
    private OnScreenCastVideoFinishListener onScreenCastVideoFinishListener;
    private OnVisibilityChangedListener onVisibilityChangedListener;
    private int position;

    public PolyvScreencastSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_screencast_search, this, true);
        tvTip = (TextView) findViewById(R.id.tv_screencast_tip);
        RecyclerView rvDevices = (RecyclerView) findViewById(R.id.rv_screencast_devices);
        rvDevices.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PolyvScreencastDeviceListAdapter(rvDevices, R.layout.item_screencast_device);
        adapter.setOnItemClickListener(new PolyvScreencastDeviceListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, LelinkServiceInfo info) {
                adapter.setSelectInfo(info);
                adapter.notifyDataSetChanged();
                if (statusLayout != null) {
                    statusLayout.show(info);
                }
                hide(true);
            }
        });
        findViewById(R.id.tv_screencast_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(true);
            }
        });
        setVisibility(GONE);
    }

    public void setScreencastHelper(PolyvScreencastManager screencastManager) {
        this.screencastManager = screencastManager;
    }

    public void setScreencastStatusLayout(PolyvScreencastStatusLayout statusLayout) {
        this.statusLayout = statusLayout;
    }

    public void setOnScreenCastVideoFinishListener(OnScreenCastVideoFinishListener listener) {
        onScreenCastVideoFinishListener = listener;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
    }

    /** Shows the panel and searches again. */
    public void show() {
        setVisibility(VISIBLE);
        tvTip.setText(R.string.screencast_searching);
        if (screencastManager != null) {
            screencastManager.browse(new PolyvScreencastManager.OnBrowseListener() {
                @Override
                public void onBrowse(List<LelinkServiceInfo> devices) {
                    adapter.updateDatas(devices);
                    tvTip.setText(devices.isEmpty() ? getContext().getString(R.string.screencast_none) : "");
                }
            });
        }
    }

    public void hide(boolean stopBrowse) {
        setVisibility(GONE);
        if (stopBrowse && screencastManager != null) {
            screencastManager.stopBrowse();
        }
    }

    /**
     * The course the cast videos come from: whether it is bought, whether the video at position is
     * its last one, and that position. The casting service tells the finish listener when a video
     * other than the last ends on the TV; the stand-in service plays nothing, so it never does.
     */
    public void setCourseData(boolean bought, boolean last, int position) {
        this.position = position;
    }

    /** Casts the screen's current video to the device already chosen. */
    public void changeScreenCastVideo() {
        if (statusLayout != null && adapter.getSelectInfo() != null) {
            statusLayout.show(adapter.getSelectInfo());
            statusLayout.setEpisode(position + 1);
        }
    }

    public void destroy() {
        if (screencastManager != null) {
            screencastManager.stopBrowse();
        }
        onScreenCastVideoFinishListener = null;
        onVisibilityChangedListener = null;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(changedView, visibility);
        }
    }
}
