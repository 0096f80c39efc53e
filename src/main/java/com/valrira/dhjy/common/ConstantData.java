package com.valrira.dhjy.common;

import com.valrira.dhjy.net.APIService;

/**
 * Values shared across screens that may change while the app runs.
 */
public class ConstantData {

    /**
     * Base URL of the API (ends in "/"). The system property "dhjy.api.address" points it at another
     * server; the debug box on the login screen may change it at runtime.
     */
    public static String MAIN_ADDRESS = System.getProperty("dhjy.api.address", APIService.MAIN_ADDRESS);

    /**
     * Base URL of the host of the app's fixed pictures (ends in "/"): the setting "dhjy.assets.address"
     * points it at another host, else it is the given default of the caller.
     */
    public static String assetsAddress(String fallback) {
        return System.getProperty("dhjy.assets.address", fallback);
    }

    /**
     * The customer-service WeChat id, refreshed from get_contact when the main screen opens.
     */
    public static String Wechat_Service_ID = "";
}
