/*
 * One subject with an int id, a name, and num kept as text rather than a number.
 */
package com.valrira.dhjy.bean;

public class MyQuestionSubjectData {
    private int id;
    private String name;
    private String num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
