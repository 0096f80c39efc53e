/*
 * Carries one page of the credits store: credits as an int, address_counts as a string, and the
 * products, each with a pid, title, image and price held as strings.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * One page of the credits store.
 */
public class CreditsGiftBean {
    private int credits;
    private String address_counts;
    private List<ProductsBean> products;

    public int getCredits() {
        return credits;
    }

    /**
     * Kept as a string, unlike credits, so compare it as text or parse it first.
     */
    public String getAddress_counts() {
        return address_counts;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private String pid;
        private String title;
        private String image;
        private String price;

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
