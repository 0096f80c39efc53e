/*
 * Lottery page data: a list of winners with nick and name, a lottery_image string, and the user's
 * own credits and times in my_info.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class LotteryBean {
    private List<LotlistBean> lotlist;
    private String lottery_image;
    private MyInfoBean my_info;

    public List<LotlistBean> getLotlist() {
        return lotlist;
    }

    public String getLottery_image() {
        return lottery_image;
    }

    public MyInfoBean getMy_info() {
        return my_info;
    }

    public static class LotlistBean {
        private String nick;
        private String name;

        public String getNick() {
            return nick;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * credits is the only field with a setter, so the balance can be changed locally without
     * reloading; times cannot and keeps its parsed value.
     */
    public static class MyInfoBean {
        private int credits;
        private int times;

        public int getCredits() {
            return credits;
        }

        public int getTimes() {
            return times;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }
    }
}
