/*
 * Sends the account verification forms (education, enterprise, ID card, car, house and team) and
 * the team explanation, member list and state queries through the shared HttpTool. Every method
 * except httpGetTeamExplain first checks the session id with checkSessionIdNull. When the id is
 * null or empty the method returns silently, and the listener is never called. Forms with images
 * go through httpLoadFile with a separate map of File parts keyed img1 to img3, while text-only
 * requests go through httpLoadPost.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.AuthenticCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AuthenticHttpTool extends BaseHttpTool {

    private static AuthenticHttpTool authenticHttpTool;

    public AuthenticHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * The single instance is created lazily; an httpTool passed on any later call is ignored.
     */
    public static  AuthenticHttpTool getInstance(HttpTool httpTool){
        if (authenticHttpTool==null){
            authenticHttpTool = new AuthenticHttpTool(httpTool);
        }
        return authenticHttpTool;
    }

    public void httpGetAccountAc(String sessionId,ResultListener resultListener) {
        Map<String, String> dataMap = new HashMap<>();
        // The map is allocated before this check, but nothing is sent when the session id is
        // missing.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId", sessionId);
        httpTool.httpLoadPost(AuthenticCloudApi.ACCOUNT_TABLE_AC, dataMap, resultListener);

    }

    public void httpAccountEducation(String sessionId,String name, String number, File image, ResultListener resultListener) {
        Map<String, String> dataMap = new HashMap<>();
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId", sessionId);
        dataMap.put("name", name);
        dataMap.put("number", number);
        Map<String,File> fileMap = new HashMap<>();
        // A null image leaves the file map empty, yet the request still goes out through
        // httpLoadFile with only the text fields.
        if (image!=null){
            fileMap.put("img1",image);
        }
        httpTool.httpLoadFile(AuthenticCloudApi.ACCOUNT_TABLE_EDUCATION,dataMap,fileMap,resultListener);
    }

    public void httpAccountEnterprise(String sessionId,String name, File image, File image2, File image3, ResultListener resultListener) {
        Map<String, String> dataMap = new HashMap<>();
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId", sessionId);
        dataMap.put("name", name);

        Map<String,File> fileMap = new HashMap<>();
        // img1 is stored unconditionally, so a null image becomes a null map value, since HashMap
        // accepts nulls. img2 and img3 are left out when null, so passing only the first image
        // yields a map holding img1 alone.
        fileMap.put("img1",image);
        if(image2!=null){
            fileMap.put("img2",image2);
        }
        if(image3!=null){
            fileMap.put("img3",image3);
        }
        httpTool.httpLoadFile(AuthenticCloudApi.ACCOUNT_TABLE_ENTERPRISE,dataMap,fileMap,resultListener);
    }

    public void httpAccountIdCard(String sessionId,String name, String number, File image, File image2, File image3, ResultListener resultListener) {
        Map<String, String> dataMap = new HashMap<>();
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId", sessionId);
        dataMap.put("name", name);
        dataMap.put("number", number);

        Map<String,File> fileMap = new HashMap<>();
        // All three parts are put without null checks, so each key is present even when its File
        // is null.
        fileMap.put("img1",image);
        fileMap.put("img2",image2);
        fileMap.put("img3",image3);
        httpTool.httpLoadFile(AuthenticCloudApi.ACCOUNT_TABLE_IDCARD,dataMap,fileMap,resultListener);
    }

    public void httpAccountCar(String sessionId,File image, File image2, File image3, ResultListener resultListener) {
        Map<String, String> dataMap = new HashMap<>();
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId", sessionId);
        Map<String,File> fileMap = new HashMap<>();
        // The file layout matches the enterprise form: img1 is always added, and img2 and img3
        // only when given.
        fileMap.put("img1",image);
        if(image2!=null){
            fileMap.put("img2",image2);
        }
        if(image3!=null){
            fileMap.put("img3",image3);
        }
        httpTool.httpLoadFile(AuthenticCloudApi.ACCOUNT_TABLE_CAR,dataMap,fileMap,resultListener);
    }

    public void httpAccountHouse(String sessionId,File image, File image2, File image3, ResultListener resultListener) {
        Map<String, String> dataMap = new HashMap<>();
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId", sessionId);
        Map<String,File> fileMap = new HashMap<>();
        // Builds the same optional-part file map as httpAccountCar; only the endpoint differs.
        fileMap.put("img1",image);
        if(image2!=null){
            fileMap.put("img2",image2);
        }
        if(image3!=null){
            fileMap.put("img3",image3);
        }
        httpTool.httpLoadFile(AuthenticCloudApi.ACCOUNT_TABLE_HOUSE,dataMap,fileMap,resultListener);
    }

    public void httpAccountTeam(String sessionId,String name,String number,String str,ResultListener resultListener){
        Map<String,String> dataMap = new HashMap<>();
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        dataMap.put("sessionId",sessionId);
        dataMap.put("name",name);
        dataMap.put("number",number);
        // remark is sent only when non-null, whereas name and number are put even if null.
        if (str!=null) {
            dataMap.put("remark",str);
        }

        httpTool.httpLoadPost(AuthenticCloudApi.ACCOUNT_TABLE_TEAM,dataMap,resultListener);
    }

    public void httpGetTeamExplain(ResultListener resultListener){
        // There is no session check here; the explanation is requested with an empty, non-null
        // parameter map.
        HashMap<String,String> dataMap = new HashMap<>();
        httpTool.httpLoadPost(AuthenticCloudApi.ACCOUNT_TEAMEXPLAIN, dataMap, resultListener);
    }

    public void httpMyTeamMember(String sessionId,int type,int pageSize,int pageNumber,ResultListener resultListener){
        // Here the session is checked before the map is allocated. type, pageSize and pageNumber
        // are stringified, so page 2 with 20 rows sends pageNumber "2" and pageSize "20".
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        dataMap.put("type",String.valueOf(type));
        dataMap.put("pageSize",String.valueOf(pageSize));
        dataMap.put("pageNumber",String.valueOf(pageNumber));
        httpTool.httpLoadPost(AuthenticCloudApi.MY_TEAMMEMBER,dataMap,resultListener);
    }

    public void httpGetTeamState(String sessionId,ResultListener resultListener){
        if(checkSessionIdNull(sessionId)){
            return;
        }
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("sessionId",sessionId);
        httpTool.httpLoadPost(AuthenticCloudApi.TEAM_STATE,dataMap,resultListener);
    }
}
