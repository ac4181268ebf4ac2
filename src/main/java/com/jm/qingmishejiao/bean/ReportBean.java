/*
 * Holds one report reason as an id and its display name.
 */
package com.jm.qingmishejiao.bean;

/**
 * A report reason.
 */
public class ReportBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
