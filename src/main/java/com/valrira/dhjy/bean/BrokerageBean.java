/*
 * Plain holder for four string fields, each read and replaced through its own getter and setter
 * with no checks, so null or any text is kept as given.
 */
package com.valrira.dhjy.bean;

public class BrokerageBean {
    private String create_time;
    private String desc;
    /**
     * money is kept as text, so any sum or comparison needs the caller to parse it first.
     */
    private String money;
    private String status;

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
