/*
 * Holds an id, a praise count and the int flag is_praised. The fields are public, so they can be
 * changed directly as well as through the accessors, and nothing keeps the count and the flag
 * consistent.
 */
package com.valrira.dhjy.bean;

public class PraiseBean {
    public int id;
    public int praise_amount;
    public int  is_praised;

    public int getId() {
        return id;
    }

    public int getIs_praised() {
        return is_praised;
    }

    public int getPraise_amount() {
        return praise_amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    public void setPraise_amount(int praise_amount) {
        this.praise_amount = praise_amount;
    }
}
