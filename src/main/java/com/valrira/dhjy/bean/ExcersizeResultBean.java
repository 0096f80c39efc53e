/*
 * Holds an exercise result as read from JSON: the video, of which only the title is kept, then
 * defeat, correct_rate and ex as ints, and credits as a string.
 */
package com.valrira.dhjy.bean;

public class ExcersizeResultBean {
    private VideoBean video;
    private int defeat;
    private String credits;
    private int correct_rate;
    private int ex;

    public VideoBean getVideo() {
        return video;
    }

    public int getDefeat() {
        return defeat;
    }

    public String getCredits() {
        return credits;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public int getEx() {
        return ex;
    }

    public static class VideoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
