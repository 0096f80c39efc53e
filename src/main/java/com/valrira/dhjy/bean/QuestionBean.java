/*
 * One question to answer: an int id, a title, HTML content and the options list, which is null if
 * the response omits it.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class QuestionBean {
    private int id;
    private String title;
    /**
     * HTML.
     */
    private String content;
    private List<String> options;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getOptions() {
        return options;
    }
}
