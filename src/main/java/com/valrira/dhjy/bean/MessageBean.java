/*
 * Both this class and its nested OrderMessageBean declare no members.
 */
package com.valrira.dhjy.bean;

public class MessageBean {

    public static class OrderMessageBean {
    }
}
