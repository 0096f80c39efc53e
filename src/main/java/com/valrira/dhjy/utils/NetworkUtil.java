/*
 * Returns the ConnectivityManager type of the active network, or -1 when there is no usable
 * connection.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * @return -1 无网络；否则为 ConnectivityManager 的网络类型（TYPE_WIFI 为 wifi，其余为移动网络等）
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Each of these maps to -1: no connectivity service, no active network, or a network that
        // is not yet connected.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
