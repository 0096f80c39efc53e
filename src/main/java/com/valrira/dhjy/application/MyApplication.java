package com.valrira.dhjy.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.valrira.dhjy.utils.ValueStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: keeps the open activities so that logout and exit can close them all,
 * and starts the outside SDKs once the user has agreed to the user agreement.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private boolean sdkInitialized;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Starts the outside SDKs; called after the user agreement is accepted. Runs once. Videos are
     * downloaded to dhjy/VideoDownload on the volume the user picked (SetDownloadPathActivity's
     * "DOWNLOAD_PATH"), or on the shared storage until one is picked.
     */
    public void initSDK() {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        String volume = (String) ValueStore.get(this, "DOWNLOAD_PATH", "none");
        File root = "none".equals(volume) ? Environment.getExternalStorageDirectory() : new File(volume);
        PolyvSDKClient.getInstance().setDownloadDir(new File(root, "dhjy/VideoDownload"));
    }

    /**
     * Finishes every open activity.
     */
    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Leaves the app by closing all its screens.
     */
    public void exit() {
        removeAllActivity();
    }
}
