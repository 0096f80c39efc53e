package com.valrira.dhjy.stubserver;

import java.util.TreeSet;

/**
 * Part of the stand-in for the app's backend: one account. Never sent as it is (it holds the
 * password); each endpoint builds the shape its bean reads.
 */
public class User {
    public int id;
    public String phone;
    /** The raw password (null: the account has none yet, e.g. made by an SMS login). */
    public String password;
    public String nick;
    public String avatar = "";
    public int unread;
    public int is_rebate;
    public int enter_school;
    public String user_from;
    public String channel_name;
    public String province;
    public String city;
    public String district;
    public long created;
    /** Days (epoch days) on which the user logged in, for the daily bonus and the streak. */
    public final TreeSet<Long> loginDays = new TreeSet<>();
}
