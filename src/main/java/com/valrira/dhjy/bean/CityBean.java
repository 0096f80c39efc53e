package com.valrira.dhjy.bean;

/**
 * One city of a province (the values of the city map, keyed by id).
 */
public class CityBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
