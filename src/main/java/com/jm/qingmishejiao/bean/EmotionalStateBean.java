package com.jm.qingmishejiao.bean;

/**
 * An emotional state to pick: the text shown and the id sent. Id -1 stands for "不限".
 */
public class EmotionalStateBean {
    private String name;
    private int id;

    public EmotionalStateBean(String name, int id) {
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
