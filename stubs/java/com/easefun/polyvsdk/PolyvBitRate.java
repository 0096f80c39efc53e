// Stand-in for the Polyv video SDK, which can't be had: the bitrate choices the app plays at.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    /** Let the player choose. */
    ziDong(0),
    /** Smooth, the lowest definition. */
    liuChang(1);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
