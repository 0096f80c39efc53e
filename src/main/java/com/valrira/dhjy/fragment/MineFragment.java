/*
 * Builds the account page: it inflates the layout, fills nickname, avatar and account from the
 * cached user object, and wires each entry row to open its screen, often after logging an
 * analytics event. getLayoutView, initHolder and bindListener override hooks of the base fragment,
 * which supplies mContext, mAPIService and mImageManager. The view fields are filled by
 * MineFragment_ViewBinding. As a LoginStateObserver it refetches the profile when login turns
 * true, saves it under the same USER_DATA cache key that initHolder reads, and updates the views
 * and the host activity's unread marker. Results from the settings and profile screens patch the
 * avatar and nickname in place.
 */
package com.valrira.dhjy.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.APPShareActivity;
import com.valrira.dhjy.activity.MainActivity;
import com.valrira.dhjy.activity.MallOrderActivity;
import com.valrira.dhjy.activity.MyCourseActivity;
import com.valrira.dhjy.activity.MyTaskActivity;
import com.valrira.dhjy.activity.MyWorksActivity;
import com.valrira.dhjy.activity.OrbitActivity;
import com.valrira.dhjy.activity.OrderActivity;
import com.valrira.dhjy.activity.QuestionBankSActivity;
import com.valrira.dhjy.activity.SettingActivity;
import com.valrira.dhjy.activity.ShoppingCartActivity;
import com.valrira.dhjy.activity.UserSettingActivity;
import com.valrira.dhjy.activity.WalletActivity;
import com.valrira.dhjy.activity.WebDisActivity;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.ApkUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class MineFragment extends BaseFragment implements LoginStateObserver {
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.ll_wallet)
    public LinearLayout llWallet;
    @BindView(R.id.ll_my_order)
    public LinearLayout llMyOrder;
    @BindView(R.id.ll_shopping_cart)
    public LinearLayout llShoppingCart;
    @BindView(R.id.iv_my_course)
    public ImageView ivMyCourse;
    @BindView(R.id.rl_my_works)
    public RelativeLayout rlMyWorks;
    @BindView(R.id.rl_my_course)
    public RelativeLayout rlMyCourse;
    @BindView(R.id.rl_my_orbit)
    public RelativeLayout rlMyOrbit;
    @BindView(R.id.iv_question_bank)
    public ImageView ivQuestionBank;
    @BindView(R.id.rl_question_bank)
    public RelativeLayout rlQuestionBank;
    @BindView(R.id.iv_invite)
    public ImageView ivInvite;
    @BindView(R.id.rl_invite)
    public RelativeLayout rlInvite;
    @BindView(R.id.rl_custom_service)
    public RelativeLayout rlCustomService;
    @BindView(R.id.iv_task_centre)
    public ImageView ivTaskCentre;
    @BindView(R.id.rl_task_centre)
    public RelativeLayout rlTaskCentre;
    @BindView(R.id.rl_mall_order)
    public RelativeLayout rlMallOrder;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    @BindView(R.id.rl_credit_store)
    public RelativeLayout rlCreditStore;
    @BindView(R.id.ll_promotion_cashback)
    public LinearLayout llPromotionCashback;
    /**
     * Created on the first customer-service click and reused on later clicks, so its view,
     * listeners and clipboard copy are set up once per fragment instance.
     */
    private AlertDialog serviceDialog;

    /**
     * Every listener here dereferences a bound view field, so this must run after the binding has
     * filled them; an unbound field would throw here.
     */
    @Override
    public void bindListener() {
        rlCreditStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens no screen; it only shows a coming-soon toast.
                Toast.makeText(mContext, "即将上线，敬请期待！", Toast.LENGTH_SHORT).show();
            }
        });

        rlMyWorks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MyWorksActivity.class));
            }
        });

        rlMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyCourseActivity.class);
                startActivity(intent);
            }

        });
        rlMyOrbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, OrbitActivity.class));
            }
        });

        rlTaskCentre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(),"personal_task");
                Intent intent = new Intent(getActivity(), MyTaskActivity.class);
                startActivity(intent);
            }
        });

        rlMallOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MallOrderActivity.class);
                startActivity(intent);
            }
        });

        llWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WalletActivity.class);
                startActivity(intent);
            }
        });

        llMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"personal_waitpay");
                Intent intent = new Intent(mContext, OrderActivity.class);
                Bundle bundle = new Bundle();
                // The type goes in as the string "0", not an int, so the receiving screen must
                // read it with getString.
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        rlQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"personal_testbank");
                Intent intent = new Intent(mContext, QuestionBankSActivity.class);
                // subject is stored as the int -1, so it must be read with getIntExtra; a string
                // read would not find it.
                intent.putExtra("subject", -1);
                startActivity(intent);
            }
        });

        llShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"personal_shoppingcart");
                Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        rlCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信号可复制，拨打QQ客服添加逻辑(已复制)
                if (serviceDialog == null) {
                    final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.service_dialog_layout, null, false);

                    ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                    TextView tvWechatId = dialogView.findViewById(R.id.tv_wechat_id);
                    LinearLayout llJumpQQ = dialogView.findViewById(R.id.ll_jump_qq);
                    LinearLayout llJumpWechat = dialogView.findViewById(R.id.ll_jump_wechat);
                    tvWechatId.setText("微信号：" + ConstantData.Wechat_Service_ID + " 已复制");

                    // The service ID goes onto the clipboard as plain text while the dialog is
                    // built, which matches the "already copied" label set just above.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", ConstantData.Wechat_Service_ID);
                    cm.setPrimaryClip(mClipData);

                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // serviceDialog is assigned at the end of this block, before the
                            // dialog appears, so it is non-null by the time any of these handlers
                            // can run.
                            serviceDialog.dismiss();
                        }
                    });

                    llJumpWechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            // Opens the chat app's launcher activity by explicit package and
                            // class; NEW_TASK starts it in its own task, and the dialog closes
                            // afterwards.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                            serviceDialog.dismiss();
                        }
                    });

                    llJumpQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chat URI opens only when one of the two listed packages is
                            // installed; otherwise a toast asks for the install. The dialog is
                            // dismissed either way.
                            if (ApkUtils.checkApkExist(mContext, "com.tencent.mobileqq") || ApkUtils.checkApkExist(mContext, "com.tencent.tim")) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000001")));
                            } else {
                                Toast.makeText(mContext, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }

                            serviceDialog.dismiss();
                        }
                    });

                    // The dialog is built with setCancelable(false), and the close icon and both
                    // jump rows dismiss it explicitly.
                    serviceDialog = new MyDailogBuilder(mContext).setCustomView(dialogView, true).setWidth(0.86f).setCancelable(false).create().show();
                } else {
                    serviceDialog.show();
                }
            }
        });

        rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "index_app_share");
                Intent intent = new Intent(mContext, APPShareActivity.class);
                startActivity(intent);
            }
        });


        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击进入到设置页面
                MobclickAgent.onEvent(mContext, "personal_seeting");
                Intent intent = new Intent(mContext, SettingActivity.class);
                // Passes the cached user as the UserData extra, which is null if nothing is
                // cached. The cast expects a PersonalBean under USER_DATA, which is what
                // loadPersonalInfo stores.
                intent.putExtra("UserData", (PersonalBean) CacheUtils.getObject(mContext, "USER_DATA"));
                // onActivityResult does not check this request code; it branches on resultCode
                // alone.
                startActivityForResult(intent, 0x1004);
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击进入到用户信息修改页面
                MobclickAgent.onEvent(mContext, "personal_avatar");
                Intent intent = new Intent(mContext, UserSettingActivity.class);
                // As with the settings screen, the reply is handled by resultCode only, not by
                // this request code.
                startActivityForResult(intent, 0x1393);
            }
        });
        llPromotionCashback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "Click_promotion");
                Intent intent = new Intent(mContext, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // fromType carries the simple class name, "MineFragment".
                bundle.putString("fromType", MineFragment.class.getSimpleName());
                bundle.putString("jump_url", "https://activity.example/shareRebatesDian/#/");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // The status bar is set white only when the layout is inflated; onHiddenChanged repeats
        // this when the fragment is shown again after being hidden.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
        return inflater.inflate(R.layout.fragment_mine_new, container, false);
    }

    /**
     * Nothing loads here; the profile request starts only from onLoginStateChanged.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initHolder(View view) {
        // Reads the profile that loadPersonalInfo last cached; if none exists, the name and avatar
        // keep their layout defaults.
        PersonalBean user = (PersonalBean) CacheUtils.getObject(mContext, "USER_DATA");
        if (user != null) {
            // A null nick and the literal string "null" both count as missing and fall back to the
            // prefix plus uid; for example, uid 123 shows as 超级学员123.
            if (user.getNick() == null || user.getNick().equals("null")) {
                tvUserNick.setText("超级学员" + user.getUid());
            } else {
                tvUserNick.setText(user.getNick());
            }
            mImageManager.loadCircleImageWithBorder(user.getAvatar(), ivAvatar, Color.WHITE);
        }

        // The account line here comes from a separate cached string, not from the user object;
        // loadPersonalInfo later replaces it with the phone number.
        String account = CacheUtils.getString(mContext, "account");
        tvAccount.setText("账号：" + account);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode matters: 5024 reloads the avatar, 5025 sets the nickname, 5026 does
        // both. Any other code, or a result without extras, changes nothing.
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (resultCode == 5024) {
                    mImageManager.loadCircleImageWithBorder(extras.getString("avatar"), ivAvatar, Color.WHITE);
                } else if (resultCode == 5025) {
                    tvUserNick.setText(extras.getString("nick"));
                } else if (resultCode == 5026) {
                    mImageManager.loadCircleImageWithBorder(extras.getString("avatar"), ivAvatar, Color.WHITE);
                    tvUserNick.setText(extras.getString("nick"));
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The color is reset only when the fragment becomes visible; hiding it leaves the status
        // bar alone.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
        }
    }


    //登录状态发生变化回调
    @Override
    public void onLoginStateChanged(boolean loginState) {
        // A change to logged out does nothing here, so the views keep the previous user's data.
        if (loginState) {
            //发送请求获取用户信息
            loadPersonalInfo();
        }
    }

    //获取用户信息
    private void loadPersonalInfo() {
        // The request is asynchronous. onError is empty, so a failed call leaves the views and the
        // cache unchanged.
        mAPIService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean user = response.getData();
                //存数据到缓存
                CacheUtils.putObject(mContext, "USER_DATA", user);
                if (user.getNick() == null || user.getNick().equals("null")) {
                    tvUserNick.setText("超级学员" + user.getUid());
                } else {
                    tvUserNick.setText(user.getNick());
                }
                // Here the account line shows the phone number from the response, not the cached
                // account string initHolder used.
                tvAccount.setText("账号：" + user.getPhone());
                //显示头像
                mImageManager.loadCircleImageWithBorder(user.getAvatar(), ivAvatar, Color.WHITE);
                // Any nonzero unread count shows the host's marker and zero removes it; the cast
                // requires mContext to be a MainActivity.
                if (user.getUnread() != 0) {
                    ((MainActivity) mContext).setPoint();
                } else {
                    ((MainActivity) mContext).removePoint();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void onResume() {
        // The page timer starts before super.onResume and ends in onPause under the same page
        // name, so each visible period is logged as one page view.
        MobclickAgent.onPageStart("我的");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("我的");
        super.onPause();
    }
}
