/*
 * Runs a credits lottery. It loads the player's credits, remaining draws, the wheel image and a
 * scrolling list. On each tap of the start button it asks the server for a draw and spins the
 * wheel to the result. myInfo and remainingTimes hold the state shared by the load, the draw
 * request and the animation callbacks. spinning blocks a new draw from the time of the request
 * until the spin ends or the request fails.
 */
package com.valrira.dhjy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.DoLotteryBean;
import com.valrira.dhjy.bean.LotteryBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.StringUtils;
import com.valrira.dhjy.view.LotteryAutoScrollView;

import retrofit2.Call;

public class CreditsLotteryActivity extends BaseActivity {

    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.tv_my_credits)
    public TextView tvMyCredits;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.btn_start)
    public ImageView btnStart;
    @BindView(R.id.iv_wheel)
    public ImageView ivWheel;
    @BindView(R.id.rl_wheel)
    public RelativeLayout rlWheel;
    @BindView(R.id.tv_have_credits_num)
    public TextView tvHaveCreditsNum;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.lasv)
    public LotteryAutoScrollView lasv;
    /**
     * Null until the first successful load; startLottery checks it before reading credits.
     */
    private LotteryBean.MyInfoBean myInfo;
    private int remainingTimes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credits_lottery;
    }

    @Override
    public void initView() {
        mImageManager.loadResImage(R.drawable.bg_credits_lottery, ivBg);
    }

    @Override
    public void initData() {
        mAPIService.getCreditsLottery().enqueue(new HttpCallback<BaseResponse<LotteryBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LotteryBean>> call, BaseResponse<LotteryBean> response) {
                LotteryBean data = response.getData();
                myInfo = data.getMy_info();
                // The draw count is copied out so each draw response can overwrite it without
                // changing myInfo.
                remainingTimes = myInfo.getTimes();
                mImageManager.loadUrlImageNoHolder(data.getLottery_image(), ivWheel);
                updateCreditsText();
                lasv.setData(data.getLotlist());
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(CreditsLotteryActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void updateCreditsText() {
        // Both lines are rebuilt from myInfo and remainingTimes on every call; each passes an
        // opaque ARGB color and a float factor to the text helper.
        tvMyCredits.setText(StringUtils.addColorForWithNumString("我的积分：" + myInfo.getCredits(), 0xFFFED62D, 1.1f));
        tvHaveCreditsNum.setText(StringUtils.addColorForWithNumString("您今天还剩" + remainingTimes + "次抽奖机会，快来试试手气", 0xFFFED62D, 1.5f));
    }

    /**
     * True from the draw request until its animation ends or the request fails.
     */
    private boolean spinning;
    private ObjectAnimator objectAnimator;

    private void spinWheel(final DoLotteryBean lottery) {
        int disorder = lottery.getDisorder();
        int offset = 5;
        // Clears any view animation on the wheel; the property animator below always starts again
        // from 0 degrees.
        ivWheel.clearAnimation();
        // The end angle is 360 - (disorder - 1) * 36 + 1800 degrees, where 1800 is five full turns
        // and each disorder step backs off 36 degrees. For disorder 3 that is 360 - 72 + 1800 =
        // 2088, so the wheel stops at 288 degrees.
        objectAnimator = ObjectAnimator.ofFloat(ivWheel, "rotation",
                0f, 360f - (disorder - 1) * 36f + 60 * offset * 6);
        // Five seconds, speeding up and then slowing, so the wheel eases to a stop on the result.
        objectAnimator.setDuration(5000);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shows the credits and draws that the response set, before the spin reveals the
                // result.
                updateCreditsText();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                // Type 0 is a loss. Any other type is treated as a prize: only then are the
                // credits set to the response's full value and the text refreshed.
                if (lottery.getType() == 0) {
                    Toast.makeText(CreditsLotteryActivity.this, "很遗憾您没有中奖，谢谢参与", Toast.LENGTH_SHORT).show();
                } else {
                    myInfo.setCredits(lottery.getCredits());
                    updateCreditsText();
                    Toast.makeText(CreditsLotteryActivity.this, "恭喜你，获得了" + lottery.getName(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        objectAnimator.start();
    }

    public void startLottery() {
        // Until the draw count has loaded, a tap asks for it again, and a failure is shown.
        if (myInfo == null) {
            initData();
            return;
        }
        // All three must hold: a draw left, at least 200 credits and no draw in progress. A tap
        // while spinning does nothing and shows no message.
        if (remainingTimes > 0 && myInfo.getCredits() >= 200 && !spinning) {
            spinning = true;
            mAPIService.getDoLottery().enqueue(new HttpCallback<BaseResponse<DoLotteryBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<DoLotteryBean>> call, BaseResponse<DoLotteryBean> response) {
                    DoLotteryBean lottery = response.getData();
                    remainingTimes = lottery.getTimes();
                    // For type 1 the shown credits are first reduced by the amount, so the text at
                    // spin start leaves the prize out until the end callback restores the full
                    // value. For example, credits 500 and amount 100 show 400 during the spin,
                    // then 500.
                    if (lottery.getType() != 1)
                        myInfo.setCredits(lottery.getCredits());
                    else
                        myInfo.setCredits(lottery.getCredits() - lottery.getAmount());
                    spinWheel(lottery);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // Clearing the flag lets the user tap again after a failed request.
                    spinning = false;
                    Toast.makeText(CreditsLotteryActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            });
        } else if (remainingTimes <= 0) {
            Toast.makeText(CreditsLotteryActivity.this, "抽奖次数没有了，请明天再来吧", Toast.LENGTH_SHORT).show();
        } else if (myInfo.getCredits() < 200) {
            Toast.makeText(this, "积分不足，请赚点积分再来吧", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void bindListener() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLottery();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ivBg = null;
        ivTitle = null;
        // Listeners are removed before cancel, because cancelling ends the animator and would
        // otherwise run onAnimationEnd, showing a toast and updating text on a destroyed screen.
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        ivWheel.clearAnimation();
        ivWheel = null;
    }
}
