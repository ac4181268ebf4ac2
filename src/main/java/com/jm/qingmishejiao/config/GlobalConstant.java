/*
 * Declares shared string constants named for a server IP, the start view and the advertising view.
 */
package com.jm.qingmishejiao.config;

public class GlobalConstant {
    public static final String SERVER_IP = "serverIP";
    /**
     * 启动页
     */
    public static final String START_VIEW = "startView";
    /**
     * 广告页
     */
    public static final String ADVERTISING_VIEW = "advertisingView";
}
