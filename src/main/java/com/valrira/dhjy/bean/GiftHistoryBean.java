/*
 * Read-only record of one gift order as the server sends it: every field is a string exposed only
 * by a getter, so values are filled reflectively and any key the response lacks reads as null.
 */
package com.valrira.dhjy.bean;

/**
 * One credits-gift order. state is a numeric string.
 */
public class GiftHistoryBean {
    private String id;
    private String pid;
    private String title;
    private String image_small;
    private String quantity;
    private String total;
    /**
     * Compare it as text or parse it first; Integer.parseInt throws NumberFormatException on null
     * or non-digit input.
     */
    private String state;
    private String create_time;
    private String express_id;
    private String express_no;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_small() {
        return image_small;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpress_id() {
        return express_id;
    }

    public String getExpress_no() {
        return express_no;
    }
}
