/*
 * Holds the list of apps for the find-more page; each AppBean carries a name, description, icon
 * and url as plain strings, with only getters, so nothing here checks or changes them once filled.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * The apps shown on the find-more page.
 */
public class FindMoreAppBean {
    private List<AppBean> list;

    public List<AppBean> getList() {
        return list;
    }

    public static class AppBean {
        private String name;
        private String desc;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
