package com.valrira.dhjy.bean;

import java.util.List;

/**
 * A page of the user's own works and their number.
 */
public class MyWorksBean {
    private int total;
    private List<WorksBean> list;

    public int getTotal() {
        return total;
    }

    public List<WorksBean> getList() {
        return list;
    }
}
