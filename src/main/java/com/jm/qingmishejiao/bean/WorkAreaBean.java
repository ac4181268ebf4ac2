package com.jm.qingmishejiao.bean;

/**
 * A province, city or district to pick.
 */
public class WorkAreaBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
