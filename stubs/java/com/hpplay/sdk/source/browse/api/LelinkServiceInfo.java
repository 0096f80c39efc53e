// Stand-in for the Lebo screencast SDK, which can't be had: a TV found for casting. The stand-in has no
// casting service and searches nothing, so no device is ever found.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String uid;
    private final String name;

    public LelinkServiceInfo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
