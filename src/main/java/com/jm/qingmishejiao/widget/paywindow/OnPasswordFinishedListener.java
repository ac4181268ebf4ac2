/*
 * Receives the pay password once PayWindow's field holds exactly six characters.
 */
package com.jm.qingmishejiao.widget.paywindow;

/**
 * PayWindow 输入完 6 位支付密码时回调
 */
public interface OnPasswordFinishedListener {

    void onFinish(String password);
}
