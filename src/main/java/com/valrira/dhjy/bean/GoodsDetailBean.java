/*
 * Detail of one shop product: display text and images, prices and sales as strings, and a list of
 * SkuBean variants, each with its own id, price and stock. No setters exist, so the object is
 * read-only once filled.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class GoodsDetailBean {
    private String title;
    private String cover;
    /**
     * May be null or empty when the response has no gallery; check before indexing.
     */
    private List<String> imgs;
    /**
     * HTML.
     */
    private String description;
    private String notice_pic;
    private String price;
    private String yprice;
    private String sales;
    private List<SkuBean> sku;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getDescription() {
        return description;
    }

    public String getNotice_pic() {
        return notice_pic;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public String getSales() {
        return sales;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    /**
     * One variant of the product; stock is text, so parse it before comparing it with a wanted
     * quantity, e.g. "3" against 5.
     */
    public static class SkuBean {
        private String id;
        private String title;
        private String price;
        private String yprice;
        private String stock;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getStock() {
            return stock;
        }
    }
}
