/*
 * Holds one watch-history entry: title, picture, how far the user got and the video length in
 * seconds, and when watching ended. All values come from parsing, with no setters.
 */
package com.valrira.dhjy.bean;

public class VideoHistoryData {
    private String title;
    private String pic_url;
    /**
     * Seconds.
     */
    private long position;
    /**
     * Seconds.
     */
    private long timelen;
    /**
     * Unix seconds.
     */
    private long end_time;

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public long getPosition() {
        return position;
    }

    public long getTimelen() {
        return timelen;
    }

    /**
     * Multiply by 1000 before passing this to the Java millisecond date APIs.
     */
    public long getEnd_time() {
        return end_time;
    }
}
