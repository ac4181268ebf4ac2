/*
 * Wraps the favourites requests: a paged list sent with the caller's coordinates, saving a
 * favourite and removing one. Each method checks the session id through BaseHttpTool, builds a
 * string map and posts it via the shared HttpTool to its CollectionCloudApi endpoint.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.CollectionCloudApi;

import java.util.HashMap;
import java.util.Map;

public class CollectionHttpTool extends BaseHttpTool {

    private CollectionHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    private static CollectionHttpTool collectionHttpTool;

    /**
     * Because the constructor is private and this check is lazy, the first HttpTool passed in is
     * the one used for every later request.
     */
    public static CollectionHttpTool getInstance(HttpTool httpTool){
        if (collectionHttpTool==null){
            collectionHttpTool = new CollectionHttpTool(httpTool);
        }
        return collectionHttpTool;
    }


    /**
     * 分页获取收藏列表
     */
    public void httpGetCollecation(String sessionId,int pageSize,int pageNum,double longitude,double latitude,ResultListener resultListener) {
        // Returns before building anything when the session is missing, so resultListener is not
        // called.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        dataMap.put("pageSize",String.valueOf(pageSize));
        dataMap.put("pageNum",String.valueOf(pageNum));
        // Coordinates go out as Java double text, so 116.4 becomes "116.4" and 0 becomes "0.0";
        // the page index key in this method is pageNum.
        dataMap.put("longitude",String.valueOf(longitude));
        dataMap.put("latitude",String.valueOf(latitude));
        httpTool.httpLoadPost(CollectionCloudApi.COLLECT_PAGE, dataMap, resultListener);
    }



    /**
     * 收藏
     * @param partyId
     * @param resultListener
     */
    public void httpCollectionSave(String sessionId,int partyId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // partyId is an int here but a long in httpCollectionDel; both are sent as decimal
        // strings.
        dataMap.put("partyId", String.valueOf(partyId));
        httpTool.httpLoadPost(CollectionCloudApi.COLLECT_SAVE, dataMap, resultListener);
    }

    /**
     * 取消收藏
     * @param partyId
     * @param resultListener
     */
    public void httpCollectionDel(String sessionId,long partyId, ResultListener resultListener) {
        // Mirrors httpCollectionSave with the same two fields, differing only in endpoint.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        dataMap.put("partyId", String.valueOf(partyId));
        httpTool.httpLoadPost(CollectionCloudApi.COLLECT_DEL, dataMap, resultListener);
    }

}
