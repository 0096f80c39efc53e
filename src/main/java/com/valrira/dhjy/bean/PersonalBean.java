/*
 * Profile data written out with Java serialization, so every object it holds must be Serializable
 * too; TaskBean implements it for that reason, and a non-serializable field would throw
 * NotSerializableException on writing.
 */
package com.valrira.dhjy.bean;

import java.io.Serializable;

/**
 * The user's profile; it travels in Intents and the cache as Serializable.
 */
public class PersonalBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field makes copies written earlier fail with InvalidClassException when read.
     */
    private String uid;
    private String nick;
    private String avatar;
    private String phone;
    private int unread;
    private int is_rebate;
    private TaskBean task;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getUnread() {
        return unread;
    }

    public int getIs_rebate() {
        return is_rebate;
    }

    public TaskBean getTask() {
        return task;
    }

    public static class TaskBean implements Serializable {
        /**
         * Numeric string.
         */
        private String count;
        /**
         * Numeric string.
         */
        private String credits;

        public String getCount() {
            return count;
        }

        public String getCredits() {
            return credits;
        }
    }
}
