/*
 * Builds request parameters for login, registration, profile editing, membership, visitor logs,
 * notices and nearby-user lookups, then passes each set to the shared HttpTool together with an
 * endpoint constant from UserCloudApi and the caller's ResultListener. Callers get the object from
 * getInstance, which keeps one static UserHttpTool, so every call goes through the HttpTool given
 * on the first call. Each method that takes a sessionId first calls the inherited
 * checkSessionIdNull and returns without sending anything when it reports true. Optional values
 * are left out of the map rather than sent: a -1 or -2 int, a null or empty string, or a missing
 * file marks a value as not set. File uploads go through httpLoadFile with a separate map of named
 * files.
 */
package com.jm.qingmishejiao.http.tool;

import android.text.TextUtils;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.UserCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A singleton that only builds parameters: it reads the inherited httpTool field and
 * checkSessionIdNull helper and keeps no per-request state, so its methods can be called in any
 * order.
 */
public class UserHttpTool extends BaseHttpTool {
    /**
     * Holds the one instance that getInstance hands out. It is assigned on the first getInstance
     * call and is never cleared anywhere in this class.
     */
    private static UserHttpTool userHttpTool;

    /**
     * The constructor is private, so instances can only come from getInstance. It passes the
     * HttpTool to BaseHttpTool, and every request method below then reads it as httpTool.
     */
    private UserHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static UserHttpTool getInstance(HttpTool httpTool) {
        // Lazy creation keeps only the HttpTool from the first call. If getInstance(a) is called
        // and then getInstance(b), both calls return the same object, and that object still sends
        // through a.
        if (userHttpTool == null) {
            userHttpTool = new UserHttpTool(httpTool);
        }
        return userHttpTool;
    }

    /**
     * 获取欢迎页广告
     * @param type
     * @param resultListener
     */
    public void httpGetWelcomeView(int type, ResultListener resultListener) {
        // The int type is sent as decimal text, so 2 becomes "2". This method, httpGetAdView,
        // httpLogin and httpAuthorize dispatch through httpLoadNoNetTipPost. The other methods use
        // httpLoadPost, httpLoadPostSaveData or httpLoadFile.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(UserCloudApi.HYY, params, resultListener);

    }
    /**
     * 获取广告页
     * @param type
     * @param resultListener
     */
    public void httpGetAdView(int type, ResultListener resultListener) {
        // Builds the same single "type" map as httpGetWelcomeView and differs only in the GGY
        // endpoint. No session is required.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(UserCloudApi.GGY, params, resultListener);

    }

    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @param type
     * @param resultListener
     */
    public void httpLogin(String mobile, String password, int type, ResultListener resultListener) {
        // No session check, because login is what produces a session. mobile and password are put
        // as given, and a HashMap accepts null values, so a null argument still becomes a key with
        // a null value.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(UserCloudApi.USER_LOGIN, params, resultListener);

    }
    /**
     * 第三方登录
     *
     * @param ids
     * @param img_url
     * @param nick
     * @param authorize
     * @param resultListener
     */
    public void httpAuthorize(String ids, String img_url, String nick,int authorize, ResultListener resultListener) {
        // The Java parameter img_url is sent under the key "imgUrl". authorize is converted to
        // text, for example 1 becomes "1". No session is needed.
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        params.put("imgUrl", img_url);
        params.put("nick", nick);
        params.put("authorize", String.valueOf(authorize));
        httpTool.httpLoadNoNetTipPost(UserCloudApi.USER_AUTHORIZE, params, resultListener);

    }

