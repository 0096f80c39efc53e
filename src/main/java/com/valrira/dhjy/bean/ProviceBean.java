package com.valrira.dhjy.bean;

/**
 * One province (the values of the province map, keyed by id).
 */
public class ProviceBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
