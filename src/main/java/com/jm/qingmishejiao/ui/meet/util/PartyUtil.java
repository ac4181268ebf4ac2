package com.jm.qingmishejiao.ui.meet.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.ConditionBean;
import com.jm.qingmishejiao.bean.SignInBean;
import com.jm.qingmishejiao.bean.SignUpBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.http.tool.PartyHttpTool;
import com.jm.qingmishejiao.listener.CallBackResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聚会(偶遇) / 活动请求。Every call sends the current session id. A refused reply (code 0) has its
 * desc toasted and then goes to RequestCallBack.error as the JSONObject; a transport failure goes
 * there as the Exception. Lists read through XPRefreshLoadUtil get the whole reply.
 */
public class PartyUtil extends XPBaseUtil {

    /**
     * The party endpoints take at most three images (img1..img3).
     */
    private static final int MAX_IMAGE = 3;

    public PartyUtil(Context context) {
        super(context);
    }

    private PartyHttpTool getPartyHttpTool() {
        return HttpCenter.getInstance(getContext()).getPartyHttpTool();
    }

    /**
     * 发布偶遇(type 0) / 活动(type 1)。images may hold the screen's "add" placeholder (new File(""))
     * as its last entry: only real files are sent, the first three as img1..img3. -1 for category,
     * longitude or latitude leaves the field out; null strings are left out.
     */
    public void httpPartySave(int type, int genreId, String headline, String content, int sex, int ageMin, int ageMax,
                              int money, int num, int category, String explain, double longitude, double latitude,
                              String site, String timeMin, String timeMax, List<File> images,
                              final RequestCallBack callBack) {
        List<File> files = new ArrayList<>();
        if (images != null) {
            for (File file : images) {
                if (file != null && file.isFile() && files.size() < MAX_IMAGE) {
                    files.add(file);
                }
            }
        }
        File img1 = files.size() > 0 ? files.get(0) : null;
        File img2 = files.size() > 1 ? files.get(1) : null;
        File img3 = files.size() > 2 ? files.get(2) : null;
        getPartyHttpTool().httpPartySave(getSessionId(), type, genreId, headline, content, sex, ageMin, ageMax, money, num,
                category, explain, longitude, latitude, site, timeMin, timeMax, img1, img2, img3,
                replyListener(true, callBack));
    }

    /**
     * 聚会类型列表 (type 0 偶遇, 1 活动)。The callback gets a List&lt;ConditionBean&gt; read from the
     * "data" array (empty when there is none); the callers add the 不限 entry themselves.
     */
    public void httpPartyGenreList(int type, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyGenreList(getSessionId(), type, listListener(ConditionBean.class, callBack));
    }

    /**
     * 偶遇列表 / 地图 (type -2 = all, sent without type)。The callback gets the "data" object, which
     * holds the "list" array the map reads directly (the whole reply when data is not an object).
     */
    public void httpGetMeet(int type, double longitude, double latitude, int pageSize, int pageNum,
                            final RequestCallBack callBack) {
        getPartyHttpTool().httpGetMeet(getSessionId(), type, longitude, latitude, pageSize, pageNum,
                new CallBackResultListener(getContext(), callBack) {
                    @Override
                    public void normal(int code, JSONObject json, Object[] options) {
                        if (callBack != null) {
                            JSONObject data = json.optJSONObject("data");
                            callBack.success(data != null ? data : json);
                        }
                    }
                });
    }

    /**
     * 偶遇详情。The callback gets the whole reply; the screen reads its "data" object as a MeetBean.
     */
    public void httpPartyDetailMeet(int partyId, double longitude, double latitude, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyDetailMeet(getSessionId(), partyId, longitude, latitude,
                replyListener(false, callBack));
    }

    /**
     * 删除我发布的偶遇或活动。The desc is shown, then the callback gets the whole reply.
     */
    public void httpPartyDeleteParty(int partyId, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyDeleteParty(getSessionId(), partyId, replyListener(true, callBack));
    }

    /**
     * 我发布的偶遇 (not paged)。The whole reply goes to the callback for XPRefreshLoadUtil.
     */
    public void httpPartyMyMeet(long userId, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyMyMeet(getSessionId(), userId, replyListener(false, callBack));
    }

    /**
     * 某用户发布的活动 (not paged)。The whole reply goes to the callback for XPRefreshLoadUtil.
     */
    public void httpPartyMyActivity(long userId, double longitude, double latitude, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyMyActivity(getSessionId(), userId, longitude, latitude,
                replyListener(false, callBack));
    }

    /**
     * 报名 (type 0 偶遇, 1 活动)。A refusal (e.g. the party's sex / age rules) is toasted and reaches
     * only callBack.error, so the screen keeps its button as it was.
     */
    public void httpPartySignUp(int partyId, int type, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartySignUp(getSessionId(), partyId, type, replyListener(true, callBack));
    }

    /**
     * 签到 with the device position as text. A refusal (e.g. too far away) is toasted and reaches
     * only callBack.error.
     */
    public void httpPartySignIn(int partyId, String longitude, String latitude, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartySignIn(getSessionId(), partyId, longitude, latitude, replyListener(true, callBack));
    }

    /**
     * 报名列表。The callback gets a List&lt;SignUpBean&gt; from the "data" array.
     */
    public void httpPartySignUpList(int partyId, int type, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartySignUpList(getSessionId(), partyId, type, listListener(SignUpBean.class, callBack));
    }

