/*
 * Shows a ranking of users for the video whose id arrives in the "video_id" intent extra. initView
 * builds the list and a plain text header, initData requests page 1, and the scroll listener set
 * in bindListener requests the page after the last one that was applied. A page-1 reply puts its
 * first three entries into the header and appends the rest to the adapter; later replies are
 * appended whole. The page field is the shared cursor, and it only moves when a reply arrives, so
 * scroll events fired before that ask for the same page number again.
 */
package com.valrira.dhjy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvViedoRankAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoRankBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewScrollEndLessListener;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.view.TopBar;

import java.util.List;

import retrofit2.Call;

/**
 * 视频排行榜：看过这个视频的学员（extra "video_id"），前三名在列表上方，第四名起在列表里
 * （自己的一行标出），滑到底加载下一页
 */
public class VideoRankActivity extends BaseActivity {

    private TextView tvEmpty;
    private TextView tvTopThree;
    private RecyclerView rvList;
    private RvViedoRankAdapter adapter;
    /**
     * Number of the last page whose reply was applied; starts at 1, and the scroll listener always
     * asks for this plus one.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("视频排行榜");
        tvEmpty = findViewById(R.id.tv_empty);
        rvList = findViewById(R.id.rv_list);
        tvTopThree = new TextView(mContext);
        // The header is a bare TextView padded 16dp on the left and 8dp above and below, and it is
        // then inserted as child 1 of the top bar's parent, so it sits outside the scrolling list.
        tvTopThree.setPadding(DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 8), 0, DensityUtil.dp2px(mContext, 8));
        ((ViewGroup) findViewById(R.id.topbar).getParent()).addView(tvTopThree, 1);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RvViedoRankAdapter(mContext);
        // The cached "USER_ID" string is handed to the adapter before any rows arrive.
        adapter.setCurrentUserId(CacheUtils.getString(mContext, "USER_ID"));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void loadPage(final int page) {
        // The video id is read from the intent on every call, so each page request uses the same
        // extra.
        mAPIService.getVideoRankData(getIntent().getStringExtra("video_id"), page).enqueue(new HttpCallback<BaseResponse<VideoRankBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoRankBean>> call, BaseResponse<VideoRankBean> response) {
                List<VideoRankBean.RankBean> list = response.getData().getList();
                // Inside this callback page is the requested number, not the field. The cursor
                // moves on page 1 or on a non-empty page, so a reply for page 4 with no rows
                // leaves it at 3, and the next scroll asks for page 4 again.
                if (page == 1 || !list.isEmpty()) {
                    VideoRankActivity.this.page = page;
                }
                if (page == 1) {
                    StringBuilder top = new StringBuilder();
                    // Writes up to three lines of rank, nick and credits. A page-1 reply with 5
                    // rows fills three header lines and leaves 2 rows; a reply with 2 rows fills
                    // two lines and leaves none.
                    for (int i = 0; i < Math.min(3, list.size()); i++) {
                        top.append(i + 1).append("  ").append(list.get(i).getNick()).append("  ").append(list.get(i).getCredits()).append("分\n");
                    }
                    tvTopThree.setText(top.toString().trim());
                    // Drops the first three rows, or every row when fewer came back, so no one
                    // appears both in the header and in the list.
                    list = list.subList(Math.min(3, list.size()), list.size());
                }
                adapter.addAllAndUpdata(list);
                // The empty view shows only after page 1 and only when the header text is empty,
                // which means page 1 returned no rows.
                tvEmpty.setVisibility(page == 1 && tvTopThree.length() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the message is shown and the cursor is left as it was, so the next
                // scroll retries the same page.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
        rvList.addOnScrollListener(new OnRecylerViewScrollEndLessListener((LinearLayoutManager) rvList.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's own page count is ignored; the next request is always derived
                // from the field.
                loadPage(page + 1);
            }
        });
    }
}
