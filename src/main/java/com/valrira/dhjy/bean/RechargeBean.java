/*
 * Holds a long phone, avatar text, an int coin count, a float exchange value, an int limit and the
 * int flag hasecharged488, with plain accessors and no checks. Unset numeric fields read 0.
 */
package com.valrira.dhjy.bean;

public class RechargeBean {

    private long phone;
    private String avatar;
    private int coins;
    /**
     * A float, so decimal values such as 0.1 are stored only approximately; round before
     * displaying or comparing them for equality.
     */
    private float exchange;
    private int limit;
    private int hasecharged488;

    public String getAvatar() {
        return avatar;
    }

    public int getCoins() {
        return coins;
    }

    public float getExchange() {
        return exchange;
    }

    public int getHasecharged488() {
        return hasecharged488;
    }

    public int getLimit() {
        return limit;
    }

    public long getPhone() {
        return phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setExchange(float exchange) {
        this.exchange = exchange;
    }

    public void setHasecharged488(int hasecharged488) {
        this.hasecharged488 = hasecharged488;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }
}
