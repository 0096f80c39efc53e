/*
 * Holds count, right and timelen as ints; any right/count ratio, e.g. 8 of 10 is 80%, must guard
 * against count being 0.
 */
package com.valrira.dhjy.bean;

public class ModuleDoQuestionBean {
    private int count;
    private int right;
    /**
     * Seconds.
     */
    private int timelen;

    public int getCount() {
        return count;
    }

    public int getRight() {
        return right;
    }

    public int getTimelen() {
        return timelen;
    }
}
