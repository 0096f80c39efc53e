/*
 * Describes the textbook on offer: its id, title, image, price, shipping and description, all held
 * as strings.
 */
package com.valrira.dhjy.bean;

/**
 * The textbook offered by mobile/commodity. price is a decimal string.
 */
public class CommodityBean {
    private String id;
    private String title;
    private String img;
    private String price;
    private String shipping;
    private String desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    /**
     * Adding price and shipping needs both parsed first, because joining the two strings with +
     * would concatenate them.
     */
    public String getPrice() {
        return price;
    }

    public String getShipping() {
        return shipping;
    }

    public String getDesc() {
        return desc;
    }
}
