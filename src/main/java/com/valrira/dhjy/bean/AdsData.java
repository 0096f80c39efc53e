/*
 * Has no fields of its own; its nested DataBean carries one advertisement's title, image and link
 * URL, each read as a string.
 */
package com.valrira.dhjy.bean;

public class AdsData {

    public static class DataBean {
        private String title;
        private String img;
        private String linkurl;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
