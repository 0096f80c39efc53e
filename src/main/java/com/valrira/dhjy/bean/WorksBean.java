/*
 * Holds one handwriting work's identifiers, picture, scores, praise count, time and author. All
 * nine fields are strings, numeric ones included, so parse them before sorting or doing
 * arithmetic.
 */
package com.valrira.dhjy.bean;

/**
 * A handwriting work in the square, the honour list or my works.
 */
public class WorksBean {
    private String id;
    private String pic_url;
    private String chars;
    /**
     * A string; parse it before comparing scores.
     */
    private String ai_points;
    private String rate;
    /**
     * A string count; parse it before incrementing or sorting.
     */
    private String praise_amount;
    private String create_time;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getChars() {
        return chars;
    }

    public String getAi_points() {
        return ai_points;
    }

    public String getRate() {
        return rate;
    }

    public String getPraise_amount() {
        return praise_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
