/*
 * Holds a ranking list of users with nick, avatar and credits. Entries keep the order they were
 * parsed in; nothing here sorts them.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class VideoRankBean {
    /**
     * Null when the key is absent.
     */
    private List<RankBean> list;

    public List<RankBean> getList() {
        return list;
    }

    public static class RankBean {
        private String user_id;
        private String nick;
        private String avatar;
        /**
         * Numeric string.
         */
        private String credits;

        public String getUser_id() {
            return user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns a digit string; sorting these as text puts "9" after "10", so parse them to
         * numbers first.
         */
        public String getCredits() {
            return credits;
        }
    }
}
