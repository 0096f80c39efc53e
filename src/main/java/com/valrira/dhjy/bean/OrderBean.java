/*
 * One course order with ids, title and price as strings; status is text too, so test it with
 * equals rather than ==.
 */
package com.valrira.dhjy.bean;

public class OrderBean {
    private String id;
    private String orderid;
    private String title;
    private String price;
    /**
     * "1" 待付款，"2" 已付款
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
