// Stand-in for the Polyv video SDK, which can't be had: the names of a video's definitions, numbered
// from 1 (the lowest).
package com.easefun.polyvsdk;

public enum BitRateEnum {
    liuChang("流畅"),
    gaoQing("高清"),
    chaoQing("超清");

    private final String name;

    BitRateEnum(String name) {
        this.name = name;
    }

    /** Names of definitions 1..dfNum. */
    public static String[] getBitRateNameArray(int dfNum) {
        BitRateEnum[] all = values();
        String[] names = new String[Math.max(0, Math.min(dfNum, all.length))];
        for (int i = 0; i < names.length; i++) {
            names[i] = all[i].name;
        }
        return names;
    }
}
