// Stand-in for the Polyv video SDK, which can't be had: told how a stand-in download goes.
package com.easefun.polyvsdk;

public interface PolyvDownloadProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
