/*
 * Wraps a list of cash-back entries, each with a description, an amount and a creation time as
 * strings; Gson leaves list null when the JSON omits it.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class CashBackListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String desc;
        private String money;
        private String create_time;

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