    /**
     * 签到列表。The callback gets a List&lt;SignInBean&gt; from the "data" array.
     */
    public void httpPartySignInList(int partyId, int type, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartySignInList(getSessionId(), partyId, type, listListener(SignInBean.class, callBack));
    }

    /**
     * 同意(type 0) / 拒绝(type 1) 一个报名者。The desc is shown, then the callback gets the whole reply.
     */
    public void httpPartyConsentMeet(int partyId, long accountId, int type, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyConsentMeet(getSessionId(), partyId, accountId, type,
                replyListener(true, callBack));
    }

    /**
     * 取消偶遇 (type = isSelf of the cancel screen, cause = its text)。
     */
    public void httpPartyCancelMeet(int partyId, int type, String cause, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyCancelMeet(getSessionId(), partyId, type, cause, replyListener(true, callBack));
    }

    /**
     * 取消活动 (type = isSelf of the cancel screen, cause = its text)。
     */
    public void httpPartyCancelActivity(int partyId, int type, String cause, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyCancelActivity(getSessionId(), partyId, type, cause, replyListener(true, callBack));
    }

    /**
     * 筛选偶遇 (filter values -1 = 不限)。The whole reply goes to the callback for XPRefreshLoadUtil.
     */
    public void httpPartySelectedMeet(int pageNumber, int pageSize, int genreId, int sex, int money, int num,
                                      int ageMin, int ageMax, int category, String distanceMin, String distanceMax,
                                      String longitude, String latitude, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartySelectedMeet(getSessionId(), pageNumber, pageSize, genreId, sex, money, num,
                ageMin, ageMax, category, distanceMin, distanceMax, longitude, latitude,
                replyListener(false, callBack));
    }

    /**
     * 活动列表 (type 0 最新, 1 最近)。The whole reply goes to the callback for XPRefreshLoadUtil.
     */
    public void httpPartyActivity(int type, int pageNumber, int pageSize, String longitude, String latitude,
                                  final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyActivity(getSessionId(), type, pageNumber, pageSize, longitude, latitude,
                replyListener(false, callBack));
    }

    /**
     * 活动详情。The callback gets the "data" object (null when there is none), read as an
     * ActivityBean.
     */
    public void httpPartyDetailActivity(int partyId, String longitude, String latitude, final RequestCallBack callBack) {
        getPartyHttpTool().httpPartyDetailActivity(getSessionId(), partyId, longitude, latitude,
                new CallBackResultListener(getContext(), callBack) {
                    @Override
                    public void normal(int code, JSONObject json, Object[] options) {
                        if (callBack != null) {
                            callBack.success(json.optJSONObject("data"));
                        }
                    }
                });
    }

    /**
     * 筛选活动 (filter values -1 = 不限; null times are left out)。The whole reply goes to the
     * callback for XPRefreshLoadUtil.
     */
    public void httpSelectedActivity(int genreId, int sex, int money, int num, int ageMin, int ageMax, int qu,
                                     int category, int distanceMin, int distanceMax, double longitude, double latitude,
                                     String startTime, String endTime, final RequestCallBack callBack) {
        getPartyHttpTool().httpSelectedActivity(getSessionId(), genreId, sex, money, num, ageMin, ageMax, qu,
                category, distanceMin, distanceMax, longitude, latitude, startTime, endTime,
                replyListener(false, callBack));
    }

    /**
     * 我报名的偶遇(type 0) / 活动(type 1), paged。The whole reply goes to the callback for
     * XPRefreshLoadUtil.
     */
    public void httpMyApplyParty(int pageNumber, int pageSize, int type, double longitude, double latitude,
                                 final RequestCallBack callBack) {
        getPartyHttpTool().httpMyAppParty(getSessionId(), pageNumber, pageSize, type, longitude, latitude,
                replyListener(false, callBack));
    }

    /**
     * 是否可发布偶遇。The callback gets the "data" boolean: true = may release, false = one meet is
     * already in progress.
     */
    public void httpIsMeetTogo(final RequestCallBack callBack) {
        getPartyHttpTool().httpIsMeetTogo(getSessionId(), new CallBackResultListener(getContext(), callBack) {
            @Override
            public void normal(int code, JSONObject json, Object[] options) {
                if (callBack != null) {
                    callBack.success(json.optBoolean("data"));
                }
            }
        });
    }

    /**
     * Hands the whole reply to the callback, its desc toasted first when showDesc is true.
     */
    private CallBackResultListener replyListener(final boolean showDesc, final RequestCallBack callBack) {
        return new CallBackResultListener(getContext(), callBack) {
            @Override
            public void normal(int code, JSONObject json, Object[] options) {
                if (showDesc) {
                    showDesc(json);
                }
                if (callBack != null) {
                    callBack.success(json);
                }
            }
        };
    }

    /**
     * Hands the callback a List of beans of the given class read from the reply's "data" array.
     */
    private CallBackResultListener listListener(final Class<?> beanClass, final RequestCallBack callBack) {
        return new CallBackResultListener(getContext(), callBack) {
            @Override
            public void normal(int code, JSONObject json, Object[] options) {
                if (callBack != null) {
                    callBack.success(GsonUtil.gsonToList(json.optJSONArray("data"), beanClass));
                }
            }
        };
    }
}
