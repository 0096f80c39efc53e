package com.valrira.dhjy.utils;

import android.content.pm.ApplicationInfo;

import com.valrira.dhjy.application.MyApplication;

/**
 * Facts about the running build: whether it is a debug build (which shows the server address
 * box on the login screen), and which server that box last chose.
 */
public class APPUtils {

    private static boolean debugUrl;

    /**
     * true when the app is built debuggable.
     */
    public static boolean isDebug() {
        MyApplication app = MyApplication.getInstance();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * true while the login screen's box points the app at the test server.
     */
    public static boolean isDebugUrl() {
        return debugUrl;
    }

    public static void setDebugUrl(boolean isDebugUrl) {
        debugUrl = isDebugUrl;
    }
}
