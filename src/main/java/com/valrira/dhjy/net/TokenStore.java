/*
 * The token and CSRF value live in one private SharedPreferences file and are read anew on every
 * call. getToken gets the login state from getRefreshTokenData, and setRefreshTokenData compares
 * that state before and after its write.
 */
package com.valrira.dhjy.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrira.dhjy.application.MyApplication;
import com.valrira.dhjy.observable.LoginStateObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the session token in SharedPreferences and tells the registered LoginStateObservers when
 * the user logs in or out.
 */
public class TokenStore {

    private static final String PREFS = "token_store";
    private static TokenStore tokenStore;

    /**
     * The list is copy-on-write, so an observer can add or remove itself while it is being
     * notified.
     */
    private final List<LoginStateObserver> observers = new CopyOnWriteArrayList<>();

    private TokenStore() {
    }

    public static synchronized TokenStore getTokenStore() {
        if (tokenStore == null) {
            tokenStore = new TokenStore();
        }
        return tokenStore;
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The token sent with each request; "" when logged out.
     */
    public String getToken() {
        String token = getRefreshTokenData().getToken();
        return token == null ? "" : token;
    }

    /**
     * Never null: without a session the fields are empty.
     */
    public RefreshTokenData getRefreshTokenData() {
        SharedPreferences sp = prefs();
        return new RefreshTokenData(sp.getString("token", ""), sp.getString("csrf_code_value", ""));
    }

    /**
     * Stores the session; null clears it (logout).
     */
    public void setRefreshTokenData(RefreshTokenData data) {
        boolean wasLoggedIn = !getToken().isEmpty();
        // Clearing first removes every key in this file, so passing null leaves both values
        // absent, and they read back as empty strings.
        SharedPreferences.Editor editor = prefs().edit().clear();
        if (data != null) {
            editor.putString("token", data.getToken() == null ? "" : data.getToken());
            editor.putString("csrf_code_value", data.getCsrf_code_value() == null ? "" : data.getCsrf_code_value());
        }
        // commit writes synchronously, so the getToken call just below already sees the new value.
        editor.commit();
        boolean loggedIn = !getToken().isEmpty();
        // Observers hear only about a change between an empty and a non-empty token. Swapping one
        // token for another notifies no one, and a non-null data whose token is empty counts as a
        // logout.
        if (loggedIn != wasLoggedIn) {
            for (LoginStateObserver observer : observers) {
                observer.onLoginStateChanged(loggedIn);
            }
        }
    }

    public void addLoginStateObserver(LoginStateObserver observer) {
        // contains uses equals, so an observer added twice is still notified once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeLoginStateObserver(LoginStateObserver observer) {
        observers.remove(observer);
    }
}
