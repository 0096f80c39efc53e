/*
 * Ten int counters of the user's credits, all read-only. No field is derived from the others here,
 * so each shows the server's value as sent, and any key the response omits reads 0 rather than
 * failing.
 */
package com.valrira.dhjy.bean;

public class MyCreditsBean {
    private int total;
    private int get;
    private int expend;
    private int task;
    private int question;
    private int exercises;
    private int lottery;
    private int dolottery;
    private int redeem;
    private int refund;

    public int getTotal() {
        return total;
    }

    public int getGet() {
        return get;
    }

    public int getExpend() {
        return expend;
    }

    public int getTask() {
        return task;
    }

    public int getQuestion() {
        return question;
    }

    public int getExercises() {
        return exercises;
    }

    public int getLottery() {
        return lottery;
    }

    public int getDolottery() {
        return dolottery;
    }

    public int getRedeem() {
        return redeem;
    }

    public int getRefund() {
        return refund;
    }
}
