// Stand-in for the Polyv video SDK, which can't be had: keeps the folder downloads go to. No folder is
// set until the app sets one.
package com.easefun.polyvsdk;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private volatile File downloadDir;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(File dir) {
        downloadDir = dir;
    }
}
