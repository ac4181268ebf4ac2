package com.jm.qingmishejiao.http.api;

/**
 * 收藏接口
 */
public class CollectionCloudApi extends BaseCloudApi {
    //创建收藏
    public static String COLLECT_SAVE = getHttpUrl("collect/save");

    //删除收藏
    public static String COLLECT_DEL = getHttpUrl("collect/del");

    //分页查询收藏
    public static String COLLECT_PAGE = getHttpUrl("collect/page");
}