    /**
     * 注册接口
     *
     * @param mobile
     * @param password
     * @param code
     * @param byInviteCode 推荐人邀请码
     * @param resultListener
     */
    public void httpRegister(String mobile, String password, String code,String byInviteCode,ResultListener resultListener) {
        // All four values are put unconditionally, so a null byInviteCode still occupies its key.
        // What happens to null values on the wire is up to HttpTool.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);
        params.put("byInviteCode", byInviteCode);

        httpTool.httpLoadPost(UserCloudApi.USER_REGISTER, params, resultListener);

    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type           1注册  2 忘记密码 04 绑定手机
     * @param resultListener
     */
    public void httpGetCode(String mobile, int type, ResultListener resultListener) {
        // Sends the phone number and the purpose code from the Javadoc as text, for example type 2
        // becomes "2". No session is needed, so it can be called before registration or a password
        // reset.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.USER_CODE, params, resultListener);
    }

    /**
     * 注册协议
     */
        public void httpZCXY(ResultListener resultListener){
        // Sends an empty map because the endpoint takes no parameters. httpCheckVersion,
        // httpGetCancelList, httpGetOccupationList and httpGetEmotionalState follow the same
        // pattern.
        HashMap<String, String> params = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.ZCXY, params, resultListener);
    }
    /**
     * 找回密码
     *
     * @param mobile
     * @param password
     * @param code
     * @param resultListener
     */
    public void httpFindPsw(String mobile, String password, String code,int type, ResultListener resultListener) {
        // Uses the same keys as httpRegister, except that type takes the place of byInviteCode.
        // There is no session guard, so this works for a user who holds no sessionId.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("code", code);
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.USER_FIND, params, resultListener);
    }

    /**
     * 修改密码
     *
     * @param sessionId
     * @param password
     * @param oldPwd
     * @param resultListener
     */
    public void httpAlterPsw(String sessionId, String password, String oldPwd, ResultListener resultListener) {
        // Guard pattern used throughout: when checkSessionIdNull returns true the method returns
        // before the map is built, so no request goes out and resultListener gets no callback from
        // here.
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // The new password goes under "newPwd". httpVerifyPwd sends a password under "password"
        // instead, so the two endpoints expect different key names.
        params.put("newPwd", password);
        params.put("oldPwd", oldPwd);
        httpTool.httpLoadPost(UserCloudApi.userUpdatePwd, params, resultListener);
    }

    /**
     * 验证旧密码
     *
     * @param sessionId
     * @param oldPsw
     * @param resultListener
     */
    public void httpVerifyPwd(String sessionId, String oldPsw, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // The old password to be checked is sent under the plain "password" key.
        params.put("password", oldPsw);
        httpTool.httpLoadPost(UserCloudApi.userVerifyPwd, params, resultListener);
    }

    /**
     * 退出登录接口
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpLogout(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // Logout carries only the session identifier.
        httpTool.httpLoadPost(UserCloudApi.USER_LOGOUT, params, resultListener);
    }

    /**
     * 问题提交
     *
     * @param sessionId
     * @param contact
     * @param resultListener
     */
    public void httpSubmitFeedBack(String sessionId, String content, String contact, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // content is always put, even when it is null. contact is optional, and TextUtils.isEmpty
        // treats both null and "" as empty, so either value leaves the "contact" key out.
        params.put("content", content);
        if (!TextUtils.isEmpty(contact)) {
            params.put("contact", contact);
        }
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.PROBLEM_SAVE, params, resultListener);
    }


    /**
     * 关于我们
     *
     * @param resultListener
     */
    public void httpAboutUs(ResultListener resultListener) {
        Map<String, String> params = new HashMap<>();
        // Sends the fixed literal "gywm" as the "name" value to the configuration endpoint. Like
        // httpGetUserInfo, httpGetMy and httpContentGet, it dispatches through
        // httpLoadPostSaveData rather than httpLoadPost.
        params.put("name", "gywm");
        httpTool.httpLoadPostSaveData(UserCloudApi.CONFIGURE_GET, params, resultListener);
    }

    /**
     * 新版本检测
     *
     * @param resultListener
     */
    public void httpCheckVersion(ResultListener resultListener) {
        // Takes no parameters and needs no session, so it can run before login.
        HashMap<String, String> params = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.APP_VERSION_GET, params, resultListener);
    }

    /**
     * 手机号认证
     *
     * @param sessionId
     * @param mobile
     * @param code
     * @param password
     * @param resultListener
     */
    public void httpBindMobile(String sessionId, String mobile, String code, String password, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("mobile", mobile);
        params.put("code", code);
        // password is dropped only when it is null. An empty string "" is still sent, whereas
        // httpUserLoginBind drops an empty password.
        if (password != null) {
            params.put("password", password);
        }
        httpTool.httpLoadPost(UserCloudApi.USER_UPDATE_MOBILE, params, resultListener);
    }

    /**
     * 第三方登录绑定手机
     *
     * @param mobile
     * @param code
     * @param password
     * @param ids
     * @param countryMobilePrefix
     * @param resultListener
     */
    public void httpUserLoginBind(String mobile, int code, String password, String ids, String countryMobilePrefix, ResultListener resultListener) {
        // code arrives as an int and is sent as decimal text, for example 4821 becomes "4821". No
        // session guard is used; the third-party ids link the account instead.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", String.valueOf(code));
        params.put("ids", ids);
        params.put("countryMobilePrefix", countryMobilePrefix);
        // password.isEmpty() is called directly, so callers must pass "" rather than null to leave
        // the password out. An empty string omits the key; any other string is sent.
        if (!password.isEmpty()) {
            params.put("password", password);
        }
        httpTool.httpLoadPost(UserCloudApi.USER_LOGIN_BIND_MOBILE, params, resultListener);
    }
    /**
     * app 举报列表
     */
    public void httpGetReportList(String sessionId,int type, ResultListener resultListener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // type selects which report list is returned and is sent as text.
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.REPORT_LIST, params, resultListener);
    }
    /**
     * app 举报提交
     * type   0是虚拟  1是实名
     */
    public void httpRePortSave(String sessionId,long byId , int reasonType, String content, int type,
                               File image1,File image2,File image3,File image4,File image5,File image6,File image7,File image8,File image9,ResultListener resultListener ){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("byId", String.valueOf(byId));
        params.put("reasonType", String.valueOf(reasonType));
        // content is put unconditionally. byId, reasonType and type are numbers converted to text,
        // for example byId 10025 becomes "10025".
        params.put("content", content);
        params.put("type", String.valueOf(type));
        // Up to nine optional images, each under its own key from image1 to image9. Gaps are
        // allowed: passing only image1 and image3 sends just those two keys. Unlike the avatar
        // upload in httpUpdateUserInfo, these files are not checked with exists().
        Map<String, File> files = new HashMap<>();
        if (image1 != null) {
            files.put("image1", image1);
        }
        if (image2 != null) {
            files.put("image2", image2);
        }
        if (image3 != null) {
            files.put("image3", image3);
        }
        if (image4 != null) {
            files.put("image4", image4);
        }
        if (image5 != null) {
            files.put("image5", image5);
        }
        if (image6 != null) {
            files.put("image6", image6);
        }
        if (image7 != null) {
            files.put("image7", image7);
        }
        if (image8 != null) {
            files.put("image8", image8);
        }
        if (image9 != null) {
            files.put("image9", image9);
        }
        // The upload path is used even when no image was given. In that case the files map is
        // empty and only the text fields are sent.
        httpTool.httpLoadFile(UserCloudApi.APP_REPORT_SAVE, params, files, resultListener);
    }

    /**
     * 获取个人信息
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpUserInfo(String sessionId, ResultListener resultListener) {
        // Posts to USER_HOME through httpLoadPost. httpGetUserInfo below posts to GET_USER_INFO
        // through httpLoadPostSaveData, so the two are not interchangeable.
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.USER_HOME, params, resultListener);
    }

    /**
     * 注销账号列表
     *
     */
        public void  httpGetCancelList(ResultListener resultListener){
            // Fetches the cancellation reasons with an empty map; no session is needed.
            HashMap<String, String> params = new HashMap<>();
            httpTool.httpLoadPost(UserCloudApi.GET_CANCE_LIST, params, resultListener);

    }
    /**
     * 注销账号
     *
     */
    public void  httpUserCancelAccount(String sessionId,int cancelTypeId, String reason,ResultListener resultListener){
            if (checkSessionIdNull(sessionId)){
                return ;
            }
        // The map built here holds only sessionId and cancelTypeId; cancelTypeId is sent as text.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("cancelTypeId", String.valueOf(cancelTypeId));
        httpTool.httpLoadPost(UserCloudApi.USER_CANCEL_ACCOUNT, params, resultListener);

    }

    /**
     * 获取个人信息
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpGetUserInfo(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // Same session-only map as httpUserInfo, but it goes to GET_USER_INFO through
        // httpLoadPostSaveData.
        httpTool.httpLoadPostSaveData(UserCloudApi.GET_USER_INFO, params, resultListener);
    }
    /**
     * 我的个人界面数据
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpGetMy(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // Uses the same session-only map and the SaveData dispatch as httpGetUserInfo, but targets
        // GET_MY.
        httpTool.httpLoadPostSaveData(UserCloudApi.GET_MY, params, resultListener);
    }
    /**
     * h5
     *
     * @param id
     * 1 平台政策
     * 2 钻石
     * 3 系统通知
     * 4 隐私协议
     * 5 关于我们
     * 6 分销说明
     * 7 如何防诈骗
     * 8 服务条例
     * @param resultListener
     */
    public void httpContentGet(int id, ResultListener resultListener) {
        Map<String, String> params = new HashMap<>();
        // id picks the content page from the list in the Javadoc and is sent as text, for example
        // 4 becomes "4". No session is needed.
        params.put("id", String.valueOf(id));
        httpTool.httpLoadPostSaveData(UserCloudApi.CONTENT_GET, params, resultListener);
    }

    /**
     * 更新用户信息
     * @param sessionId
     * @param nickname
     * @param sex   0女 1男
     * @param img
     * @param listener
     */
    public void httpUpdateUserInfo(String sessionId,String nickname, int sex, File img, ResultListener listener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        // A partial update: only the fields given are sent, all to UPDATE_INFO as a multipart
        // upload, so a call can change just the nickname, just the avatar, or any mix.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);


        if (!TextUtils.isEmpty(nickname)) {
            params.put("nick", nickname);
        }
        // -1 means leave sex unchanged. With sex 1 the key "sex" is "1"; with -1 the key is
        // absent. Any other int, including 2, is sent as it is.
        if (sex != -1) {
            params.put("sex", String.valueOf(sex));
        }
        Map<String, File> files = new HashMap<>();
        // The avatar is attached only if the File is non-null and exists on disk. A path whose
        // file has been deleted gives a request with text fields only.
        if (img != null && img.exists()) {
            files.put("avatar", img);
        }
        httpTool.httpLoadFile(UserCloudApi.UPDATE_INFO, params, files, listener);

    }

    /**
     * 更新用户信息
     * @param sessionId
     * @param img
     * @param nickname
     * @param listener
     */
    public void httpUpdateUserInfo(String sessionId,File img,String nickname, int sex,String birth, int shengId,int shiId,int quId,double longitude,double latitude,int occupationId,String soliloquy, ResultListener listener) {
        if (checkSessionIdNull(sessionId)){
            return;
        }
        // The fuller overload, with the same UPDATE_INFO endpoint and avatar rule as the shorter
        // one. Each numeric field uses -1 as "not set" and is omitted on that value.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);


        Map<String, File> files = new HashMap<>();
        if (img != null && img.exists()) {
            files.put("avatar", img);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nick", nickname);
        }
        if (sex != -1) {
            params.put("sex", String.valueOf(sex));
        }
        // birth is skipped only when it is null, so an empty string is still sent. nickname and
        // soliloquy use TextUtils.isEmpty and skip "" as well.
        if (birth!= null) {
            params.put("birth", birth);
        }
        // Province, city and district ids are each omitted separately. For example, shengId 11
        // with shiId and quId both -1 sends only "shengId":"11" among the region keys.
        if (shengId!= -1) {
            params.put("shengId", String.valueOf(shengId));
        }
        if (shiId!= -1) {
            params.put("shiId", String.valueOf(shiId));
        }
        if (quId!= -1) {
            params.put("quId", String.valueOf(quId));
        }

        // The double is compared with -1, which is widened to -1.0, so only exactly -1.0 is
        // dropped. A coordinate of 0.0 is sent as "0.0", and 116.4 becomes "116.4" through
        // String.valueOf(double).
        if (longitude!= -1) {
            params.put("longitude", String.valueOf(longitude));
        }
        if (latitude!= -1) {
            params.put("latitude", String.valueOf(latitude));
        }
        if (occupationId!= -1) {
            params.put("occupationId", String.valueOf(occupationId));
        }
        if (!TextUtils.isEmpty(soliloquy)) {
            params.put("soliloquy", soliloquy);
        }

        httpTool.httpLoadFile(UserCloudApi.UPDATE_INFO, params, files, listener);
    }

    /**
     * 职业列表
     * @param listener
     */
    public void httpGetOccupationList(ResultListener listener) {
        // Reads the occupation choices used by the occupationId fields; needs no session.
        HashMap<String, String> params = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.OCCOUPATIONLIST, params, listener);
    }

    /**
     * 用户性别头像
     * @param sessionId
     * @param resultListener
     */
    public void httpFindAvatarNumAndSex(String sessionId,ResultListener resultListener){
        // The map here is created before the session guard rather than after it. When the guard
        // returns, the map is discarded and nothing is sent.
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_AVATERNUM_AND_SEX, params, resultListener);
    }

    /**
     * 修改星座
     * @param sessionId
     * @param constellation
     * @param listener
     */
    public void httpUpdateConstellation(String sessionId, String constellation,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // constellation is put exactly as passed, without a null or empty check, so an empty value
        // goes through as "".
        params.put("constellation", constellation);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_CONSTELLATION, params, listener);
    }

    /**
     * 修改情感状态
     * @param sessionId
     * @param emotionalState
     * @param listener
     */
    public void httpUpdateEmotionalState(String sessionId, int emotionalState,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // The emotional state code is sent as text. httpGetEmotionalState supplies the list of
        // options.
        params.put("emotionalState", String.valueOf(emotionalState));
        httpTool.httpLoadPost(UserCloudApi.UPDATE_EMOTIONALSTATE, params, listener);
    }

    /**
     * 修改职业
     * @param sessionId
     * @param occupationId
     * @param listener
     */
    public void httpUpdateOccupationId(String sessionId, int occupationId,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // Unlike the -1 convention in httpUpdateUserInfo, occupationId is always sent here, so -1
        // would be sent literally as "-1".
        params.put("occupationId", String.valueOf(occupationId));
        httpTool.httpLoadPost(UserCloudApi.UPDATE_OCCUPATIONID, params, listener);
    }

    /**
     * 修改头像
     * @param sessionId
     * @param avatar
     */
    public void httpUpdateAvatar(String sessionId, File avatar, ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        // The avatar is put with no null or exists() check, unlike httpUpdateUserInfo. A HashMap
        // accepts a null value, so null reaches httpLoadFile as it stands.
        Map<String, File> files = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        files.put("avatar", avatar);
        httpTool.httpLoadFile(UserCloudApi.UPDATE_AVATAR, params, files, listener);
    }

    /**
     * 修改昵称
     * @param sessionId
     * @param nickName
     */
    public void httpUpdateNick(String sessionId, String nickName, ResultListener listener) {
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // Single-field edits from here down to httpUpdateSoliloquy send sessionId plus one value
        // as given, each to its own endpoint.
        params.put("nick", nickName);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_NICK, params, listener);
    }

    /**
     * 修改生日
     * @param sessionId
     * @param birth
     */
    public void httpUpdateBirth(String sessionId, String birth,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // birth is a caller-formatted string, put as it stands with no parsing or validation in
        // this method.
        params.put("birth", birth);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_BIRTH, params, listener);
    }

    /**
     * 修改身高
     * @param sessionId
     * @param height
     */
    public void httpUpdateHeight(String sessionId, String height,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // height is taken as a String and sent without conversion, so the caller decides its
        // format and units.
        params.put("height", height);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_HEIGHT, params, listener);
    }

    /**
     * 修改学历
     * @param sessionId
     * @param educationId
     */
    public void httpUpdateEducation(String sessionId, int educationId,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // educationId is always sent, converted to text.
        params.put("educationId", String.valueOf(educationId));
        httpTool.httpLoadPost(UserCloudApi.UPDATE_EDUCATION, params, listener);
    }

    /**
     * 修改家乡
     * @param sessionId
     * @param shengId
     * @param shiId
     * @param quId
     * @param longitude
     * @param latitude
     * @param type 0修改家乡 1修改居住城市
     * @param listener
     */
    public void httpUpdateHometown(String sessionId,
                                   int shengId,
                                   int shiId,
                                   int quId,
                               double longitude,
                               double latitude,
                                   int type,
                                   ResultListener listener){
        // Every field after sessionId uses -1 as "not set", and that includes type. For example,
        // shengId 11, shiId 101, quId -1, longitude -1.0, latitude -1.0 and type 1 sends
        // sessionId, "shengId":"11", "shiId":"101" and "type":"1".
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        if (shengId!= -1) {
            params.put("shengId", String.valueOf(shengId));
        }
        if (shiId!= -1) {
            params.put("shiId", String.valueOf(shiId));
        }
        if (quId!= -1) {
            params.put("quId", String.valueOf(quId));
        }
        // As in httpUpdateUserInfo, only exactly -1.0 omits a coordinate; every other double,
        // including 0.0, is sent as its decimal text.
        if (longitude!= -1) {
            params.put("longitude", String.valueOf(longitude));
        }
        if (latitude!= -1) {
            params.put("latitude", String.valueOf(latitude));
        }
        if (type!= -1) {
            params.put("type", String.valueOf(type));
        }
        httpTool.httpLoadPost(UserCloudApi.UPDATE_HOMETOWN, params, listener);
    }

    /**
     * 修改学校
     * @param sessionId
     * @param school
     */
    public void httpUpdateSchool(String sessionId, String school,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // school is put as given, including null or "".
        params.put("school", school);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_SCHOOLE, params, listener);
    }

    /**
     * 修改工作单位
     * @param sessionId
     * @param workUnit
     */
    public void httpUpdateWorkUnit(String sessionId, String workUnit,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // workUnit is put as given, with no emptiness check.
        params.put("workUnit", workUnit);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_WORKUNIT, params, listener);
    }

    /**
     * 修改个性签名
     * @param sessionId
     * @param soliloquy
     */
    public void httpUpdateSoliloquy(String sessionId, String soliloquy,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        if (checkSessionIdNull(sessionId)){
            return;
        }
        params.put("sessionId", sessionId);
        // Unlike httpUpdateUserInfo, which drops an empty soliloquy, this method sends it
        // unconditionally, so "" goes through.
        params.put("soliloquy", soliloquy);
        httpTool.httpLoadPost(UserCloudApi.UPDATE_SOLILOQUY, params, listener);
    }

    /**
     * 情感状态
     */
    public void httpGetEmotionalState(ResultListener listener){
        HashMap<String, String> params = new HashMap<>();
        // Fetches the emotional state options with an empty map; no session is needed.
        httpTool.httpLoadPost(UserCloudApi.GET_EMOTIONALSTATE_LIST, params, listener);
    }



    /**
     * 查询用户信息
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param genre 1用户名查询 2用户下 3用户下所有信息
     * 新增genre=4 热门推介
     * 新增genre=5 猜你喜欢 需要genre=5  & sessionId
     * @param keyWord
     * @param sex
     * @param ageMin
     * @param ageMax
     * @param homeQuId
     * @param listener
     */
    public void httpSearchWithFollow(String sessionId, int pageSize, int pageNumber, int genre, String keyWord, int sex, String ageMin, String ageMax, int homeQuId,
                                     int occupationId,
                                     String constellation,
                                     int educationId,
                                     int emotionalState,
                                     int quId,
                                     ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // sessionId, genre, pageSize and pageNumber are always sent; every other filter is
        // optional.
        params.put("sessionId", sessionId);
        params.put("genre", String.valueOf(genre));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        // Optional strings are dropped only when null, so "" is still sent. The search text goes
        // under "keyword" in lower case, while httpGetNearUsers uses "keyWord".
        if (keyWord != null) {
            params.put("keyword", keyWord);
        }
        // The search filters use -2 as "not set", not -1 as the profile updates do. So sex -2 is
        // omitted, while sex -1 is sent as "sex":"-1". This rule holds for occupationId, homeQuId,
        // educationId, emotionalState and quId as well.
        if (sex != -2) {
            params.put("sex", String.valueOf(sex));
        }
        if (occupationId != -2) {
            params.put("occupationId", String.valueOf(occupationId));
        }
        if (homeQuId!= -2) {
            params.put("homeQuId", String.valueOf(homeQuId));
        }
        if (educationId!= -2) {
            params.put("educationId", String.valueOf(educationId));
        }
        if (emotionalState!= -2) {
            params.put("emotionalState", String.valueOf(emotionalState));
        }
        if (quId!= -2) {
            params.put("quId", String.valueOf(quId));
        }
        if (ageMin != null) {
            params.put("ageMin", ageMin);
        }
        if (ageMax != null) {
            params.put("ageMax", ageMax);
        }
        if (constellation != null) {
            params.put("constellation", constellation);
        }
        httpTool.httpLoadPost(UserCloudApi.GET_SEARCH_WITH_FOLLOW, params,listener);
    }

    /**
     * 获得主播用户信息
     * @param sessionId
     * @param accountId
     * @param listener
     */
    public void httpGetMainUserInfo(String sessionId, long accountId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // accountId is a long sent as decimal text, for example 10025 becomes "10025".
        params.put("accountId", String.valueOf(accountId));
        httpTool.httpLoadPost(UserCloudApi.GET_MAIN_USER_INFO, params, listener);
    }

    /**
     * 最近访问记录-只显示照片
     * @param pageNumber
     * @param pageSize
     * @param sessionId
     * @param listener
     */
    public void httpGetTovisitorLogsLately(int pageNumber, int pageSize, String sessionId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // This signature takes pageNumber first and sessionId last, unlike httpSystemNotice, which
        // takes sessionId and then pageSize before pageNumber. Arguments are easy to swap by
        // position.
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.TOVISITOR_LOGS_LATELY, params, listener);
    }


    /**
     * 全部访问记录-显示名字
     * @param pageNumber
     * @param pageSize
     * @param sessionId
     * @param listener
     */
    public void httpGetTovisitorLogsLatelyAll(int pageNumber, int pageSize, String sessionId, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        // Builds the same keys as httpGetTovisitorLogsLately and differs only in the endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.TOVISITOR_LOGS_LATELY_ALL, params, listener);
    }

    /**
     * 查询会员页面数据
     * @param sessionId
     * @param listener
     */
    public void httpGetMemberPageData(String sessionId, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends only the session to read the membership page data.
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.MEMBER_MEMBER_SELECT, params, listener);
    }

    /**
     * 购买/续费会员
     * @param sessionId
     * @param type
     * @param num
     * @param money
     * @param playType
     * @param listener
     */
    public void httpOpenMember(String sessionId, int type, int num, double money,int playType, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // All values are sent as text. money passes through String.valueOf(double), so 30 arrives
        // as "30.0" and 0.1 as "0.1".
        params.put("sessionId", sessionId);
        params.put("type", String.valueOf(type));
        params.put("num", String.valueOf(num));
        params.put("money", String.valueOf(money));
        params.put("playType", String.valueOf(playType));
        httpTool.httpLoadPost(UserCloudApi.MEMBER_KT_MEMBER, params, listener);
    }

    /**
     * 查询更多指标
     * @param sessionId
     * @param listener
     */
    public void httpGetTovisitorLogsNum(String sessionId, ResultListener listener){
        if (checkSessionIdNull(sessionId)) {
            return;
        }
            // Sends only the session for the visitor metric counts.
            Map<String, String> params = new HashMap<>();
            params.put("sessionId", sessionId);
            httpTool.httpLoadPost(UserCloudApi.TOVISITOR_LOGS_NUM, params, listener);

    }

    /**
     * 我的邀请收入
     * @param sessionId
     * @param listener
     */
    public void httpGetAccountInviteNum(String sessionId, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends only the session for the invite income summary.
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_INVITE_NUM, params, listener);
    }

    /**
     * 我的邀请记录
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public void httpGetAccountInviteList(String sessionId, int pageNumber, int pageSize,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // This is a paged list, with pageNumber and pageSize sent as text alongside the session.
        params.put("sessionId", sessionId);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_INVITE_LIST, params, listener);
    }
    /**
     * 隐身模式/仅聊天/勿扰模式/接听模式
     * 0 全部用户可以聊  1 仅我跟的人可以聊  2  禁止陌生人打扰、对方收发信息，手机不振动  3
     *   用户在线、并且开启了打扰模式，则点亮音视频按钮，点击弹框提示已开启免打扰；
     *   设置 了勿扰模式，则无排队，且不显示在已经上麦的女人身上 4   隐身模式
     * @param sessionId
     * @param state
     * @param listener
     */
    public void httpUpdateCallScope(String sessionId, int state,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // state takes one of the codes 0 to 4 listed in the Javadoc. It is not range-checked here,
        // so any int is sent.
        params.put("state", String.valueOf(state));
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_UPDATECALLSCOPE, params, listener);
    }

    /**
     * 我的状态
     * @param sessionId
     * @param listener
     */
    public void httpMyCallScope(String sessionId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Reads the current user's state, the counterpart of httpUpdateCallScope.
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.ACCOUNT_MYCALLSCOPE, params, listener);
    }

    /**
     * 搜索同城用户
     * @param sessionId
     * @param keyWord
     * @param ids
     * @param listener
     */
    public void httpGetNearUsers(String sessionId, String ids, String keyWord, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // keyWord is dropped only when null; an empty string is sent.
        if (keyWord != null) {
            params.put("keyWord", keyWord);
        }
        // The request is sent only when ids is non-null and not "". Otherwise the method ends
        // without calling httpTool, so the listener never hears back and the caller must not wait
        // on it.
        if (ids != null && !ids.equals("")) {
            params.put("ids", ids);
            httpTool.httpLoadPost(UserCloudApi.MY_NEAR_USERS, params, listener);
        }
    }

    /**
     * 搜索同城群组
     * @param sessionId
     * @param ids
     * @param keyWord
     * @param listener
     */
    public void httpGetNearGroups(String sessionId, String ids, String keyWord, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // Uses the same ids gate as httpGetNearUsers, and the same "keyWord" key, but posts to
        // MY_NEAR_GROUPS.
        if (keyWord != null) {
            params.put("keyWord", keyWord);
        }
        if (ids != null && !ids.equals("")) {
            params.put("ids", ids);
            httpTool.httpLoadPost(UserCloudApi.MY_NEAR_GROUPS, params, listener);
        }
    }

    /**
     * 系统消息列表
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param listener
     */
    public void httpSystemNotice(String sessionId,int pageSize, int pageNumber, ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Note the order pageSize then pageNumber in the signature. The keys themselves carry the
        // meaning, so the order in the map does not matter.
        params.put("sessionId", sessionId);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        httpTool.httpLoadPost(UserCloudApi.SYSTEM_NOTICE, params, listener);
    }

    /**
     * 动态推送消息列表
     * @param sessionId
     * @param pageSize
     * @param pageNumber
     * @param listener
     */
    public void httpSystemPush(String sessionId, int pageSize, int pageNumber,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Builds the same parameters as httpSystemNotice with the same signature order, posting to
        // SYSTEM_PUSH.
        params.put("sessionId", sessionId);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageNumber));
        httpTool.httpLoadPost(UserCloudApi.SYSTEM_PUSH, params, listener);
    }

    /**
     * 查看某个推送信息
     * @param sessionId
     * @param pushId
     * @param listener
     */
    public void httpSystemPushZan(String sessionId, int pushId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // pushId is sent as text to SYSTEM_ZAN.
        params.put("pushId", String.valueOf(pushId));
        httpTool.httpLoadPost(UserCloudApi.SYSTEM_ZAN, params, listener);
    }
    /**
     * 获取Banner
     */
    public void httpGetBanner(int type ,ResultListener listener){
        Map<String, String> params = new HashMap<>();
        // Banner lookup needs no session; type is sent as text.
        params.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.BANNER_ADVERT, params, listener);
    }

    /**
     * 我的会员
     */
    public void httpMyMember(String sessionId,ResultListener listener){

        if (checkSessionIdNull(sessionId)){
            return;
    }
    // Builds the usual session-only map for MY_MEMBER once the guard has passed.
    Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.MY_MEMBER, params, listener);
}
    /**
     * 判断是否要修复密码
     */
    public void httpGetUpdateState(String sessionId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        // Session-only request to IS_UPDATEWORK.
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.IS_UPDATEWORK, params, listener);
    }

    /**
     * 删除推送
     */
    public void httpDeletePush(String sessionId,int noticeId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The push to delete is sent under the key "noticeId".
        params.put("sessionId", sessionId);
        params.put("noticeId", String.valueOf(noticeId));
        httpTool.httpLoadPost(UserCloudApi.DELETE_PUSH, params, listener);
    }


    /**
     * 获取对方接听模式
     * @param accountId 我点击的id
     * @param listener
     */
    public void httpCallScope(String sessionId,long accountId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // accountId is the other user's id, sent as text. httpCallScopeReturn builds an identical
        // map but posts to CALL_SCOPE_RETURN.
        params.put("sessionId", sessionId);
        params.put("accountId", String.valueOf(accountId));
        httpTool.httpLoadPost(UserCloudApi.CALL_SCOPE, params, listener);
    }

    /**
     * 是否已关注对方
     * @param byUserId 对方用户id
     * @param listener
     */
    public void httpIsFcous(String sessionId, long byUserId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        // The target user goes under "byUserId" as text, not "accountId" as in the call scope
        // methods.
        params.put("byUserId", String.valueOf(byUserId));
        httpTool.httpLoadPost(UserCloudApi.FOCUS_ISFCOUS, params, listener);
    }

    /**
     * 回拨时，获取对方接听模式
     * @param accountId 我点击的id
     * @param listener
     */
    public void httpCallScopeReturn(String sessionId, long accountId,ResultListener listener){
        if (checkSessionIdNull(sessionId)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Same parameters as httpCallScope; only the endpoint differs.
        params.put("sessionId", sessionId);
        params.put("accountId", String.valueOf(accountId));
        httpTool.httpLoadPost(UserCloudApi.CALL_SCOPE_RETURN, params, listener);
    }


}
