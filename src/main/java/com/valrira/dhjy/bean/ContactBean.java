/*
 * Carries three string fields, note, wx and phone_num, with getters and setters that store and
 * return values unchanged; unset fields read as null.
 */
package com.valrira.dhjy.bean;

/**
 * 关于我们-课程咨询
 */

public class ContactBean {

    private String note;
    private String wx;
    private String phone_num;

    public String getNote() {
        return note;
    }

    public String getWx() {
        return wx;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }
}
