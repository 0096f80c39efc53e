/*
 * Leaderboard data: the user's own standing in my, plus weekly and all-time lists that share
 * RankDataBean. The user's rank and credits arrive as ints while list entries hold them as
 * strings, so comparing an entry with my needs parsing first.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class RankBean {
    private MyBean my;
    private List<RankDataBean> weekstar;
    private List<RankDataBean> total_rank;

    public MyBean getMy() {
        return my;
    }

    public List<RankDataBean> getWeekstar() {
        return weekstar;
    }

    public List<RankDataBean> getTotal_rank() {
        return total_rank;
    }

    public static class MyBean {
        private String user_id;
        private String nick;
        private String avatar;
        private int rank;
        private int credits;
        /**
         * Percentage of users beaten.
         */
        private double beat;
        private int week_rank;
        private int week_credits;
        private double week_beat;

        public String getUser_id() {
            return user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getRank() {
            return rank;
        }

        public int getCredits() {
            return credits;
        }

        /**
         * Returns the percentage unscaled; 87.5 already means 87.5 percent, so format it without
         * multiplying by 100.
         */
        public double getBeat() {
            return beat;
        }

        public int getWeek_rank() {
            return week_rank;
        }

        public int getWeek_credits() {
            return week_credits;
        }

        public double getWeek_beat() {
            return week_beat;
        }
    }

    /**
     * Entry in either list; rank and credits are strings, e.g. "3" and "1200", so Integer.parseInt
     * is needed before sorting or comparing them numerically.
     */
    public static class RankDataBean {
        private String user_id;
        private String nick;
        private String avatar;
        private String rank;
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

        public String getRank() {
            return rank;
        }

        public String getCredits() {
            return credits;
        }
    }
}
