package com.jm.qingmishejiao.bean;

/**
 * A local list row: a text and whether it is chosen.
 */
public class TestBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
