package com.jm.qingmishejiao.bean;

/**
 * A topic theme: id, name and picture url.
 */
public class ThemeBean {
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
