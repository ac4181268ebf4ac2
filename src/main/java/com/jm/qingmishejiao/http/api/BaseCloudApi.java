package com.jm.qingmishejiao.http.api;

import android.content.Context;

public class BaseCloudApi {

    private static final String[] IP_ARRAY = {"203.0.113.6","203.0.113.68:8066","dev-server.example"};
    private static final String[] IP_NAME_ARRAY = {"正式服","本地服","花生壳"};
    private static String IP = "";
    private static final String PROJECT_NAME = "qm";//项目名称
    private static final boolean RELEASE = true;
    private static String SERVLET_URL = "";
    private static String SERVLET_URL_API = "";

    public static boolean isRELEASE() {
        return RELEASE;
    }

    public static String getIP() {
        return IP;
    }

    public static String[] getIpArray() {
        return IP_ARRAY;
    }

    public static String[] getIpNameArray() {
        return IP_NAME_ARRAY;
    }

    /**
     * 获取文件访问连接URL
     *
     * @param path 链接后面加的字符串
     */
    public static String getFileUrl(String path) {
        return SERVLET_URL + path;
    }

    public static String getHttpUrl(String path) {
        return SERVLET_URL_API + path;
    }

    /**
     * 如果更改服务器需要在这个位置更改服务器地址
     *
     */
    public static void refreshIP(Context mContext) {
        // When RELEASE is false nothing is assigned and both bases stay empty, so every URL is
        // just the path.
        if (RELEASE){
            if (IP_ARRAY == null || IP_ARRAY.length < 1){
                return;
            }
            //最后赋值到公共地址
            for (int i = 0; i < IP_NAME_ARRAY.length; i++) {
                // The first name containing 正式服 wins. Here that is index 0, so IP becomes
                // IP_ARRAY[0]. If no name matched, IP would keep its earlier value.
                if (IP_NAME_ARRAY[i].contains("正式服")) {
                    IP = IP_ARRAY[i];
                    break;
                }
            }
            // The setting qm.server (host:port) points the app at another server, such as the
            // backend stand-in on this machine.
            IP = System.getProperty("qm.server", IP);
            SERVLET_URL = "http://" + IP + "/" + PROJECT_NAME;
            SERVLET_URL_API = SERVLET_URL + "/api/";
        }
    }

}
