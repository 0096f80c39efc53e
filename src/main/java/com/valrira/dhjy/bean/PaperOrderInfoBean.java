/*
 * Holds one order record read from JSON by Gson: the top-level order fields, a nested AddressBean
 * for the delivery address and a nested CommodityBean for the item. Gson fills the private fields
 * by reflection, by default using each field name as the JSON key, so the getters and setters
 * matter only to app code that reads or edits the object afterwards. Amounts and timestamps stay
 * as the text received. Nothing in the class parses, checks or relates them, so callers must
 * convert and validate them. Both nested types are static, so they can be built without an outer
 * order instance.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;

public class PaperOrderInfoBean {

    private String id;
    private String orderid;
    private String uid;
    private String trade_no;
    private String payport;
    /**
     * The money-like fields here (money, total, postage, coupon, decrease) are plain strings. The
     * class never adds or compares them, and a key missing from the JSON leaves the field null
     * rather than zero, so parse and null-check each one before any arithmetic.
     */
    private String money;
    private String total;
    private String postage;
    private String coupon;
    private String decrease;
    private String remark;
    /**
     * Status is kept as raw text and no allowed set of values is enforced here, so any comparison
     * must match the exact string that was received.
     */
    private String status;
    private String create_time;
    private String update_time;
    /**
     * Typed as Object so any JSON value fits. Gson stores null for JSON null, a String for text, a
     * Double for a number and a map for a JSON object, so callers must test the type with
     * instanceof before using it.
     */
    private Object pay_time;
    /**
     * Null when the JSON has no address key, so check it before calling any AddressBean getter.
     */
    private AddressBean address;
    private CommodityBean commodity;
    /**
     * Kept apart from the nested commodity object because CommodityBean has no id field of its
     * own; this string is the only item identifier in the order.
     */
    private String commodity_id;

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getUid() {
        return uid;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getPayport() {
        return payport;
    }

    public String getMoney() {
        return money;
    }

    public String getTotal() {
        return total;
    }

    public String getPostage() {
        return postage;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDecrease() {
        return decrease;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public AddressBean getAddress() {
        return address;
    }

    public CommodityBean getCommodity() {
        return commodity;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setPayport(String payport) {
        this.payport = payport;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDecrease(String decrease) {
        this.decrease = decrease;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setCommodity(CommodityBean commodity) {
        this.commodity = commodity;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    /**
     * Address inside an order. It is a different type from SkuOrderInfoBean.AddressBean even
     * though the fields match, so one cannot be assigned to the other; moving data between them
     * means copying each field.
     */
    public static class AddressBean {

        private String id;
        private String realname;
        private String user_id;
        private String zipcode;
        private String mobile;
        /**
         * default is a reserved word in Java and cannot name a field, so the annotation maps the
         * JSON key default onto defaultX. The field can be renamed freely, but dropping the
         * annotation would stop Gson from reading or writing that key.
         */
        @SerializedName("default")
        private String defaultX;
        private String province_id;
        private String city_id;
        private String area_id;
        private String province_name;
        private String city_name;
        private String area_name;
        /**
         * Typed as Object, so Gson may store null, a String, a Double or a map here depending on
         * the JSON; check the type before casting.
         */
        private Object street;
        private String address;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public Object getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setStreet(Object street) {
            this.street = street;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Item summary inside an order. Price and quantity are both strings, so a line total needs
     * both parsed first; for example "12.50" and "2" give 25.0. Text that does not parse throws
     * NumberFormatException.
     */
    public static class CommodityBean {

        private String title;
        private String pic;
        private String price;
        private String specification;
        private String quantity;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecification() {
            return specification;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
