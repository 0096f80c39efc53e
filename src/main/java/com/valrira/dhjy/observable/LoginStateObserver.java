package com.valrira.dhjy.observable;

/**
 * Told by TokenStore when the user logs in (true) or out (false). Base activities and fragments
 * that implement it are registered while they live.
 */
public interface LoginStateObserver {

    void onLoginStateChanged(boolean isLogin);
}
