package com.valrira.dhjy.bean;

/**
 * Holds the reply to a submitted answer: ints such as complete, credits, groups, istrue, level_up
 * and multiple, and strings for answer, correct_rate, msg, tip and tip_img. The accessors only
 * read and write fields. Unset ints read 0 and unset strings read null, so a missing value looks
 * the same as an explicit 0.
 */
public class SubmitAnswerData {

    private String answer;
    private int complete;
    /**
     * Kept as text, unlike the int counters, so parse it before any arithmetic and guard against
     * null or text that does not parse.
     */
    private String correct_rate;
    private int credits;
    private int groups;
    /**
     * An int flag, not a boolean; callers must compare it to a number and choose which values
     * count as true.
     */
    private int istrue;
    private int level_up;
    private String msg;
    private int multiple;
    private String tip;
    private String tip_img;

    public String getAnswer() {
        return answer;
    }

    public int getComplete() {
        return complete;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }

    public int getCredits() {
        return credits;
    }

    public int getGroups() {
        return groups;
    }

    public int getIstrue() {
        return istrue;
    }

    public int getLevel_up() {
        return level_up;
    }

    public String getMsg() {
        return msg;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getTip() {
        return tip;
    }

    public String getTip_img() {
        return tip_img;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setGroups(int groups) {
        this.groups = groups;
    }

    public void setIstrue(int istrue) {
        this.istrue = istrue;
    }

    public void setLevel_up(int level_up) {
        this.level_up = level_up;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTip_img(String tip_img) {
        this.tip_img = tip_img;
    }
}
