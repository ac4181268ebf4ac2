package com.jm.qingmishejiao.bean;

/**
 * One of my own emoticons in the chat emoji tab.
 */
public class MyEmoticonBean {
    private int id;
    private String imageUrl;

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
