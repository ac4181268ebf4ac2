/*
 * Pairs a sign-in time string with the signed-in user's UserBean, using accessor names
 * (getSigninTime, getUserBean) that differ from the fields they wrap.
 */
package com.jm.qingmishejiao.bean;

public class SignInBean {
    private String singnTime;
    UserBean userInfo;

    public UserBean getUserBean() {
        return userInfo;
    }

    public void setUserBean(UserBean userBean) {
        this.userInfo = userBean;
    }

    public String getSigninTime() {
        return singnTime;
    }

    public void setSigninTime(String signinTime) {
        this.singnTime = signinTime;
    }
}
