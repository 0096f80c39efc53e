/*
 * The outer class has no fields, so a response must be mapped to the nested DataBeanX, whose data
 * list holds items with title, description, image and link strings.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class InfomationBean {

    /**
     * Static, so it can be instantiated on its own without an enclosing InfomationBean.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String description;
            private String image;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
