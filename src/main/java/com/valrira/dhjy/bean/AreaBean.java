package com.valrira.dhjy.bean;

/**
 * One district of a city (the values of the district map, keyed by id).
 */
public class AreaBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
