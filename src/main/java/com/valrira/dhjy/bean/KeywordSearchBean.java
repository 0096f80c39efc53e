/*
 * Holds two independent result lists, matched courses and matched videos. A video points back to
 * its course through cid, so its course is found by matching cid against a ChapterBean id, not by
 * its own id. Either list may be null when the response omits it.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * mobile/index/search: the courses and the videos whose titles hold the keyword.
 */
public class KeywordSearchBean {
    private List<ChapterBean> chapters;
    private List<VideoBean> videos;

    public List<ChapterBean> getChapters() {
        return chapters;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    /**
     * One matched course; its id is the value a VideoBean cid refers to.
     */
    public static class ChapterBean {
        private String id;
        /**
         * "7" marks a sync course.
         */
        private String mid;
        private String title;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class VideoBean {
        private String id;
        /**
         * The id of the video's course.
         */
        private String cid;
        private String mid;
        private String title;

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }
    }
}
