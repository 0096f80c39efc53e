package com.valrira.dhjy.bean;

/**
 * Where an uploaded picture is kept.
 */
public class ImageUploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}
