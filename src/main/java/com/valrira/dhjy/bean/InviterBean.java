package com.valrira.dhjy.bean;

/**
 * A friend the user invited (directly or through a friend).
 */
public class InviterBean {
    private String nick;
    private String avatar;
    private String phone;
    private String create_time;

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreate_time() {
        return create_time;
    }
}
