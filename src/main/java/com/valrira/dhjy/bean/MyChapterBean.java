/*
 * Wraps the owned courses under the course key; each CourseBean holds cid, sid, mid, title and img
 * as strings with getters only, and the list is null when the key is missing.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * The courses the user owns.
 */
public class MyChapterBean {
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
        private String cid;
        private String sid;
        private String mid;
        private String title;
        private String img;

        public String getCid() {
            return cid;
        }

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
