package com.jm.qingmishejiao.bean;

/**
 * A party condition to pick (type, crowd, cost or category): the text shown and the id sent.
 * Lists built in code use id -1 for "不限".
 */
public class ConditionBean {
    private String name;
    private int id;

    public ConditionBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
