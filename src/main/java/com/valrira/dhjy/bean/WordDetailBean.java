/*
 * Holds a character's detail. word carries its price, pl_id and purchase flag, course is the
 * course holding it, and course_rels lists further courses. The nested objects are null when their
 * keys are absent, and the list too.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class WordDetailBean {
    private WordBean word;
    private CourseBean course;
    private List<CourseRelsBean> course_rels;

    public WordBean getWord() {
        return word;
    }

    public CourseBean getCourse() {
        return course;
    }

    public List<CourseRelsBean> getCourse_rels() {
        return course_rels;
    }

    public static class WordBean {
        private String id;
        private String pl_id;
        private String price;
        /**
         * An int flag; an absent key leaves it at 0.
         */
        private int is_buy;

        public String getId() {
            return id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_buy() {
            return is_buy;
        }
    }

    public static class CourseBean {
        private String id;
        /**
         * "7" marks a sync course.
         */
        private String mid;
        private String title;
        private String pic_url;
        /**
         * This purchase flag is separate from the word's own is_buy, so the two can differ.
         */
        private int is_buy;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getIs_buy() {
            return is_buy;
        }
    }

    /** A course that also teaches the character. */
    public static class CourseRelsBean {
        private String id;
        private String mid;
        private String title;
        private String pic_url;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
