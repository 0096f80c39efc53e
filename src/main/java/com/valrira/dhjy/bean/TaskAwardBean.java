package com.valrira.dhjy.bean;

/**
 * The credits a task gave and the user's credits after it.
 */
public class TaskAwardBean {
    private int credits;
    private int total;

    public int getCredits() {
        return credits;
    }

    public int getTotal() {
        return total;
    }
}
