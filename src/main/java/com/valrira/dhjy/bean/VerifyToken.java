/*
 * Holds two ints, count and credits, with plain accessors; both read 0 until set, and neither is
 * range-checked.
 */
package com.valrira.dhjy.bean;

public class VerifyToken {
    private int count;
    private int credits;

    public int getCount() {
        return count;
    }

    public int getCredits() {
        return credits;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }
}
