/*
 * Holds the cash-back account summary as strings: phone, balance, the two invite counts invite_num
 * and invite_num2, the already_money and freeze_money amounts, and the Alipay account.
 */
package com.valrira.dhjy.bean;

/**
 * Base cash-back account data from mobile/rebate/getRebateBaseInfo.
 */
public class CashBackInfoBean {
    private String phone;
    private String balance;
    private String invite_num;
    private String invite_num2;
    private String already_money;
    private String freeze_money;
    private String alipay_account;

    public String getPhone() {
        return phone;
    }

    /**
     * balance and the other amounts are strings, so parse them before comparing or adding.
     */
    public String getBalance() {
        return balance;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public String getInvite_num2() {
        return invite_num2;
    }

    public String getAlready_money() {
        return already_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public String getAlipay_account() {
        return alipay_account;
    }
}
