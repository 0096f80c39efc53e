// Stand-in for the Polyv video SDK, which can't be had: what the video service tells about a video.
// Every stand-in video has the three definitions of BitRateEnum, lasts as long as the stand-in player's
// clock (5 minutes) and grows with its definition in size.
package com.easefun.polyvsdk;

public class Video {
    private static final int DEFINITIONS = 3;
    private static final long BYTES_PER_DEFINITION = 20L * 1024 * 1024;

    private final String vid;

    public Video(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    /** Number of definitions (bitrates 1..n) the video has. */
    public int getDfNum() {
        return DEFINITIONS;
    }

    public String getDuration() {
        return "00:05:00";
    }

    public long getFileSize(int bitRate) {
        return fileSize(bitRate);
    }

    static long fileSize(int bitRate) {
        return Math.max(1, Math.min(bitRate, DEFINITIONS)) * BYTES_PER_DEFINITION;
    }

    public interface OnVideoLoaded {
        void onloaded(Video video);
    }
}
