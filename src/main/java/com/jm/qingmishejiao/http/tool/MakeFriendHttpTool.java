/*
 * Sends make-friend profile field updates and one detail lookup through the shared HttpTool. Each
 * call is a form POST via httpLoadPost that carries sessionId plus the field values as strings.
 * getInstance creates and caches one instance on first use, but the public constructor also allows
 * separate instances. Every method returns without a request or a callback when checkSessionIdNull
 * reports true.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.MakeFriendCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 交个朋友详情
 *
 */

public class MakeFriendHttpTool extends BaseHttpTool {

    /**
     * Holds the instance cached by getInstance; it stays null until the first call.
     */
    private static MakeFriendHttpTool makeFriendHttpTool;

    /**
     * This constructor is public, unlike the one in GroupHttpTool, so objects created here bypass
     * the cached instance.
     */
    public MakeFriendHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static MakeFriendHttpTool getInstance(HttpTool httpTool) {
        // The first call fixes which HttpTool is used; later arguments are ignored. The check is
        // not synchronized.
        if (makeFriendHttpTool == null) {
            makeFriendHttpTool = new MakeFriendHttpTool(httpTool);
        }

        return makeFriendHttpTool;
    }

    /**
     * 修改星座
     *
     * @param sessionId
     * @param constellation
     * @param resultListener
     */
    public void httpUpdateConstellation(String sessionId, String constellation, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        // The map is created before this check and simply discarded when the method returns early.
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        map.put("constellation", constellation);
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_CONSTELLATION, map, resultListener);
    }

    /**
     * 修改情感状态
     *
     * @param sessionId
     * @param emotionalState
     * @param resultListener
     */
    public void httpUpdateEmotionalState(String sessionId, int emotionalState, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        // The int is sent as decimal text, for example 2 becomes "2".
        map.put("emotionalState", String.valueOf(emotionalState));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_EMOTIONALSTATE, map, resultListener);
    }

    /**
     * 修改职业
     *
     * @param sessionId
     * @param occupationId
     * @param resultListener
     */
    public void httpUpdateOccupationId(String sessionId, int occupationId, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        map.put("occupationId", String.valueOf(occupationId));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_OCCUPATION, map, resultListener);
    }

    /**
     * 修改身高范围
     *
     * @param sessionId
     * @param heightMin
     * @param heightMax
     * @param resultListener
     */
    public void httpUpdateHeightScope(String sessionId, int heightMin, int heightMax, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        // Both bounds are sent as given. Nothing checks that min does not exceed max, so 180 and
        // 160 would both go out unchanged.
        map.put("heightMin", String.valueOf(heightMin));
        map.put("heightMax", String.valueOf(heightMax));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_HEIGHT_SCOPE, map, resultListener);
    }

    /**
     * 修改年龄范围
     *
     * @param sessionId
     * @param ageMin
     * @param ageMax
     * @param resultListener
     */
    public void httpUpdateAgeScope(String sessionId, int ageMin, int ageMax, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        // The age bounds are handled the same way as the height bounds, with no ordering check.
        map.put("ageMin", String.valueOf(ageMin));
        map.put("ageMax", String.valueOf(ageMax));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_AGE_SCOPE, map, resultListener);
    }

    /**
     * 修改学历
     *
     * @param sessionId
     * @param educationId
     * @param resultListener
     */
    public void httpUpdateEducation(String sessionId, int educationId, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        map.put("educationId", String.valueOf(educationId));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_EDUCATIONID, map, resultListener);
    }

    /**
     * 修改家乡
     *
     * @param sessionId
     * @param shengId
     * @param shiId
     * @param quId
     * @param longitude
     * @param latitude
     * @param type
     * @param resultListener
     */
    public void httpUpdateHometown(String sessionId, int shengId, int shiId, int quId, double longitude, double latitude, int type, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        // -1 works as an "omit" marker: every argument equal to -1 is left out of the request. For
        // example, shengId 11 with shiId and quId both -1 sends only shengId among the region ids.
        if (shengId != -1)
            map.put("shengId", String.valueOf(shengId));
        if (shiId != -1)
            map.put("shiId", String.valueOf(shiId));
        if (quId != -1)
            map.put("quId", String.valueOf(quId));
        // The doubles are compared with -1.0 exactly, so 0.0 and any other value are sent; only
        // exactly -1 is dropped.
        if (longitude != -1)
            map.put("longitude", String.valueOf(longitude));
        if (latitude != -1)
            map.put("latitude", String.valueOf(latitude));
        if (type != -1)
            map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_HOMETOWN, map, resultListener);
    }

    /**
     * 修改性别
     *
     * @param sessionId
     * @param sex
     * @param resultListener
     */
    public void httpUpdateSex(String sessionId, int sex, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        // sex is sent as the raw int in decimal.
        map.put("sex", String.valueOf(sex));
        httpTool.httpLoadPost(MakeFriendCloudApi.UPDATE_SEX, map, resultListener);
    }


    /**
     * 交个朋友
     * @param sessionId
     * @param userId
     * @param resultListener
     */
    public void httpGetMakeFriendDetails(String sessionId, int userId, ResultListener resultListener) {
        Map<String, String> map = new HashMap<>();
        if (checkSessionIdNull(sessionId))
            return;

        map.put("sessionId", sessionId);
        // The int userId is sent without a range check, unlike GroupHttpTool.httpGetGroupList,
        // which skips non-positive ids.
        map.put("userId", String.valueOf(userId));
        httpTool.httpLoadPost(MakeFriendCloudApi.GET_FRIENDCODITION_DETAILS, map, resultListener);
    }
}
