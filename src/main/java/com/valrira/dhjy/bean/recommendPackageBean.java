package com.valrira.dhjy.bean;

public class recommendPackageBean {
    private String package_id;
    /**
     * true when the recommended package should be offered.
     */
    private boolean dump;

    public String getPackage_id() {
        return package_id;
    }

    public boolean isDump() {
        return dump;
    }
}
