/*
 * Turns party and date actions (creating, listing, filtering, viewing, joining, signing in,
 * approving and cancelling) into form parameter maps. Each map is handed to the shared HttpTool,
 * and every method ends in one httpLoadPost call, or in httpLoadFile when images can be attached.
 * Every method first asks checkSessionIdNull about the session id and returns without sending
 * anything when it reports true, so in that case this class gives the listener no result. Numbers
 * are sent as their String.valueOf text. A few arguments use sentinel values (-1, -2) or null to
 * mean the key is left out. One instance is cached in a static field by getInstance and reused.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.PartyCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 描述：聚会接口工具类
 * <p>
 */
public class PartyHttpTool extends BaseHttpTool {

    /**
     * Cached instance handed out by getInstance; it keeps the HttpTool that was passed on the
     * first call for as long as the process lives.
     */
    private static PartyHttpTool partyHttpTool;

    /**
     * The constructor is public, so code that calls it directly gets a separate instance that is
     * not the one cached by getInstance.
     */
    public PartyHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance on the first call only. Later calls return that same object and ignore
     * their httpTool argument, so passing a different HttpTool later has no effect.
     */
    public static PartyHttpTool getInstance(HttpTool httpTool) {
        if (partyHttpTool == null) {
            partyHttpTool = new PartyHttpTool(httpTool);
        }
        return partyHttpTool;
    }

    /**
     * 创建约会 聚会
     *
     * @param sessionId
     * @param type
     * @param genreId
     * @param headline
     * @param content
     * @param sex
     * @param ageMin
     * @param ageMax
     * @param money
     * @param num
     * @param category
     * @param explain
     * @param longitude
     * @param latitude
     * @param site
     * @param timeMin
     * @param timeMax
     * @param img1
     * @param img2
     * @param img3
     * @param listener
     */
    public void httpPartySave(String sessionId, int type, int genreId, String headline, String content, int sex, int ageMin, int ageMax, int money, int num,
                              int category, String explain, double longitude, double latitude, String site, String timeMin, String timeMax, File img1, File img2, File img3, ResultListener listener) {
        // Text fields and upload files go into separate maps because httpLoadFile takes them as
        // two arguments.
        Map<String, String> params = new HashMap<String, String>();
        Map<String, File> fileParams = new HashMap<String, File>();
        // Returning here means no upload starts, and the two maps built above are simply
        // discarded.
        if (checkSessionIdNull(sessionId)) return;
        params.put("sessionId", sessionId);
        params.put("type", String.valueOf(type));
        params.put("genreId", String.valueOf(genreId));
        params.put("sex", String.valueOf(sex));
        params.put("ageMin", String.valueOf(ageMin));
        params.put("ageMax", String.valueOf(ageMax));
        params.put("money", String.valueOf(money));
        params.put("num", String.valueOf(num));
        // A category of -1 leaves the key out. For example, category 3 is sent as "3", while
        // category -1 sends no category key at all.
        if (category != -1) {
            params.put("category", String.valueOf(category));
        }
        // Null text fields are left out rather than sent empty. Each of the following string
        // checks works the same way on its own key.
        if (headline != null) {
            params.put("headline", headline);
        }
        if (content != null) {
            // The content text goes under the key "conten". Renaming that key changes what the
            // PARTY_SAVE endpoint receives.
            params.put("conten", content);
        }
        if (explain != null) {
            params.put("explain", explain);
        }
        // Coordinates are doubles compared exactly to -1, so only -1.0 drops the key. A value such
        // as 0.0 or -1.5 is still sent, and 120.15 goes out as "120.15".
        if (longitude != -1) {
            params.put("longitude", String.valueOf(longitude));
        }
        if (latitude != -1) {
            params.put("latitude", String.valueOf(latitude));
        }
        if (site != null) {
            params.put("site", site);
        }
        if (timeMin != null) {
            params.put("timeMin", timeMin);
        }
        if (timeMax != null) {
            params.put("timeMax", timeMax);
        }
        // Each image slot is optional and independent. Passing only img2 sends one file under
        // "img2", with no img1 or img3 entries.
        if (img1 != null) {
            fileParams.put("img1", img1);
        }
        if (img2 != null) {
            fileParams.put("img2", img2);
        }
        if (img3 != null) {
            fileParams.put("img3", img3);
        }

        // This uses the file-upload path instead of httpLoadPost so that images travel with the
        // fields. It is reached even when all three images are null, and then passes an empty file
        // map.
        httpTool.httpLoadFile(PartyCloudApi.PARTY_SAVE, params, fileParams, listener);
    }

