/*
 * Holds a download's metadata. The constructor sets eight of the nine fields, and title is filled
 * later through its setter. Apart from title there are no setters, so an entry changes only by
 * building a new instance.
 */
package com.valrira.dhjy.bean;

/**
 * A queued or finished video download; built locally and stored by the download database.
 */
public class VideoDownloadInfo {
    private String vid;
    private String duration;
    /**
     * A long, so sizes beyond the int range of about 2 GB still fit.
     */
    private long fileSize;
    private int questionNum;
    private int bitrate;
    private String dir;
    private String extra;
    private String dateline;
    private String title;

    /**
     * Five of the eight parameters are strings, so swapping two of them, such as dir and extra,
     * still compiles; match the order at every call site.
     */
    public VideoDownloadInfo(String vid, String duration, long fileSize, int questionNum, int bitrate,
                             String dir, String extra, String dateline) {
        this.vid = vid;
        this.duration = duration;
        this.fileSize = fileSize;
        this.questionNum = questionNum;
        this.bitrate = bitrate;
        this.dir = dir;
        this.extra = extra;
        this.dateline = dateline;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getDir() {
        return dir;
    }

    public String getExtra() {
        return extra;
    }

    public String getDateline() {
        return dateline;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title stays null until this is called, because the constructor never sets it.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
