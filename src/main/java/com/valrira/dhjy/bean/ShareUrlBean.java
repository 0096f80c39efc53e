/*
 * Carries one string, share_url, null when the response omits it.
 */
package com.valrira.dhjy.bean;

public class ShareUrlBean {
    private String share_url;

    public String getShare_url() {
        return share_url;
    }
}
