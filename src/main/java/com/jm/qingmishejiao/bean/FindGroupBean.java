package com.jm.qingmishejiao.bean;

/**
 * A group in the find-group list; isExist is true when I am already a member.
 */
public class FindGroupBean {
    private long id;
    private String name;
    private String image;
    private boolean isExist;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isIsExist() {
        return isExist;
    }
}
