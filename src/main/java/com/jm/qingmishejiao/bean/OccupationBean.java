/*
 * Holds one occupation choice as an id and its display name, read-only.
 */
package com.jm.qingmishejiao.bean;

/**
 * An occupation to pick.
 */
public class OccupationBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
