/*
 * Shows one course's detail as three pages: an introduction, an outline and recommended textbooks,
 * with a purchase bar below. initData reads the school flag and the course id, initView creates
 * the three page fragments, and bindListener wires the buy action. On every resume,
 * loadChapterDetail fetches the course and pushes its parts into the three fragments, then either
 * shows prices or hides the bar according to the purchase flag. That fetch uses the fragments and
 * courseId, so initView and initData must run before the first onResume.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ChapterDetailBean;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.SyncIntroduceFragment;
import com.valrira.dhjy.fragment.SyncListFragment;
import com.valrira.dhjy.fragment.SyncRecommendFragment;
import com.valrira.dhjy.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SyncCourseDetailActivity extends BaseActivity
{

    @BindView(R.id.stl_tab)
    public SlidingTabLayout stlTab;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_yprice)
    public TextView tvYprice;
    private SyncIntroduceFragment introduceFragment;
    private SyncListFragment listFragment;
    private SyncRecommendFragment recommendFragment;
    /**
     * Read from shared preferences. A value of 1 turns the buy action into a contact-the-teacher
     * message; any other value places an order.
     */
    private int enterSchool;
    /**
     * Taken from the launching intent's "cid" extra. It is null if the extra is absent, and it is
     * passed as is to both server calls.
     */
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew in initView and only they get the course, so none is restored.
        super.onCreate(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sync_course_detail;
    }

    @Override
    public void initData() {
        // Reads the "token" preferences file. A missing "enter_school" entry defaults to 0, which
        // lets the user buy.
        SharedPreferences sp = mContext.getSharedPreferences("token", mContext.MODE_PRIVATE);
        enterSchool = sp.getInt("enter_school", 0);
        courseId = getIntent().getStringExtra("cid");
    }

    @Override
    public void initView() {
        // The order of this list must match the three tab titles. Index 0 is the introduction and
        // index 1 the outline, which the setCurrentTab calls in loadChapterDetail depend on.
        ArrayList<Fragment> flist = new ArrayList<>();
        introduceFragment = new SyncIntroduceFragment();
        flist.add(introduceFragment);
        listFragment = new SyncListFragment();
        flist.add(listFragment);
        recommendFragment = new SyncRecommendFragment();
        flist.add(recommendFragment);
        stlTab.setViewPager(vpContent, new String[]{"课程介绍", "课程大纲", "推荐教材"}, this, flist);
    }

    @Override
    public void bindListener() {
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For school users no order is created; only a short toast is shown.
                if (enterSchool == 1) {
                    ToastUtils.showToast(mContext, "请联系老师购买~", Toast.LENGTH_SHORT);
                } else {
                    submitOrder(courseId);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume rather than once, so returning from the order screen reloads the
        // purchase state and the price bar.
        loadChapterDetail();
    }

    /**
     * 生成订单
     */
    private void submitOrder(final String courseId) {
        // Sends the course id with two empty strings for the remaining order parameters.
        Call<BaseResponse<SubmitOrderBean>> call = mAPIService.postSubmitOrder(courseId, "", "");
        call.enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                // Passes the new order's id to ConfirmOrderActivity as a string extra under "id".
                // For example, numeric id 42 becomes "42".
                bundle.putString("id", String.valueOf(response.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载目录数据
     */
    private void loadChapterDetail() {
        Call<BaseResponse<ChapterDetailBean>> call = mAPIService.getChapterDetail(courseId);
        call.enqueue(new HttpCallback<BaseResponse<ChapterDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterDetailBean>> call, BaseResponse<ChapterDetailBean> response) {
                ChapterDetailBean bean = response.getData();
                // Each fragment gets only its own slice of the bean. The outline fragment also
                // receives the purchase flag.
                introduceFragment.loadData(bean.getTitle(), bean.getDesc(), bean.getDesc_img());
                String haveBuy = bean.getHave_buy();
                listFragment.loadData(bean.getOutline(), haveBuy);
                recommendFragment.loadData(bean.getTextbook());
                // Writing ("0").equals(haveBuy) also handles a null flag, which falls to the
                // purchased branch. With price 99 and original price 199, the bar shows "¥99" and
                // a struck-through "¥199" on the introduction tab.
                if (("0").equals(haveBuy)) {//未购买
                    tvPrice.setText("¥" + bean.getPrice());
                    // Setting the flags replaces the paint's existing flags, so anti-aliasing is
                    // added back next to the strike-through.
                    tvYprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvYprice.setText("¥" + bean.getYprice());
                    stlTab.setCurrentTab(0);
                } else {
                    // Any value other than "0" hides the purchase bar and opens the outline tab.
                    rlBuy.setVisibility(View.GONE);
                    stlTab.setCurrentTab(1);
                }
            }

            // Load failures are ignored, so the fragments and the purchase bar keep whatever state
            // they already had.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
