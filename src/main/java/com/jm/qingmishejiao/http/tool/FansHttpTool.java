/*
 * Covers the fan and contact requests: fan lists, adding and deleting fans, the news paging,
 * examine and delete calls, counts, remarks, blacklist calls, joining a group by code and
 * phone-book upload. Each method guards on the session id through BaseHttpTool, fills a string map
 * with the server's keys and hands it to the shared HttpTool. The delete and add fan calls, the
 * news examine and delete calls, both counts, httpSetBlack and httpSetRemark use httpLoadPost, and
 * all the others use httpLoadPostSaveData. The variant is fixed per method, so a new call should
 * match its closest sibling.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.FansCloudApi;

import java.util.HashMap;
import java.util.Map;

public class FansHttpTool extends BaseHttpTool {

    private FansHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    private static FansHttpTool fansHttpTool;

    /**
     * The single instance is created lazily; an HttpTool passed after the first call is ignored.
     */
    public static FansHttpTool getInstance(HttpTool httpTool) {
        if (fansHttpTool == null) {
            fansHttpTool = new FansHttpTool(httpTool);
        }
        return fansHttpTool;
    }

    /**
     * 获取粉丝列表
     *
     * @param sessionId
     * @param key
     * @param pageNum
     * @param pageSize
     * @param resultListener
     */
    public void httpFansList(String sessionId, String key, int pageNum, int pageSize, ResultListener resultListener) {
        // When the session is missing, this returns with no request and no callback to
        // resultListener.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // keyword is omitted when key is null, so a null key sends only sessionId and the two
        // paging fields.
        if(key!=null){
            dataMap.put("keyword", key);
        }
        dataMap.put("pageNum", String.valueOf(pageNum));
        dataMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(FansCloudApi.FOCUS_LIST, dataMap, resultListener);
    }
    /**
     * This overload sends no pageNum or pageSize fields, so a null key yields a map holding
     * sessionId alone.
     */
    public void httpFansList(String sessionId, String key, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        if(key!=null){
            dataMap.put("keyword", key);
        }
        httpTool.httpLoadPostSaveData(FansCloudApi.FOCUS_LIST, dataMap, resultListener);
    }

    /**
     * 删除粉丝
     *
     * @param id
     * @param resultListener
     */
    public void httpDelFans(String sessionId, long id, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // The id is sent under byUserId, the key shared by most per-user calls in this class.
        dataMap.put("byUserId", String.valueOf(id));
        httpTool.httpLoadPost(FansCloudApi.DEL_FANS, dataMap, resultListener);


    }

    public void httpGetByNo(String sessionId, String no, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // no is put even when null, since HashMap accepts null values.
        dataMap.put("no", no);
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_BY_NO, dataMap, resultListener);
    }

    //按 no 分页获取
    public void httpPageByNo(String sessionId, String no, int pageNumber, int pageSize, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        dataMap.put("no", no);
        // The paging keys here are pageNumber and pageSize, whereas httpFansList sends pageNum;
        // pageNumber 1 with pageSize 10 sends "1" and "10".
        dataMap.put("pageNumber", String.valueOf(pageNumber));
        dataMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(FansCloudApi.PAGE_BY_NO, dataMap, resultListener);
    }

    public void httpAddFans(String sessionId, String number, String remark, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // The number argument is sent as mobile and remark as content; both are put even when
        // null.
        dataMap.put("mobile", number);
        dataMap.put("content", remark);
        httpTool.httpLoadPost(FansCloudApi.ADD_FANS, dataMap, resultListener);
    }

    public void httpAddByUid(String sessionId, long byId, String remark, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // This is the same add request keyed by user id instead of by mobile, and remark again
        // goes out as content.
        dataMap.put("byUserId", String.valueOf(byId));
        dataMap.put("content", remark);
        httpTool.httpLoadPost(FansCloudApi.ADD_BY_UID, dataMap, resultListener);
    }

    public void httpPageNews(String sessionId,int pageNumber,int pageSize,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // The paging keys are pageNumber and pageSize, as in httpPageByNo.
        dataMap.put("pageNumber", String.valueOf(pageNumber));
        dataMap.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPostSaveData(FansCloudApi.PAGE_NEWS,dataMap,resultListener);
    }

    public void httpExamineNews(String sessionId,long faId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // faId is sent as a decimal string beside the session; httpDeleteNews posts the same pair
        // to DELETE_NEWS.
        dataMap.put("faId",String.valueOf(faId));
        httpTool.httpLoadPost(FansCloudApi.EXAMINE_NEWS,dataMap,resultListener);
    }

    public void httpDeleteNews(String sessionId,long faId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        dataMap.put("faId",String.valueOf(faId));
        httpTool.httpLoadPost(FansCloudApi.DELETE_NEWS,dataMap,resultListener);
    }

    public void httpNewFansNum(String sessionId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // Only the session id is sent; httpGetFansNum posts an identical map to GET_FANSNUM.
        httpTool.httpLoadPost(FansCloudApi.NEW_FANS_NUM,dataMap,resultListener);
    }

    public void httpGetFansNum(String sessionId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        httpTool.httpLoadPost(FansCloudApi.GET_FANSNUM,dataMap,resultListener);
    }

    public void httpSetBlack(String sessionId,long byUserId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        dataMap.put("byUserId",String.valueOf(byUserId));
        // This goes through httpLoadPost to SET_BLACK, while httpAddBlank posts the same byUserId
        // field to BLACK_SAVE through httpLoadPostSaveData.
        httpTool.httpLoadPost(FansCloudApi.SET_BLACK,dataMap,resultListener);
    }

    public void httpListBlack(String sessionId,String keyword,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // keyword is put even when null, unlike httpFansList, which leaves a null key out.
        dataMap.put("keyword",keyword);
        httpTool.httpLoadPostSaveData(FansCloudApi.LIST_BLACK,dataMap,resultListener);
    }

    public void httpSetRemark(String sessionId,String remark,long byUserId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // The remark is put as given, including null, with the target user under byUserId.
        dataMap.put("remark",remark);
        dataMap.put("byUserId",String.valueOf(byUserId));
        httpTool.httpLoadPost(FansCloudApi.SET_REMARK,dataMap,resultListener);
    }

    public void httpGetById(String sessionId,long id,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // The id goes under byId here, not under byUserId as in the other per-user calls.
        dataMap.put("byId",String.valueOf(id));
        httpTool.httpLoadPostSaveData(FansCloudApi.GET_BY_ID,dataMap,resultListener);
    }

    //==========群组===========
    public void httpJoinGroup(String sessionId,String code,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // The code is sent exactly as passed; httpGetGroupMessage posts the same two fields to
        // GROUP_GETINFOBYCODE.
        dataMap.put("code",code);
        httpTool.httpLoadPostSaveData(FansCloudApi.GROUP_JOINBYCODE,dataMap,resultListener);
    }

    public void httpGetGroupMessage(String sessionId,String code,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        dataMap.put("code",code);
        httpTool.httpLoadPostSaveData(FansCloudApi.GROUP_GETINFOBYCODE,dataMap,resultListener);
    }

    //==========上传通讯录
    public void httpUploFadContacts(String sessionId,String phonestr,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // phonestr is sent whole under phoneBooks, so the caller must pack the contacts into this
        // one string.
        dataMap.put("phoneBooks",phonestr);
        httpTool.httpLoadPostSaveData(FansCloudApi.ACCOUNT_PHONEBOOK,dataMap,resultListener);
    }

    //黑名单
    public void httpGetBlankList(String sessionId,int currentPage,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // The currentPage value is sent under the byUserId key, so 3 becomes byUserId "3".
        dataMap.put("byUserId",String.valueOf(currentPage));
        httpTool.httpLoadPostSaveData(FansCloudApi.BLACK_PAGE,dataMap,resultListener);
    }

    public void httpCancelBlank(String sessionId, long currentPage, ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // Here currentPage is a long, and like the other blacklist calls it goes out as byUserId.
        dataMap.put("byUserId",String.valueOf(currentPage));
        httpTool.httpLoadPostSaveData(FansCloudApi.BLACK_DELETE,dataMap,resultListener);
    }

    public void httpAddBlank(String sessionId, int currentPage, ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        dataMap.put("byUserId",String.valueOf(currentPage));
        // Posts the same sessionId and byUserId pair as httpCancelBlank, but to BLACK_SAVE.
        httpTool.httpLoadPostSaveData(FansCloudApi.BLACK_SAVE,dataMap,resultListener);
    }

    /**
     * 是否拉黑了
     *
     * @param sessionId
     * @param currentPage
     * @param resultListener
     */
    public void httpGetIsBlank(String sessionId, int currentPage, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("sessionId", sessionId);
        // The currentPage value is again sent as byUserId, to the BLACK_ISBLACK endpoint.
        dataMap.put("byUserId", String.valueOf(currentPage));
        httpTool.httpLoadPostSaveData(FansCloudApi.BLACK_ISBLACK, dataMap, resultListener);
    }

    //是否是粉丝
    public void httpGetIsFans(String sessionId,long byUserId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        // byUserId is a long here and is stringified in decimal before posting to FOCUS_ISFANS.
        dataMap.put("byUserId",String.valueOf(byUserId));
        httpTool.httpLoadPostSaveData(FansCloudApi.FOCUS_ISFANS,dataMap,resultListener);
    }

}
