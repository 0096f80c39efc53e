/*
 * Shows the user's evaluated works one page at a time in a recycler list. loadPage fetches a page:
 * page 1 clears the adapter first, and later pages are appended when the endless-scroll listener
 * asks for more. The page field keeps the last page that loaded rows, or 1, and each load-more
 * requests the page after it. Tapping a row opens WorksDetailActivity with that work's id.
 * bindListener uses the adapter and list built in initView, so initView must run first.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.BaseRvAdapter;
import com.valrira.dhjy.adapter.RvMineRowAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MyWorksBean;
import com.valrira.dhjy.bean.WorksBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewScrollEndLessListener;
import com.valrira.dhjy.view.TopBar;

import java.util.List;

import retrofit2.Call;

/**
 * 我的作品：拍照评测过的作品，新的在前，滑到底加载下一页；点开看评测详情
 */
public class MyWorksActivity extends BaseActivity {

    private TextView tvEmpty;
    private RecyclerView rvList;
    private RvMineRowAdapter<WorksBean> adapter;
    /**
     * The last page whose reply was kept. It changes only on success, and only for page 1 or a
     * page with rows.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("我的作品");
        tvEmpty = findViewById(R.id.tv_empty);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RvMineRowAdapter<>(mContext, new RvMineRowAdapter.Binder<WorksBean>() {
            @Override
            public void bind(RvMineRowAdapter.RowHolder holder, WorksBean works) {
                // This list uses the row's image slot, so every bind makes it visible and loads
                // the work's picture into it.
                holder.ivRow.setVisibility(View.VISIBLE);
                mImageManager.loadUrlImage(works.getPic_url(), holder.ivRow);
                holder.tvTitle.setText("评测字：" + works.getChars());
                holder.tvDesc.setText(works.getCreate_time());
                holder.tvRight.setText(works.getAi_points() + "分");
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    /**
     * The parameter shadows the field. The field is only assigned inside the success callback, so
     * a failed request leaves it unchanged.
     */
    private void loadPage(final int page) {
        mAPIService.getMyWorks(page).enqueue(new HttpCallback<BaseResponse<MyWorksBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyWorksBean>> call, BaseResponse<MyWorksBean> response) {
                List<WorksBean> list = response.getData().getList();
                if (page == 1) {
                    adapter.clearAll();
                }
                // Example: after page 3 has loaded, page is 3 and load-more asks for 4. If page 4
                // comes back empty, page stays 3, so the next load-more asks for 4 again instead
                // of skipping to 5.
                if (page == 1 || !list.isEmpty()) {
                    MyWorksActivity.this.page = page;
                }
                adapter.addAllAndUpdata(list);
                tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListner(View view, int position) {
                Intent intent = new Intent(mContext, WorksDetailActivity.class);
                // The bean holds the id as text. It must be a decimal integer string, because it
                // is parsed and sent as the int extra "cp_id".
                intent.putExtra("cp_id", Integer.parseInt(adapter.getData().get(position).getId()));
                startActivity(intent);
            }
        });
        rvList.addOnScrollListener(new OnRecylerViewScrollEndLessListener((LinearLayoutManager) rvList.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's own currentPage is ignored; the next page is always taken from
                // the page field.
                loadPage(page + 1);
            }
        });
    }
}
