package com.jm.qingmishejiao.bean;

/**
 * A group in the search results and the group list read for the IM user info.
 */
public class GroupListBean {
    private long id;
    private String name;
    private String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
