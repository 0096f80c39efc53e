/*
 * Shows the user's own rank header above two ranking lists and fills them page by page from
 * getRankBean. Page 1 sets myBean, the avatar, the nickname and both adapters. Pages 2 and 3
 * append to both lists but refresh only the visible tab; the other tab catches up when its
 * end-of-list handler finds its adapter holding fewer rows than its list. Scroll events go through
 * canLoadMore, so they start no new request while one is pending, and the right button shares
 * myBean with a flag for the tab shown.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RankAdapter;
import com.valrira.dhjy.adapter.VpRankAdapter;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.RankBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewScrollEndLessListener;
import com.valrira.dhjy.listener.OnSimplePageChangeListener;
import com.valrira.dhjy.utils.RecyclerViewDivider;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Two ranking tabs, each a RecyclerView built in code and placed in the ViewPager. Both tabs share
 * one page counter and one canLoadMore flag, and each response carries rows for both lists.
 */
public class RankActivity extends ShareActivity {

    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tl)
    public TabLayout tl;
    @BindView(R.id.vp_activity_rank)
    public ViewPager vpActivityRank;

    private String[] tabTitles={"每周之星","围观学霸"};
    private List<RecyclerView> recyclerViews;

    private RecyclerView weekStarRecycler;
    private RankAdapter weekStarAdapter;
    private LinearLayoutManager weekStarLayoutManager;
    private RecyclerView totalRankRecycler;
    private RankAdapter totalRankAdapter;
    private LinearLayoutManager totalRankLayoutManager;
    /**
     * Mirrors the pager's selected page; loadMore reads it to choose which adapter to refresh.
     */
    private int currentTab=0;
    /**
     * Last page requested; appendWeekStar and appendTotalRank raise it, and loadMore lowers it
     * after a failure.
     */
    private int page = 1;
    /**
     * False until the first response or error arrives. A scroll
     * listener clears it before acting, so further end-of-list events are ignored until the
     * current request finishes.
     */
    private boolean canLoadMore = false;
    /**
     * Set only from a page 1 response; until then the share button does nothing.
     */
    private RankBean.MyBean myBean;

    /**
     * Point at the lists from the page 1 response, which later pages append into; null before that
     * response.
     */
    private List<RankBean.RankDataBean> weekStarList;
    private List<RankBean.RankDataBean> totalRankList;


    @Override
    public void bindListener() {

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myBean != null) {
                    // Pager position 0 is the weekly list and shares with false; position 1 shares
                    // with true.
                    if(vpActivityRank.getCurrentItem()==0){
                        showRankShareDialog(mContext, myBean, false);
                    }else{
                        showRankShareDialog(mContext, myBean, true);
                    }
                }
            }
        });

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankActivity.this, MyCreditsActivity.class);
                startActivity(intent);
            }
        });


        //每周之星
        weekStarRecycler.addOnScrollListener(new OnRecylerViewScrollEndLessListener(weekStarLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Testing and clearing the flag together lets only one load start until loadMore's
                // callback or the in-memory refresh sets it back.
                if (canLoadMore) {
                    canLoadMore = false;
                    appendWeekStar();
                }
            }
        });

        //围观学霸
        totalRankRecycler.addOnScrollListener(new OnRecylerViewScrollEndLessListener(totalRankLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (canLoadMore) {
                    canLoadMore = false;
                    appendTotalRank();
                }
            }
        });
        // currentTab changes only on page selection, so its initial 0 assumes the pager starts on
        // the first page.
        vpActivityRank.addOnPageChangeListener(new OnSimplePageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                currentTab=position;
            }
        });
    }

    @Override
    public void initData() {
        loadMore(page);
    }

    @Override
    public void initView() {

        ScreenUtils.setWindowStatusBarTrasparent(this);

        // The adds below put the weekly list first; loadMore and the share button both treat
        // position 0 as that list, so the order must stay.
        recyclerViews = new ArrayList<>();

        /*每周之星*/
        weekStarRecycler = new RecyclerView(mContext);
        weekStarAdapter = new RankAdapter(mContext, RankAdapter.TYPE_WEEK);
        weekStarLayoutManager = new LinearLayoutManager(mContext);
        weekStarRecycler.setLayoutManager(weekStarLayoutManager);
        weekStarRecycler.setAdapter(weekStarAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.divider_e5));

        weekStarRecycler.addItemDecoration(divider);
        recyclerViews.add(weekStarRecycler);

        /*围观学霸*/
        totalRankRecycler = new RecyclerView(mContext);
        totalRankAdapter = new RankAdapter(mContext, RankAdapter.TYPE_TOTAL);
        totalRankLayoutManager = new LinearLayoutManager(mContext);
        totalRankRecycler.setLayoutManager(totalRankLayoutManager);
        totalRankRecycler.setAdapter(totalRankAdapter);
        RecyclerViewDivider divider1 = new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.divider_e5));
        totalRankRecycler.addItemDecoration(divider1);
        recyclerViews.add(totalRankRecycler);

        VpRankAdapter vpRankAdapter = new VpRankAdapter(recyclerViews, tabTitles);
        vpActivityRank.setAdapter(vpRankAdapter);
        tl.setupWithViewPager(vpActivityRank);
        tl.setIndicatorAutoFitText(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    public void loadMore(final int page) {
        Call<BaseResponse<RankBean>> call = mAPIService.getRankBean(page);
        call.enqueue(new HttpCallback<BaseResponse<RankBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Stepping back makes the next ++page retry the same page, e.g. a failed page 3
                // leaves page at 2 and the next request asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    RankActivity.this.page = page - 1;
                }
                canLoadMore = true;
            }

            @Override
            public void onSuccess(Call<BaseResponse<RankBean>> call, BaseResponse<RankBean> response) {
                RankBean rankBean = response.getData();
                if (rankBean != null) {
                    // Page 1 keeps the response's own lists, which later pages append into.
                    if (page == 1) {
                        myBean = rankBean.getMy();
                        mImageManager.loadCircleImageWithBorder(myBean.getAvatar(), ivIcon, Color.parseColor("#CDD8E2"));
                        tvNick.setText(myBean.getNick());
                        weekStarAdapter.setMyRank(myBean);
                        totalRankAdapter.setMyRank(myBean);

                        weekStarList = rankBean.getWeekstar();
                        totalRankList = rankBean.getTotal_rank();

                        weekStarAdapter.addAllAndUpdata(weekStarList);
                        totalRankAdapter.addAllAndUpdata(totalRankList);
                    } else if (page<=3) {
                        weekStarList.addAll(rankBean.getWeekstar());
                        totalRankList.addAll(rankBean.getTotal_rank());
                        //只更新当前的
                        if(currentTab==0){
                            weekStarAdapter.upData(weekStarList);
                        }else if(currentTab==1){
                            totalRankAdapter.upData(totalRankList);
                        }
                    }

                } else {
                    // A null body is treated as the end of the data; loading is still re-enabled.
                    Toast.makeText(RankActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                // Restored after every success so the next end-of-list event can load again.
                canLoadMore = true;

            }
        });
    }


    private void appendWeekStar(){
        // Rows fetched while the other tab was visible are shown here first, and loading is
        // re-enabled at once because no request was sent.
        if (weekStarAdapter.getItemCount() < weekStarList.size()) {
            weekStarAdapter.upData(weekStarList);
            canLoadMore=true;
        } else {
            // The page is incremented before the call and restored if the request fails, so page
            // holds the last page loaded or being requested.
            loadMore(++page);
        }
    }

    /**
     * Mirror of appendWeekStar; since both tabs share page, a request from either tab advances
     * both lists.
     */
    private void appendTotalRank(){
        if (totalRankAdapter.getItemCount() < totalRankList.size()) {
            totalRankAdapter.upData(totalRankList);
            canLoadMore=true;
        } else {
            loadMore(++page);
        }
    }

}
