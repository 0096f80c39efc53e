/*
 * Detail of a course package: descriptive text and images, counts and prices as strings, two int
 * flags is_buy and in_cart, and the list of included courses. Counts such as course_num need
 * parsing before any arithmetic.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class PackageDetailBean {
    private String title;
    private String img;
    private String desc;
    private String desc_img;
    private String course_num;
    private String video_num;
    private String question_num;
    private String price;
    private String yprice;
    /**
     * Both flags read 0 when the key is absent, which cannot be told apart from a sent 0.
     */
    private int is_buy;
    private int in_cart;
    private List<CoursesBean> courses;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_img() {
        return desc_img;
    }

    public String getCourse_num() {
        return course_num;
    }

    public String getVideo_num() {
        return video_num;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    /**
     * One included course; check mid with "7".equals(getMid()), since it is a string that may be
     * null.
     */
    public static class CoursesBean {
        private String id;
        /**
         * "7" marks a sync course.
         */
        private String mid;
        private String title;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getMid() {
            return mid;
        }
    }
}
