/*
 * Decides where the app starts. A cached GUIDE_SHOWN flag skips the guide pager; otherwise the
 * pager shows the guide pages, and the start button, visible only on the last page, stores the
 * flag before calling enter. enter sends the user to login when no token is stored. Otherwise it
 * asks the server to verify the token and opens MainActivity on success, or login when onError
 * reports a failure. open finishes the splash after each start, so Back never returns to it.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.BaseFmPagerAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VerifyToken;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.GuidefirstFragemnt;
import com.valrira.dhjy.fragment.GuideforthFragment;
import com.valrira.dhjy.fragment.GuidesecondFragment;
import com.valrira.dhjy.fragment.GuidethirdFragment;
import com.valrira.dhjy.listener.OnSimplePageChangeListener;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.utils.cache.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The launcher. On the first run it shows the four guide pages; then, with a stored token that
 * token/verify accepts, it opens MainActivity (with the study streak for its tip), else
 * LoginActivity.
 */
public class SplashActivity extends BaseActivity {

    private ViewPager vpGuide;
    private TextView tvStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        vpGuide = findViewById(R.id.vp_guide);
        tvStart = findViewById(R.id.tv_start);
    }

    @Override
    public void initData() {
        if (CacheUtils.getBoolean(mContext, "GUIDE_SHOWN")) {
            enter();
            return;
        }
        List<Fragment> pages = new ArrayList<>();
        pages.add(new GuidefirstFragemnt());
        pages.add(new GuidesecondFragment());
        pages.add(new GuidethirdFragment());
        pages.add(new GuideforthFragment());
        // The pager adapter receives an array of null titles, one per page.
        vpGuide.setAdapter(new BaseFmPagerAdapter(getSupportFragmentManager(), pages, new String[pages.size()]));
        // The pager is made visible only on this first-run path.
        vpGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindListener() {
        vpGuide.addOnPageChangeListener(new OnSimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last page is found from the adapter's count, so adding or removing guide
                // pages moves the start button with them.
                tvStart.setVisibility(position == vpGuide.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before leaving, so the next launch goes straight to enter.
                CacheUtils.putBoolean(mContext, "GUIDE_SHOWN", true);
                enter();
            }
        });
    }

    private void enter() {
        // An empty token goes to login without any network call.
        if (TokenStore.getTokenStore().getToken().isEmpty()) {
            open(new Intent(mContext, LoginActivity.class));
            return;
        }
        mAPIService.getVerifyToken().enqueue(new HttpCallback<BaseResponse<VerifyToken>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VerifyToken>> call, BaseResponse<VerifyToken> response) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("from", "SplashActivity");
                // loginCode carries the response code. days and credits are added only when the
                // response has data, so MainActivity may receive neither.
                intent.putExtra("loginCode", response.getCode());
                if (response.getData() != null) {
                    intent.putExtra("days", response.getData().getCount());
                    intent.putExtra("credits", response.getData().getCredits());
                }
                open(intent);
            }

            @Override
            public void onError(int code, String msg) {
                // A verification failure reported through onError sends the user to login rather
                // than retrying.
                open(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    private void open(Intent intent) {
        // Finishing right after the start removes the splash from the back stack.
        startActivity(intent);
        finish();
    }
}
