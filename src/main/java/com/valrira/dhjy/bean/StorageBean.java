/*
 * Plain mutable holder with a setter for each field, filled in by local code rather than parsed.
 * Sizes are longs, so values above Integer.MAX_VALUE, about 2.1 billion, fit without overflow;
 * nothing here checks that avaSize stays within totalSize or that the path is non-null.
 */
package com.valrira.dhjy.bean;

/**
 * A storage volume offered as download location; built locally, not parsed.
 */
public class StorageBean {
    private String storageName;
    private String storagePath;
    private long totalSize;
    private long avaSize;

    public String getStorageName() {
        return storageName;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getAvaSize() {
        return avaSize;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setAvaSize(long avaSize) {
        this.avaSize = avaSize;
    }
}
