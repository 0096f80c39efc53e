/*
 * Holds a count and a timelen in seconds as ints, each 0 if absent.
 */
package com.valrira.dhjy.bean;

public class VideoWatchTimeBean {
    private int count;
    /**
     * Seconds.
     */
    private int timelen;

    public int getCount() {
        return count;
    }

    public int getTimelen() {
        return timelen;
    }
}
