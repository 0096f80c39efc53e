package com.valrira.dhjy.bean;

import java.util.List;

/**
 * One exercise question of a video (or of a course's comprehensive exercise), with its place in the
 * set. answer and my_answer are filled when the set is reviewed.
 */
public class ExerciseBean {
    private int id;
    private String title;
    private List<String> options;
    private int index;
    private int total;
    private int next_qid;
    private String answer;
    private String my_answer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public int getNext_qid() {
        return next_qid;
    }

    public String getAnswer() {
        return answer;
    }

    public String getMy_answer() {
        return my_answer;
    }
}
