/*
 * Declares only an empty nested DataBean, so neither class carries any data.
 */
package com.valrira.dhjy.bean;

public class DiscussReplyBean {

    public static class DataBean {
    }
}
