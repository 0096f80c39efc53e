/*
 * Result of a login: the session token and user id as strings, plus the ints cridits and
 * enter_school, which read 0 when absent.
 */
package com.valrira.dhjy.bean;

public class LoginResponseBean {
    private String token;
    private String user_id;
    /**
     * Credits granted for this login.
     */
    private int cridits;
    private int enter_school;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCridits() {
        return cridits;
    }

    public int getEnter_school() {
        return enter_school;
    }
}
