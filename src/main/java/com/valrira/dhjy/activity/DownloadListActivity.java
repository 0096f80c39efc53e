/*
 * Lists the video download records. Each time the page resumes, the list is rebuilt from the
 * database: unfinished downloads with their percentage come first, then finished ones. The two
 * parallel lists hold the records and their status text, and the adapter reads both. When the list
 * is empty, the empty-state text is shown instead.
 */
package com.valrira.dhjy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.bean.VideoDownloadInfo;
import com.valrira.dhjy.sqlite.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos being downloaded (with how far they have got) and those downloaded, from the download
 * records. The download notification opens it.
 */
public class DownloadListActivity extends BaseActivity {
    private final List<VideoDownloadInfo> downloads = new ArrayList<>();
    /**
     * Kept parallel to downloads: entry i of each describes the same video, and both are filled
     * and cleared together.
     */
    private final List<String> states = new ArrayList<>();
    private DBManager dbManager;
    private BaseAdapter adapter;
    private TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_list;
    }

    @Override
    public void initView() {
        tvEmpty = (TextView) findViewById(R.id.tv_download_empty);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return downloads.size();
            }

            @Override
            public Object getItem(int position) {
                return downloads.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Rows are recycled, so a reused row only has its two texts replaced.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_download, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.tv_download_title)).setText(downloads.get(position).getTitle());
                ((TextView) convertView.findViewById(R.id.tv_download_state)).setText(states.get(position));
                return convertView;
            }
        };
        ((ListView) findViewById(R.id.lv_download)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        // onResume reads through this manager, so it must be set before the first resume.
        dbManager = new DBManager(this);
    }

    @Override
    public void bindListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists are rebuilt from scratch on each resume, so the progress shown is a snapshot
        // taken when the page came to the front. It does not change while the page stays open.
        downloads.clear();
        states.clear();
        for (VideoDownloadInfo info : dbManager.getDownloadingFiles()) {
            downloads.add(info);
            // The stored percentage for the video's vid is the argument of the "downloading"
            // string resource.
            states.add(getString(R.string.video_item_downloading, dbManager.getPercent(info.getVid())));
        }
        for (VideoDownloadInfo info : dbManager.getDownloadfinishFiles()) {
            downloads.add(info);
            states.add(getString(R.string.video_item_downloaded));
        }
        adapter.notifyDataSetChanged();
        // The empty-state text is shown only when the rebuilt list holds no entries.
        tvEmpty.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
