package com.jm.qingmishejiao.bean;

/**
 * A home banner: the image shown and the link opened in the browser on tap.
 */
public class BannerBean {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
