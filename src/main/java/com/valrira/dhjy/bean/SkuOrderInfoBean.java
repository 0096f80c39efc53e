/*
 * Holds one product order read from JSON by Gson: order totals and state at the top level, a
 * nested AddressBean for delivery and a nested ProductBean for the item bought. Gson fills the
 * private fields by reflection, so the accessors serve only later app code. Most numbers,
 * including amount, discount, postage, product_amount and product_count, stay as text and are
 * never parsed or related to each other here. Only need_address is an int. Fields the JSON leaves
 * out stay null, or 0 for that int.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;

public class SkuOrderInfoBean {

    /**
     * Null when the JSON has no address. need_address is a separate value, and nothing here checks
     * that an address is present when need_address is non-zero.
     */
    private AddressBean address;
    /**
     * Text, not a number. Parse it before any arithmetic, and guard against null and against text
     * that does not parse, which throws NumberFormatException.
     */
    private String amount;
    private String create_time;
    private String discount;
    private String id;
    /**
     * Typed as Object, so Gson stores null, a String, a Double, a list or a map depending on the
     * JSON; test with instanceof before casting.
     */
    private Object logistics;
    /**
     * The only int at the top level of the order. If the key is absent it reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int need_address;
    /**
     * Any JSON type fits here, as with logistics; an unpaid order may hold null, so check it
     * before use.
     */
    private Object pay_time;
    private String postage;
    private ProductBean product;
    private String product_amount;
    /**
     * A count held as text; Integer.parseInt("3") gives 3, while an empty string or null throws.
     */
    private String product_count;
    private String remark;
    private String status;

    public AddressBean getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public Object getLogistics() {
        return logistics;
    }

    public int getNeed_address() {
        return need_address;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public String getPostage() {
        return postage;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getProduct_amount() {
        return product_amount;
    }

    public String getProduct_count() {
        return product_count;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogistics(Object logistics) {
        this.logistics = logistics;
    }

    public void setNeed_address(int need_address) {
        this.need_address = need_address;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setProduct_amount(String product_amount) {
        this.product_amount = product_amount;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Same fields as PaperOrderInfoBean.AddressBean but a distinct type, so values must be copied
     * across field by field.
     */
    public static class AddressBean {

        private String id;
        private String realname;
        private String user_id;
        private String zipcode;
        private String mobile;
        /**
         * default is a reserved word in Java, so the annotation binds the JSON key default to
         * defaultX; without it Gson would ignore that key.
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
         * Typed as Object, so the runtime type follows the JSON value; check it before casting.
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
     * Item inside an order. It carries three separate identifiers, id, product_id and extend_id,
     * and nothing checks them against one another. Prices, stock and the deleted marker are all
     * kept as text.
     */
    public static class ProductBean {

        private String cover;
        private String extend_id;
        private String id;
        /**
         * Stored as text with no boolean meaning given here, so any check has to compare strings.
         */
        private String isdel;
        private String price;
        private String product_id;
        private String product_title;
        private String stock;
        private String title;
        private String type;
        /**
         * validity is text while validitydt is an Object that may hold any JSON value type, so the
         * two are read differently.
         */
        private String validity;
        private Object validitydt;
        /**
         * A String here, while ShoppingCartBean's ChaptersBean holds yprice as an int, so code
         * moving values between them must convert.
         */
        private String yprice;

        public String getCover() {
            return cover;
        }

        public String getExtend_id() {
            return extend_id;
        }

        public String getId() {
            return id;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public String getStock() {
            return stock;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getValidity() {
            return validity;
        }

        public Object getValiditydt() {
            return validitydt;
        }

        public String getYprice() {
            return yprice;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setExtend_id(String extend_id) {
            this.extend_id = extend_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setValiditydt(Object validitydt) {
            this.validitydt = validitydt;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }
    }
}
