package com.valrira.dhjy.utils.cast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the TVs that a video can be cast to, through the casting service. The service stand-in
 * finds none, so a search always ends with an empty list.
 */
public class PolyvScreencastManager {

    public interface OnBrowseListener {
        void onBrowse(List<LelinkServiceInfo> devices);
    }

    private static PolyvScreencastManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBrowseListener browseListener;

    private PolyvScreencastManager() {
    }

    public static synchronized PolyvScreencastManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new PolyvScreencastManager();
        }
        return instance;
    }

    /** Searches for devices; the listener is told the devices found, on the main thread. */
    public void browse(OnBrowseListener listener) {
        browseListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (browseListener != null) {
                    browseListener.onBrowse(new ArrayList<LelinkServiceInfo>());
                }
            }
        });
    }

    public void stopBrowse() {
        browseListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops searching and lets go of the screen that used it. */
    public void release() {
        stopBrowse();
    }
}
