/*
 * Plain record of one sign-up: account id, an int state, a creation time string and the UserBean,
 * with no logic beyond get and set.
 */
package com.jm.qingmishejiao.bean;

public class SignUpBean {
    private long accountId;
    private int signUpState;
    private String createTime;
    private UserBean userInfo;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * getUserBean and setUserBean wrap the field userInfo, so the accessor and field names differ.
     */
    public UserBean getUserBean() {
        return userInfo;
    }

    public void setUserBean(UserBean userBean) {
        this.userInfo = userBean;
    }

    public int getSignUpState() {
        return signUpState;
    }

    public void setSignUpState(int signUpState) {
        this.signUpState = signUpState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
