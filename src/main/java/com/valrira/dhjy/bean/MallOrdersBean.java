/*
 * List of the user's shop orders; each OrdersBean gives order ids, time, money, product and sku
 * text, a status code and a nested logistics object. All values are strings and read-only.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class MallOrdersBean {
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String id;
        private String orderid;
        private String create_time;
        private String money;
        private String product_cover;
        private String product_title;
        private String sku_title;
        /**
         * "1" to "4"; "1" is unpaid.
         */
        private String status;
        /**
         * Null when the response has no logistics object, so check it before reading company or
         * number.
         */
        private LogisticsBean logistics;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_title() {
            return product_title;
        }

        public String getSku_title() {
            return sku_title;
        }

        /**
         * Compare with equals, e.g. "1".equals(getStatus()) for unpaid; == tests references and
         * would miss a parsed "1".
         */
        public String getStatus() {
            return status;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public static class LogisticsBean {
            private String company;
            private String number;

            public String getCompany() {
                return company;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
