package com.valrira.dhjy.bean;

/**
 * A task of the task centre: its credits, whether it is done today and whether they were taken.
 */
public class TaskListBean {
    private int id;
    private String title;
    private String desc;
    private int credits;
    private int complete;
    private int received;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getCredits() {
        return credits;
    }

    public int getComplete() {
        return complete;
    }

    public int getReceived() {
        return received;
    }
}
