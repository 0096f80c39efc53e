/*
 * Wraps the product list under the data key; each DataBean gives id, title, cover and price as
 * strings, and the list is null if the key is missing.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class GoodsListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String cover;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }
    }
}
