package com.jm.qingmishejiao.bean;

/**
 * A group chat in the group lists. check is local state: whether the group is ticked for sharing.
 */
public class GroupBean {
    private long id;
    private String name;
    private String image;
    private boolean check;//是否选中

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
