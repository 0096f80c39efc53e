/*
 * Gives fragments the same setup as the screens. onAttach takes the host activity as mContext,
 * along with the shared API service and image manager. onCreateView inflates the subclass layout,
 * binds it and registers for login-state changes if the fragment observes them. It then runs
 * initHolder, initData and bindListener before returning the view. Loading windows are passed on
 * to a BaseActivity host.
 */
package com.valrira.dhjy.baseclass;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.ImageManager;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutView(), binds the views, then calls
 * initHolder(), initData() and bindListener() in that order. mContext is the host activity.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected APIService mAPIService;
    protected ImageManager mImageManager;

    public abstract View getLayoutView(LayoutInflater inflater, ViewGroup container);

    public abstract void initHolder(View view);

    public abstract void initData();

    public abstract void bindListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        mAPIService = RetrofitClient.getAPIService();
        mImageManager = ImageManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutView(inflater, container);
        ButterKnife.bind(this, view);
        // Registering here and removing in onDestroyView ties the subscription to the view's life,
        // so a view that is created again registers again after the old one has removed itself.
        if (this instanceof LoginStateObserver) {
            TokenStore.getTokenStore().addLoginStateObserver((LoginStateObserver) this);
        }
        initHolder(view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (this instanceof LoginStateObserver) {
            TokenStore.getTokenStore().removeLoginStateObserver((LoginStateObserver) this);
        }
        super.onDestroyView();
    }

    /**
     * Shows the host activity's loading window.
     */
    public void showLoadWindow(String msg) {
        // With no host, or a host that is not a BaseActivity, the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadWindow(msg);
        }
    }

    public void hideLoadWindow() {
        // Same delegation as showLoadWindow, so it is a no-op without a BaseActivity host.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadWindow();
        }
    }
}
