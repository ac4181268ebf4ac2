/*
 * Keeps one process-wide user session in memory and on disk. getInstance loads it lazily from JSON
 * stored in SharedPreferences. login replaces it from a server JSON object and saves it at once.
 * clear swaps in an empty object and deletes the stored copy. Each setter writes the whole object
 * back as JSON, so a changed field survives a restart.
 */
package com.jm.qingmishejiao.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jm.qingmishejiao.MyApplication;

/**
 * The logged-in user's session and profile summary. Filled from the login answer and kept in
 * SharedPreferences, so a started program finds the session it left.
 */
public class UserData {

    private static final String PREFS = "userData";
    /**
     * Null until the first getInstance or login. login and clear replace this object rather than
     * changing the old one.
     */
    private static UserData userData;

    private String sessionId;
    private int id;
    private String mobile;
    private String nick;
    private String avatar;
    private String inviteCode;
    private String no;
    private String rongToken;
    private int isTeam;
    private int isOneMeet;
    private int isOnActivity;
    private int isOneDynamic;

    public static UserData getInstance() {
        if (userData == null) {
            // The same string names both the preferences file and the key inside it. A missing key
            // gives null, and then an empty UserData whose ints are 0 and whose strings are null.
            String json = prefs().getString(PREFS, null);
            userData = json == null ? new UserData() : new Gson().fromJson(json, UserData.class);
        }
        return userData;
    }

    /**
     * Takes the fields of the login answer's data object and stores them.
     */
    public static void login(String dataJson) {
        // Gson matches JSON names to the field names above, and fields absent from dataJson keep
        // their defaults. Saving at once lets getInstance find the session after a restart.
        userData = new Gson().fromJson(dataJson, UserData.class);
        userData.save();
    }

    public void clear() {
        // Only the static instance is swapped, so a reference taken before clear still sees the
        // old values.
        userData = new UserData();
        prefs().edit().remove(PREFS).apply();
    }

    private void save() {
        // apply writes in the background. The in-memory object is already current, so readers do
        // not wait for the disk.
        prefs().edit().putString(PREFS, new Gson().toJson(this)).apply();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        save();
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
        save();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        save();
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setNo(String no) {
        this.no = no;
        save();
    }

    public String getRongToken() {
        return rongToken;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public int getIsOneMeet() {
        return isOneMeet;
    }

    public void setIsOneMeet(int isOneMeet) {
        this.isOneMeet = isOneMeet;
        save();
    }

    public int getIsOnActivity() {
        return isOnActivity;
    }

    public void setIsOnActivity(int isOnActivity) {
        this.isOnActivity = isOnActivity;
        save();
    }

    public int getIsOneDynamic() {
        return isOneDynamic;
    }

    public void setIsOneDynamic(int isOneDynamic) {
        this.isOneDynamic = isOneDynamic;
        save();
    }
}
