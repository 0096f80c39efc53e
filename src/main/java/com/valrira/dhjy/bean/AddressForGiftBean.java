/*
 * Holds one saved delivery address as Gson reads it from the address list: the contact name, phone
 * and street as strings, and province, city and area as nested objects, plus the default flag.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One saved delivery address as listed by mobile/credits/address.
 */
public class AddressForGiftBean {
    private String id;
    private String realname;
    private String mobile;
    private String address;
    private NameBean province;
    private NameBean city;
    private NameBean area;
    /**
     * 1 marks the default address.
     */
    @SerializedName("default")
    private int defaultX;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public NameBean getProvince() {
        return province;
    }

    public NameBean getCity() {
        return city;
    }

    public NameBean getArea() {
        return area;
    }

    public int getDefaultX() {
        return defaultX;
    }

    /**
     * Only name is read from each region object; Gson drops any other fields of it.
     */
    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
