// Stand-in for the Polyv video SDK's downloader, which can't be had. It fetches nothing: once started it
// counts the video's size (Video.getFileSize) up in ten steps on the main looper, reporting each step and
// then success to its listener; it fails at once while no download folder is set or the folder can't be
// made. stop() halts it where it is, and start() goes on from there.
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class PolyvDownloader {
    private static final int STEPS = 10;
    private static final long STEP_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long total;
    private long current;
    private boolean downloading;
    private PolyvDownloadProgressListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            current = Math.min(total, current + total / STEPS);
            if (listener != null) {
                listener.onDownload(current, total);
            }
            if (current < total) {
                handler.postDelayed(this, STEP_MS);
            } else {
                downloading = false;
                if (listener != null) {
                    listener.onDownloadSuccess();
                }
            }
        }
    };

    PolyvDownloader(int bitRate) {
        total = Video.fileSize(bitRate);
    }

    public void setPolyvDownloadProressListener(PolyvDownloadProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (downloading) {
            return;
        }
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            final PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(
                    dir == null ? "no download folder set" : "can't make " + dir);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadFail(reason);
                    }
                }
            });
            return;
        }
        downloading = true;
        handler.postDelayed(step, STEP_MS);
    }

    public void stop() {
        downloading = false;
        handler.removeCallbacks(step);
    }

    public boolean isDownloading() {
        return downloading;
    }
}
