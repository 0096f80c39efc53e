// Stand-in for the Polyv video SDK, which can't be had: the storage volumes a download may go to.
// The removable card is the one the system names in SECONDARY_STORAGE (none when unset).
package com.easefun.polyvsdk;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PolyvDevMountInfo {
    private static final PolyvDevMountInfo INSTANCE = new PolyvDevMountInfo();

    public static PolyvDevMountInfo getInstance() {
        return INSTANCE;
    }

    /** Path of the removable SD card, or null when there is none. */
    public String getExternalSDCardPath() {
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (TextUtils.isEmpty(secondary)) {
            return null;
        }
        String first = secondary.split(":")[0];
        return new File(first).isDirectory() ? first : null;
    }

    /** Path of the built-in shared storage. */
    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Bytes, 0 without a card. */
    public long getSDCardTotalSpace() {
        String path = getExternalSDCardPath();
        return path == null ? 0 : new File(path).getTotalSpace();
    }

    /** Bytes, 0 without a card. */
    public long getSDCardAvailSpace() {
        String path = getExternalSDCardPath();
        return path == null ? 0 : new File(path).getUsableSpace();
    }

    /** Bytes. */
    public static long getTotalInternalMemorySize() {
        return Environment.getDataDirectory().getTotalSpace();
    }

    /** Bytes. */
    public static long getAvailableInternalMemorySize() {
        return Environment.getDataDirectory().getUsableSpace();
    }
}
