package com.jm.qingmishejiao.bean;

import java.util.List;

/**
 * A dynamic (topic post): text, pictures or a video, the theme names, the place and distance,
 * the poster in userInfo, the likes and the comments. isZan is whether I liked it.
 */
public class TopicBean {
    private long id;
    private long accountId;//发布人
    private UserBean userInfo;//发布人信息
    private String content;
    private String createTime;//yyyy-MM-dd HH:mm:ss
    private List<String> images;//图片地址
    private String image;//视频封面
    private String video;//视频地址
    private int themeId;
    private List<String> themes;//主题名称
    private String site;//发布地点, 可为空
    private double distance;//距离 km
    private double longitude;
    private double latitude;
    private int zanCount;
    private int commentCount;
    private boolean isZan;//我是否点过赞
    private List<ZanBean> zans;
    private List<CommentBean> comment;

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    /**
     * The list screens read the poster under this name; it is the same userInfo.
     */
    public UserBean getUserBean() {
        return userInfo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImages() {
        return images;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public int getThemeId() {
        return themeId;
    }

    public List<String> getThemes() {
        return themes;
    }

    public String getSite() {
        return site;
    }

    public double getDistance() {
        return distance;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public List<ZanBean> getZans() {
        return zans;
    }

    public List<CommentBean> getComment() {
        return comment;
    }
}
