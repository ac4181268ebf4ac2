/*
 * Builds the request parameters for country, province, city and district lookups and posts each
 * one through the shared HttpTool to its AddressCloudApi endpoint, with the caller's
 * ResultListener getting the reply. Each level below country takes its parent's id, so a picker
 * calls these in order and passes each chosen id into the next call.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.AddressCloudApi;

import java.util.HashMap;
import java.util.Map;

public class AddressHttpTool extends BaseHttpTool {

    public AddressHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static AddressHttpTool addressHttpTool;

    /**
     * The instance is created on the first call only; later calls return it and ignore their
     * httpTool argument.
     */
    public static AddressHttpTool getInstance(HttpTool httpTool) {
        if (addressHttpTool == null) {
            addressHttpTool = new AddressHttpTool(httpTool);
        }
        return addressHttpTool;
    }

    public void httpGetAllCountry(ResultListener listener) {
        httpTool.httpLoadPost(AddressCloudApi.ALL_COUNTRY, null, listener);
    }

    public void httpGetSheng(int cId, ResultListener listener) {
        Map<String, String> dataMap = new HashMap<>();
        // A value of -1 means no parent filter, so the map stays empty and no parentId is sent;
        // for cId 12 the body holds parentId "12".
        if (cId != -1) {
            dataMap.put("parentId", String.valueOf(cId));
        }
        httpTool.httpLoadPost(AddressCloudApi.GET_SHENGLIST, dataMap, listener);
    }
    public void httpGetShi(int sId, ResultListener listener) {
        Map<String, String> dataMap = new HashMap<>();
        if (sId != -1) {
            dataMap.put("parentId", String.valueOf(sId));
        }
        httpTool.httpLoadPost(AddressCloudApi.GET_SHILIST, dataMap, listener);
    }
    public void httpGetQu(int shi, ResultListener listener) {
        Map<String, String> dataMap = new HashMap<>();
        if (shi != -1) {
            dataMap.put("parentId", String.valueOf(shi));
        }
        httpTool.httpLoadPost(AddressCloudApi.GET_QULIST, dataMap, listener);
    }
}
