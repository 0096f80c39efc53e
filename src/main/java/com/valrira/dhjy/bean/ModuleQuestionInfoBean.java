/*
 * Neither this class nor its nested ModulesBean declares any field.
 */
package com.valrira.dhjy.bean;

public class ModuleQuestionInfoBean {

    public static class ModulesBean {
    }
}
