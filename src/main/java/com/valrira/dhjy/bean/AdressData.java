/*
 * Carries one address in its editable form: contact name, phone and street, then each of province,
 * city and area both as an id and as a display name, and the default flag as a string.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One address as mobile/credits/edit_address/{id} returns it for editing.
 */
public class AdressData {
    private String realname;
    private String mobile;
    private String address;
    private String province_id;
    private String city_id;
    private String area_id;
    private String province_name;
    private String city_name;
    private String area_name;
    /**
     * "1" marks the default address.
     */
    @SerializedName("default")
    private String defaultX;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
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

    /**
     * Returns the flag as the string the server sent, so test it with "1".equals(...) rather than
     * a numeric comparison; AddressForGiftBean holds the same flag as an int.
     */
    public String getDefaultX() {
        return defaultX;
    }
}
