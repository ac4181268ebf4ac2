package com.jm.qingmishejiao.ui.meet.util;

/**
 * 活动状态参数
 */
public class PartyState {


    /**
     * 取消报名
     */
    public static final int SIGNUP_CANCEL = -1;
    /**
     * 报名不通过
     */
    public static final int SIGNUP_DEFAIL = -2;
    /**
     * 报名成功
     */
    public static final int SIGNUP_SUCCESS = 0;


    /**
     * 正在签到
     */
    public static final int SIGNINING = 1;
    /**
     * 签到成功
     */
    public static final int SIGNIN_SUCCESS = 2;
    /**
     * 签到失败
     */
    public static final int SIGNIN_DEFAIL = 3;
    /**
     * 拒绝报名
     */
    public static final int REFUSE = 4;

    /**
     * 我要报名
     */
    public static final int SIGNUP = 10;
}
