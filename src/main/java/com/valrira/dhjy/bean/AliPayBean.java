/*
 * Holds the Alipay parameters for a charge order, all as strings: partner and seller ids, the
 * merchant order number, subject, body, total fee, notify URL and sign.
 */
package com.valrira.dhjy.bean;

/**
 * Alipay order parameters for a charge order.
 */
public class AliPayBean {
    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    private String total_fee;
    private String notify_url;
    private String sign;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    /**
     * total_fee stays a string, keeping the amount exactly as it was sent; parse it before doing
     * any arithmetic with it.
     */
    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getSign() {
        return sign;
    }
}