    /**
     * 聚会类型选择筛选数据返回接口
     *
     * @param sessionId
     * @param type
     * @param listener
     */
    public void httpPartyGenreList(String sessionId, int type, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionId", sessionId);
        // type is always sent here, with no sentinel value that drops it.
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_GENRELIST, params, listener);
    }

    /**
     * 筛选的聚会接口
     *
     * @param sessionId
     * @param type      -2 时不传该参数
     * @param listener
     */
    public void httpGetMeet(String sessionId, int type, double longitude, double latitude, int pageSize, int pageNum, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionId", sessionId);
        // Paging uses the key "pageNum" here, whereas httpPartySelectedMeet, httpPartyActivity and
        // httpMyAppParty send "pageNumber".
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        // A type of -2 means no type filter and omits the key. Any other value, including -1 or 0,
        // is sent as text; for example, 1 becomes "1".
        if (type != -2) {
            params.put("type", String.valueOf(type));
        }

        // There is no -1 check here as in httpPartySave, so a coordinate of -1.0 is sent as
        // "-1.0".
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_MEETPAGE, params, listener);
    }

    /**
     * 获取聚会详情
     *
     * @param sessionId
     * @param partyId
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void httpPartyDetailMeet(String sessionId, int partyId, double longitude, double latitude, ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        params.put("sessionId", sessionId);
        // partyId is an int, sent as its decimal text together with the caller's position.
        params.put("partyId", String.valueOf(partyId));
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_DETAILMEET, params, listener);
    }

    /**
     * 删除聚会或者活动
     *
     * @param sessionId
     * @param partyId
     * @param listener
     */
    public void httpPartyDeleteParty(String sessionId, int partyId, ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        params.put("sessionId", sessionId);
        // Only the session and partyId are sent, with no type, so this call carries nothing that
        // tells a party from another kind of entry.
        params.put("partyId", String.valueOf(partyId));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_DELETEPARTY, params, listener);
    }

    /**
     * 获取我的聚会列表
     *
     * @param sessionId
     * @param userId
     * @param listener
     */
    public void httpPartyMyMeet(String sessionId, long userId, ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        params.put("sessionId", sessionId);
        // userId is a long, so String.valueOf gives all its digits; for example, 10000000001
        // becomes "10000000001".
        params.put("userId", String.valueOf(userId));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_MYMEET, params, listener);
    }

    /**
     * 获取我的约会列表
     *
     * @param sessionId
     * @param userId
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void httpPartyMyActivity(String sessionId, long userId, double longitude, double latitude, ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        params.put("sessionId", sessionId);
        params.put("userId", String.valueOf(userId));
        // Unlike httpPartyMyMeet, this request also carries the caller's coordinates as double
        // text.
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_MYACTIVITY, params, listener);
    }

    /**
     * 参加或解除
     *
     * @param sessionId
     * @param partyId
     * @param listener
     */
    public void httpPartySignUp(String sessionId, int partyId, int type, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        map.put("partyId", String.valueOf(partyId));
        // type is forwarded as is; this method neither checks its range nor drops it for any
        // value.
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_SIGNUP, map, listener);

    }

    /**
     * 签到 接口
     *
     * @param sessionId
     * @param partyId
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void httpPartySignIn(String sessionId, int partyId, String longitude, String latitude, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        map.put("partyId", String.valueOf(partyId));
        // The coordinates arrive as strings and are put in unchanged. A null one is stored as a
        // null map entry rather than left out.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        httpTool.httpLoadPost(PartyCloudApi.PARTY_SIGNIN, map, listener);
    }

    /**
     * 获取报名列表
     *
     * @param sessionId
     * @param partyId
     * @param type
     * @param listener
     */
    public void httpPartySignUpList(String sessionId, int partyId, int type, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        map.put("partyId", String.valueOf(partyId));
        // The sign-up list and the sign-in list below build identical maps and differ only in the
        // endpoint constant.
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_SIGNUPLIST, map, listener);
    }

    /**
     * 获取签到列表
     *
     * @param sessionId
     * @param partyId
     * @param type
     * @param listener
     */
    public void httpPartySignInList(String sessionId, int partyId, int type, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        map.put("partyId", String.valueOf(partyId));
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_SIGNINLIST, map, listener);
    }

    /**
     * 认可
     *
     * @param sessionId
     * @param partyId
     * @param accountId
     * @param listener
     */
    public void httpPartyConsentMeet(String sessionId, int partyId, long accountId, int type, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        map.put("partyId", String.valueOf(partyId));
        // accountId is a long, sent as its full decimal text next to the int partyId and type.
        map.put("accountId", String.valueOf(accountId));
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_CONSENTMEET, map, listener);
    }


    /**
     * 聚会取消接口
     *
     * @param sessionId
     * @param meetId
     * @param listener
     */
    public void httpPartyCancelMeet(String sessionId, int meetId, int type, String cause, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        // The meetId argument is sent under the key "partyId", the same key the other party calls
        // use.
        map.put("partyId", String.valueOf(meetId));
        map.put("type", String.valueOf(type));
        // cause is optional: null leaves the key out. httpPartyCancelActivity, by contrast, always
        // puts it.
        if (cause != null)
            map.put("cause", cause);
        httpTool.httpLoadPost(PartyCloudApi.PARTY_CANCELMEET, map, listener);
    }


    /**
     * 筛选条件接口
     *
     * @param sessionId
     * @param parmary     页码
     * @param section     每页条数
     * @param genreId
     * @param sex
     * @param money
     * @param num
     * @param ageMin
     * @param ageMax
     * @param category
     * @param distanceMin
     * @param distanceMax
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void httpPartySelectedMeet(String sessionId, int parmary, int section, int genreId, int sex, int money, int num, int ageMin, int ageMax,
         int category, String distanceMin, String distanceMax, String longitude, String latitude, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        // Location and distance bounds are strings passed through unchanged. Every numeric filter,
        // category included, is always sent, with none of the -1 checks used in httpPartySave.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("sessionId", sessionId);
        map.put("genreId", String.valueOf(genreId));
        // parmary goes out under "pageNumber" and section under "pageSize".
        map.put("pageNumber", String.valueOf(parmary));
        map.put("pageSize", String.valueOf(section));
        map.put("sex", String.valueOf(sex));
        map.put("money", String.valueOf(money));
        map.put("num", String.valueOf(num));
        map.put("ageMin", String.valueOf(ageMin));
        map.put("ageMax", String.valueOf(ageMax));
        map.put("category", String.valueOf(category));
        map.put("distanceMin", distanceMin);
        map.put("distanceMax", distanceMax);
        httpTool.httpLoadPost(PartyCloudApi.PARTY_SELECTEDMEET, map, listener);
    }

    /**
     * 获取约会列表
     *
     * @param session
     * @param type
     * @param pageNumber
     * @param pageSize
     * @param log
     * @param lat
     * @param listener
     */
    public void httpPartyActivity(String session, int type, int pageNumber, int pageSize, String log, String lat, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(session)) return;
        map.put("sessionId", session);
        map.put("type", String.valueOf(type));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        // log and lat carry longitude and latitude as text under the full key names.
        map.put("longitude", log);
        map.put("latitude", lat);
        httpTool.httpLoadPost(PartyCloudApi.PARTY_ACTIVITY, map, listener);

    }

    /**
     * 获取聚会和约会的详情
     *
     * @param session
     * @param partyId
     * @param log
     * @param lat
     * @param listener
     */
    public void httpPartyDetailActivity(String session, int partyId, String log, String lat, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(session)) return;
        map.put("sessionId", session);
        map.put("partyId", String.valueOf(partyId));
        // As in httpPartyActivity, the location strings are put in unchanged, so null values
        // become null map entries.
        map.put("longitude", log);
        map.put("latitude", lat);
        httpTool.httpLoadPost(PartyCloudApi.PARTY_DETAILACTIVITY, map, listener);

    }

    /**
     * 取消约会$取消聚会
     *
     * @param sessionId
     * @param arrangeId
     * @param type
     * @param listener
     */
    public void httpPartyCancelActivity(String sessionId, int arrangeId, int type, String cause, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        // arrangeId goes under "partyId", and cause is put even when null, so the map may hold a
        // null value for it.
        map.put("partyId", String.valueOf(arrangeId));
        map.put("type", String.valueOf(type));
        map.put("cause", cause);
        httpTool.httpLoadPost(PartyCloudApi.PARTY_CANCELACTIVITY, map, listener);

    }

    /**
     * 筛选查询聚会
     *
     * @param sessionId
     * @param genreId
     * @param sex
     * @param money
     * @param num
     * @param ageMin
     * @param ageMax
     * @param category
     * @param distanceMin
     * @param distanceMax
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void httpSelectedMeet(String sessionId, int genreId, int sex, int money, int num, int ageMin, int ageMax,
                                 int category, int distanceMin, int distanceMax, double longitude, double latitude, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        // Uses the same filter keys as httpPartySelectedMeet but with numeric types, and sends no
        // paging keys. It posts to SELECTED_MEET.
        map.put("sessionId", sessionId);
        map.put("genreId", String.valueOf(genreId));
        map.put("sex", String.valueOf(sex));
        map.put("money", String.valueOf(money));
        map.put("num", String.valueOf(num));
        map.put("ageMin", String.valueOf(ageMin));
        map.put("ageMax", String.valueOf(ageMax));
        map.put("category", String.valueOf(category));
        // Distances are ints here, so 5 is sent as "5". The double coordinates always get a
        // decimal part; for example, 30.0 is sent as "30.0".
        map.put("distanceMin", String.valueOf(distanceMin));
        map.put("distanceMax", String.valueOf(distanceMax));
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPost(PartyCloudApi.SELECTED_MEET, map, listener);
    }

    /**
     * したいこと筛选
     * @param sessionId
     * @param genreId
     * @param sex
     * @param money
     * @param num
     * @param ageMin
     * @param ageMax
     * @param qu
     * @param category
     * @param distanceMin
     * @param distanceMax
     * @param longitude
     * @param latitude
     * @param stateTime
     * @param endTime
     * @param listener
     */
    public void httpSelectedActivity(String sessionId, int genreId, int sex, int money, int num, int ageMin, int ageMax, int qu,
                                     int category, int distanceMin, int distanceMax, double longitude, double latitude, String stateTime, String endTime, ResultListener listener) {
        Map<String, String> map = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;
        map.put("sessionId", sessionId);
        map.put("genreId", String.valueOf(genreId));
        map.put("sex", String.valueOf(sex));
        map.put("money", String.valueOf(money));
        map.put("num", String.valueOf(num));
        map.put("ageMin", String.valueOf(ageMin));
        map.put("ageMax", String.valueOf(ageMax));
        map.put("category", String.valueOf(category));
        // qu is a filter key that httpSelectedMeet does not send. Apart from it and the time
        // bounds, the keys match that method.
        map.put("qu", String.valueOf(qu));
        map.put("distanceMin", String.valueOf(distanceMin));
        map.put("distanceMax", String.valueOf(distanceMax));
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        // The time bounds are optional: a null stateTime or endTime leaves that key out, so a
        // range with only one end can be sent.
        if (stateTime != null) {
            map.put("stateTime", stateTime);
        }
        if (endTime != null) {
            map.put("endTime", endTime);
        }
        httpTool.httpLoadPost(PartyCloudApi.SELECTED_ACTIVITY, map, listener);
    }

    /**
     * 这得聚會, 約會, 廣場, 雞湯我的
     */
    public void httpMyAppParty(String sessionId, int parmary, int section, int type, double longitude, double latitude, ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;

        params.put("sessionId", sessionId);
        // parmary and section are sent under the same "pageNumber" and "pageSize" keys as
        // httpPartySelectedMeet.
        params.put("pageNumber", String.valueOf(parmary));
        params.put("pageSize", String.valueOf(section));
        // type is always sent here, with no -2 sentinel as in httpGetMeet.
        params.put("type", String.valueOf(type));
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        httpTool.httpLoadPost(PartyCloudApi.PARTY_MY_REQUEST, params, listener);
    }

    /**
     * 是否可赴约
     * @param sessionId
     * @param listener
     */
    public void httpIsMeetTogo(String sessionId, ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (checkSessionIdNull(sessionId)) return;

        // Only the session id is sent; the caller supplies no other parameter.
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(PartyCloudApi.ISMEET_TOGO, params, listener);
    }

}
