/*
 * Holds the four area lookup URLs. Each one is built from the API base once, when this class first
 * loads, so BaseCloudApi.refreshIP must run before that.
 */
package com.jm.qingmishejiao.http.api;

/**
 * 地址管理接口
 */

public class AddressCloudApi extends BaseCloudApi {

    public static String ALL_COUNTRY = getHttpUrl("area/getAllCountry");
    public static String GET_SHENGLIST = getHttpUrl("area/getByShengList");
    public static String GET_SHILIST = getHttpUrl( "area/getByShiList");
    public static String GET_QULIST = getHttpUrl("area/getByQuList");
}
