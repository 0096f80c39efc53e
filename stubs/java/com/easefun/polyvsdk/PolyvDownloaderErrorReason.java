// Stand-in for the Polyv video SDK, which can't be had: why a stand-in download failed.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
    private final String cause;

    PolyvDownloaderErrorReason(String cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return cause;
    }
}
