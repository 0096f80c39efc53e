/*
 * Holds the same seven payment strings as WXPayBean, but the package value maps to the field
 * packagevalue. The JSON key must therefore be packagevalue here, so the two classes cannot read
 * the same JSON interchangeably.
 */
package com.valrira.dhjy.bean;

public class WxPayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagevalue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    /**
     * Reads the JSON key packagevalue, not package.
     */
    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
