/*
 * Holds one id string with a getter and no setter, so parsing sets it.
 */
package com.valrira.dhjy.bean;

public class SubmitSkuOrderBean {
    private String id;

    public String getId() {
        return id;
    }
}
