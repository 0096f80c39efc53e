/*
 * Resume point for playback plus an optional ad. Check getHave() first: when it is 0 the chapter,
 * video, title and position fields carry nothing to resume from.
 */
package com.valrira.dhjy.bean;

/**
 * The last video the user watched; have 0 means none.
 */
public class LastVideoSeeData {
    private int have;
    private String chapter_id;
    private String video_id;
    private String video_title;
    private int position;
    /**
     * May be null when the response has no ad; AdBean holds an image and a linkurl string.
     */
    private AdBean ad;

    public int getHave() {
        return have;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public int getPosition() {
        return position;
    }

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private String img;
        private String linkurl;

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
