package com.valrira.dhjy.bean;

/**
 * Result of one lottery draw: disorder is the wheel sector, type 0 is no prize and 1 a credits
 * prize of amount; credits is the balance after the draw and times the draws left today.
 */
public class DoLotteryBean {
    private int type;
    private String name;
    private int amount;
    private int credits;
    private int times;
    private int disorder;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public int getCredits() {
        return credits;
    }

    public int getTimes() {
        return times;
    }

    public int getDisorder() {
        return disorder;
    }
}
