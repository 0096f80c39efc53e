/*
 * Sets up every screen in one fixed order. onCreate fetches the shared API service and image
 * manager, sets the layout and binds its views, and builds a loading dialog. It registers the
 * screen for login-state changes if the screen observes them, then runs initView, initData and
 * bindListener, so all three hooks can use the bound views and mAPIService. onDestroy dismisses
 * the dialog and drops the registration.
 */
package com.valrira.dhjy.baseclass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.ImageManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), binds the views, then calls
 * initView(), initData() and bindListener() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected APIService mAPIService;
    protected ImageManager mImageManager;
    protected Dialog loadingDialog;
    private TextView loadingText;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void bindListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAPIService = RetrofitClient.getAPIService();
        mImageManager = ImageManager.getInstance();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading_base);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingText = loadingDialog.findViewById(R.id.tv_loading_msg);
        // This registration is paired with the removal in onDestroy, and it runs before the hooks
        // so that initData can already rely on it.
        if (this instanceof LoginStateObserver) {
            TokenStore.getTokenStore().addLoginStateObserver((LoginStateObserver) this);
        }
        initView();
        initData();
        bindListener();
    }

    public void showLoadWindow(String msg) {
        // Nothing is shown once the activity is finishing. The message is set before show so that
        // the dialog does not appear with the previous text.
        if (loadingDialog != null && !isFinishing()) {
            loadingText.setText(msg);
            loadingDialog.show();
        }
    }

    public void hideLoadWindow() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * true keeps the screen out of screenshots and recordings.
     */
    public void forbidScreenShotListener(boolean forbid) {
        if (forbid) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a dialog that is still open from outliving the activity's window.
        hideLoadWindow();
        if (this instanceof LoginStateObserver) {
            TokenStore.getTokenStore().removeLoginStateObserver((LoginStateObserver) this);
        }
        super.onDestroy();
    }
}
