/*
 * Carries only an orderid string, null when the response omits it.
 */
package com.valrira.dhjy.bean;

public class RechargeOrderData {
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
