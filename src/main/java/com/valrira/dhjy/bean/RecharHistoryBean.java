/*
 * total counts all recharges while list holds one page, so loading stops once the loaded entries
 * reach total. Each ListBean gives coins as an int but money and status as strings.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * A page of the user's recharges (study cards and online orders).
 */
public class RecharHistoryBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private int coins;
        private String money;
        private String status;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public int getCoins() {
            return coins;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
