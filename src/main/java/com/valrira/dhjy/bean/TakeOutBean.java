package com.valrira.dhjy.bean;

/**
 * Holds desc, money and create_time as strings, with plain accessors and no parsing or checks.
 */
public class TakeOutBean {
    private String desc;
    private String money;

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Declared after its getter, which Java permits for fields.
     */
    private String create_time;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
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
}
