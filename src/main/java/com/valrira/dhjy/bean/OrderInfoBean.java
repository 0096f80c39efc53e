package com.valrira.dhjy.bean;

import java.util.List;

/**
 * Order paid in coins. The top-level price and coins are ints, so the balance check is coins >=
 * price; with 50 coins and a price of 80 the user is 30 short. Item prices inside items stay
 * strings.
 */
public class OrderInfoBean {
    private String id;
    private String status;
    /**
     * 应付点化币
     */
    private int price;
    /**
     * 用户的点化币余额
     */
    private int coins;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getPrice() {
        return price;
    }

    public int getCoins() {
        return coins;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
